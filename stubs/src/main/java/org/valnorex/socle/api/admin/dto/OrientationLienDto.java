package org.valnorex.socle.api.admin.dto;

/**
 * Stand-in for the platform's admin module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class OrientationLienDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String typeStr;
    private Long etablissementId;
    private String codePorteur;
    private String academieLibelleStr;
    private String urlStr;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }

    public String getCodePorteur() {
        return codePorteur;
    }

    public void setCodePorteur(String codePorteur) {
        this.codePorteur = codePorteur;
    }

    public String getAcademieLibelleStr() {
        return academieLibelleStr;
    }

    public void setAcademieLibelleStr(String academieLibelleStr) {
        this.academieLibelleStr = academieLibelleStr;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }
}
