package org.valnorex.socle.api.recherche.dto.recherche;

import java.util.List;

/**
 * Stand-in for the platform's recherche (search) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class CritereRechercheDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;
    private String termes;
    private Long utilisateurId;
    private List<Long> groupeIdList;
    private List<Long> etablissementIdList;

    public String getTermes() {
        return termes;
    }

    public void setTermes(String termes) {
        this.termes = termes;
    }

    public Long getUtilisateurId() {
        return utilisateurId;
    }

    public void setUtilisateurId(Long utilisateurId) {
        this.utilisateurId = utilisateurId;
    }

    public List<Long> getGroupeIdList() {
        return groupeIdList;
    }

    public void setGroupeIdList(List<Long> groupeIdList) {
        this.groupeIdList = groupeIdList;
    }

    public List<Long> getEtablissementIdList() {
        return etablissementIdList;
    }

    public void setEtablissementIdList(List<Long> etablissementIdList) {
        this.etablissementIdList = etablissementIdList;
    }
}
