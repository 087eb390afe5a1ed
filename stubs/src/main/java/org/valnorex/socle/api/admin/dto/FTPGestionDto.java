package org.valnorex.socle.api.admin.dto;

/**
 * Stand-in for the platform's admin module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class FTPGestionDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

    private Long etablissementId;
    private Long quotaMo;

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }

    public Long getQuotaMo() {
        return quotaMo;
    }

    public void setQuotaMo(Long quotaMo) {
        this.quotaMo = quotaMo;
    }
}
