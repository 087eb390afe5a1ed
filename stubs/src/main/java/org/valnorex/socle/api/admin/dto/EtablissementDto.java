package org.valnorex.socle.api.admin.dto;

/**
 * Stand-in for the platform's admin module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class EtablissementDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

    private String adresseStr;
    private Long idInt;
    private String nomStr;

    public String getAdresseStr() {
        return adresseStr;
    }

    public void setAdresseStr(String adresseStr) {
        this.adresseStr = adresseStr;
    }

    public Long getIdInt() {
        return idInt;
    }

    public void setIdInt(Long idInt) {
        this.idInt = idInt;
    }

    public String getNomStr() {
        return nomStr;
    }

    public void setNomStr(String nomStr) {
        this.nomStr = nomStr;
    }
}
