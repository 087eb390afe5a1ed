package org.valnorex.socle.api.admin.dto;

/**
 * Stand-in for the platform's admin module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class GestionPageAccueilDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

    private Long personneId;
    private String codePorteur;
    private String pageDemarrageStr;

    public Long getPersonneId() {
        return personneId;
    }

    public void setPersonneId(Long personneId) {
        this.personneId = personneId;
    }

    public String getCodePorteur() {
        return codePorteur;
    }

    public void setCodePorteur(String codePorteur) {
        this.codePorteur = codePorteur;
    }

    public String getPageDemarrageStr() {
        return pageDemarrageStr;
    }

    public void setPageDemarrageStr(String pageDemarrageStr) {
        this.pageDemarrageStr = pageDemarrageStr;
    }
}
