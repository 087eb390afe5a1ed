/*
 * Holds directory search criteria as a plain serializable bean whose getters return exactly what
 * the setters stored, with no checks, defaults or derived values.
 */
package org.valnorex.socle.api.annuaire.dto;

import org.valnorex.socle.api.annuaire.util.ProfilEnum;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class CriteresRechercheAnnuaireDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private String codePorteur;
    private Long etablissementId;
    private String nom;
    private String prenom;
    private ProfilEnum profilEnum;

    public String getCodePorteur() {
        return codePorteur;
    }

    public void setCodePorteur(String codePorteur) {
        this.codePorteur = codePorteur;
    }

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public ProfilEnum getProfilEnum() {
        return profilEnum;
    }

    public void setProfilEnum(ProfilEnum profilEnum) {
        this.profilEnum = profilEnum;
    }
}
