/*
 * Runs BatchSuppressionPhysiqueSocle.main on a data file written by the fixture and inspects that
 * file after each run. Setup builds the data in the shared store and writes it with sauver. After
 * each batch run, the test reloads the store from the same file, so the assertions see what the
 * batch wrote. The liens run must strip deleted persons from groups, lists, parent links and
 * public page editors while keeping their records. The personnes run must then remove the records
 * and leave one tracking record per deleted person.
 */
package org.valnorex.socle.api.portail.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.valnorex.socle.api.admin.dto.GestionPagePubliqueDto;
import org.valnorex.socle.api.annuaire.dto.AdministrateurDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.ListeDiffusionDto;
import org.valnorex.socle.api.annuaire.dto.PersRelationDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelListeDiffusionUtilisateurDto;
import org.valnorex.socle.api.annuaire.dto.SuiviAlimentationDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.annuaire.util.TypeReferenceEnum;
import org.valnorex.socle.api.portail.support.ContexteAnnuaire;

/**
 * The batch run as its users run it, "liens" then "personnes", on a data file: five logically deleted
 * persons of different profiles (a pupil who is also a parent, a teacher, a parent, a guest, an
 * administrator) and one active teacher who shares their groups.
 */
class BatchSuppressionPhysiqueSocleTest extends ContexteAnnuaire {

    /**
     * The last three digits all differ (25, 31, 42, 53, 64, 75), so the final check, academy id
     * equal to the person id mod 1000, ties each tracking record to its own person: for example
     * 10025 must carry academy 25.
     */
    private static final long ELEVE_PARENT = 10025L, ENSEIGNANT = 20031L, PARENT = 30042L, INVITE = 40053L,
            ADMIN = 50064L, ACTIF = 60075L;

    /**
     * JUnit gives each test a fresh directory, so each test starts from a newly written file.
     */
    @TempDir
    File dossier;

    private String fichier;

    @BeforeEach
    void donnees() throws Exception {
        // The store is pointed at the temporary file before any data is added, and sauver at the
        // end of setup writes the data there for the batch to read.
        fichier = new File(dossier, "donnees.xml").getPath();
        store.charger(fichier);
        etablissement(1L, "CRIF");
        // The pupil is created, then logically deleted by setting its deletion date.
        supprime(eleve(ELEVE_PARENT, "Eleve", 1L, null).getPersonneId());
        // A parent profile is added in establishment 1 beside the pupil profile; the liens run
        // must leave both, as the size 2 check shows.
        profil(stocke("personnes", ELEVE_PARENT), ProfilEnum.PROFIL_PARENT, 1L);
        // A parent record for the same person: the personnes run must keep it, because this person
        // is deleted as a pupil.
        PersRelationDto ficheParent = new PersRelationDto();
        ficheParent.setPersonneId(ELEVE_PARENT);
        store.table("persRelation").add(ficheParent);
        supprime(personnel(ENSEIGNANT, "Prof", ProfilEnum.PROFIL_ENSEIGNANT, 1L).getPersonneId());
        supprime(parent(PARENT, "Parent", 1L).getPersonneId());
        supprime(invite(INVITE, "Invite", 1L).getPersonneId());
        // The administrator is created and deleted in two steps, and it gets its own record in
        // administrateurs.
        personne(ADMIN, "Admin", ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR, 1L);
        supprime(ADMIN);
        AdministrateurDto administrateurDto = new AdministrateurDto();
        administrateurDto.setPersonneId(ADMIN);
        store.table("administrateurs").add(administrateurDto);
        // The only active person. It is never passed to supprime and is the one id every check
        // expects to remain.
        personnel(ACTIF, "Actif", ProfilEnum.PROFIL_ENSEIGNANT, 1L);
        // The one parent link; liens removes it, and the test with no valid argument still finds
        // it.
        lien(PARENT, ELEVE_PARENT, true);

        // Each group, list and page mixes deleted persons with ACTIF, so the checks show that only
        // the deleted ids are removed.
        GroupeScolariteDto classe = new GroupeScolariteDto();
        classe.setGroupeId(1L);
        classe.setMembreIdList(new ArrayList<Long>(Arrays.asList(ELEVE_PARENT, ACTIF)));
        store.table("groupesScolarite").add(classe);
        GroupeAdminDto groupeAdmin = new GroupeAdminDto();
        groupeAdmin.setGroupeId(2L);
        groupeAdmin.setMembreIdList(new ArrayList<Long>(Arrays.asList(ENSEIGNANT, ACTIF)));
        store.table("groupesAdmin").add(groupeAdmin);
        RelListeDiffusionUtilisateurDto membre = new RelListeDiffusionUtilisateurDto();
        membre.setUtilisateurId(INVITE);
        ListeDiffusionDto liste = new ListeDiffusionDto();
        liste.setListeId(4L);
        liste.setRelListeDiffusionUtilisateurDtoList(new ArrayList<RelListeDiffusionUtilisateurDto>(Arrays.asList(membre)));
        store.table("listesDiffusion").add(liste);
        GestionPagePubliqueDto pagePublique = new GestionPagePubliqueDto();
        pagePublique.setEtablissementId(1L);
        pagePublique.setEditeurIdList(new ArrayList<Long>(Arrays.asList(ENSEIGNANT, ACTIF)));
        store.table("pagesPubliques").add(pagePublique);
        // Writes the whole fixture to the file that the batch reads.
        store.sauver();
    }

    @AfterEach
    void memoireSeule() throws Exception {
        // Loading null detaches the shared store from this test's temporary file once the test is
        // over.
        store.charger(null);
    }

    private void supprime(Long personneId) {
        // Logical deletion only: a set deletion date is what makes a person a candidate for the
        // batch.
        this.<PersonneDto>stocke("personnes", personneId).setDateSuppression(new Date());
    }

    @Test
    void liensPuisJ87PersonnesSupprimentLesPersonnesSelectionnees() throws Exception {
        BatchSuppressionPhysiqueSocle.main(new String[] {"liens"});
        // Reloads from the file, so the checks below see what the liens run wrote.
        store.charger(fichier);
        assertEquals(Arrays.asList(ACTIF), store.<GroupeScolariteDto>table("groupesScolarite").get(0).getMembreIdList());
        assertEquals(Arrays.asList(ACTIF), store.<GroupeAdminDto>table("groupesAdmin").get(0).getMembreIdList());
        assertTrue(store.<ListeDiffusionDto>table("listesDiffusion").get(0).getRelListeDiffusionUtilisateurDtoList().isEmpty());
        assertTrue(store.table("liensPersonneEleve").isEmpty());
        assertEquals(Arrays.asList(ACTIF), store.<GestionPagePubliqueDto>table("pagesPubliques").get(0).getEditeurIdList());
        // the links go, the records and profiles stay for the second run
        assertEquals(6, store.table("personnes").size());
        // The pupil who is also a parent still has both profiles after liens.
        assertEquals(2, this.<PersonneDto>stocke("personnes", ELEVE_PARENT).getRelPersonneProfilDtoList().size());

        BatchSuppressionPhysiqueSocle.main(new String[] {"personnes"});
        store.charger(fichier);
        // Records of all five deleted persons are gone; only ACTIF remains in the person and staff
        // tables.
        assertEquals(Arrays.asList(ACTIF), ids(store.table("personnes")));
        assertEquals(Arrays.asList(ACTIF), ids(store.table("persEducNat")));
        assertTrue(store.table("eleves").isEmpty());
        assertTrue(store.table("autres").isEmpty());
        assertTrue(store.table("administrateurs").isEmpty());
        // a pupil who is also a parent is deleted as a pupil: its parent record stays
        assertEquals(Arrays.asList(ELEVE_PARENT), ids(store.table("persRelation")));

        List<SuiviAlimentationDto> suivis = store.table("suivisAlimentation");
        // Five tracking records, one per deleted person. Each has a physical deletion date and no
        // longer has the to-be-deleted flag set.
        assertEquals(5, suivis.size());
        for (SuiviAlimentationDto suivi : suivis) {
            assertFalse(suivi.isPrevuDeSupprimerPhysiquement());
            assertEquals(suivi.getDataIdLg() % 1000, suivi.getAcademieDto().getId().longValue());
            assertNotNull(suivi.getDateSuppressionPhysique());
        }
        // The table recorded follows the profile the person was deleted as: REF_ELEVE for the
        // pupil who is also a parent.
        assertEquals(TypeReferenceEnum.REF_ELEVE, suivi(ELEVE_PARENT).getDataTable());
        assertEquals(TypeReferenceEnum.REF_PERSEDUCNAT, suivi(ENSEIGNANT).getDataTable());
        assertEquals(TypeReferenceEnum.REF_PERSRELATION, suivi(PARENT).getDataTable());
        assertEquals(TypeReferenceEnum.REF_AUTRE, suivi(INVITE).getDataTable());
        assertEquals(TypeReferenceEnum.REF_ADMINISTRATEUR, suivi(ADMIN).getDataTable());
        assertNull(suivi(ACTIF));
    }

    @Test
    void sansArgumentOuAvecUnAutreMotLeBatchNeFaitRien() throws Exception {
        long taille = new File(fichier).length();
        // An empty argument array and "Liens", which differs from liens only by case, must both
        // leave the file untouched, byte count included.
        BatchSuppressionPhysiqueSocle.main(new String[] {});
        BatchSuppressionPhysiqueSocle.main(new String[] {"Liens"});
        store.charger(fichier);
        assertEquals(taille, new File(fichier).length());
        assertEquals(6, store.table("personnes").size());
        assertTrue(store.table("suivisAlimentation").isEmpty());
        assertEquals(1, store.table("liensPersonneEleve").size());
    }

    /**
     * Returns the first tracking record whose data id is the person, or null when there is none,
     * as for ACTIF.
     */
    private SuiviAlimentationDto suivi(long personneId) {
        for (SuiviAlimentationDto suivi : store.<SuiviAlimentationDto>table("suivisAlimentation")) {
            if (suivi.getDataIdLg() == personneId) {
                return suivi;
            }
        }
        return null;
    }
}
