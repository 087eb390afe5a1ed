package org.valnorex.socle.core.dto;

/**
 * Stand-in for the platform's core module, which cannot be had: the connected user as a caller hands
 * it to the security aspect (id, user type "UT", "AL" or "CD", porteur code).
 */
public class UtilisateurDto extends Dto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String typeStr;
    private String codePorteurStr;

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

    public String getCodePorteurStr() {
        return codePorteurStr;
    }

    public void setCodePorteurStr(String codePorteurStr) {
        this.codePorteurStr = codePorteurStr;
    }
}
