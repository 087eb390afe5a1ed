/*
 * Holds address book search criteria; both lists are kept and returned as the same references the
 * caller passed in, not copied, and the boolean flag starts false when it is never set.
 */
package org.valnorex.socle.api.annuaire.dto;

import java.util.List;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class CriteresRechercheCarnetDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private Long dossierId;
    private List<Long> etablissementIdList;
    private String motClefStr;
    private List<ProfilEnum> profilEnumList;
    private boolean utilisateurEntBln;

    public Long getDossierId() {
        return dossierId;
    }

    public void setDossierId(Long dossierId) {
        this.dossierId = dossierId;
    }

    public List<Long> getEtablissementIdList() {
        return etablissementIdList;
    }

    public void setEtablissementIdList(List<Long> etablissementIdList) {
        this.etablissementIdList = etablissementIdList;
    }

    public String getMotClefStr() {
        return motClefStr;
    }

    public void setMotClefStr(String motClefStr) {
        this.motClefStr = motClefStr;
    }

    public List<ProfilEnum> getProfilEnumList() {
        return profilEnumList;
    }

    public void setProfilEnumList(List<ProfilEnum> profilEnumList) {
        this.profilEnumList = profilEnumList;
    }

    public boolean isUtilisateurEntBln() {
        return utilisateurEntBln;
    }

    public void setUtilisateurEntBln(boolean utilisateurEntBln) {
        this.utilisateurEntBln = utilisateurEntBln;
    }
}
