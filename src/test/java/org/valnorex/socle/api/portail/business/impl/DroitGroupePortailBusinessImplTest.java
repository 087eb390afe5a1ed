/*
 * Tests the rights and groups bean on a world that peupler stores before each test: establishments
 * of two porteurs, five persons with one profile each, the functions of 11 and 14, a parent-pupil
 * link, scolarité and admin groups, distribution lists and filières. The tests cover the
 * establishments a user reaches, including cité-scolaire widening, and the group and user searches
 * under criteria built by criteres, with their carnet mode. They also cover reference data, staff
 * categories, lookups by group id, and attaching or detaching a parent. Expected lists fix both
 * membership and order.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.valnorex.socle.api.portail.business.impl.EtablissementPortailBusinessImplTest.etab;
import static org.valnorex.socle.api.portail.business.impl.EtablissementPortailBusinessImplTest.ids;
import static org.valnorex.socle.api.portail.business.impl.EtablissementPortailBusinessImplTest.libelles;
import static org.valnorex.socle.api.portail.business.impl.EtablissementPortailBusinessImplTest.porteur;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.dto.DisciplineEtablissementDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.LienPersonneEleveDto;
import org.valnorex.socle.api.annuaire.dto.ListeDiffusionDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.PorteurDto;
import org.valnorex.socle.api.annuaire.dto.RelListeDiffusionUtilisateurDto;
import org.valnorex.socle.api.annuaire.dto.RelPersonneProfilDto;
import org.valnorex.socle.api.annuaire.dto.UtilisateurDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.DroitGroupePortailBusiness;
import org.valnorex.socle.api.portail.dto.CriteresPortailRechercheDroitDto;
import org.valnorex.socle.api.portail.dto.GroupePortailDto;
import org.valnorex.socle.api.portail.support.ContexteTest;

/**
 * A user's establishments, groups and rights. The world: a cité scolaire (lycée 1, collège 2) and
 * collège 3 of the porteur CRIF, lycée 4 of another porteur; a teacher (11), a pupil (12) and her parent (13) in 1, a
 * head of the collège 3 (14), a pupil (15) in 4; scolarité groups (odd ids), admin groups (even ids), lists.
 */
class DroitGroupePortailBusinessImplTest extends ContexteTest {

    /**
     * Fetched from the test context before each test.
     */
    private DroitGroupePortailBusiness droitGroupePortailBusiness;

    /**
     * Slot 0 holds null so that etabs.get(n) is establishment n. personne, scolarite and admin use
     * numbers this way: 0 gives null and a number above 4 throws.
     */
    private final List<EtablissementDto> etabs = new ArrayList<EtablissementDto>();

    @BeforeEach
    void peupler() {
        droitGroupePortailBusiness = bean("droitGroupePortailBusiness", DroitGroupePortailBusiness.class);
        PorteurDto crif = porteur("CRIF", null);
        // Only 1 and 2 share a non-null last argument (500L), and the cité-scolaire checks below
        // expect the two to go together; 3 and 4 get null.
        etabs.addAll(Arrays.asList(null, etab(1, "Lycée Arago", 10L, 100L, 500L, crif), etab(2, "Collège Arago", 10L, 100L, 500L, crif),
                etab(3, "Collège Buffon", 10L, 101L, null, crif), etab(4, "Lycée Hugo", 20L, 200L, null, porteur("AUTRE", null))));
        // subList(1, 5) leaves out the null slot.
        store.table("etablissements").addAll(etabs.subList(1, 5));
        // Only 11 and 14 get an e-mail address, which the
        // rechercheUtilisateurPortailDtoZimbraParCritere results depend on.
        store.table("personnes").addAll(Arrays.asList(personne(11, "Dupont", "Jean", "jean.dupont@ac.fr", ProfilEnum.PROFIL_ENSEIGNANT, 1),
                personne(12, "Martin", "Léa", null, ProfilEnum.PROFIL_ELEVE, 1), personne(13, "Martin", "Paul", null, ProfilEnum.PROFIL_PARENT, 1),
                personne(14, "Durand", "Marie", "marie.durand@ac.fr", ProfilEnum.PROFIL_PERSONNEL, 3), personne(15, "Petit", "Hugo", null, ProfilEnum.PROFIL_ELEVE, 4)));
        // 11 holds ENS in 1, and 14 holds DIR and MDS in 3; the staff-category and function tests
        // read these.
        store.table("persEducNat").addAll(Arrays.asList(persEducNat(11, fonction(80L, "ENS", 1)), persEducNat(14, fonction(81L, "DIR", 3), fonction(82L, "MDS", 3))));
        // Makes 13 the parent of 12, which the parent-class and attachment tests need.
        LienPersonneEleveDto lien = new LienPersonneEleveDto();
        lien.setPersonneId(13L);
        lien.setEleveId(12L);
        store.table("liensPersonneEleve").add(lien);
        // Scolarité groups get odd ids. 101 is a class of 1 with 11 and 12, 103 a profile group
        // with only 12, and 105 a function group of 3. 107 is a subject group with 11, and 109 a
        // class of 4.
        GroupeScolariteDto maths = scolarite(107, "Maths 3A", "GROUPE", 1, 11L);
        maths.setDisciplineId(700L);
        maths.setDiscipline("Mathématiques");
        GroupeScolariteDto direction = scolarite(105, "Direction Buffon", "FONCTION", 3, 14L);
        direction.setFonction("Direction");
        store.table("groupesScolarite").addAll(Arrays.asList(scolarite(101, "3A", "CLASSE", 1, 11L, 12L),
                scolarite(103, "Élèves Arago", "PROFIL", 1, 12L), direction, maths, scolarite(109, "2nde Hugo", "CLASSE", 4, 15L)));
        // 204 has no establishment and is not local, but it carries the CRIF porteur and the
        // historisable flag. It is the group that stays in reach when no establishment is given.
        GroupeAdminDto referents = admin(204, "Référents numériques", false, null, 11L, 14L);
        referents.setPorteurDto(crif);
        referents.setHistorisable(true);
        // 202 is local to 1 with members 11 and 12; 206 is local to 3 with member 14.
        store.table("groupesAdmin").addAll(Arrays.asList(admin(202, "Club théâtre", true, 1, 11L, 12L), referents, admin(206, "Club échecs", true, 3, 14L)));
        // 302 and 304 are created by 11 and 306 by 14; only 306 has 11 as a member.
        store.table("listesDiffusion").addAll(Arrays.asList(liste(302, "Mes collègues", 11, 14L), liste(304, "Parents 3A", 11, 13L),
                liste(306, "Contacts direction", 14, 11L)));
        FiliereDto generale = new FiliereDto();
        generale.setLibelle("Générale");
        generale.setEtablissementId(1L);
        FiliereDto college = new FiliereDto();
        college.setLibelle("Collège");
        college.setEtablissementId(3L);
        // One filière in establishment 1 and one in establishment 3.
        store.table("filieres").addAll(Arrays.asList(generale, college));
    }

    @Test
    void etablissementsDUnUtilisateur() throws Exception {
        // "UT" returns 11's own establishment, while "ELEVE" gives him none, since he is a
        // teacher.
        assertEquals(List.of(1L), droitGroupePortailBusiness.getEtablissementIdListParUtilisateurId(11L, "UT", "CRIF"));
        assertEquals(List.of(), droitGroupePortailBusiness.getEtablissementIdListParUtilisateurId(11L, "ELEVE", "CRIF"));
        // 15 is in establishment 4, which belongs to porteur AUTRE, so a CRIF request finds
        // nothing; an unknown user also finds nothing.
        assertEquals(List.of(), droitGroupePortailBusiness.getEtablissementIdListParUtilisateurId(15L, "UT", "CRIF"));
        assertEquals(List.of(), droitGroupePortailBusiness.getEtablissementIdListParUtilisateurId(99L, "UT", "CRIF"));
        assertEquals(List.of("Lycée Arago"), libelles(droitGroupePortailBusiness.getEtablissementDtoListParUtilisateurId(13L, "PERSONNE_REL_ELEVE", "CRIF"), EtablissementDto::getNomCourant));
        // Widening to the cité scolaire turns 1 into 1 and 2. With the last flag true, the "ELEVE"
        // profile empties the result; with the flag false, the same call still returns 1 and 2.
        assertEquals(List.of(1L, 2L), droitGroupePortailBusiness.getEtabIdListAvecCiteScolPourDroitDeComm(11L, "UT", "CRIF", true));
        assertEquals(List.of(), droitGroupePortailBusiness.getEtabIdListAvecCiteScolPourDroitDeComm(11L, "ELEVE", "CRIF", true));
        assertEquals(List.of(1L, 2L), droitGroupePortailBusiness.getEtabIdListAvecCiteScolPourDroitDeComm(11L, "ELEVE", "CRIF", false));
        // 14's establishment 3 is in no cité, so it stays alone.
        assertEquals(List.of(3L), ids(droitGroupePortailBusiness.getEtabDtoListAvecCiteScolPourDroitDeComm(14L, "UT", "CRIF", true)));
        // 11 teaches in 1 and 2 shares its cité, so the check on 2 holds. 12 has the wrong
        // profile, and 3 is not in a cité with 1.
        assertTrue(droitGroupePortailBusiness.isProfilSurEtabListElargieAuxCitesScolaires(11L, ProfilEnum.PROFIL_ENSEIGNANT, List.of(2L)));
        assertFalse(droitGroupePortailBusiness.isProfilSurEtabListElargieAuxCitesScolaires(12L, ProfilEnum.PROFIL_ENSEIGNANT, List.of(2L)));
        assertFalse(droitGroupePortailBusiness.isProfilSurEtabListElargieAuxCitesScolaires(14L, ProfilEnum.PROFIL_PERSONNEL, List.of(1L)));
    }

    @Test
    void groupesDUnUtilisateurScolariteLocauxEtendusPuisListes() throws Exception {
        // Expected order: scolarité groups with 11 as a member, then admin groups, then
        // distribution lists holding 11. Lists 302 and 304 are created by 11 but do not have him
        // as a member, so they are not included.
        List<GroupePortailDto> groupes = droitGroupePortailBusiness.getGroupePortailDtoParUtilisateurId(11L, "UT", "CRIF");
        assertEquals(List.of(101L, 107L, 202L, 204L, 306L), groupeIds(groupes));
        assertEquals(Arrays.asList("GROUPE_SCOLARITE", "GROUPE_SCOLARITE", "GROUPE_ENT", "GROUPE_ENT", "LISTE_DIFFUSION"),
                libelles(groupes, GroupePortailDto::getTypeGroupe));
        assertEquals("3A", groupes.get(0).getTitre());
        assertEquals(1L, groupes.get(0).getEtablissementDto().getEtablissementId());
        // Only admin groups carry the local flag: 202 is local and 204 is not. The other entries
        // leave it null.
        assertEquals(Arrays.asList(null, null, true, false, null), groupes.stream().map(GroupePortailDto::getGroupeLocal).collect(Collectors.toList()));
        assertEquals("Contacts direction", groupes.get(4).getTitre());
        // A list gets its label as title and the fixed description "Liste de diffusion".
        assertEquals("Liste de diffusion", groupes.get(4).getDescription());
        assertEquals(List.of(), droitGroupePortailBusiness.getGroupePortailDtoParUtilisateurId(99L, "UT", "CRIF"));
    }

    @Test
    void rechercheEtCompteDeGroupesDeLAnnuaire() throws Exception {
        // With all three CRIF establishments, 109 of establishment 4 is the only group left out,
        // giving 4 scolarité groups and 3 admin groups.
        CriteresPortailRechercheDroitDto criteres = criteres(null, "GROUPE_TOUS", "", 0, 1L, 2L, 3L);
        assertEquals(List.of(101L, 103L, 105L, 107L, 202L, 204L, 206L), groupeIds(droitGroupePortailBusiness.rechercheGroupePortailDtoParCritere(criteres)));
        assertEquals(7, droitGroupePortailBusiness.countGroupePortailDtoParCritere(criteres));
        // "club" matches both "Club" titles, so the keyword ignores case; 204 does not contain it.
        criteres = criteres("annuaire", "GROUPE_ENT", "club", 0, 1L, 2L, 3L);
        assertEquals(List.of(202L, 206L), groupeIds(droitGroupePortailBusiness.rechercheGroupePortailDtoParCritere(criteres)));
        assertEquals(2, droitGroupePortailBusiness.countGroupePortailDtoParCritere(criteres));
        // "3a" matches both "3A" and "Maths 3A", case ignored.
        criteres = criteres("annuaire", "GROUPE_SCOLARITE", "3a", 0, 1L, 2L, 3L);
        assertEquals(List.of(101L, 107L), groupeIds(droitGroupePortailBusiness.rechercheGroupePortailDtoParCritere(criteres)));
        assertEquals(2, droitGroupePortailBusiness.countGroupePortailDtoParCritere(criteres));
        // No establishment in reach: only the porteur's extended group is left.
        assertEquals(List.of(204L), groupeIds(droitGroupePortailBusiness.rechercheGroupePortailDtoParCritere(criteres(null, null, "", 0))));
    }

    @Test
    void laLimiteEstPartageeEtLesComptesLIgnorent() throws Exception {
        // 4 scolarité groups match: a limit of 5 leaves 1 for the admin groups, 3 leaves none.
        assertEquals(List.of(101L, 103L, 105L, 107L, 202L), groupeIds(droitGroupePortailBusiness.rechercheGroupePortailDtoParCritere(criteres(null, null, "", 5, 1L, 2L, 3L))));
        assertEquals(List.of(101L, 103L, 105L), groupeIds(droitGroupePortailBusiness.rechercheGroupePortailDtoParCritere(criteres(null, null, "", 3, 1L, 2L, 3L))));
        // Restricted to admin groups, a limit of 2 keeps the first two, 202 and 204.
        assertEquals(List.of(202L, 204L), groupeIds(droitGroupePortailBusiness.rechercheGroupePortailDtoParCritere(criteres(null, "GROUPE_ENT", "", 2, 1L, 2L, 3L))));
        // The count ignores the limit of 3 and reports all 7 groups.
        assertEquals(7, droitGroupePortailBusiness.countGroupePortailDtoParCritere(criteres(null, null, "", 3, 1L, 2L, 3L)));
        // Limit 0 (no limit): the admin search is handed 0 - 4 = -4; the stand-in cuts only on a
        // positive limit, so every admin group still comes back.
        assertEquals(7, droitGroupePortailBusiness.rechercheGroupePortailDtoParCritere(criteres(null, null, "", 0, 1L, 2L, 3L)).size());
    }

    @Test
    void carnetEtZimbra() throws Exception {
        // In carnet mode the search runs on 11's lists. "parents" matches "Parents 3A" here,
        // whereas the carnet user search further down matches titles with case.
        List<GroupePortailDto> listes = droitGroupePortailBusiness.rechercheGroupePortailDtoParCritere(criteres("carnet", null, "parents", 0, 1L));
        assertEquals(List.of(304L), groupeIds(listes));
        assertEquals("LISTE_DIFFUSION", listes.get(0).getTypeGroupe());
        assertEquals("Parents 3A", listes.get(0).getTitre());
        // User 11 has two lists, 302 and 304; 306, created by 14, is not counted.
        assertEquals(2, droitGroupePortailBusiness.countGroupePortailDtoParCritere(criteres("carnet", null, "", 0, 1L)));
        // The carnet search needs no establishment.
        assertEquals(List.of(304L), groupeIds(droitGroupePortailBusiness.rechercheGroupePortailDtoZimbraParCritere(criteres("carnet", null, "parents", 0))));
        // Zimbra: only scolarité groups with a member who has an e-mail address (103 has none); admin groups as usual.
        CriteresPortailRechercheDroitDto criteres = criteres(null, null, "", 0, 1L, 2L, 3L);
        assertEquals(List.of(101L, 105L, 107L, 202L, 204L, 206L), groupeIds(droitGroupePortailBusiness.rechercheGroupePortailDtoZimbraParCritere(criteres)));
        assertEquals(6, droitGroupePortailBusiness.countGroupePortailDtoZimbraParCritere(criteres));
        // "coll" leaves only "Mes collègues".
        assertEquals(1, droitGroupePortailBusiness.countGroupePortailDtoZimbraParCritere(criteres("carnet", null, "coll", 0)));
    }

    @Test
    void rechercheEtCompteDUtilisateurs() throws Exception {
        // Persons with a target profile in 1 or 2, then the members of the admin groups found (204 brings 14).
        CriteresPortailRechercheDroitDto criteres = criteres(null, null, "", 0, 1L, 2L);
        // 15 lies outside 1 and 2 and is in none of the groups found, so he never appears. 11 is
        // found both by profile and through 202 and 204, but he appears only once.
        criteres.setProfilEnumCibleList(List.of(ProfilEnum.PROFIL_ELEVE, ProfilEnum.PROFIL_ENSEIGNANT, ProfilEnum.PROFIL_PARENT));
        assertEquals(List.of(11L, 12L, 13L, 14L), utilisateurIds(droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres)));
        assertEquals(4, droitGroupePortailBusiness.countUtilisateurPortailDtoParCritere(criteres));
        criteres.setMotClef("martin");
        // "martin" matches "Martin" whatever the case, keeping the pupil 12 and her parent 13.
        assertEquals(List.of(12L, 13L), utilisateurIds(droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres)));
        criteres.setMotClef("");
        criteres.setNbResultatLimite(2L);
        // A limit of 2 keeps the first two users, while the count below still reports 4.
        assertEquals(List.of(11L, 12L), utilisateurIds(droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres)));
        assertEquals(4, droitGroupePortailBusiness.countUtilisateurPortailDtoParCritere(criteres));
        criteres.setNbResultatLimite(0L);
        criteres.setTypeDeGroupeRecherche("GROUPE_SCOLARITE");
        // With scolarité groups only, no admin-group members are added, so 14 is gone.
        assertEquals(List.of(11L, 12L, 13L), utilisateurIds(droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres)));
        criteres.setTypeDeGroupeRecherche("GROUPE_ENT");
        // With admin groups only, the parent 13, found only by profile, is gone; the members of
        // 202 and 204 remain: 11, 12 and 14.
        assertEquals(List.of(11L, 12L, 14L), utilisateurIds(droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres)));
        // With no establishment only 204 is in reach, bringing 11 and 14.
        assertEquals(List.of(11L, 14L), utilisateurIds(droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres(null, null, "", 0))));
    }

    @Test
    void zimbraEtCarnet() throws Exception {
        CriteresPortailRechercheDroitDto criteres = criteres(null, null, "", 0, 1L, 2L);
        List<UtilisateurDto> utilisateurs = droitGroupePortailBusiness.rechercheUtilisateurPortailDtoZimbraParCritere(criteres);
        // Only 11 and 14 have an e-mail address; 12 and 13 have none.
        assertEquals(List.of(11L, 14L), utilisateurIds(utilisateurs));
        // The result DTOs carry the person's last name.
        assertEquals("Durand", utilisateurs.get(1).getNomUsage());
        assertEquals(2, droitGroupePortailBusiness.countUtilisateurPortailDtoZimbraParCritere(criteres));
        // Carnet mode: the counts are never computed (0 although user 11 has lists with members); the Zimbra search is
        // empty.
        criteres = criteres("carnet", null, "", 0, 1L);
        assertEquals(0, droitGroupePortailBusiness.countUtilisateurPortailDtoParCritere(criteres));
        assertEquals(0, droitGroupePortailBusiness.countUtilisateurPortailDtoZimbraParCritere(criteres));
        assertEquals(List.of(), droitGroupePortailBusiness.rechercheUtilisateurPortailDtoZimbraParCritere(criteres));
    }

    /**
     * List 302 of user 11 also holds 16 (no first name), 15 (another porteur) and a relation without a user.
     */
    private void collegues() {
        // A teacher in 1 like 11, with no first name and no e-mail address.
        store.table("personnes").add(personne(16, "Leroy", null, null, ProfilEnum.PROFIL_ENSEIGNANT, 1));
        // Slot 0 holds 302, which peupler added first, and set replaces it.
        store.table("listesDiffusion").set(0, liste(302, "Mes collègues", 11, 14L, 16L, 15L, null));
    }

    @Test
    void carnetSansDossierToutesLesListesDeLUtilisateur() throws Exception {
        collegues();
        CriteresPortailRechercheDroitDto criteres = criteres("carnet", null, "", 0);
        // The members of 11's lists 302 and 304, in list order; the relation without a user is
        // dropped.
        assertEquals(List.of(14L, 16L, 13L), utilisateurIds(droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres)));
        // A keyword in a list's title brings all its members; otherwise a name must contain it, case ignored.
        criteres.setMotClef("Parents");
        assertEquals(List.of(13L), utilisateurIds(droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres)));
        criteres.setMotClef("dur");
        // "dur" matches "Durand" with case ignored. "Leroy" does not contain it, so 16 is left out
        // here.
        assertEquals(List.of(14L), utilisateurIds(droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres)));
        // The title match is case-sensitive.
        criteres.setMotClef("parents");
        assertEquals(List.of(), droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres));
    }

    @Test
    void carnetDansUnDossier() throws Exception {
        collegues();
        CriteresPortailRechercheDroitDto criteres = criteres("carnet", null, "", 0);
        // The dossier id narrows the search to that one list.
        criteres.setDossierId(304L);
        assertEquals(List.of(13L), utilisateurIds(droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres)));
        // A person is left out only when both names are set and neither matches, so 16 (no first name)
        // is kept although "Leroy" does not contain "dur"; the search without a dossier leaves it out.
        criteres.setDossierId(302L);
        criteres.setMotClef("dur");
        assertEquals(List.of(14L, 16L), utilisateurIds(droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres)));
        // A dossier id matching no list gives an empty result.
        criteres.setDossierId(998L);
        assertEquals(List.of(), droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteres));
    }

    @Test
    void listesDeDiffusionAvecLeursUtilisateurs() throws Exception {
        collegues();
        // Looked up as DroitGroupePortailBusinessImpl, the type on which the two methods below are
        // called.
        DroitGroupePortailBusinessImpl impl = bean("droitGroupePortailBusiness", DroitGroupePortailBusinessImpl.class);
        // "coll" selects 302 by its label; 304 does not match, and 306 belongs to 14. The users of
        // 302 that remain are 14 and 16, since 15 and the relation without a user are dropped.
        Map<ListeDiffusionDto, List<UtilisateurDto>> listes = impl.rechercherListeDiffusionAvecUtilisateur(11L, "CRIF", "coll");
        assertEquals(List.of("Mes collègues"), libelles(new ArrayList<ListeDiffusionDto>(listes.keySet()), ListeDiffusionDto::getLibelleStr));
        List<UtilisateurDto> utilisateurs = listes.values().iterator().next();
        assertEquals(List.of(14L, 16L), utilisateurIds(utilisateurs));
        // Each user carries the last and first name of its person.
        assertEquals(Arrays.asList("Durand", "Marie"), Arrays.asList(utilisateurs.get(0).getNomUsage(), utilisateurs.get(0).getPrenom()));
        // The cast makes the varargs a single null element, so list 308 has one relation with no
        // user; the result is an empty list, not null.
        assertEquals(List.of(), impl.rechercherUtilisateurDeListeDiffusion(liste(308, "Vide", 11, (Long) null), "CRIF"));
    }

    @Test
    void donneesDeReferencePourLesDroits() throws Exception {
        // A plain lookup by establishment returns the filière "Générale" of 1.
        assertEquals(List.of("Générale"), libelles(droitGroupePortailBusiness.getFiliereDtoLstParEtablissementId(List.of(1L)), FiliereDto::getLibelle));
        // Asked for 1 and 3, user 11 gets only the filière of 1, his establishment. 14, with a
        // null profile, gets only the filière of 3.
        assertEquals(List.of("Générale"), libelles(droitGroupePortailBusiness.getFiliereDtoLstParEtablissementId(11L, List.of(1L, 3L), ProfilEnum.PROFIL_ELEVE, "CRIF"), FiliereDto::getLibelle));
        assertEquals(List.of("Collège"), libelles(droitGroupePortailBusiness.getFiliereDtoLstParEtablissementId(14L, List.of(1L, 3L), null, "CRIF"), FiliereDto::getLibelle));
        // With PROFIL_PERSONNEL as the profile, 11 gets none.
        assertEquals(List.of(), droitGroupePortailBusiness.getFiliereDtoLstParEtablissementId(11L, List.of(1L), ProfilEnum.PROFIL_PERSONNEL, "CRIF"));
        List<DisciplineEtablissementDto> disciplines = droitGroupePortailBusiness.getDisciplineEtablissementList(11L, List.of(1L), "CRIF");
        // Disciplines come from scolarité groups: "Maths 3A" carries discipline 700,
        // "Mathématiques", in establishment 1.
        assertEquals(List.of("Mathématiques"), libelles(disciplines, DisciplineEtablissementDto::getLibelle));
        assertEquals(700L, disciplines.get(0).getDisciplineId());
        // The functions of establishment 3 are 14's DIR and MDS. 11 sees none of them, and an
        // unknown establishment has none.
        assertEquals(List.of("DIR", "MDS"), libelles(droitGroupePortailBusiness.getFonctionDtoListParEtablissementsId(List.of(3L)), FonctionDto::getLibelleCourt));
        assertEquals(List.of(), droitGroupePortailBusiness.getFonctionDtoListVisibleParPersonneIdEtablissementIdList(11L, List.of(3L), "CRIF"));
        assertEquals(List.of(), droitGroupePortailBusiness.getFonctionDtoListParEtablissementsId(List.of(99L)));
        // 14 sees his own functions in 3.
        assertEquals(List.of("DIR", "MDS"), libelles(droitGroupePortailBusiness.getFonctionDtoListVisibleParPersonneIdEtablissementIdList(14L, List.of(1L, 3L), "CRIF"), FonctionDto::getLibelleCourt));
        // Functions the user holds within the given establishments: 11 has ENS in 1, and 14 has
        // none in 1.
        assertEquals(List.of("ENS"), libelles(droitGroupePortailBusiness.getFonctionDtoListParEtablissementsIdListUtilisateurId(11L, List.of(1L, 3L)), FonctionDto::getLibelleCourt));
        assertEquals(List.of(), droitGroupePortailBusiness.getFonctionDtoListParEtablissementsIdListUtilisateurId(14L, List.of(1L)));
        // With these flags and no establishment, 11 targets pupils, teachers and parents. With the
        // first flag true over 3 and 4, he targets pupils and staff.
        assertEquals(List.of(ProfilEnum.PROFIL_ELEVE, ProfilEnum.PROFIL_ENSEIGNANT, ProfilEnum.PROFIL_PARENT), droitGroupePortailBusiness.getProfilCibleLst(false, 11L, null, true, "CRIF"));
        assertEquals(List.of(ProfilEnum.PROFIL_ELEVE, ProfilEnum.PROFIL_PERSONNEL), droitGroupePortailBusiness.getProfilCibleLst(true, 11L, List.of(3L, 4L), false, "CRIF"));
    }

    @Test
    void categoriesDePersonnel() throws Exception {
        // Establishment 3, where 14 holds DIR and MDS.
        List<Long> buffon = List.of(3L);
        List<Boolean> reponses = List.of(droitGroupePortailBusiness.isPersonnelAdministratif(14L, buffon, null), droitGroupePortailBusiness.isAssistantEducation(14L, buffon, null),
                droitGroupePortailBusiness.isCoordinnateurPedagogique(14L, buffon, null), droitGroupePortailBusiness.isChefTravaux(14L, buffon, null),
                droitGroupePortailBusiness.isPersonnelSurveillance(14L, buffon, null), droitGroupePortailBusiness.isCoordonnateurPedagogiqueCfa(14L, buffon, null),
                droitGroupePortailBusiness.isPersonnelDeDirection(14L, buffon, null), droitGroupePortailBusiness.isPersonnelVieScolaire(14L, buffon, null),
                droitGroupePortailBusiness.isPersonnelCollectivite(14L, buffon, null), droitGroupePortailBusiness.isDocumentaliste(14L, buffon, null),
                droitGroupePortailBusiness.isPersonnelOrientation(14L, buffon, null), droitGroupePortailBusiness.isPersonnelDeSante(14L, buffon, null));
        // 14 is DIR and MDS (médico-social: santé and vie scolaire) in 3.
        assertEquals(List.of(false, false, false, false, false, false, true, true, false, false, false, true), reponses);
        // Establishment 1 holds none of 14's functions.
        assertFalse(droitGroupePortailBusiness.isPersonnelDeDirection(14L, List.of(1L), null));
        // Only functions held in establishments of the porteur count.
        assertTrue(droitGroupePortailBusiness.isPersonnelDeDirection(14L, null, "CRIF"));
        assertFalse(droitGroupePortailBusiness.isPersonnelDeDirection(14L, null, "AUTRE"));
        // An unknown person belongs to no category.
        assertFalse(droitGroupePortailBusiness.isPersonnelDeDirection(99L, null, null));
    }

    @Test
    void classesDuParentEtGroupesDeFonction() throws Exception {
        // The parent gets 101, the class of his child 12, typed GROUPE_SCOLARITE, but not the
        // profile group 103 that 12 is also in.
        List<GroupePortailDto> classes = droitGroupePortailBusiness.getClasseLstParent(13L, null, "CRIF");
        assertEquals(List.of(101L), groupeIds(classes));
        assertEquals("GROUPE_SCOLARITE", classes.get(0).getTypeGroupe());
        // Limited to establishment 3 there is no class; 12 has no child, so she also gets nothing.
        assertEquals(List.of(), droitGroupePortailBusiness.getClasseLstParent(13L, List.of(3L), "CRIF"));
        assertEquals(List.of(), droitGroupePortailBusiness.getClasseLstParent(12L, null, "CRIF"));
        // "dir" matches the Direction group 105 whatever the case. Null establishments and a null
        // keyword bring back the same group, and "santé" matches nothing.
        assertEquals(List.of(105L), groupeIds(droitGroupePortailBusiness.getGroupeScolariteDeTypeFonctionParCritere(14L, List.of(3L), "dir", "CRIF")));
        assertEquals(List.of(105L), groupeIds(droitGroupePortailBusiness.getGroupeScolariteDeTypeFonctionParCritere(14L, null, null, "CRIF")));
        assertEquals(List.of(), droitGroupePortailBusiness.getGroupeScolariteDeTypeFonctionParCritere(14L, List.of(3L), "santé", "CRIF"));
    }

    @Test
    void lePorteurParDefautEstCrif() throws Exception {
        // A function group of 4, under porteur AUTRE, with no member.
        GroupeScolariteDto directionHugo = scolarite(111, "Direction Hugo", "FONCTION", 4);
        directionHugo.setFonction("Direction");
        store.table("groupesScolarite").add(directionHugo);
        List<Long> etablissements = List.of(3L, 4L);
        // 15 belongs to neither function group, so the search does not go by membership. With a
        // null or empty porteur only CRIF's 105 comes back; with AUTRE only 111 does.
        assertEquals(List.of(105L), groupeIds(droitGroupePortailBusiness.getGroupeScolariteDeTypeFonctionParCritere(15L, etablissements, "direction", null)));
        assertEquals(List.of(105L), groupeIds(droitGroupePortailBusiness.getGroupeScolariteDeTypeFonctionParCritere(15L, etablissements, "direction", "")));
        assertEquals(List.of(111L), groupeIds(droitGroupePortailBusiness.getGroupeScolariteDeTypeFonctionParCritere(15L, etablissements, "direction", "AUTRE")));
    }

    @Test
    void groupesParIdentifiantAdminPuisListePuisScolarite() throws Exception {
        // The call removes ids from this list, as the check below shows, which List.of would
        // reject.
        List<Long> demandes = new ArrayList<Long>(List.of(101L, 302L, 202L, 999L));
        List<GroupePortailDto> groupes = droitGroupePortailBusiness.getGroupePortailDtoListParIdList(demandes);
        // Results come grouped by kind: admin groups, then lists, then scolarité groups; 999
        // matches none.
        assertEquals(List.of(202L, 302L, 101L), groupeIds(groupes));
        assertEquals(List.of("GROUPE_ENT", "LISTE_DIFFUSION", "GROUPE_SCOLARITE"), libelles(groupes, GroupePortailDto::getTypeGroupe));
        // Ids found as admin groups or lists are removed from the request. 101, found as a
        // scolarité group, stays, and so does the unknown 999.
        assertEquals(List.of(101L, 999L), demandes);
        assertEquals("Mes collègues", droitGroupePortailBusiness.getGroupePortailDtoParId(302L).getTitre());
        // 109, of another porteur, is still found by its id.
        assertEquals("2nde Hugo", droitGroupePortailBusiness.getGroupePortailDtoParId(109L).getTitre());
        assertNull(droitGroupePortailBusiness.getGroupePortailDtoParId(999L));
        assertTrue(droitGroupePortailBusiness.isGroupeExistant(101L));
        assertTrue(droitGroupePortailBusiness.isGroupeExistant(206L));
        // A distribution list id does not count as an existing group.
        assertFalse(droitGroupePortailBusiness.isGroupeExistant(302L));
        // The same id as an admin group and a list: the admin group comes first.
        store.table("listesDiffusion").add(liste(202, "Homonyme", 11));
        assertEquals("GROUPE_ENT", droitGroupePortailBusiness.getGroupePortailDtoParId(202L).getTypeGroupe());
    }

    @Test
    void etablissementsDeGroupesEtDePersonnes() throws Exception {
        // 14 brings his establishment 3 and 101 brings 1, while 204, which has no establishment,
        // yields -1.
        assertEquals(List.of(3L, 1L, -1L), droitGroupePortailBusiness.getEtablissementIdListParGroupeEtOuPersonneList(List.of(14L), List.of(101L, 204L), "CRIF"));
        // 15's establishment belongs to AUTRE, and a null group list adds nothing.
        assertEquals(List.of(), droitGroupePortailBusiness.getEtablissementIdListParGroupeEtOuPersonneList(List.of(15L), null, "CRIF"));
    }

    @Test
    void rattacherPuisDetacherUnParentDesClassesDeSonEnfant() throws Exception {
        // 13 joins 101, the class of his child 12, but not 103, which is a profile group.
        droitGroupePortailBusiness.rattacheParentGroupesApresValidation(13L, 12L, "CRIF");
        assertEquals(List.of(11L, 12L, 13L), groupeScolarite(101).getMembreIdList());
        assertEquals(List.of(12L), groupeScolarite(103).getMembreIdList());
        // Attaching a second time does not add 13 twice.
        droitGroupePortailBusiness.rattacheParentGroupesApresValidation(13L, 12L, "CRIF");
        assertEquals(List.of(11L, 12L, 13L), groupeScolarite(101).getMembreIdList());
        // Detaching takes 13 out of 101 again.
        droitGroupePortailBusiness.detacheParentGroupesApresDevalidation(13L, 12L, "CRIF");
        assertEquals(List.of(11L, 12L), groupeScolarite(101).getMembreIdList());
        // Under porteur AUTRE nothing is attached.
        droitGroupePortailBusiness.rattacheParentGroupesApresValidation(13L, 12L, "AUTRE");
        assertEquals(List.of(11L, 12L), groupeScolarite(101).getMembreIdList());
    }

    @Test
    void groupesDUnEtablissementOuDUnePersonne() throws Exception {
        // For establishment 1 the true flag counts 202 and the false flag counts none, 204 being
        // tied to no establishment. With null, establishment 3 counts 206.
        assertEquals(1L, droitGroupePortailBusiness.getNombreGroupeAdminParEtablissement(1L, true));
        assertEquals(0L, droitGroupePortailBusiness.getNombreGroupeAdminParEtablissement(1L, false));
        assertEquals(1L, droitGroupePortailBusiness.getNombreGroupeAdminParEtablissement(3L, null));
        // Only 103, the PROFIL-type group of 1, comes back, with its title.
        List<GroupePortailDto> profils = droitGroupePortailBusiness.getGroupeScolariteProfilParEtablissementId(1L);
        assertEquals(List.of(103L), groupeIds(profils));
        assertEquals("Élèves Arago", profils.get(0).getTitre());
        // 11's local groups in 1 are just 202; in 3 he has none.
        assertEquals(List.of(202L), adminIds(droitGroupePortailBusiness.getListeGroupesLocauxParPersonne(11L, List.of(1L), "CRIF")));
        assertEquals(List.of(), droitGroupePortailBusiness.getListeGroupesLocauxParPersonne(11L, List.of(3L), "CRIF"));
        // The extended groups holding 14 under CRIF are just 204; under AUTRE there are none.
        assertEquals(List.of(204L), adminIds(droitGroupePortailBusiness.getListeGroupesEtendusParPersonne(14L, "CRIF")));
        assertEquals(List.of(), droitGroupePortailBusiness.getListeGroupesEtendusParPersonne(14L, "AUTRE"));
    }

    @Test
    void separerDesGroupesPortailParType() throws Exception {
        // Entries are built with the title "Groupe <id>". The split goes by type and, among
        // GROUPE_ENT entries, by the local flag.
        List<GroupePortailDto> groupes = List.of(portail(101L, "GROUPE_SCOLARITE", null), portail(202L, "GROUPE_ENT", true),
                portail(204L, "GROUPE_ENT", false), portail(302L, "LISTE_DIFFUSION", null));
        List<GroupeScolariteDto> scolarite = droitGroupePortailBusiness.getGroupeScolariteDtoDepuisGroupePortailList(groupes);
        assertEquals(List.of(101L), scolarite.stream().map(GroupeScolariteDto::getGroupeId).collect(Collectors.toList()));
        // The scolarité DTO takes its title from the portal entry.
        assertEquals("Groupe 101", scolarite.get(0).getTitre());
        assertEquals(List.of(202L, 204L), adminIds(droitGroupePortailBusiness.getGroupeAdminDtoDepuisGroupePortailList(groupes)));
        assertEquals(List.of(202L), adminIds(droitGroupePortailBusiness.getGroupeAdminDtoLocalDepuisGroupePortailList(groupes)));
        assertEquals(List.of(204L), adminIds(droitGroupePortailBusiness.getGroupeAdminDtoEtenduDepuisGroupePortailList(groupes)));
        // An empty input yields an empty list.
        assertEquals(List.of(), droitGroupePortailBusiness.getGroupeScolariteDtoDepuisGroupePortailList(List.of()));
    }

    @Test
    void membresDUnGroupeSelonLaPariteDeSonId() throws Exception {
        // Odd: scolarité group; even: admin group, else the distribution list of that id.
        assertEquals(List.of(11L, 12L), personneIds(droitGroupePortailBusiness.getPersonneDtoListByGroup(101L)));
        assertEquals(List.of(14L), personneIds(droitGroupePortailBusiness.getPersonneDtoListByGroup(206L)));
        // 306 is even but is no admin group, so list 306 is used, giving its member 11.
        assertEquals(List.of(11L), personneIds(droitGroupePortailBusiness.getPersonneDtoListByGroup(306L)));
        // 998 is even but neither an admin group nor a list; 999 is odd and no scolarité group.
        assertEquals(List.of(), droitGroupePortailBusiness.getPersonneDtoListByGroup(998L));
        assertEquals(List.of(), droitGroupePortailBusiness.getPersonneDtoListByGroup(999L));
    }

    @Test
    void groupeAHistoriserALaBasculeDAnnee() throws Exception {
        // Class 101 is to be historized and profile group 103 is not; extended group 204 is, local
        // group 202 is not.
        assertTrue(droitGroupePortailBusiness.isGroupeAHistoriserPendantBasculeAnnee(portail(101L, "GROUPE_SCOLARITE", null)));
        assertFalse(droitGroupePortailBusiness.isGroupeAHistoriserPendantBasculeAnnee(portail(103L, "GROUPE_SCOLARITE", null)));
        assertTrue(droitGroupePortailBusiness.isGroupeAHistoriserPendantBasculeAnnee(portail(204L, "GROUPE_ENT", false)));
        assertFalse(droitGroupePortailBusiness.isGroupeAHistoriserPendantBasculeAnnee(portail(202L, "GROUPE_ENT", true)));
        // Typed LISTE_DIFFUSION, id 101 is not historized: the type decides, not the id.
        assertFalse(droitGroupePortailBusiness.isGroupeAHistoriserPendantBasculeAnnee(portail(101L, "LISTE_DIFFUSION", null)));
    }

    /**
     * Every criteria set starts with all profiles as targets, user 11 and porteur CRIF. The
     * establishment ids are copied into a mutable ArrayList.
     */
    private CriteresPortailRechercheDroitDto criteres(String typeRecherche, String typeGroupe, String motClef, long limite, Long... etablissementIds) {
        CriteresPortailRechercheDroitDto criteres = new CriteresPortailRechercheDroitDto();
        criteres.setTypeRechercheStr(typeRecherche);
        criteres.setTypeDeGroupeRecherche(typeGroupe);
        criteres.setMotClef(motClef);
        criteres.setNbResultatLimite(limite);
        criteres.setEtablissementIdList(new ArrayList<Long>(Arrays.asList(etablissementIds)));
        criteres.setProfilEnumCibleList(new ArrayList<ProfilEnum>(Arrays.asList(ProfilEnum.values())));
        criteres.setUtilisateurId(11L);
        criteres.setCodePorteurProjetStr("CRIF");
        return criteres;
    }

    private PersonneDto personne(long id, String nom, String prenom, String email, ProfilEnum profilEnum, int etablissement) {
        RelPersonneProfilDto rel = new RelPersonneProfilDto();
        rel.setProfilEnum(profilEnum);
        // etabs.get takes the establishment number, as the group builders below do.
        rel.setEtablissementDto(etabs.get(etablissement));
        PersonneDto personneDto = new PersonneDto();
        personneDto.setPersonneId(id);
        personneDto.setNomUsage(nom);
        personneDto.setPrenom(prenom);
        personneDto.setEmail(email);
        personneDto.setRelPersonneProfilDtoList(List.of(rel));
        return personneDto;
    }

    private static FonctionDto fonction(Long id, String libelleCourt, long etablissementId) {
        FonctionDto fonctionDto = new FonctionDto();
        fonctionDto.setFonctionId(id);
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

    private GroupeScolariteDto scolarite(long id, String titre, String type, int etablissement, Long... membres) {
        GroupeScolariteDto groupeScolariteDto = new GroupeScolariteDto();
        groupeScolariteDto.setGroupeId(id);
        groupeScolariteDto.setTitre(titre);
        groupeScolariteDto.setTypeGroupeScolarite(type);
        groupeScolariteDto.setEtablissementDto(etabs.get(etablissement));
        // Member ids go into a mutable ArrayList, so members can be added and removed in place.
        groupeScolariteDto.setMembreIdList(new ArrayList<Long>(Arrays.asList(membres)));
        return groupeScolariteDto;
    }

    private GroupeAdminDto admin(long id, String titre, boolean local, Integer etablissement, Long... membres) {
        GroupeAdminDto groupeAdminDto = new GroupeAdminDto();
        groupeAdminDto.setGroupeId(id);
        groupeAdminDto.setTitre(titre);
        groupeAdminDto.setGroupeLocal(local);
        // A null establishment number leaves the group with no establishment, as for 204.
        groupeAdminDto.setEtablissementDto(etablissement == null ? null : etabs.get(etablissement));
        groupeAdminDto.setMembreIdList(new ArrayList<Long>(Arrays.asList(membres)));
        return groupeAdminDto;
    }

    /**
     * Static and package-visible, so the address-book test imports it. Each member id becomes one
     * relation, a null id included.
     */
    static ListeDiffusionDto liste(long id, String libelle, long createurId, Long... membres) {
        ListeDiffusionDto listeDiffusionDto = new ListeDiffusionDto();
        listeDiffusionDto.setListeId(id);
        listeDiffusionDto.setLibelleStr(libelle);
        listeDiffusionDto.setCreateurId(createurId);
        listeDiffusionDto.setRelListeDiffusionUtilisateurDtoList(new ArrayList<RelListeDiffusionUtilisateurDto>());
        for (Long membre : membres) {
            RelListeDiffusionUtilisateurDto rel = new RelListeDiffusionUtilisateurDto();
            rel.setUtilisateurId(membre);
            listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList().add(rel);
        }
        return listeDiffusionDto;
    }

    private static GroupePortailDto portail(Long id, String type, Boolean local) {
        GroupePortailDto groupePortailDto = new GroupePortailDto();
        groupePortailDto.setGroupeId(id);
        groupePortailDto.setTitre("Groupe " + id);
        groupePortailDto.setTypeGroupe(type);
        groupePortailDto.setGroupeLocal(local);
        return groupePortailDto;
    }

    private GroupeScolariteDto groupeScolarite(long id) {
        // Reads the stored group, so the checks see attach and detach as they left it; get()
        // throws when the id is absent.
        return store.<GroupeScolariteDto>table("groupesScolarite").stream().filter(g -> g.getGroupeId() == id).findFirst().get();
    }

    private static List<Long> groupeIds(List<GroupePortailDto> groupes) {
        return groupes.stream().map(GroupePortailDto::getGroupeId).collect(Collectors.toList());
    }

    private static List<Long> adminIds(List<GroupeAdminDto> groupes) {
        return groupes.stream().map(GroupeAdminDto::getGroupeId).collect(Collectors.toList());
    }

    private static List<Long> utilisateurIds(List<UtilisateurDto> utilisateurs) {
        return utilisateurs.stream().map(UtilisateurDto::getUtilisateurId).collect(Collectors.toList());
    }

    private static List<Long> personneIds(List<PersonneDto> personnes) {
        return personnes.stream().map(PersonneDto::getPersonneId).collect(Collectors.toList());
    }
}
