package org.valnorex.socle.api.annuaire.dto;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class EleveAvecCodeActivationDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;
    private String codeActivation;
    private EleveDto eleveDto;

    public String getCodeActivation() {
        return codeActivation;
    }

    public void setCodeActivation(String codeActivation) {
        this.codeActivation = codeActivation;
    }

    public EleveDto getEleveDto() {
        return eleveDto;
    }

    public void setEleveDto(EleveDto eleveDto) {
        this.eleveDto = eleveDto;
    }
}
