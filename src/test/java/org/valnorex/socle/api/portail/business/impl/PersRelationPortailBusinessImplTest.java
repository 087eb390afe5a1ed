/*
 * Exercises the parent business bean on a fixture of pupils, parents and parent–pupil links built
 * in donnees before each test. Establishment 10 is under porteur P1 and 20 under CRIF. Pupil 1 is
 * in class 100 of 10 with MEF 7, and pupil 2 is in class 200 of 20. Parents 5 and 6 are linked to
 * pupil 1 with the flag true and false, and parent 7 to pupil 2 with true. Tests cover reads,
 * criteria searches with the CRIF default porteur, account and visibility updates, activation
 * codes, and how validating a link changes class membership.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.dto.CodeActivationParentDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.LienPersonneEleveDto;
import org.valnorex.socle.api.annuaire.dto.PersRelationDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.portail.business.PersRelationPortailBusiness;
import org.valnorex.socle.api.portail.business.PersonnePortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteAnnuaire;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

class PersRelationPortailBusinessImplTest extends ContexteAnnuaire {

    private PersRelationPortailBusiness parents;

    @BeforeEach
    void donnees() {
        parents = bean("persRelationPortailBusiness", PersRelationPortailBusiness.class);
        etablissement(10, "P1");
        etablissement(20, "CRIF");
        // MEF 7 is what the MEF filter in the class queries is checked against: 8 finds no parent,
        // 7 keeps one.
        eleve(1, "Dupont", 10, 100L).setMefId(7L);
        eleve(2, "Martin", 20, 200L);
        // The postal code is later used to narrow activation-code matches and must survive the
        // account update.
        parent(5, "Dupont", 10).setCodePostal("75001");
        parent(6, "Durand", 10);
        parent(7, "Martin", 20);
        lien(5, 1, true);
        lien(6, 1, false);
        lien(7, 2, true);
    }

    @Test
    void lireLesParentsEtLeursLiensAvecLesEleves() throws Exception {
        assertEquals("Dupont", parents.getPersRelationDto(5L).getNomUsage());
        assertNull(parents.getPersRelationDto(99L));
        assertTrue(parents.isPersRelationPresent(6L));
        // Person 1 is a pupil, so it is not reported as a parent.
        assertFalse(parents.isPersRelationPresent(1L));
        assertEquals(1, parents.getLienPersonneEleveDto(6L, 1L).size());
        assertTrue(parents.getLienPersonneEleveDto(6L, 2L).isEmpty());
        assertEquals(Arrays.asList(7L), ids(parents.getLienPersonneEleveDtoParPersonneId(7L)));
        assertEquals(Arrays.asList(5L, 6L), ids(parents.getParentListParClasse(10L, 100L, null)));
        assertTrue(parents.getParentListParClasse(10L, 100L, 8L).isEmpty());
        // Only parent 5, whose link was created with the flag true, passes the valid-link filter.
        assertEquals(Arrays.asList(5L), ids(parents.getParentListParClasseAvecLienValide(10L, 100L, 7L)));
        assertEquals(Arrays.asList(5L, 6L), ids(parents.getParentListParEleve(1L)));
        assertEquals(Arrays.asList(5L), ids(parents.getPersRelationDtoSelectionneListParEleve(1L)));
        // Marking parent 6 deleted removes it from the name search unless its last flag is true,
        // and leaves one parent counted in 10.
        this.<PersonneDto>stocke("personnes", 6).setDateSuppression(new Date());
        assertEquals(Arrays.asList(5L), ids(parents.getParentListParEtablissementNom(10L, "d", false)));
        assertEquals(Arrays.asList(5L, 6L), ids(parents.getParentListParEtablissementNom(10L, "d", true)));
        assertEquals(1, parents.getNombreParentsParEtablissement(10L));
    }

    @Test
    void rechercherDesParentsSurCriteres() throws Exception {
        CriteresRechercheAnnuaireDto criteres = new CriteresRechercheAnnuaireDto();
        criteres.setCodePorteur("P1");
        criteres.setNom("du");
        // "du" matches both Dupont and Durand in P1.
        assertEquals(Arrays.asList(5L, 6L), ids(parents.recherchePersRelationDtoList(criteres)));
        // Adding the first-name fragment "pdur" narrows the count to one parent.
        criteres.setPrenom("pdur");
        assertEquals(1, parents.rechercheNombrePersRelation(criteres));
        // A null criteria object ends as a technical exception, not a null result.
        assertThrows(ServiceTechniqueException.class, () -> parents.recherchePersRelationDtoList(null));
    }

    @Test
    void sansPorteurLaRechercheDesParentsPrendCrifEtLEcritDansLesCriteres() throws Exception {
        CriteresRechercheAnnuaireDto criteres = new CriteresRechercheAnnuaireDto();
        // With no porteur the search runs on CRIF, finds only parent 7, and writes CRIF back into
        // the criteria.
        assertEquals(Arrays.asList(7L), ids(parents.recherchePersRelationDtoList(criteres)));
        assertEquals("CRIF", criteres.getCodePorteur());
        CriteresRechercheAnnuaireDto vide = new CriteresRechercheAnnuaireDto();
        // An empty porteur code is handled like a missing one.
        vide.setCodePorteur("");
        assertEquals(1, parents.rechercheNombrePersRelation(vide));
        assertEquals("CRIF", vide.getCodePorteur());
    }

    @Test
    void mettreAJourLeCompteEtLaVisibiliteDuParent() throws Exception {
        parents.majMonComptePersRel(monCompte(5, "5"));
        parents.majVisibiliteInfosPersonnelles(visibilite(6));
        PersRelationDto dupont = stocke("persRelation", 5);
        assertEquals(Arrays.asList("alias-5", "mp-5", "mail-5", "redir-5", "q-5", "r-5", "tel-5", "port-5", "pro-5", "photo-5"),
                Arrays.asList(dupont.getAlias(), dupont.getMotPasse(), dupont.getEmail(), dupont.getEmailRedirection(), dupont.getQuestionSecrete(),
                        dupont.getReponseSecrete(), dupont.getTelephonePersonnel(), dupont.getTelephonePortable(), dupont.getTelephoneProfessionnel(),
                        dupont.getPhoto()));
        // The account update keeps the postal code set in setup.
        assertEquals("75001", dupont.getCodePostal());
        PersonnePortailBusiness personnes = bean("personnePortailBusiness", PersonnePortailBusiness.class);
        // The new password is the one authentication through the person bean accepts.
        assertTrue(personnes.authenticate("l5", "mp-5"));
        assertFalse(personnes.authenticate("l5", "mp5"));
        PersRelationDto durand = stocke("persRelation", 6);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), Arrays.asList(durand.getPersoDataVisibleEleve(), durand.getPersoDataVisibleEnseignant(),
                durand.getPersoDataVisibleNonEnseign(), durand.getPersoDataVisiblePersreleleve(), durand.getPersoDataVisibleInvite()));
        // A null visibility update changes nothing: parent 6 keeps the values just written.
        parents.majVisibiliteInfosPersonnelles(null);
        assertEquals(1, this.<PersRelationDto>stocke("persRelation", 6).getPersoDataVisibleEleve());
    }

    /**
     * Stores an activation code for one pupil–parent pair; the same code may be given to several
     * parents.
     */
    private void code(String codeActivation, long eleveId, long parentId) {
        CodeActivationParentDto code = new CodeActivationParentDto();
        code.setCodeActivation(codeActivation);
        code.setEleveId(eleveId);
        code.setPersonneId(parentId);
        store.table("codesActivation").add(code);
    }

    @Test
    void codesDActivationDesParents() throws Exception {
        code("ABC", 1, 5);
        code("ABC", 1, 6);
        code("XYZ", 2, 7);
        // Code ABC matches parents 5 and 6; adding name DUPONT (case ignored), first name and
        // postal code keeps 5, and the name Martin keeps none.
        assertEquals(Arrays.asList(5L, 6L), ids(parents.getCodeActivationParentListParCodeActivation("ABC", null, null, null)));
        assertEquals(Arrays.asList(5L), ids(parents.getCodeActivationParentListParCodeActivation("ABC", "DUPONT", "pdupont", "75001")));
        assertTrue(parents.getCodeActivationParentListParCodeActivation("ABC", "Martin", null, null).isEmpty());
        // Validation is per code and parent, so validating ABC for 5 does nothing for 6.
        parents.validerCodeActivation("ABC", 5L);
        parents.validerCodeActivation("XYZ", 7L);
        assertEquals("Dupont", parents.getEleveAvecCodeActivationValideParParentList(5L).get(0).getEleveDto().getNomUsage());
        assertTrue(parents.getEleveAvecCodeActivationValideParParentList(6L).isEmpty());
        // Invalidating ABC for 5 removes its pupil while parent 7's XYZ stays valid.
        parents.invaliderCodeActivation("ABC", 5L);
        assertTrue(parents.getEleveAvecCodeActivationValideParParentList(5L).isEmpty());
        assertEquals(1, parents.getEleveAvecCodeActivationValideParParentList(7L).size());
        // Code ABC was never issued to parent 7, so validating it fails functionally.
        assertThrows(ServiceFonctionnelleException.class, () -> parents.validerCodeActivation("ABC", 7L));
    }

    @Test
    void validerPuisInvaliderLeLienParentEleve() throws Exception {
        // Class 101 starts with members 1 and 5, group 103 with member 1.
        GroupeScolariteDto classe = groupeScolarite(101, "CLASSE", 10, 1L, 5L);
        GroupeScolariteDto groupe = groupeScolarite(103, "GROUPE", 10, 1L);
        // Validating 6 adds it to the class, invalidating 5 removes it; the GROUPE typed entry
        // never changes.
        parents.majValidationRelationPersonneEleve(6L, 1L, true, "P1");
        parents.majValidationRelationPersonneEleve(5L, 1L, false, "P1");
        assertEquals(Arrays.asList(false, true, true), Arrays.asList(lien(5, 1).getValide(), lien(6, 1).getValide(), lien(7, 2).getValide()));
        assertEquals(Arrays.asList(1L, 6L), classe.getMembreIdList());
        assertEquals(Arrays.asList(1L), groupe.getMembreIdList());
        // Unknown pupil: nothing changes.
        parents.majValidationRelationPersonneEleve(5L, 99L, true, "P1");
        assertEquals(Arrays.asList(1L, 6L), classe.getMembreIdList());
        assertFalse(lien(5, 1).getValide());
        // An empty porteur code is any porteur.
        parents.majValidationRelationPersonneEleve(5L, 1L, true, "");
        // The revalidated parent 5 is appended after 6.
        assertEquals(Arrays.asList(1L, 6L, 5L), classe.getMembreIdList());
    }

    @Test
    void unEtatDeValidationNulEcritLeLienPuisEchoue() throws Exception {
        // A null state writes the link and then fails, the NullPointerException being wrapped as a
        // technical exception.
        ServiceTechniqueException ste = assertThrows(ServiceTechniqueException.class, () -> parents.majValidationRelationPersonneEleve(7L, 2L, null, "CRIF"));
        assertInstanceOf(NullPointerException.class, ste.getCause());
        // The link keeps its null state after the failure.
        assertNull(lien(7, 2).getValide());
    }

    /**
     * Reads the stored link row for a parent–pupil pair; get() throws if the pair does not exist.
     */
    private LienPersonneEleveDto lien(long parentId, long eleveId) {
        return store.<LienPersonneEleveDto>table("liensPersonneEleve").stream()
                .filter(l -> l.getPersonneId() == parentId && l.getEleveId() == eleveId).findFirst().get();
    }
}
