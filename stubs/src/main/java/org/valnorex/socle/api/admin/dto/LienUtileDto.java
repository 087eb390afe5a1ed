package org.valnorex.socle.api.admin.dto;

/**
 * Stand-in for the platform's admin module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class LienUtileDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

    private Long categorieId;
    private String urlStr;

    public Long getCategorieId() {
        return categorieId;
    }

    public void setCategorieId(Long categorieId) {
        this.categorieId = categorieId;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }
}
