/*
 * Exercises the person business bean: authentication and last-connection date, person and
 * personal-data lookups, login and password generation, and porteur rights checked by profile
 * code. It also covers reachability of persons and groups, local administrators, and annuaire
 * searches that yield PersonneBean rows. Setup only creates establishments 10 under P1 and 20
 * under P2, and each test adds the persons it needs. The assertions rely on fixture logins of the
 * form l<id> and passwords mp<id>. The shared joignables data adds establishment 30 under P1 so
 * that reach within one porteur but across establishments can be checked.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.*;
import static org.valnorex.socle.api.portail.business.impl.DroitGroupePortailBusinessImplTest.liste;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.PersonneBean;
import org.valnorex.socle.api.annuaire.dto.PersonneDonneesPersoDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.PersonnePortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteAnnuaire;

class PersonnePortailBusinessImplTest extends ContexteAnnuaire {

    private PersonnePortailBusiness personnes;

    @BeforeEach
    void donnees() {
        personnes = bean("personnePortailBusiness", PersonnePortailBusiness.class);
        etablissement(10, "P1");
        etablissement(20, "P2");
    }

    @Test
    void seConnecterEtNoterLaDerniereConnexion() throws Exception {
        personne(1, "Dupont", ProfilEnum.PROFIL_ENSEIGNANT, 10);
        personne(2, "Martin", ProfilEnum.PROFIL_ELEVE, 10);
        assertTrue(personnes.authenticate("l1", "mp1"));
        assertFalse(personnes.authenticate("l1", "mp2"));
        assertFalse(personnes.authenticate("inconnu", "mp1"));
        // A fixed date makes the equality exact; only person 2 is updated, person 1 keeps null.
        Date date = new Date(1000L);
        personnes.majDateConnexionPersonneId(2L, date);
        assertEquals(date, this.<PersonneDto>stocke("personnes", 2).getDateDerniereConnexion());
        assertNull(this.<PersonneDto>stocke("personnes", 1).getDateDerniereConnexion());
    }

    @Test
    void lireLesPersonnesEtLeursDonneesPersonnelles() throws Exception {
        personne(1, "Dupont", ProfilEnum.PROFIL_ENSEIGNANT, 10).setEmail("jean@aaf.example");
        personne(2, "Martin", ProfilEnum.PROFIL_ELEVE, 20);
        eleve(3, "Petit", 20, null).setTelephonePortable("0601");
        assertEquals("Dupont", personnes.getPersonneDto(1L, "P1").getNomUsage());
        // Dupont is only in 10, so P2 yields null.
        assertNull(personnes.getPersonneDto(1L, "P2"));
        assertNull(personnes.getPersonneDto(99L, null));
        // Results follow the order of the requested ids, and the unknown id 99 is skipped.
        assertEquals(Arrays.asList(2L, 1L), ids(personnes.getPersonneDtoList(Arrays.asList(2L, 99L, 1L), null)));
        // The AAF mail match ignores case.
        assertEquals(Arrays.asList(1L), ids(personnes.getPersonneDtoListParEmailAaf("JEAN@aaf.example")));
        assertTrue(personnes.isPersonnePresente(2L));
        assertFalse(personnes.isPersonnePresente(99L));
        assertEquals(2L, personnes.getInfoConnectionPersonneFromLogin("l2").getPersonneId());
        // Person 2's home establishment is 20, whose porteur code is P2.
        assertEquals("P2", personnes.getEtablissementDtoRattachement(2L).getPorteurDto().getCode());
        // A pupil created with no class still has personal data: login and mobile number.
        PersonneDonneesPersoDto donnees = personnes.getDonneesPersoById(3L);
        assertEquals("l3", donnees.getLogin());
        assertEquals("0601", donnees.getTelephonePortable());
        assertEquals(Arrays.asList(3L, 1L), ids(personnes.getDonneesPersoByIdList(Arrays.asList(3L, 1L))));
        assertEquals("Martin", personnes.getDonneesPersoByLogin("l2").getNomUsage());
    }

    @Test
    void genererLesIdentifiants() throws Exception {
        personne(1, "Dupont", ProfilEnum.PROFIL_ENSEIGNANT, 10).setLogin("jdupont");
        personne(2, "Dupont", ProfilEnum.PROFIL_ELEVE, 10).setLogin("jdupont1");
        // With jdupont and jdupont1 taken, the next free suffix gives jdupont2; "Élodie" gives
        // emartin, so the first letter loses its accent and is lowercased.
        assertEquals("jdupont2", personnes.genereLoginUnique("Dupont", "Jean"));
        assertEquals("emartin", personnes.genereLoginUnique("Martin", "Élodie"));
        // Given login jdupont and id 1 only jdupont1 comes back; given neither, both existing
        // logins do.
        assertEquals(Arrays.asList("jdupont1"), personnes.getLoginUnique("jdupont", "Jean", "Dupont", 1L));
        assertEquals(Arrays.asList("jdupont", "jdupont1"), personnes.getLoginUnique(null, "Jean", "Dupont", null));
        // Primary passwords are 8 alphanumerics, secondary ones 6.
        assertTrue(personnes.genereMotDePassePrincipal().matches("[a-zA-Z0-9]{8}"));
        assertTrue(personnes.genereMotDePasseSecondaire().matches("[a-zA-Z0-9]{6}"));
    }

    @Test
    void verifierLeDroitDUnePersonneSurUnPorteur() throws Exception {
        personne(1, "Admin", ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR, 10);
        personne(2, "Dupont", ProfilEnum.PROFIL_ENSEIGNANT, 10).setEtablissementAdminLocalIdList(Arrays.asList(10L));
        // The administrator-profile person passes CD on P1, its establishment's porteur, but not
        // on P2; local administrator 2 fails CD yet passes AL and UT on P1, and not UT on P2.
        assertTrue(personnes.isPersonneAutoriseeSurPorteur(1L, "CD", "P1"));
        assertFalse(personnes.isPersonneAutoriseeSurPorteur(1L, "CD", "P2"));
        assertFalse(personnes.isPersonneAutoriseeSurPorteur(2L, "CD", "P1"));
        assertTrue(personnes.isPersonneAutoriseeSurPorteur(2L, "AL", "P1"));
        assertTrue(personnes.isPersonneAutoriseeSurPorteur(2L, "UT", "P1"));
        assertFalse(personnes.isPersonneAutoriseeSurPorteur(2L, "UT", "P2"));
        assertFalse(personnes.isPersonneAutoriseeSurPorteur(99L, "UT", "P1"));
    }

    /**
     * 1 teaches in 10, 2 and 3 are pupils in 10 and 30 (P1), 6 a pupil in 20 (P2); 4 holds the administrator profile in 10,
     * 5 teaches in 10 and administers 30 locally.
     */
    private void joignables() {
        // Establishment 30 is also under P1, so P1 spans 10 and 30.
        etablissement(30, "P1");
        personne(1, "Dupont", ProfilEnum.PROFIL_ENSEIGNANT, 10);
        personne(2, "Martin", ProfilEnum.PROFIL_ELEVE, 10);
        personne(3, "Petit", ProfilEnum.PROFIL_ELEVE, 30);
        personne(4, "Admin", ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR, 10);
        personne(5, "Durand", ProfilEnum.PROFIL_ENSEIGNANT, 10).setEtablissementAdminLocalIdList(Arrays.asList(30L));
        personne(6, "Moreau", ProfilEnum.PROFIL_ELEVE, 20);
    }

    @Test
    void joindreUnePersonneEnUtilisateurPuisCorrespondantPuisAdministrateurLocal() throws Exception {
        joignables();
        // Person 1 reaches 2 in the same establishment but not 3 in 30, though both are under P1;
        // the administrator profile (4) and the local administrator of 30 (5) do reach 3.
        assertTrue(personnes.isPersonneAccessible("l1", "l2", "P1"));
        assertFalse(personnes.isPersonneAccessible("l1", "l3", "P1"));
        assertTrue(personnes.isPersonneAccessible(4L, 3L, "P1"));
        assertTrue(personnes.isPersonneAccessible(5L, 3L, "P1"));
        // The search keyword is the sought person's name: a namesake of 2 in 30 is still out of 1's reach.
        personne(7, "Martin", ProfilEnum.PROFIL_ELEVE, 30);
        assertFalse(personnes.isPersonneAccessible(1L, 7L, "P1"));
        // A logically deleted person is out of reach.
        personne(8, "Moulin", ProfilEnum.PROFIL_ELEVE, 10).setDateSuppression(new Date());
        assertFalse(personnes.isPersonneAccessible(1L, 8L, "P1"));
        // Unknown login, or a person not on the porteur.
        assertFalse(personnes.isPersonneAccessible("l1", "inconnu", "P1"));
        // Person 6 is in 20, under P2, so the check on P1 fails.
        assertFalse(personnes.isPersonneAccessible("l4", "l6", "P1"));
        assertFalse(personnes.isPersonneAccessible(99L, 2L, "P1"));
    }

    @Test
    void joindreUnGroupeDeLAnnuaireOuDuCarnet() throws Exception {
        joignables();
        // Class 101 in 30 holds pupil 3, administrative group 102 in 10 holds pupil 2, and list
        // 104 is built with 1 and 6.
        groupeScolarite(101, "CLASSE", 30, 3L);
        groupeAdmin(102, 10L, null, 2L);
        store.table("listesDiffusion").add(liste(104, "Contacts", 1, 6L));
        // Person 1 reaches group 102 from his own establishment and list 104, but not the class in
        // 30; 4 and 5 reach it as they reach pupil 3.
        assertTrue(personnes.isGroupeAccessible(1L, 102L, "P1"));
        assertTrue(personnes.isGroupeAccessible(1L, 104L, "P1"));
        assertFalse(personnes.isGroupeAccessible(1L, 101L, "P1"));
        assertTrue(personnes.isGroupeAccessible(4L, 101L, "P1"));
        assertTrue(personnes.isGroupeAccessible(5L, 101L, "P1"));
        assertFalse(personnes.isGroupeAccessible(2L, 104L, "P1"));
        assertFalse(personnes.isGroupeAccessible(99L, 102L, "P1"));
    }

    @Test
    void consulterLesAdministrateursLocaux() throws Exception {
        personne(1, "Dupont", ProfilEnum.PROFIL_ENSEIGNANT, 10).setEtablissementAdminLocalIdList(Arrays.asList(10L));
        // Person 2 is in 10 and 20 but administers only 20, which is under P2, so the P1 check
        // fails.
        personne(2, "Durand", ProfilEnum.PROFIL_ENSEIGNANT, 10, 20).setEtablissementAdminLocalIdList(Arrays.asList(20L));
        personne(3, "Martin", ProfilEnum.PROFIL_ENSEIGNANT, 10);
        assertTrue(personnes.isAdministrateurLocal(1L, "P1"));
        assertFalse(personnes.isAdministrateurLocal(2L, "P1"));
        assertFalse(personnes.isAdministrateurLocal(3L, null));
        // A null porteur lists every local administrator; P2 keeps only 2.
        assertEquals(Arrays.asList(1L, 2L), ids(personnes.getAdministrateursLocauxList(null)));
        assertEquals(Arrays.asList(2L), ids(personnes.getAdministrateursLocauxList("P2")));
        assertEquals(1L, personnes.getAdministrateurLocalParLogin("l1", "mp1", "P1").getPersonneId());
        assertNull(personnes.getAdministrateurLocalParLogin("l1", "faux", "P1"));
        // Person 3's password is right but 3 administers nothing, so the lookup gives null.
        assertNull(personnes.getAdministrateurLocalParLogin("l3", "mp3", null));
        assertEquals(Arrays.asList(2L), ids(personnes.getAdministrateurListParLogin("l2", null)));
        assertEquals(Arrays.asList(2L), ids(personnes.getAdministrateurListParEtablissement(20L)));
        assertTrue(personnes.getAdministrateurListParEtablissement(30L).isEmpty());
    }

    @Test
    void rechercherDansLAnnuaireEtConstruireLesPersonneBean() throws Exception {
        PersonneDto dupont = personne(1, "Dupont", ProfilEnum.PROFIL_ENSEIGNANT, 10, 20);
        personne(2, "Durand", ProfilEnum.PROFIL_ELEVE, 20);
        personne(3, "Martin", ProfilEnum.PROFIL_ELEVE, 10);
        PersonneDto connecte = personne(4, "Moi", ProfilEnum.PROFIL_PARENT, 10);
        CriteresRechercheAnnuaireDto criteres = new CriteresRechercheAnnuaireDto();
        criteres.setNom("du");
        // For the parent in 10, UT yields one bean, in 10: Dupont's row in 10, while Durand in 20
        // is left out.
        List<PersonneBean> vus = personnes.recherchePersonAnnuaire(criteres, connecte, "UT");
        assertEquals(1, vus.size());
        assertEquals(10L, vus.get(0).getEtablissementId());
        // CD yields one bean per person and establishment: Dupont in 10 and 20, then Durand.
        assertEquals(Arrays.asList(1L, 1L, 2L), ids(personnes.recherchePersonAnnuaire(criteres, connecte, "CD")));
        List<PersonneBean> beans = personnes.construirePersonneBean(dupont);
        // Beans follow the person's establishments in order, 10 then 20, each carrying the
        // profile; an unknown id gives an empty list.
        assertEquals(Arrays.asList(10L, 20L), Arrays.asList(beans.get(0).getEtablissementId(), beans.get(1).getEtablissementId()));
        assertEquals(ProfilEnum.PROFIL_ENSEIGNANT, beans.get(0).getProfilEnum());
        assertTrue(personnes.construirePersonneBean(99L).isEmpty());
    }
}
