package org.valnorex.socle.api.admin.dto;

import java.util.List;

/**
 * Stand-in for the platform's admin module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class AccesGestionServiceDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

    private boolean autreAccesBln;
    private boolean autreGestionBln;
    private boolean eleveAccesBln;
    private boolean eleveGestionBln;
    private boolean enseignantAccesBln;
    private boolean enseignantGestionBln;
    private List<String> fonctionLibelleList;
    private boolean parentAccesBln;
    private boolean parentGestionBln;
    private boolean personnelAccesBln;
    private boolean personnelGestionBln;
    private Long serviceId;

    private Long etablissementId;
    private Long createurParDefautId;

    public boolean isAutreAccesBln() {
        return autreAccesBln;
    }

    public void setAutreAccesBln(boolean autreAccesBln) {
        this.autreAccesBln = autreAccesBln;
    }

    public boolean isAutreGestionBln() {
        return autreGestionBln;
    }

    public void setAutreGestionBln(boolean autreGestionBln) {
        this.autreGestionBln = autreGestionBln;
    }

    public boolean isEleveAccesBln() {
        return eleveAccesBln;
    }

    public void setEleveAccesBln(boolean eleveAccesBln) {
        this.eleveAccesBln = eleveAccesBln;
    }

    public boolean isEleveGestionBln() {
        return eleveGestionBln;
    }

    public void setEleveGestionBln(boolean eleveGestionBln) {
        this.eleveGestionBln = eleveGestionBln;
    }

    public boolean isEnseignantAccesBln() {
        return enseignantAccesBln;
    }

    public void setEnseignantAccesBln(boolean enseignantAccesBln) {
        this.enseignantAccesBln = enseignantAccesBln;
    }

    public boolean isEnseignantGestionBln() {
        return enseignantGestionBln;
    }

    public void setEnseignantGestionBln(boolean enseignantGestionBln) {
        this.enseignantGestionBln = enseignantGestionBln;
    }

    public List<String> getFonctionLibelleList() {
        return fonctionLibelleList;
    }

    public void setFonctionLibelleList(List<String> fonctionLibelleList) {
        this.fonctionLibelleList = fonctionLibelleList;
    }

    public boolean isParentAccesBln() {
        return parentAccesBln;
    }

    public void setParentAccesBln(boolean parentAccesBln) {
        this.parentAccesBln = parentAccesBln;
    }

    public boolean isParentGestionBln() {
        return parentGestionBln;
    }

    public void setParentGestionBln(boolean parentGestionBln) {
        this.parentGestionBln = parentGestionBln;
    }

    public boolean isPersonnelAccesBln() {
        return personnelAccesBln;
    }

    public void setPersonnelAccesBln(boolean personnelAccesBln) {
        this.personnelAccesBln = personnelAccesBln;
    }

    public boolean isPersonnelGestionBln() {
        return personnelGestionBln;
    }

    public void setPersonnelGestionBln(boolean personnelGestionBln) {
        this.personnelGestionBln = personnelGestionBln;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }

    public Long getCreateurParDefautId() {
        return createurParDefautId;
    }

    public void setCreateurParDefautId(Long createurParDefautId) {
        this.createurParDefautId = createurParDefautId;
    }
}
