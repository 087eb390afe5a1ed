package org.valnorex.socle.api.annuaire.dto;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class CriteresRechercheDroitDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private String motClef;
    private Long nbResultatLimite;

    public String getMotClef() {
        return motClef;
    }

    public void setMotClef(String motClef) {
        this.motClef = motClef;
    }

    public Long getNbResultatLimite() {
        return nbResultatLimite;
    }

    public void setNbResultatLimite(Long nbResultatLimite) {
        this.nbResultatLimite = nbResultatLimite;
    }
}
