/*
 * Exercises the staff business bean against the directory fixture inherited from ContexteAnnuaire,
 * with the staff data set built in donnees before each test. Each test either adds more rows to
 * named store tables (class relations, subjects, groups) or changes a stored record, then calls
 * the bean and checks returned ids, sizes or labels. The cases cover lookups and counts, teacher
 * assignments, facts derived from functions and disciplines, and granting and removing the local
 * administrator role. They also cover how exceptions are wrapped and how account and visibility
 * updates reach the stored records. Role changes are read back through PersonnePortailBusiness, so
 * both beans are expected to see the same stored data.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.*;
import static org.valnorex.socle.api.portail.business.impl.EtablissementPortailBusinessImplTest.mef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.dto.CategorieDisciplineDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CriteresDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.annuaire.dto.MefDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelClasseEnseignantDto;
import org.valnorex.socle.api.annuaire.dto.RelGroupeEnseignantDto;
import org.valnorex.socle.api.annuaire.dto.RelMatiereEtablissementEnseignantDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.PersEducNatPortailBusiness;
import org.valnorex.socle.api.portail.business.PersonnePortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteAnnuaire;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

class PersEducNatPortailBusinessImplTest extends ContexteAnnuaire {

    /**
     * Shorthand for the teacher profile, used both to build fixtures and as a search filter.
     */
    private static final ProfilEnum ENS = ProfilEnum.PROFIL_ENSEIGNANT;

    private PersEducNatPortailBusiness personnels;

    @BeforeEach
    void donnees() {
        // Looked up by bean name before every test, so each test works with the bean from its own
        // setup.
        personnels = bean("persEducNatPortailBusiness", PersEducNatPortailBusiness.class);
        etablissement(10, "P1");
        etablissement(20, "P2");
        // Dupont (1) teaches in 10, holds ENS in 10 and DIR in 20, and has Maths and Physique,
        // both in 10.
        PersEducNatDto dupont = personnel(1, "Dupont", ENS, 10);
        dupont.setEmail("dupont@ac.example");
        dupont.setFonctionDtoList(Arrays.asList(fonction(5L, "ENS", 10), fonction(6L, "DIR", 20)));
        dupont.setCategorieDisciplineDtoList(Arrays.asList(discipline(50L, "Maths", 10), discipline(51L, "Physique", 10)));
        // Gives person 1 a second profile, PROFIL_PERSONNEL in 20, which is why Dupont is also
        // found under P2 by the mail lookup and by the P2 search.
        profil(this.<PersonneDto>stocke("personnes", 1), ProfilEnum.PROFIL_PERSONNEL, 20);
        // Durand (2) is non-teaching staff in 10, holding DIRADJ and Maths there.
        PersEducNatDto durand = personnel(2, "Durand", ProfilEnum.PROFIL_PERSONNEL, 10);
        durand.setFonctionDtoList(Arrays.asList(fonction(7L, "DIRADJ", 10)));
        durand.setCategorieDisciplineDtoList(Arrays.asList(discipline(50L, "Maths", 10)));
        // Martin (3) teaches only in 20, so the same discipline id 50 exists here in a second
        // establishment.
        personnel(3, "Martin", ENS, 20).setCategorieDisciplineDtoList(Arrays.asList(discipline(50L, "Maths", 20)));
    }

    /**
     * Builds a function row bound to one establishment; the DIR and DIRADJ labels given in setup
     * are what the director and deputy assertions line up with.
     */
    static FonctionDto fonction(Long fonctionId, String libelleCourt, long etablissementId) {
        FonctionDto fonctionDto = new FonctionDto();
        fonctionDto.setFonctionId(fonctionId);
        fonctionDto.setLibelleCourt(libelleCourt);
        fonctionDto.setEtablissementId(etablissementId);
        return fonctionDto;
    }

    /**
     * Builds a discipline row bound to one establishment; reusing id 50 across people and
     * establishments lets discipline searches group them.
     */
    private static CategorieDisciplineDto discipline(Long disciplineId, String libelle, long etablissementId) {
        CategorieDisciplineDto categorieDisciplineDto = new CategorieDisciplineDto();
        categorieDisciplineDto.setDisciplineId(disciplineId);
        categorieDisciplineDto.setLibelle(libelle);
        categorieDisciplineDto.setEtablissementId(etablissementId);
        return categorieDisciplineDto;
    }

    @Test
    void lireUnPersonnel() throws Exception {
        assertEquals("Dupont", personnels.getPersEducNatDto(1L, "P1").getNomUsage());
        // Martin has no place in P1, so the lookup returns null rather than throwing.
        assertNull(personnels.getPersEducNatDto(3L, "P1"));
        // A null porteur applies no porteur filter: login l3 is found although 3 is only in 20.
        assertEquals(3L, personnels.getPersEducNatDtoByLogin("l3", null).getPersonneId());
        assertNull(personnels.getPersEducNatDtoByLogin("inconnu", null));
        // The mail match ignores case (stored lower case, asked in upper case), and P2 is accepted
        // through the profile added in 20.
        assertEquals(1L, personnels.getPersEducNatDtoByMail("DUPONT@ac.example", "P2").getPersonneId());
        assertTrue(personnels.isPersEducNatPresent(2L));
        assertFalse(personnels.isPersEducNatPresent(99L));
    }

    @Test
    void trouverEtCompterLesPersonnels() throws Exception {
        // In 10 only Dupont is a teacher; without a profile filter Durand is counted too, giving
        // 2.
        assertEquals(1, personnels.getNombrePersEducNatEtablissement(10L, ENS));
        assertEquals(2, personnels.getNombrePersEducNatEtablissement(10L, null));
        assertEquals(Arrays.asList(2L), ids(personnels.getPersEducNatDtoListParEtablissementNom(10L, "dur", null, false)));
        // Martin's Maths row belongs to 20, so only 1 and 2 match discipline 50 in establishment
        // 10.
        assertEquals(Arrays.asList(1L, 2L), ids(personnels.getPersEducNatDtoListParEtablissementDiscipline(10L, 50L, null)));
        // The label match ignores case ("physique" against "Physique") and keeps only teachers.
        assertEquals(Arrays.asList(1L), ids(personnels.getPersEducNatDtoListParEtablissementDisciplineLibelle("physique", 10L, ENS)));
        assertEquals(Arrays.asList(1L), ids(personnels.getPersEducNatDtoListParEtablissementFonction(20L, 6L, null)));
        // Function 6 is bound to establishment 20, so asking for it in 10 finds nobody.
        assertTrue(personnels.getPersEducNatDtoListParEtablissementFonction(10L, 6L, null).isEmpty());
        assertEquals(Arrays.asList(2L), ids(personnels.getPersEducNatDtoListParEtablissementFonctionLblCourt("DIRADJ", 10L, null)));
        CriteresRechercheAnnuaireDto criteres = new CriteresRechercheAnnuaireDto();
        criteres.setCodePorteur("P2");
        // P2 gives Dupont through his profile in 20 and Martin.
        assertEquals(Arrays.asList(1L, 3L), ids(personnels.recherchePersEducNatDtoList(criteres)));
        criteres.setProfilEnum(ENS);
        // With the teacher filter only Martin remains, since Dupont's profile in 20 is
        // PROFIL_PERSONNEL.
        assertEquals(1, personnels.rechercheNombrePersEducNat(criteres));
        // Links teacher 1 to class 100 in 10 so the class-id criterion can find him.
        rel(1, 10, 100, true);
        CriteresDto criteresDto = new CriteresDto();
        criteresDto.setClasseId(100L);
        assertEquals(Arrays.asList(1L), ids(personnels.getEnseignantListParCriteres(criteresDto)));
    }

    /**
     * Always marks the row as a teacher relation and returns it so callers can attach a MEF.
     */
    private RelClasseEnseignantDto rel(long enseignantId, long etablissementId, long classeId, boolean profPrincipal) {
        RelClasseEnseignantDto rel = new RelClasseEnseignantDto();
        rel.setEnseignantId(enseignantId);
        rel.setEtablissementId(etablissementId);
        rel.setClasseId(classeId);
        rel.setEnseignant(true);
        rel.setProfPrincipal(profPrincipal);
        store.table("relClassesEnseignant").add(rel);
        return rel;
    }

    @Test
    void affectationsDesEnseignants() throws Exception {
        // Classes 6A and 6B are in 10, 5A in 20; relations below refer to them by id.
        classe(100, "6A", 10);
        classe(101, "6B", 10);
        classe(200, "5A", 20);
        // Dupont is principal only in 6A; 6B gets two rows with MEFs 703 and 701, so class 101 and
        // MEF 701 both appear twice.
        rel(1, 10, 100, true).setMefDto(mef(701L, null, null, null));
        rel(1, 10, 101, false).setMefDto(mef(703L, null, null, null));
        rel(1, 10, 101, false).setMefDto(mef(701L, null, null, null));
        rel(3, 20, 200, false);
        RelMatiereEtablissementEnseignantDto matiere = new RelMatiereEtablissementEnseignantDto();
        matiere.setEnseignantId(1L);
        matiere.setEtablissementId(10L);
        matiere.setMatiereDto(new MatiereDto());
        store.table("relMatieresEnseignant").add(matiere);
        RelGroupeEnseignantDto groupe = new RelGroupeEnseignantDto();
        groupe.setEnseignantId(3L);
        groupe.setEtablissementId(20L);
        groupe.setGroupeId(9L);
        store.table("relGroupesEnseignant").add(groupe);
        // The two 6B rows still yield teacher 1 only once.
        assertEquals(Arrays.asList(1L), ids(personnels.getEnseignantDtoListParClasse(10L, "6B")));
        assertTrue(personnels.isEnseignantClassePrincipal(1L, 100L, 10L));
        assertFalse(personnels.isEnseignantClassePrincipal(1L, 101L, 10L));
        // The only subject row is in 10, so establishment 20 yields an empty list.
        assertEquals(1, personnels.getMatieresParEnseignant(1L, 10L).size());
        assertTrue(personnels.getMatieresParEnseignant(1L, 20L).isEmpty());
        assertEquals(1, personnels.getRelMatiereDtoListParEnseignant(1L, "P1").size());
        assertEquals(9L, personnels.getRelGroupeDtoListParEnseignant(3L, "P2").get(0).getGroupeId());
        assertTrue(personnels.getRelGroupeDtoListParEnseignant(3L, "P1").isEmpty());
        assertEquals(2, personnels.getCategorieDisciplineParEnseignant(1L, "P1").size());
        // 6A and 6B each appear once and in that order, so the duplicate 6B rows collapse.
        assertEquals(Arrays.asList("6A", "6B"), libelles(personnels.getClassesParEnseignant(1L, "P1")));
        // With both flags set only 6A, the class where 1 is principal, is returned.
        assertEquals(Arrays.asList("6A"), libelles(personnels.getClasseDtoListParEnseignantIdEtablissementId(1L, 10L, true, true)));
        // The first relation returned is for class 101, one of the non-principal rows.
        assertEquals(Arrays.asList(101L), Arrays.asList(personnels.getRelClasseDtoListParEnseignant(1L, null, false, null).get(0).getClasseId()));
        // MEF 701 sits on two rows but is listed once, ahead of 703.
        assertEquals(Arrays.asList(701L, 703L), personnels.getMefDtoList(1L, 10L).stream().map(MefDto::getMefId).collect(Collectors.toList()));
        // An unknown teacher gives an empty list, not null.
        assertTrue(personnels.getClassesParEnseignant(99L, null).isEmpty());
    }

    /**
     * Keeps list order, so assertions on the result also check ordering.
     */
    private static List<String> libelles(List<ClasseDto> classeDtoList) {
        List<String> libelles = new ArrayList<String>();
        classeDtoList.forEach(c -> libelles.add(c.getLibelle()));
        return libelles;
    }

    @Test
    void faitsDeLEtablissementSurSesPersonnels() throws Exception {
        // Dupont is director in 20 through DIR; nobody holds DIR in 10.
        assertEquals(Arrays.asList(1L), ids(personnels.getDirecteur(20L)));
        assertTrue(personnels.getDirecteur(10L).isEmpty());
        assertEquals(Arrays.asList(2L), ids(personnels.getDirecteurAdjoint(10L)));
        // In 10, Maths (shared by 1 and 2) and Physique make 2; PROFIL_PERSONNEL keeps only
        // Durand's Maths, since Dupont's disciplines are in 10, not 20.
        assertEquals(2, personnels.getDisciplineList(10L, null).size());
        assertEquals(1, personnels.getDisciplineList(10L, ProfilEnum.PROFIL_PERSONNEL).size());
        assertEquals("DIR", personnels.getFonctionDtoListParPersEducEtab(1L, 20L).get(0).getLibelleCourt());
        // Dupont belongs to 10 through his teacher profile and to 20 through his staff profile.
        assertEquals(Arrays.asList(10L, 20L), personnels.getEtablissementIdListPourPersEducNatDto(personnels.getPersEducNatDto(1L, null)));
    }

    @Test
    void donnerEtRetirerLeRoleDAdministrateurLocal() throws Exception {
        PersonnePortailBusiness personnes = bean("personnePortailBusiness", PersonnePortailBusiness.class);
        // The grant made here is read back through the person bean on the next line.
        personnels.ajoutAdministrateurLocal(2L, 10L, 1L);
        assertTrue(personnes.isAdministrateurLocal(2L, "P1"));
        assertFalse(personnes.isAdministrateurLocal(3L, "P1"));
        personnels.suppAdministrateurLocal(2L, 10L);
        assertFalse(personnes.isAdministrateurLocal(2L, "P1"));
        // Removing a role never granted completes without an exception.
        personnels.suppAdministrateurLocal(3L, 20L);
        assertFalse(personnes.isAdministrateurLocal(3L, null));
    }

    @Test
    void uneExceptionFonctionnelleRemonteTelleQuelleEtLesAutresDeviennentTechniques() throws Exception {
        // Person 4 is a parent, not staff, so the grant fails with code PERSONNEL_INCONNU and
        // leaves no role behind.
        parent(4, "Parent", 10);
        ServiceFonctionnelleException sfe = assertThrows(ServiceFonctionnelleException.class, () -> personnels.ajoutAdministrateurLocal(4L, 10L, 1L));
        assertEquals("PERSONNEL_INCONNU", sfe.getCode());
        assertFalse(personnels.isAdministrateurLocal(4L, null));
        // An unknown account id 99 ends in a NullPointerException, which the bean rethrows as a
        // technical exception.
        ServiceTechniqueException ste = assertThrows(ServiceTechniqueException.class, () -> personnels.majMonComptePersEduc(monCompte(99, "9")));
        assertInstanceOf(NullPointerException.class, ste.getCause());
    }

    @Test
    void mettreAJourLeCompteEtLaVisibiliteDuPersonnel() throws Exception {
        // Makes Dupont local administrator of 10 so the administrator login lookup can find him
        // after his password changes.
        this.<PersonneDto>stocke("personnes", 1).setEtablissementAdminLocalIdList(Arrays.asList(10L));
        personnels.majMonComptePersEduc(monCompte(1, "1"));
        PersonnePortailBusiness personnes = bean("personnePortailBusiness", PersonnePortailBusiness.class);
        // The new password mp-1 is accepted and the old mp1 no longer is.
        assertEquals(1L, personnes.getAdministrateurLocalParLogin("l1", "mp-1", null).getPersonneId());
        assertNull(personnes.getAdministrateurLocalParLogin("l1", "mp1", null));
        personnels.majVisibiliteInfosPersonnelles(visibilite(2));
        PersEducNatDto dupont = stocke("persEducNat", 1);
        assertEquals(Arrays.asList("alias-1", "mp-1", "mail-1", "redir-1", "q-1", "r-1", "tel-1", "port-1", "pro-1", "photo-1"),
                Arrays.asList(dupont.getAlias(), dupont.getMotPasse(), dupont.getEmail(), dupont.getEmailRedirection(), dupont.getQuestionSecrete(),
                        dupont.getReponseSecrete(), dupont.getTelephonePersonnel(), dupont.getTelephonePortable(), dupont.getTelephoneProfessionnel(),
                        dupont.getPhoto()));
        // The account update leaves Dupont's two functions in place.
        assertEquals(2, dupont.getFonctionDtoList().size());
        PersEducNatDto durand = stocke("persEducNat", 2);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), Arrays.asList(durand.getPersoDataVisibleEleve(), durand.getPersoDataVisibleEnseignant(),
                durand.getPersoDataVisibleNonEnseign(), durand.getPersoDataVisiblePersreleleve(), durand.getPersoDataVisibleInvite()));
        // The visibility update for Durand does not touch his account fields.
        assertNull(durand.getAlias());
        // A null account is ignored: Dupont's alias from the earlier update survives.
        personnels.majMonComptePersEduc(null);
        assertEquals("alias-1", this.<PersEducNatDto>stocke("persEducNat", 1).getAlias());
    }

    @Test
    void ancienneConsultationDesAdministrateursLocauxSurLesPersonnels() throws Exception {
        PersonneDto dupont = stocke("personnes", 1);
        // Dupont administers 20 only, hence P2 yes and P1 no.
        dupont.setEtablissementAdminLocalIdList(new ArrayList<Long>(Arrays.asList(20L)));
        assertTrue(personnels.isAdministrateurLocal(1L, "P2"));
        assertFalse(personnels.isAdministrateurLocal(1L, "P1"));
        assertEquals(Arrays.asList(1L), ids(personnels.getAdministrateursLocauxList("P2")));
        assertEquals(1L, personnels.getAdministrateurLocalParLogin("l1", "mp1", null).getPersonneId());
        assertNull(personnels.getAdministrateurLocalParLogin("l1", "mp2", null));
        // The login fragment "l" matches l1 among P2 administrators.
        assertEquals(Arrays.asList(1L), ids(personnels.getAdministrateurListParLogin("l", "P2")));
        assertEquals(Arrays.asList(1L), ids(personnels.getAdministrateurListParEtablissement(20L)));
        assertTrue(personnels.getAdministrateurListParEtablissement(10L).isEmpty());
    }
}
