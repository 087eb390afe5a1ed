package org.valnorex.socle.api.annuaire.dto;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class FiliereDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private String libelle;
    private Long filiereId;
    private Long etablissementId;

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public Long getFiliereId() {
        return filiereId;
    }

    public void setFiliereId(Long filiereId) {
        this.filiereId = filiereId;
    }

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }
}
