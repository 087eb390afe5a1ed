package org.valnorex.socle.api.annuaire.dto;

import java.util.List;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class GroupeScolariteDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;
    private List<Long> membreIdList;

    public List<Long> getMembreIdList() {
        return membreIdList;
    }

    public void setMembreIdList(List<Long> membreIdList) {
        this.membreIdList = membreIdList;
    }
}
