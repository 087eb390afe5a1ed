/*
 * A bean whose annotated action methods the security aspect intercepts: a test sets the state
 * through the setters, calls an action, then reads getFaites to see whether the action body ran.
 * Each annotation names getters by their exact method names, so renaming a getter means changing
 * every annotation that names it. An action stopped before its body adds nothing to the list, and
 * one that runs adds its label and returns it.
 */
package org.valnorex.socle.api.portail.securite;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.securite.annotations.Autorise;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseEtabLecture;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseFiliereLecture;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseFonctionLecture;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseGroupeLecture;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseProfilLecture;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseUtilisateurLecture;
import org.valnorex.socle.core.dto.UtilisateurDto;
import org.valnorex.socle.core.utils.exception.AccesNonAutoriseException;

/**
 * A caller's action bean, as a portlet writes one: each action is a public no-argument method returning a
 * String, carrying an annotation; the annotation names the public no-argument methods that give the aspect
 * the connected user and what the action is about to read. The actions record that they ran in faites.
 * The state is set through methods (a field set on the proxy would not reach the bean behind it).
 * They declare AccesNonAutoriseException: a checked exception the method does not declare would reach the
 * caller wrapped in an UndeclaredThrowableException by the proxy.
 */
public class ActionAnnuaire {

    /**
     * Each of these fields is read back only through the getter an annotation names; it stays null
     * until its setter is called.
     */
    private UtilisateurDto utilisateur;
    private List<Long> etabIdList;
    private List<ProfilEnum> profilList;
    private String profil;
    private List<String> fonctionList;
    private List<String> filiereList;
    private List<Long> groupeIdList;
    private List<Long> utilisateurIdList;
    private String choixTraitementStr;
    /**
     * A primitive, so it is false until setControle(true) is called.
     */
    private boolean controle;
    /**
     * Created once per bean and never replaced; it grows by one entry for each action body that
     * runs.
     */
    private final List<String> faites = new ArrayList<String>();

    /**
     * methodeControle names isControle, which must keep that exact name and return the flag.
     */
    @Autorise(methodeControle = "isControle", listeTraitementStr = {"MODIFIER", "SUPPRIMER"})
    public String modifier() throws AccesNonAutoriseException {
        return fait("modifié");
    }

    @AutoriseEtabLecture(methodeUtilisateurDto = "getUtilisateur", methodeEtabIdList = "getEtabIdList")
    public String lireEtablissements() throws AccesNonAutoriseException {
        return fait("établissements lus");
    }

    /**
     * isProfilUtilisateurBln is set explicitly to false; the other attributes name getters as the
     * other actions do.
     */
    @AutoriseProfilLecture(methodeUtilisateurDto = "getUtilisateur", methodeProfilList = "getProfilList", methodeEtabIdList = "getEtabIdList",
            isProfilUtilisateurBln = false)
    public String lireProfils() throws AccesNonAutoriseException {
        return fait("profils lus");
    }

    /**
     * Both annotations sit on one method and share getUtilisateur, getProfil and getEtabIdList;
     * each names its own list getter.
     */
    @AutoriseFonctionLecture(methodeUtilisateurDto = "getUtilisateur", methodeProfil = "getProfil", methodeFonctionList = "getFonctionList",
            methodeEtabIdList = "getEtabIdList")
    @AutoriseFiliereLecture(methodeUtilisateurDto = "getUtilisateur", methodeProfil = "getProfil", methodeFiliereList = "getFiliereList",
            methodeEtabIdList = "getEtabIdList")
    public String lireMembresParFonctionOuFiliere() throws AccesNonAutoriseException {
        return fait("membres lus");
    }

    /**
     * Reads the user and the group ids through getUtilisateur and getGroupeIdList.
     */
    @AutoriseGroupeLecture(methodeUtilisateurDto = "getUtilisateur", methodeGroupeList = "getGroupeIdList")
    public String lireGroupes() throws AccesNonAutoriseException {
        return fait("groupes lus");
    }

    @AutoriseUtilisateurLecture(methodeUtilisateurDto = "getUtilisateur", methodeUtilisateurList = "getUtilisateurIdList")
    public String lireUtilisateurs() throws AccesNonAutoriseException {
        return fait("utilisateurs lus");
    }

    /**
     * Appends the label and then returns it, so an action's return value equals the entry it
     * added.
     */
    private String fait(String action) {
        faites.add(action);
        return action;
    }

    public UtilisateurDto getUtilisateur() {
        return utilisateur;
    }

    public List<Long> getEtabIdList() {
        return etabIdList;
    }

    public List<ProfilEnum> getProfilList() {
        return profilList;
    }

    public String getProfil() {
        return profil;
    }

    public List<String> getFonctionList() {
        return fonctionList;
    }

    public List<String> getFiliereList() {
        return filiereList;
    }

    public List<Long> getGroupeIdList() {
        return groupeIdList;
    }

    public List<Long> getUtilisateurIdList() {
        return utilisateurIdList;
    }

    public String getChoixTraitementStr() {
        return choixTraitementStr;
    }

    /**
     * Boxes the primitive field, so the result is never null and is false by default.
     */
    public Boolean isControle() {
        return controle;
    }

    /**
     * Returns the live list, not a copy, so a caller sees actions that run later.
     */
    public List<String> getFaites() {
        return faites;
    }

    /**
     * Each setter stores the reference it is given, lists included, so a later change the test
     * makes to a list is seen through the getter.
     */
    public void setUtilisateur(UtilisateurDto utilisateur) {
        this.utilisateur = utilisateur;
    }

    public void setEtabIdList(List<Long> etabIdList) {
        this.etabIdList = etabIdList;
    }

    public void setProfilList(List<ProfilEnum> profilList) {
        this.profilList = profilList;
    }

    public void setProfil(String profil) {
        this.profil = profil;
    }

    public void setFonctionList(List<String> fonctionList) {
        this.fonctionList = fonctionList;
    }

    public void setFiliereList(List<String> filiereList) {
        this.filiereList = filiereList;
    }

    public void setGroupeIdList(List<Long> groupeIdList) {
        this.groupeIdList = groupeIdList;
    }

    public void setUtilisateurIdList(List<Long> utilisateurIdList) {
        this.utilisateurIdList = utilisateurIdList;
    }

    public void setChoixTraitementStr(String choixTraitementStr) {
        this.choixTraitementStr = choixTraitementStr;
    }

    public void setControle(boolean controle) {
        this.controle = controle;
    }
}
