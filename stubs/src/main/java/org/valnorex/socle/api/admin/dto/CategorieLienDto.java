package org.valnorex.socle.api.admin.dto;

import java.util.List;

/**
 * Stand-in for the platform's admin module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class CategorieLienDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String codePorteur;
    private String libelleStr;
    private List<LienUtileDto> lienUtileDtoList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCodePorteur() {
        return codePorteur;
    }

    public void setCodePorteur(String codePorteur) {
        this.codePorteur = codePorteur;
    }

    public String getLibelleStr() {
        return libelleStr;
    }

    public void setLibelleStr(String libelleStr) {
        this.libelleStr = libelleStr;
    }

    public List<LienUtileDto> getLienUtileDtoList() {
        return lienUtileDtoList;
    }

    public void setLienUtileDtoList(List<LienUtileDto> lienUtileDtoList) {
        this.lienUtileDtoList = lienUtileDtoList;
    }
}
