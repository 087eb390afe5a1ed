package org.valnorex.socle.api.recherche.dto;

import java.util.List;

/**
 * Stand-in for the platform's recherche (search) module, which cannot be had: the common base of the
 * indexed elements (blog, billet, cahier de textes, activité, ressource, message, forum, message de
 * forum, document, actualité). It holds what the stand-in engine indexes: the element's id, its type,
 * the id of the rights holder it belongs to, its text, and the establishments, groups and users
 * allowed to read it.
 */
public class ElementIndexeDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;
    private String id;
    private String type;
    private String idPorteurDroits;
    private String contenu;
    private List<Long> etablissementIdList;
    private List<Long> groupeIdList;
    private List<Long> utilisateurIdList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdPorteurDroits() {
        return idPorteurDroits;
    }

    public void setIdPorteurDroits(String idPorteurDroits) {
        this.idPorteurDroits = idPorteurDroits;
    }

    public String getContenu() {
        return contenu;
    }

    public void setContenu(String contenu) {
        this.contenu = contenu;
    }

    public List<Long> getEtablissementIdList() {
        return etablissementIdList;
    }

    public void setEtablissementIdList(List<Long> etablissementIdList) {
        this.etablissementIdList = etablissementIdList;
    }

    public List<Long> getGroupeIdList() {
        return groupeIdList;
    }

    public void setGroupeIdList(List<Long> groupeIdList) {
        this.groupeIdList = groupeIdList;
    }

    public List<Long> getUtilisateurIdList() {
        return utilisateurIdList;
    }

    public void setUtilisateurIdList(List<Long> utilisateurIdList) {
        this.utilisateurIdList = utilisateurIdList;
    }
}
