/*
 * Holds rights search criteria as plain fields with no validation; the result limit is a nullable
 * Long, and both lists are stored and returned as the same references the caller passed in.
 */
package org.valnorex.socle.api.annuaire.dto;

import java.util.List;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class CriteresRechercheDroitDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private String motClef;
    private Long nbResultatLimite;
    private String typeDeGroupeRecherche;
    private List<Long> etablissementIdList;
    private List<ProfilEnum> profilEnumCibleList;
    private String codePorteurProjetStr;

    public String getMotClef() {
        return motClef;
    }

    public void setMotClef(String motClef) {
        this.motClef = motClef;
    }

    public Long getNbResultatLimite() {
        return nbResultatLimite;
    }

    public void setNbResultatLimite(Long nbResultatLimite) {
        this.nbResultatLimite = nbResultatLimite;
    }

    public String getTypeDeGroupeRecherche() {
        return typeDeGroupeRecherche;
    }

    public void setTypeDeGroupeRecherche(String typeDeGroupeRecherche) {
        this.typeDeGroupeRecherche = typeDeGroupeRecherche;
    }

    public List<Long> getEtablissementIdList() {
        return etablissementIdList;
    }

    public void setEtablissementIdList(List<Long> etablissementIdList) {
        this.etablissementIdList = etablissementIdList;
    }

    public List<ProfilEnum> getProfilEnumCibleList() {
        return profilEnumCibleList;
    }

    public void setProfilEnumCibleList(List<ProfilEnum> profilEnumCibleList) {
        this.profilEnumCibleList = profilEnumCibleList;
    }

    public String getCodePorteurProjetStr() {
        return codePorteurProjetStr;
    }

    public void setCodePorteurProjetStr(String codePorteurProjetStr) {
        this.codePorteurProjetStr = codePorteurProjetStr;
    }
}
