package org.valnorex.socle.api.annuaire.dto;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class RelGroupeAdminUtilisateurDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private GroupeAdminDto groupeAdminDto;
    private org.valnorex.socle.api.annuaire.dto.UtilisateurDto utilisateurDto;

    public GroupeAdminDto getGroupeAdminDto() {
        return groupeAdminDto;
    }

    public void setGroupeAdminDto(GroupeAdminDto groupeAdminDto) {
        this.groupeAdminDto = groupeAdminDto;
    }

    public org.valnorex.socle.api.annuaire.dto.UtilisateurDto getUtilisateurDto() {
        return utilisateurDto;
    }

    public void setUtilisateurDto(org.valnorex.socle.api.annuaire.dto.UtilisateurDto utilisateurDto) {
        this.utilisateurDto = utilisateurDto;
    }
}
