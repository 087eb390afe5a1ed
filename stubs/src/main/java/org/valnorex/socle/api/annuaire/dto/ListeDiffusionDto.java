/*
 * Holds a distribution list with its member links; the link list is kept by reference, so adding
 * to the list the getter returns changes this bean.
 */
package org.valnorex.socle.api.annuaire.dto;

import java.util.List;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class ListeDiffusionDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private String libelleStr;
    private Long listeId;
    private List<RelListeDiffusionUtilisateurDto> relListeDiffusionUtilisateurDtoList;
    private Long createurId;

    public String getLibelleStr() {
        return libelleStr;
    }

    public void setLibelleStr(String libelleStr) {
        this.libelleStr = libelleStr;
    }

    public Long getListeId() {
        return listeId;
    }

    public void setListeId(Long listeId) {
        this.listeId = listeId;
    }

    public List<RelListeDiffusionUtilisateurDto> getRelListeDiffusionUtilisateurDtoList() {
        return relListeDiffusionUtilisateurDtoList;
    }

    public void setRelListeDiffusionUtilisateurDtoList(List<RelListeDiffusionUtilisateurDto> relListeDiffusionUtilisateurDtoList) {
        this.relListeDiffusionUtilisateurDtoList = relListeDiffusionUtilisateurDtoList;
    }

    public Long getCreateurId() {
        return createurId;
    }

    public void setCreateurId(Long createurId) {
        this.createurId = createurId;
    }
}
