package org.valnorex.socle.api.annuaire.dto;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class AcademieDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String libelle;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }
}
