/*
 * Holds an admin group as a plain bean; the group type starts as the literal "GROUPE_ENT" and
 * stays so until the setter replaces it, while the Boolean flags and the member list start null.
 */
package org.valnorex.socle.api.annuaire.dto;

import java.util.List;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class GroupeAdminDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;
    private Long groupeId;
    private String titre;
    private String typeGroupe = "GROUPE_ENT";
    private Boolean groupeLocal;
    private org.valnorex.socle.api.annuaire.dto.EtablissementDto etablissementDto;
    private PorteurDto porteurDto;
    private Boolean historisable;
    private List<Long> membreIdList;

    public Long getGroupeId() {
        return groupeId;
    }

    public void setGroupeId(Long groupeId) {
        this.groupeId = groupeId;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public String getTypeGroupe() {
        return typeGroupe;
    }

    public void setTypeGroupe(String typeGroupe) {
        this.typeGroupe = typeGroupe;
    }

    public Boolean getGroupeLocal() {
        return groupeLocal;
    }

    public void setGroupeLocal(Boolean groupeLocal) {
        this.groupeLocal = groupeLocal;
    }

    public org.valnorex.socle.api.annuaire.dto.EtablissementDto getEtablissementDto() {
        return etablissementDto;
    }

    public void setEtablissementDto(org.valnorex.socle.api.annuaire.dto.EtablissementDto etablissementDto) {
        this.etablissementDto = etablissementDto;
    }

    public PorteurDto getPorteurDto() {
        return porteurDto;
    }

    public void setPorteurDto(PorteurDto porteurDto) {
        this.porteurDto = porteurDto;
    }

    public Boolean getHistorisable() {
        return historisable;
    }

    public void setHistorisable(Boolean historisable) {
        this.historisable = historisable;
    }

    public List<Long> getMembreIdList() {
        return membreIdList;
    }

    public void setMembreIdList(List<Long> membreIdList) {
        this.membreIdList = membreIdList;
    }
}
