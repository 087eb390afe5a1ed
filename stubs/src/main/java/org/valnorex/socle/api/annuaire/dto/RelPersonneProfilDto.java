package org.valnorex.socle.api.annuaire.dto;

import org.valnorex.socle.api.annuaire.util.ProfilEnum;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class RelPersonneProfilDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private org.valnorex.socle.api.annuaire.dto.EtablissementDto etablissementDto;
    private ProfilEnum profilEnum;

    public org.valnorex.socle.api.annuaire.dto.EtablissementDto getEtablissementDto() {
        return etablissementDto;
    }

    public void setEtablissementDto(org.valnorex.socle.api.annuaire.dto.EtablissementDto etablissementDto) {
        this.etablissementDto = etablissementDto;
    }

    public ProfilEnum getProfilEnum() {
        return profilEnum;
    }

    public void setProfilEnum(ProfilEnum profilEnum) {
        this.profilEnum = profilEnum;
    }
}
