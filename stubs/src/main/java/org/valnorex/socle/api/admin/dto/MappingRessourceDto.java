package org.valnorex.socle.api.admin.dto;

/**
 * Stand-in for the platform's admin module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class MappingRessourceDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

    private String codeStr;
    private String urlStr;

    public String getCodeStr() {
        return codeStr;
    }

    public void setCodeStr(String codeStr) {
        this.codeStr = codeStr;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }
}
