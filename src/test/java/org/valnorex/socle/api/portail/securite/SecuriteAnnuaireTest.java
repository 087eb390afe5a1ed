/*
 * Checks that calls to ActionAnnuaire are let through or refused with AccesNonAutoriseException,
 * depending on what the user may reach in a small directory. JUnit runs ContexteTest's viderStore
 * before peupler, so every test starts from an emptied store, which peupler then fills. Each test
 * sets the action's inputs through setters and calls one action method. It then expects either the
 * method's label back or a refusal. Last, it asserts that getFaites lists only the calls that went
 * through.
 */
package org.valnorex.socle.api.portail.securite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.ConfigurableApplicationContext;
import org.valnorex.socle.api.admin.dto.GestionPagePubliqueDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.ListeDiffusionDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.PorteurDto;
import org.valnorex.socle.api.annuaire.dto.RelPersonneProfilDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.support.ContexteTest;
import org.valnorex.socle.core.dto.UtilisateurDto;
import org.valnorex.socle.core.utils.exception.AccesNonAutoriseException;

/**
 * The securiteAnnuaire aspect, as the library's context wires it, on a caller's action bean
 * (ActionAnnuaire, from spring/applicationContext_test-securite.xml read into the context SpringFactory loads:
 * a second full context would create a second store and repoint Store.getInstance()). The world, porteur CRIF: a
 * cité scolaire (lycée 1, collège 2) and collège 3; a teacher (11) and a pupil (12) in 1, a head (14) in 3.
 */
class SecuriteAnnuaireTest extends ContexteTest {

    /**
     * Fetched again from the context before each test; every test drives it only through setters,
     * so each input stays as the previous step left it until it is set again.
     */
    private ActionAnnuaire action;

    /**
     * Index 0 is left null so that etabs[n] is establishment n. This is what personne and
     * scolarite rely on when they take an int.
     */
    private EtablissementDto[] etabs;

    @BeforeEach
    void peupler() {
        // The definitions are added to the bean factory of the shared context rather than read
        // into a new context, so the action bean sees the same store that the tests fill.
        DefaultListableBeanFactory usine = (DefaultListableBeanFactory) ((ConfigurableApplicationContext) contexte).getBeanFactory();
        // The context outlives a single test, so the XML is read only by the first test to run;
        // later tests find the definition already registered.
        if (!usine.containsBeanDefinition("actionAnnuaire")) {
            new XmlBeanDefinitionReader(usine).loadBeanDefinitions("classpath:spring/applicationContext_test-securite.xml");
        }
        action = bean("actionAnnuaire", ActionAnnuaire.class);
        // Establishments 1 and 2 share cité scolaire 500, which is how 2 is reached from 1;
        // establishment 3 has none.
        etabs = new EtablissementDto[] {null, etab(1, 500L), etab(2, 500L), etab(3, null)};
        store.table("etablissements").addAll(Arrays.asList(etabs[1], etabs[2], etabs[3]));
        // Each person has exactly one profile, in one establishment: teacher 11 and pupil 12 in 1,
        // staff 14 in 3.
        store.table("personnes").addAll(Arrays.asList(personne(11, ProfilEnum.PROFIL_ENSEIGNANT, 1), personne(12, ProfilEnum.PROFIL_ELEVE, 1),
                personne(14, ProfilEnum.PROFIL_PERSONNEL, 3)));
        // Functions by person: 11 holds ENS in 1, and 14 holds DIR and MDS in 3; these are what
        // the staff function check compares against.
        store.table("persEducNat").addAll(Arrays.asList(persEducNat(11, fonction("ENS", 1)), persEducNat(14, fonction("DIR", 3), fonction("MDS", 3))));
        store.table("filieres").addAll(Arrays.asList(filiere("Générale", 1), filiere("Collège", 3)));
        // Class 101 in 1 holds 11 and 12. Profile group 103 and function group 105 in 3 each hold
        // only 14.
        store.table("groupesScolarite").addAll(Arrays.asList(scolarite(101, "CLASSE", 1, 11L, 12L), scolarite(103, "PROFIL", 3, 14L),
                scolarite(105, "FONCTION", 3, 14L)));
        // A local admin group of establishment 1 whose members are 11 and 12, so teacher 11
        // reaches it.
        GroupeAdminDto club = new GroupeAdminDto();
        club.setGroupeId(202L);
        club.setTitre("Club théâtre");
        club.setGroupeLocal(true);
        club.setEtablissementDto(etabs[1]);
        club.setMembreIdList(new ArrayList<Long>(List.of(11L, 12L)));
        store.table("groupesAdmin").add(club);
        // Distribution list 302 is created by 11 and list 306 by 14; a user reaches their own
        // list, as the group test expects.
        store.table("listesDiffusion").addAll(Arrays.asList(liste(302, 11), liste(306, 14)));
    }

    @Test
    void controleGeneriqueSelonLeTraitement() throws Exception {
        // For MODIFIER the outcome follows the control flag alone: true lets the call through and
        // false refuses it.
        action.setChoixTraitementStr("MODIFIER");
        action.setControle(true);
        assertEquals("modifié", action.modifier());
        action.setControle(false);
        refuse(action::modifier);
        // A traitement the annotation does not list skips the check.
        action.setChoixTraitementStr("LIRE");
        assertEquals("modifié", action.modifier());
        assertEquals(List.of("modifié", "modifié"), action.getFaites());
    }

    @Test
    void etablissementsDansLaPorteeDeLUtilisateur() throws Exception {
        action.setUtilisateur(utilisateur(11, "UT"));
        // 2 is reached through the cité scolaire of 1.
        action.setEtabIdList(List.of(1L, 2L));
        assertEquals("établissements lus", action.lireEtablissements());
        // 3 is neither the user's establishment nor in its cité scolaire.
        action.setEtabIdList(List.of(1L, 3L));
        refuse(action::lireEtablissements);
        // A null id is refused even next to an allowed one; Arrays.asList is used because List.of
        // rejects null.
        action.setEtabIdList(Arrays.asList(1L, null));
        refuse(action::lireEtablissements);
        // User 99 has no person in the store, so no establishment is in reach.
        action.setUtilisateur(utilisateur(99, "UT"));
        action.setEtabIdList(List.of(1L));
        refuse(action::lireEtablissements);
        assertEquals(List.of("établissements lus"), action.getFaites());
    }

    @Test
    void profilsPresentsDansLaPortee() throws Exception {
        // No establishment given: those of the user (1, 2), where pupils and teachers are.
        action.setUtilisateur(utilisateur(11, "UT"));
        action.setProfilList(List.of(ProfilEnum.PROFIL_ELEVE, ProfilEnum.PROFIL_ENSEIGNANT));
        assertEquals("profils lus", action.lireProfils());
        // Staff exist only in establishment 3, outside the user's establishments 1 and 2.
        action.setProfilList(List.of(ProfilEnum.PROFIL_PERSONNEL));
        refuse(action::lireProfils);
        // Establishment 3 is out of the user's reach; an administrator reads the profiles of the establishments given.
        action.setEtabIdList(List.of(3L));
        refuse(action::lireProfils);
        // Type "CD" counts as an administrator (see SpringFactoryTest), and staff member 14 is in
        // establishment 3.
        action.setUtilisateur(utilisateur(11, "CD"));
        assertEquals("profils lus", action.lireProfils());
        // No profile list: nothing to check.
        action.setUtilisateur(utilisateur(99, "UT"));
        action.setProfilList(null);
        assertEquals("profils lus", action.lireProfils());
        assertEquals(3, action.getFaites().size());
    }

    @Test
    void fonctionsDuPersonnelFilieresDesAutresProfils() throws Exception {
        // Staff: the functions held in the user's establishments (3); the filières are not read.
        action.setUtilisateur(utilisateur(14, "UT"));
        action.setProfil("PERSONNEL_NON_ENSEIGNANT");
        action.setFonctionList(List.of("DIR", "MDS"));
        // An unknown filière is set here to show that, for staff, the filière list is not checked.
        action.setFiliereList(List.of("Inconnue"));
        assertEquals("membres lus", action.lireMembresParFonctionOuFiliere());
        // ENS is held only in establishment 1, and user 14 is in 3.
        action.setFonctionList(List.of("ENS"));
        refuse(action::lireMembresParFonctionOuFiliere);
        // Other profiles: the filières of the user's establishments (1); the functions are not read.
        action.setUtilisateur(utilisateur(11, "UT"));
        action.setProfil("ENSEIGNANT");
        action.setFiliereList(List.of("Générale"));
        assertEquals("membres lus", action.lireMembresParFonctionOuFiliere());
        // Collège is a filière of 3; user 11 is in 1.
        action.setFiliereList(List.of("Collège"));
        refuse(action::lireMembresParFonctionOuFiliere);
        // An administrator passes the filière check; no profile: no check at all.
        action.setUtilisateur(utilisateur(11, "AL"));
        assertEquals("membres lus", action.lireMembresParFonctionOuFiliere());
        action.setUtilisateur(utilisateur(11, "UT"));
        // An empty profil string skips the check, as a null one is expected to.
        action.setProfil("");
        assertEquals("membres lus", action.lireMembresParFonctionOuFiliere());
        assertEquals(4, action.getFaites().size());
    }

    @Test
    void groupesAnnuaireCarnetEtPagePublique() throws Exception {
        // The class and the club of 1, and the user's own distribution list.
        action.setUtilisateur(utilisateur(11, "UT"));
        action.setGroupeIdList(List.of(101L, 202L, 302L));
        assertEquals("groupes lus", action.lireGroupes());
        // 306 was created by 14, not by the user.
        action.setGroupeIdList(List.of(306L));
        refuse(action::lireGroupes);
        action.setGroupeIdList(List.of(103L));
        // 103 belongs to establishment 3, out of reach of user 11.
        refuse(action::lireGroupes);
        // The editor of 3's public page reaches its profile groups, not its other groups.
        GestionPagePubliqueDto pagePublique = new GestionPagePubliqueDto();
        pagePublique.setEtablissementId(3L);
        pagePublique.setEditeurIdList(List.of(11L));
        store.table("pagesPubliques").add(pagePublique);
        // The list still holds 103; becoming an editor of 3's public page is what now lets it
        // through.
        assertEquals("groupes lus", action.lireGroupes());
        // 105 is a FONCTION group of 3, which the page editor does not reach.
        action.setGroupeIdList(Arrays.asList(105L));
        refuse(action::lireGroupes);
        // The cast makes the varargs a one-element list that holds null.
        action.setGroupeIdList(Arrays.asList((Long) null));
        refuse(action::lireGroupes);
        assertEquals(2, action.getFaites().size());
    }

    @Test
    void utilisateursDansLaPorteeOuSoiMeme() throws Exception {
        action.setUtilisateur(utilisateur(11, "UT"));
        // 12 shares establishment 1 with the user.
        action.setUtilisateurIdList(List.of(12L, 11L));
        assertEquals("utilisateurs lus", action.lireUtilisateurs());
        // 14 is in establishment 3.
        action.setUtilisateurIdList(List.of(12L, 14L));
        refuse(action::lireUtilisateurs);
        // Oneself, even when the directory does not know them.
        action.setUtilisateur(utilisateur(99, "UT"));
        action.setUtilisateurIdList(List.of(99L));
        assertEquals("utilisateurs lus", action.lireUtilisateurs());
        // 99 has no establishment, so only its own id is allowed.
        action.setUtilisateurIdList(List.of(12L));
        refuse(action::lireUtilisateurs);
        assertEquals(2, action.getFaites().size());
    }

    private static void refuse(Executable appel) {
        assertThrows(AccesNonAutoriseException.class, appel);
    }

    /**
     * The porteur is CRIF, matching that of every stored establishment. The type string decides
     * administrator status: "CD" and "AL" are used as administrators, and "UT" is not.
     */
    private static UtilisateurDto utilisateur(long id, String type) {
        UtilisateurDto utilisateurDto = new UtilisateurDto();
        utilisateurDto.setId(id);
        utilisateurDto.setTypeStr(type);
        utilisateurDto.setCodePorteurStr("CRIF");
        return utilisateurDto;
    }

    private static EtablissementDto etab(long id, Long citeScolaireId) {
        PorteurDto porteurDto = new PorteurDto();
        porteurDto.setCode("CRIF");
        EtablissementDto etablissementDto = new EtablissementDto();
        etablissementDto.setEtablissementId(id);
        etablissementDto.setCiteScolaireId(citeScolaireId);
        etablissementDto.setPorteurDto(porteurDto);
        return etablissementDto;
    }

    /**
     * Not static because it reads etabs, so it must be called after etabs is assigned in peupler.
     * The profile points at the stored establishment object, with its cité scolaire and porteur.
     */
    private PersonneDto personne(long id, ProfilEnum profilEnum, int etablissement) {
        RelPersonneProfilDto rel = new RelPersonneProfilDto();
        rel.setProfilEnum(profilEnum);
        rel.setEtablissementDto(etabs[etablissement]);
        PersonneDto personneDto = new PersonneDto();
        personneDto.setPersonneId(id);
        personneDto.setRelPersonneProfilDtoList(List.of(rel));
        return personneDto;
    }

    /**
     * The id is derived from the short label's hashCode, so equal labels get equal ids even in
     * different establishments.
     */
    private static FonctionDto fonction(String libelleCourt, long etablissementId) {
        FonctionDto fonctionDto = new FonctionDto();
        fonctionDto.setFonctionId((long) libelleCourt.hashCode());
        fonctionDto.setLibelleCourt(libelleCourt);
        fonctionDto.setEtablissementId(etablissementId);
        return fonctionDto;
    }

    private static PersEducNatDto persEducNat(long personneId, FonctionDto... fonctions) {
        PersEducNatDto persEducNatDto = new PersEducNatDto();
        persEducNatDto.setPersonneId(personneId);
        persEducNatDto.setFonctionDtoList(Arrays.asList(fonctions));
        return persEducNatDto;
    }

    private static FiliereDto filiere(String libelle, long etablissementId) {
        FiliereDto filiereDto = new FiliereDto();
        filiereDto.setLibelle(libelle);
        filiereDto.setEtablissementId(etablissementId);
        return filiereDto;
    }

    /**
     * Not static for the same reason as personne. The title is type and id, for example "CLASSE
     * 101". The members go into a mutable ArrayList.
     */
    private GroupeScolariteDto scolarite(long id, String type, int etablissement, Long... membres) {
        GroupeScolariteDto groupeScolariteDto = new GroupeScolariteDto();
        groupeScolariteDto.setGroupeId(id);
        groupeScolariteDto.setTitre(type + " " + id);
        groupeScolariteDto.setTypeGroupeScolarite(type);
        groupeScolariteDto.setEtablissementDto(etabs[etablissement]);
        groupeScolariteDto.setMembreIdList(new ArrayList<Long>(Arrays.asList(membres)));
        return groupeScolariteDto;
    }

    /**
     * The relation list starts empty and mutable; membership of the list is not used by these
     * tests, only its creator.
     */
    private static ListeDiffusionDto liste(long id, long createurId) {
        ListeDiffusionDto listeDiffusionDto = new ListeDiffusionDto();
        listeDiffusionDto.setListeId(id);
        listeDiffusionDto.setLibelleStr("Liste " + id);
        listeDiffusionDto.setCreateurId(createurId);
        listeDiffusionDto.setRelListeDiffusionUtilisateurDtoList(new ArrayList<>());
        return listeDiffusionDto;
    }
}
