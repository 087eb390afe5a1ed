/*
 * Carries the criteria of a rights search on the portal: the requesting user id, the role, group
 * type and search type as strings, a keyword, lists of establishment ids, target profiles,
 * filieres and functions, a porteur code, a dossier id and a result limit. Every getter and setter
 * reads or writes its field directly, with no validation or derivation, so any rule on these
 * values lives in the code that reads them. The lists start as empty ArrayLists, and the two
 * Boolean flags start at null and false.
 */
package org.valnorex.socle.api.portail.dto;

import java.util.ArrayList;
import java.util.List;

import org.valnorex.socle.api.annuaire.dto.reference.Dto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;

public class CriteresPortailRechercheDroitDto extends Dto {

    /**
     * Fixed stream identifier for Java serialization; changing it makes instances serialized
     * before the change fail to deserialize.
     */
    private static final long serialVersionUID = 7533961614830733122L;

    private Long utilisateurId;

    private String rolePersonneDemandeur;

    private String typeDeGroupeRecherche;

    private String motClef;

    /**
     * Starts as an empty list so callers can add ids through the getter without a null check;
     * setEtablissementIdList(null) replaces it and brings null back.
     */
    private List<Long> etablissementIdList = new ArrayList<Long>();

    private String typeRechercheStr;

    /**
     * Same default as the other lists: empty, not null, until a setter stores something else.
     */
    private List<ProfilEnum> profilEnumCibleList = new ArrayList<ProfilEnum>();

    private String codePorteurProjetStr = null;

    private List<String> filiereList = new ArrayList<String>();

    private List<String> fonctionList = new ArrayList<String>();

    private Long dossierId;

    private Long nbResultatLimite;

    /**
     * Left null rather than false, so the flag has three states (unset, true, false); callers must
     * test for null before unboxing it.
     */
    private Boolean etablissementSelectionne = null;

    /**
     * Indique si la recherche de droit doit vérifier si le mail du persone est
     * autorisée par l'établissement du groupe.
     */
    private Boolean isVerificationMailAutorise = false;

    public Long getUtilisateurId() {
        return utilisateurId;
    }

    public void setUtilisateurId(Long utilisateurId) {
        this.utilisateurId = utilisateurId;
    }

    public String getRolePersonneDemandeur() {
        return rolePersonneDemandeur;
    }

    public void setRolePersonneDemandeur(String rolePersonneDemandeur) {
        this.rolePersonneDemandeur = rolePersonneDemandeur;
    }

    public String getTypeDeGroupeRecherche() {
        return typeDeGroupeRecherche;
    }

    public void setTypeDeGroupeRecherche(String typeDeGroupeRecherche) {
        this.typeDeGroupeRecherche = typeDeGroupeRecherche;
    }

    public String getMotClef() {
        return motClef;
    }

    public void setMotClef(String motClef) {
        this.motClef = motClef;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes these criteria.
     */
    public List<Long> getEtablissementIdList() {
        return etablissementIdList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through here.
     */
    public void setEtablissementIdList(List<Long> etablissementIdList) {
        this.etablissementIdList = etablissementIdList;
    }

    public List<String> getFiliereList() {
        return filiereList;
    }

    public void setFiliereList(List<String> filiereList) {
        this.filiereList = filiereList;
    }

    public List<String> getFonctionList() {
        return fonctionList;
    }

    public void setFonctionList(List<String> fonctionList) {
        this.fonctionList = fonctionList;
    }

    public Long getNbResultatLimite() {
        return nbResultatLimite;
    }

    public void setNbResultatLimite(Long nbResultatLimite) {
        this.nbResultatLimite = nbResultatLimite;
    }

    public void setCodePorteurProjetStr(String codePorteurProjetStr) {
        this.codePorteurProjetStr = codePorteurProjetStr;
    }

    public String getCodePorteurProjetStr() {
        return codePorteurProjetStr;
    }

    public List<ProfilEnum> getProfilEnumCibleList() {
        return profilEnumCibleList;
    }

    public void setProfilEnumCibleList(List<ProfilEnum> profilEnumCibleList) {
        this.profilEnumCibleList = profilEnumCibleList;
    }

    public void setTypeRechercheStr(String typeRechercheStr) {
        this.typeRechercheStr = typeRechercheStr;
    }

    public String getTypeRechercheStr() {
        return typeRechercheStr;
    }

    public void setDossierId(Long dossierId) {
        this.dossierId = dossierId;
    }

    public Long getDossierId() {
        return dossierId;
    }

    /**
     * Starts at false, unlike etablissementSelectionne, but the setter can still store null.
     */
    public Boolean getIsVerificationMailAutorise() {
        return isVerificationMailAutorise;
    }

    public void setIsVerificationMailAutorise(Boolean isVerificationMailAutorise) {
        this.isVerificationMailAutorise = isVerificationMailAutorise;
    }

    public Boolean getEtablissementSelectionne() {
        return etablissementSelectionne;
    }

    public void setEtablissementSelectionne(Boolean etablissementSelectionne) {
        this.etablissementSelectionne = etablissementSelectionne;
    }

}
