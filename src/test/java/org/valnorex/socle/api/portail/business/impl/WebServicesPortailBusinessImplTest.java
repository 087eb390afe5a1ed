/*
 * Exercises the bean that sends the portal's web service calls; each call is recorded as a
 * DemandePortailDto in a store table named for that call ("portailPagesPubliques",
 * "portailServices", "portailAccesCommunication" and so on), and the tests read those tables back.
 * Before each test, donnees declares establishments 10 and 20 and persons 1 and 2. Calls that name
 * establishment 30 or person 3 return false, or for the editor call leave the table unchanged, and
 * record nothing. Where one record per key is expected, a repeated call replaces the record
 * instead of adding a second one, which the size checks confirm.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.liferay.dto.DemandePortailDto;
import org.valnorex.socle.api.portail.business.WebServicesPortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteTest;

/**
 * The calls to the portal's web services, read back from what the stand-ins recorded.
 */
class WebServicesPortailBusinessImplTest extends ContexteTest {

    private WebServicesPortailBusiness ws;

    /**
     * Runs before each test: it takes the bean and seeds the ids that every call is checked
     * against.
     */
    @BeforeEach
    void donnees() {
        ws = bean("webServicesPortailBusiness", WebServicesPortailBusiness.class);
        for (long id : new long[] {10L, 20L}) {
            EtablissementDto etablissement = new EtablissementDto();
            etablissement.setEtablissementId(id);
            store.table("etablissements").add(etablissement);
        }
        for (long id : new long[] {1L, 2L}) {
            PersonneDto personne = new PersonneDto();
            personne.setPersonneId(id);
            store.table("personnes").add(personne);
        }
    }

    /**
     * Reads a table back typed as the portal records that the calls write.
     */
    private List<DemandePortailDto> table(String nom) {
        return store.table(nom);
    }

    /**
     * The one record of the table with that establishment and code.
     */
    private DemandePortailDto demande(String table, Long etablissementId, String code) {
        // reduce only calls its lambda when a second match exists, so the method fails on two
        // matching records as well as on none.
        return table(table).stream()
                .filter(d -> etablissementId.equals(d.getEtablissementId()) && code.equals(d.getCode()))
                .reduce((a, b) -> { throw new AssertionError("deux demandes"); })
                .orElseThrow(() -> new AssertionError("aucune demande " + code));
    }

    /**
     * Builds a modifiable ArrayList of profile names; with no names the list is empty.
     */
    private static ArrayList<String> profils(String... noms) {
        return new ArrayList<String>(Arrays.asList(noms));
    }

    @Test
    void configurerLaPagePublique() throws Exception {
        // Actualités, message d'accueil, blog, brèves, création web, forum, signet, logos, then an unknown
        // id and a blog id of another wrapper type, both sent as they are.
        Object[] services = {7L, 1L, 2L, 3L, 4L, 5L, 6L, 8L, 99L, Integer.valueOf(2)};
        // Arguments run as porteur, establishment, colour code, layout code, editor ids, public
        // URL and service ids.
        assertTrue(ws.majPagePubliqueEtablissement("CRIF", 10L, 6L, 3L, new Long[] {1L, 2L}, "http://a.example/etab", services));
        assertTrue(ws.majPagePubliqueEtablissement("CRIF", 20L, 4L, 2L, new Long[] {2L}, "http://b.example", new Object[] {1L}));

        // Two calls wrote two records; this picks the one for establishment 10.
        DemandePortailDto page = table("portailPagesPubliques").stream()
                .filter(d -> d.getEtablissementId() == 10L).findFirst().get();
        assertEquals("CRIF", page.getCodePorteur());
        // Colour code 6 gives look "06", and layout code 3 gives the 60/40 template.
        assertEquals("06", page.getLook());
        assertEquals("ent_layout_60_40", page.getTemplate());
        assertEquals(Arrays.asList(1L, 2L), page.getEditeurIds());
        assertEquals("http://a.example/etab", page.getUrl());
        // Signet gets the brèves du net code "fluxrss_WAR_entportlet" too.
        assertEquals(Arrays.asList("accueilactualite_WAR_entportlet", "messageaccueil_WAR_entportlet", "33",
                "fluxrss_WAR_entportlet", "48", "19", "fluxrss_WAR_entportlet", "weblogos_WAR_entportlet",
                99L, Integer.valueOf(2)), page.getPortlets());
        // One record per establishment: two calls, two records.
        assertEquals(2, table("portailPagesPubliques").size());

        // An unknown establishment: not taken.
        assertFalse(ws.majPagePubliqueEtablissement("CRIF", 30L, 1L, 1L, new Long[0], "u", new Object[0]));
        // The count stays at two, so the unknown establishment left no record.
        assertEquals(2, table("portailPagesPubliques").size());
    }

    @Test
    void chaqueCodeCouleurEtOrganisationDonneSonLookEtSonTemplate() throws Exception {
        // Colour codes 1 to 6 give looks "01" to "06"; 7 and null fall back to "01".
        Long[] couleurs = {1L, 2L, 3L, 4L, 5L, 6L, 7L, null};
        String[] looks = {"01", "02", "03", "04", "05", "06", "01", "01"};
        // Layouts 1, 2 and 3 give 20/80, 40/60 and 60/40, and null falls back to 20/80; i % 4
        // reuses them, so colour 5 (i = 4) is paired with layout 1.
        Long[] layouts = {1L, 2L, 3L, null};
        String[] templates = {"ent_layout_20_80", "ent_layout_40_60", "ent_layout_60_40", "ent_layout_20_80"};
        for (int i = 0; i < couleurs.length; i++) {
            ws.majPagePubliqueEtablissement("CRIF", 10L, couleurs[i], layouts[i % 4], null, "u", new Object[0]);
            // Index 0 always holds the latest look: for i = 1 "02" is read there, which only holds
            // if each call replaced establishment 10's record instead of adding one.
            DemandePortailDto page = table("portailPagesPubliques").get(0);
            assertEquals(looks[i], page.getLook(), "couleur " + couleurs[i]);
            assertEquals(templates[i % 4], page.getTemplate(), "layout " + layouts[i % 4]);
        }
        // Null editor ids are accepted above, but a null services array ends in
        // NullPointerException.
        assertThrows(NullPointerException.class,
                () -> ws.majPagePubliqueEtablissement("CRIF", 10L, 1L, 1L, null, "u", null));
    }

    @Test
    void activerUnServiceLaPagePubliqueOuLesBreves() throws Exception {
        // Arguments are porteur, establishment id, service id and active flag, the ids given as
        // strings; 2 maps to "/blog", -1 to "pagePublique" and 3 to "breveDuNet".
        assertTrue(ws.majServiceEtablissement("CRIF", "10", "2", true));
        assertTrue(ws.majServiceEtablissement("CRIF", "10", "-1", true));
        assertTrue(ws.majServiceEtablissement("CRIF", "20", "3", true));
        // Switching the blog off updates the same (10, "/blog") record, so three calls on distinct
        // pairs leave three records.
        assertTrue(ws.majServiceEtablissement("CRIF", "10", "2", false));

        assertFalse(demande("portailServices", 10L, "/blog").getActif());
        assertTrue(demande("portailServices", 10L, "pagePublique").getActif());
        assertTrue(demande("portailServices", 20L, "breveDuNet").getActif());
        assertEquals("CRIF", demande("portailServices", 20L, "breveDuNet").getCodePorteur());
        assertEquals(3, table("portailServices").size());

        // An id with no path code sends an empty code, and an unknown establishment: neither is taken.
        assertFalse(ws.majServiceEtablissement("CRIF", "10", "99", true));
        // Establishment "30" is unknown and returns false; the size check below shows nothing was
        // added for it or for id 99.
        assertFalse(ws.majServiceEtablissement("CRIF", "30", "2", true));
        assertEquals(3, table("portailServices").size());
    }

    @Test
    void chaqueServiceASonCheminEtUnIdNonNumeriqueEchoue() throws Exception {
        // Indexed by service id; slot 0 is never read because the loop starts at 1, and null marks
        // ids 1 and 8, which return false.
        String[] chemins = {null, null, "/blog", "breveDuNet", "/creation-de-sites-web-/-boticely", "/forum", "/signet",
            "/actualites", null, "/notes", "/notes", "/cahier-de-textes", "/messagerie", "/espace-de-travail", "/chat",
            "/annuaire", "/statistiques", "/reservation-de-materiel", "/agenda", "/ressources-numeriques", "/gibii",
            "/scolarite", "/catalogue", "/mes-groupes", "/visionneur", "/36", "/bcdi", "/tdbase", "/absences",
            "/webconference", "/webclasseur", "/outils-region"};
        // Id 9 is left out of the loop so that the check after it shows 9 switching off the
        // "/notes" record that id 10 created.
        for (int id = 1; id < chemins.length; id++) {
            if (chemins[id] == null) {
                // Message d'accueil and logos have no path code.
                assertFalse(ws.majServiceEtablissement("CRIF", "20", String.valueOf(id), true), "id " + id);
            } else if (id != 9) {
                assertTrue(ws.majServiceEtablissement("CRIF", "20", String.valueOf(id), true), "id " + id);
                assertTrue(demande("portailServices", 20L, chemins[id]).getActif(), "id " + id);
            }
        }
        // 9 shares "/notes" with 10: it switches the same record.
        ws.majServiceEtablissement("CRIF", "20", "9", false);
        assertFalse(demande("portailServices", 20L, "/notes").getActif());
        // The service id is parsed as a number: a non-numeric one throws NumberFormatException
        // instead of returning false.
        assertThrows(NumberFormatException.class, () -> ws.majServiceEtablissement("CRIF", "20", "blog", true));
    }

    @Test
    void pousserLesDroitsDUnServiceDeCommunication() throws Exception {
        // Arguments are service id, porteur, establishment, consultation profiles, management
        // profiles and default manager; service 2 is recorded as "blog" and 7 as "actualite".
        assertTrue(ws.accesCommunication(2L, "CRIF", 10L, profils("ELEVE", "DIRECTEUR", "ENSEIGNANT"),
                profils("INVITE"), 500L));
        assertTrue(ws.accesCommunication(7L, "CRIF", 20L, profils("ELEVE"),
                profils("PERSONNEL_NON_ENSEIGNANT", "PERSONNE_REL_ELEVE"), 600L));

        DemandePortailDto blog = demande("portailAccesCommunication", 10L, "blog");
        assertEquals("CRIF", blog.getCodePorteur());
        // An unknown profile leaves its slot null.
        assertEquals(Arrays.asList("ELEVE", null, "ENSEIGNANT"), blog.getProfilsConsultation());
        assertEquals(Arrays.asList("INVITE"), blog.getProfilsGestion());
        assertEquals(500L, blog.getGestionnaireId());
        // Actualités gets only the management profiles and the default manager.
        DemandePortailDto actualite = demande("portailAccesCommunication", 20L, "actualite");
        assertNull(actualite.getProfilsConsultation());
        assertEquals(Arrays.asList("PERSONNEL_NON_ENSEIGNANT", "PERSONNE_REL_ELEVE"), actualite.getProfilsGestion());
        assertEquals(600L, actualite.getGestionnaireId());

        // A service with no branch (messagerie) and an unknown establishment give false.
        assertFalse(ws.accesCommunication(12L, "CRIF", 10L, profils("ELEVE"), profils(), 500L));
        assertFalse(ws.accesCommunication(2L, "CRIF", 30L, profils("ELEVE"), profils(), 500L));
        // Only the two accepted calls left a record.
        assertEquals(2, table("portailAccesCommunication").size());
    }

    @Test
    void chaqueServiceRecoitSesProfilsEtWebclasseurPasseParLeVisionneur() throws Exception {
        // Services 4, 5, 6 and 24 are recorded as creationSiteWeb, forum, signet and visionneur.
        for (long serviceId : new long[] {4L, 5L, 6L, 24L}) {
            assertTrue(ws.accesCommunication(serviceId, "CRIF", 10L, profils("ENSEIGNANT"), profils("ELEVE"), 500L));
        }
        // Forum and signet get both profile lists and the default manager.
        for (String code : new String[] {"forum", "signet"}) {
            DemandePortailDto demande = demande("portailAccesCommunication", 10L, code);
            assertEquals(Arrays.asList("ENSEIGNANT"), demande.getProfilsConsultation());
            assertEquals(Arrays.asList("ELEVE"), demande.getProfilsGestion());
            assertEquals(500L, demande.getGestionnaireId());
        }
        // Création web and visionneurs get only the consultation profiles.
        for (String code : new String[] {"creationSiteWeb", "visionneur"}) {
            DemandePortailDto demande = demande("portailAccesCommunication", 10L, code);
            assertEquals(Arrays.asList("ENSEIGNANT"), demande.getProfilsConsultation());
            assertNull(demande.getProfilsGestion());
            assertNull(demande.getGestionnaireId());
        }
        // Webclasseur goes through the visionneur client and replaces its record.
        assertTrue(ws.accesWebclasseur("CRIF", 10L, new Object[] {"INVITE"}));
        assertEquals(Arrays.asList("INVITE"), demande("portailAccesCommunication", 10L, "visionneur").getProfilsConsultation());
        // Still four records, one per service above: the webclasseur call added none.
        assertEquals(4, table("portailAccesCommunication").size());
    }

    @Test
    void majXiti() throws Exception {
        // Arguments are establishment, collectivity code and establishment code.
        assertTrue(ws.majXiti(10L, 75L, 123L));
        assertTrue(ws.majXiti(20L, 92L, 456L));
        assertTrue(ws.majXiti(10L, 75L, 124L));

        // The third call reused establishment 10, so two records remain and 10 keeps the latest
        // code, 124.
        assertEquals(2, table("portailXiti").size());
        DemandePortailDto xiti = table("portailXiti").stream().filter(d -> d.getEtablissementId() == 10L).findFirst().get();
        assertEquals(75L, xiti.getCodeCollectivite());
        assertEquals(124L, xiti.getCodeEtablissement());

        // The unknown establishment is refused, and the table is unchanged.
        assertFalse(ws.majXiti(30L, 75L, 1L));
        assertEquals(2, table("portailXiti").size());
    }

    @Test
    void majEditeurPagePublique() throws Exception {
        // Arguments are porteur, editor flag, person and establishment; the three calls use
        // distinct (person, establishment) pairs and give three records in call order.
        ws.majIsEditeurPagePublique("CRIF", true, 1L, 10L);
        ws.majIsEditeurPagePublique("CRIF", false, 2L, 10L);
        ws.majIsEditeurPagePublique("CRIF", true, 2L, 20L);

        List<DemandePortailDto> editeurs = table("portailEditeurs");
        assertEquals(3, editeurs.size());
        DemandePortailDto premier = editeurs.get(0);
        // The client takes (editeur, personne, porteur, etablissement): each lands in its own field.
        assertEquals("CRIF", premier.getCodePorteur());
        assertEquals(1L, premier.getPersonneId());
        assertEquals(10L, premier.getEtablissementId());
        assertTrue(premier.getActif());
        // The second record is person 2's on establishment 10, written with the flag false.
        assertFalse(editeurs.get(1).getActif());

        // An unknown person is not recorded.
        ws.majIsEditeurPagePublique("CRIF", true, 3L, 10L);
        assertEquals(3, table("portailEditeurs").size());
    }

    @Test
    void suppressionLogiqueUtilisateur() {
        // The date string is stored as it was given, and records follow the call order.
        assertTrue(ws.suppressionLogiqueUtilisateur(1L, "2024-06-30"));
        assertTrue(ws.suppressionLogiqueUtilisateur(2L, "2024-07-01"));

        List<DemandePortailDto> suppressions = table("portailSuppressions");
        assertEquals(2, suppressions.size());
        assertEquals(1L, suppressions.get(0).getPersonneId());
        assertEquals("2024-06-30", suppressions.get(0).getDateSuppression());
        assertEquals("2024-07-01", suppressions.get(1).getDateSuppression());

        // Person 3 is not among the seeded persons, so the call returns false and adds nothing.
        assertFalse(ws.suppressionLogiqueUtilisateur(3L, "2024-07-02"));
        assertEquals(2, table("portailSuppressions").size());
    }
}
