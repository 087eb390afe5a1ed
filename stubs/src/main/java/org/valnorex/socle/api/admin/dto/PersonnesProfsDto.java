package org.valnorex.socle.api.admin.dto;

/**
 * Stand-in for the platform's admin module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class PersonnesProfsDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String mail;
    private String telephone1;
    private String telephone2;
    private String telephone3;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getTelephone1() {
        return telephone1;
    }

    public void setTelephone1(String telephone1) {
        this.telephone1 = telephone1;
    }

    public String getTelephone2() {
        return telephone2;
    }

    public void setTelephone2(String telephone2) {
        this.telephone2 = telephone2;
    }

    public String getTelephone3() {
        return telephone3;
    }

    public void setTelephone3(String telephone3) {
        this.telephone3 = telephone3;
    }
}
