package org.valnorex.socle.api.annuaire.dto;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class VisibiliteMonComptePersoDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private Integer persoDataVisibleEleve;
    private Integer persoDataVisibleEnseignant;
    private Integer persoDataVisibleInvite;
    private Integer persoDataVisibleNonEnseign;
    private Integer persoDataVisiblePersreleleve;
    private Long personneId;

    public Integer getPersoDataVisibleEleve() {
        return persoDataVisibleEleve;
    }

    public void setPersoDataVisibleEleve(Integer persoDataVisibleEleve) {
        this.persoDataVisibleEleve = persoDataVisibleEleve;
    }

    public Integer getPersoDataVisibleEnseignant() {
        return persoDataVisibleEnseignant;
    }

    public void setPersoDataVisibleEnseignant(Integer persoDataVisibleEnseignant) {
        this.persoDataVisibleEnseignant = persoDataVisibleEnseignant;
    }

    public Integer getPersoDataVisibleInvite() {
        return persoDataVisibleInvite;
    }

    public void setPersoDataVisibleInvite(Integer persoDataVisibleInvite) {
        this.persoDataVisibleInvite = persoDataVisibleInvite;
    }

    public Integer getPersoDataVisibleNonEnseign() {
        return persoDataVisibleNonEnseign;
    }

    public void setPersoDataVisibleNonEnseign(Integer persoDataVisibleNonEnseign) {
        this.persoDataVisibleNonEnseign = persoDataVisibleNonEnseign;
    }

    public Integer getPersoDataVisiblePersreleleve() {
        return persoDataVisiblePersreleleve;
    }

    public void setPersoDataVisiblePersreleleve(Integer persoDataVisiblePersreleleve) {
        this.persoDataVisiblePersreleleve = persoDataVisiblePersreleleve;
    }

    public Long getPersonneId() {
        return personneId;
    }

    public void setPersonneId(Long personneId) {
        this.personneId = personneId;
    }
}
