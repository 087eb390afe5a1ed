package org.valnorex.socle.api.annuaire.dto;

import java.util.Date;
import java.util.List;

import org.valnorex.socle.api.annuaire.util.ProfilEnum;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class PersonneDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private Date dateSuppression;
    private String login;
    private String nomUsage;
    private Long personneId;
    private String prenom;
    private List<RelPersonneProfilDto> relPersonneProfilDtoList;
    private String email;
    private String motPasse;
    private Date dateDerniereConnexion;
    private List<Long> etablissementAdminLocalIdList;

    public Date getDateSuppression() {
        return dateSuppression;
    }

    public void setDateSuppression(Date dateSuppression) {
        this.dateSuppression = dateSuppression;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getNomUsage() {
        return nomUsage;
    }

    public void setNomUsage(String nomUsage) {
        this.nomUsage = nomUsage;
    }

    public Long getPersonneId() {
        return personneId;
    }

    public void setPersonneId(Long personneId) {
        this.personneId = personneId;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public List<RelPersonneProfilDto> getRelPersonneProfilDtoList() {
        return relPersonneProfilDtoList;
    }

    public void setRelPersonneProfilDtoList(List<RelPersonneProfilDto> relPersonneProfilDtoList) {
        this.relPersonneProfilDtoList = relPersonneProfilDtoList;
    }

    /**
     * True when the person holds the profile in the establishment.
     */
    public boolean isProfilEtab(ProfilEnum profilEnum, Long etablissementId) {
        if (relPersonneProfilDtoList != null) {
            for (RelPersonneProfilDto relPersonneProfilDto : relPersonneProfilDtoList) {
                if (profilEnum == relPersonneProfilDto.getProfilEnum() && relPersonneProfilDto.getEtablissementDto() != null
                        && etablissementId != null && etablissementId.equals(relPersonneProfilDto.getEtablissementDto().getEtablissementId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the person holds the profile in at least one establishment.
     */
    public boolean isProfilPourAuMoinsUnEtab(ProfilEnum profilEnum) {
        if (relPersonneProfilDtoList != null) {
            for (RelPersonneProfilDto relPersonneProfilDto : relPersonneProfilDtoList) {
                if (profilEnum == relPersonneProfilDto.getProfilEnum()) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMotPasse() {
        return motPasse;
    }

    public void setMotPasse(String motPasse) {
        this.motPasse = motPasse;
    }

    public Date getDateDerniereConnexion() {
        return dateDerniereConnexion;
    }

    public void setDateDerniereConnexion(Date dateDerniereConnexion) {
        this.dateDerniereConnexion = dateDerniereConnexion;
    }

    public List<Long> getEtablissementAdminLocalIdList() {
        return etablissementAdminLocalIdList;
    }

    public void setEtablissementAdminLocalIdList(List<Long> etablissementAdminLocalIdList) {
        this.etablissementAdminLocalIdList = etablissementAdminLocalIdList;
    }
}
