package org.valnorex.socle.api.annuaire.dto;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class RelMatiereEtablissementEnseignantDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;
    private Long enseignantId;
    private Long etablissementId;
    private MatiereDto matiereDto;

    public Long getEnseignantId() {
        return enseignantId;
    }

    public void setEnseignantId(Long enseignantId) {
        this.enseignantId = enseignantId;
    }

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }

    public MatiereDto getMatiereDto() {
        return matiereDto;
    }

    public void setMatiereDto(MatiereDto matiereDto) {
        this.matiereDto = matiereDto;
    }
}
