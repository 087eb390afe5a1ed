package org.valnorex.socle.api.portail.dto;

import org.valnorex.socle.api.annuaire.dto.reference.Dto;

/**
 * DTO de groupe de personne pour le portail
 *
 * Un groupe ici peut etre :
 *    - un groupe
 *    - une scolarité
 *
 * Si le type de groupe est une scolarité :
 * les champs filiereId classeId mefId sont utilisés
 *
 * Si le type de groupe est un groupe : un groupe id ou un groupe local id ou un groupe étendu id est utilisé
 *
 */
public class GroupePersonneDto extends Dto {

    /**
     * Identifies this group entry itself, separate from groupeId, groupeLocalId and groupeEtenduId
     * below.
     */
    private Long groupePersonneId;


    private String libelle;

    /**
     * Plain string that decides, per the class rule, whether the scolarité fields or one of the
     * group ids apply. The setters never check that the filled fields match it.
     */
    private String typeGroupe;

    /**
     * etablissement porteur
     */
    private Long etablissementId;

    /**
     * profile que doivent avoir les personnes du groupe
     */
    private String typePersonneStr;

    /**
     * Read only when the type is a scolarité. Callers must not rely on these three for a plain
     * group.
     */
    private Long filiereId;

    private Long mefId;

    private Long classeId;

    // groupe
    private Long groupeId;

    /**
     * For a group, only one of groupeId, groupeLocalId and groupeEtenduId is used, as the class
     * comment states.
     */
    private Long groupeLocalId;

    private Long groupeEtenduId;


    public Long getGroupePersonneId() {
        return groupePersonneId;
    }

    public void setGroupePersonneId(Long groupePersonneId) {
        this.groupePersonneId = groupePersonneId;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getTypeGroupe() {
        return typeGroupe;
    }

    public void setTypeGroupe(String typeGroupe) {
        this.typeGroupe = typeGroupe;
    }

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }

    public String getTypePersonneStr() {
        return typePersonneStr;
    }

    public void setTypePersonneStr(String typePersonneStr) {
        this.typePersonneStr = typePersonneStr;
    }

    public Long getFiliereId() {
        return filiereId;
    }

    public void setFiliereId(Long filiereId) {
        this.filiereId = filiereId;
    }

    public Long getMefId() {
        return mefId;
    }

    public void setMefId(Long mefId) {
        this.mefId = mefId;
    }

    public Long getClasseId() {
        return classeId;
    }

    public void setClasseId(Long classeId) {
        this.classeId = classeId;
    }


    public Long getGroupeId() {
        return groupeId;
    }

    public void setGroupeId(Long groupeId) {
        this.groupeId = groupeId;
    }

    public Long getGroupeLocalId() {
        return groupeLocalId;
    }

    public void setGroupeLocalId(Long groupeLocalId) {
        this.groupeLocalId = groupeLocalId;
    }

    public Long getGroupeEtenduId() {
        return groupeEtenduId;
    }

    public void setGroupeEtenduId(Long groupeEtenduId) {
        this.groupeEtenduId = groupeEtenduId;
    }
}
