package org.valnorex.socle.api.admin.dto;

import java.util.List;

/**
 * Stand-in for the platform's admin module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class RessourceDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

    private String typeRessourceStr;
    private String codePorteur;
    private List<Long> etablissementIdList;
    private String urlStr;

    public String getTypeRessourceStr() {
        return typeRessourceStr;
    }

    public void setTypeRessourceStr(String typeRessourceStr) {
        this.typeRessourceStr = typeRessourceStr;
    }

    public String getCodePorteur() {
        return codePorteur;
    }

    public void setCodePorteur(String codePorteur) {
        this.codePorteur = codePorteur;
    }

    public List<Long> getEtablissementIdList() {
        return etablissementIdList;
    }

    public void setEtablissementIdList(List<Long> etablissementIdList) {
        this.etablissementIdList = etablissementIdList;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }
}
