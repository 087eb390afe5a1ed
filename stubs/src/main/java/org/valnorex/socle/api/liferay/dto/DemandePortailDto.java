package org.valnorex.socle.api.liferay.dto;

import java.util.List;

import org.valnorex.socle.core.dto.Dto;

/**
 * Stand-in for the Liferay portal's web services, which cannot be had: one request the portal took, as
 * the WS*Impl stand-ins keep it in the store (the tables and the fields each one fills are listed in
 * PortailLiferay). codePorteur, etablissementId, code and personneId are the key of a record.
 */
public class DemandePortailDto extends Dto {

    private static final long serialVersionUID = 1L;

    private String codePorteur;
    private Long etablissementId;
    private String code;
    private Long personneId;
    private Boolean actif;
    private String look;
    private String template;
    private String url;
    private List<Long> editeurIds;
    private List<Object> portlets;
    private List<String> profilsConsultation;
    private List<String> profilsGestion;
    private Long gestionnaireId;
    private Long codeCollectivite;
    private Long codeEtablissement;
    private String dateSuppression;

    public String getCodePorteur() {
        return codePorteur;
    }

    public void setCodePorteur(String codePorteur) {
        this.codePorteur = codePorteur;
    }

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getPersonneId() {
        return personneId;
    }

    public void setPersonneId(Long personneId) {
        this.personneId = personneId;
    }

    public Boolean getActif() {
        return actif;
    }

    public void setActif(Boolean actif) {
        this.actif = actif;
    }

    public String getLook() {
        return look;
    }

    public void setLook(String look) {
        this.look = look;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Long> getEditeurIds() {
        return editeurIds;
    }

    public void setEditeurIds(List<Long> editeurIds) {
        this.editeurIds = editeurIds;
    }

    public List<Object> getPortlets() {
        return portlets;
    }

    public void setPortlets(List<Object> portlets) {
        this.portlets = portlets;
    }

    public List<String> getProfilsConsultation() {
        return profilsConsultation;
    }

    public void setProfilsConsultation(List<String> profilsConsultation) {
        this.profilsConsultation = profilsConsultation;
    }

    public List<String> getProfilsGestion() {
        return profilsGestion;
    }

    public void setProfilsGestion(List<String> profilsGestion) {
        this.profilsGestion = profilsGestion;
    }

    public Long getGestionnaireId() {
        return gestionnaireId;
    }

    public void setGestionnaireId(Long gestionnaireId) {
        this.gestionnaireId = gestionnaireId;
    }

    public Long getCodeCollectivite() {
        return codeCollectivite;
    }

    public void setCodeCollectivite(Long codeCollectivite) {
        this.codeCollectivite = codeCollectivite;
    }

    public Long getCodeEtablissement() {
        return codeEtablissement;
    }

    public void setCodeEtablissement(Long codeEtablissement) {
        this.codeEtablissement = codeEtablissement;
    }

    public String getDateSuppression() {
        return dateSuppression;
    }

    public void setDateSuppression(String dateSuppression) {
        this.dateSuppression = dateSuppression;
    }
}
