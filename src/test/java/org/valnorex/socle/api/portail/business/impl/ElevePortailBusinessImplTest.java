/*
 * Tests the pupil portal service against a small directory set up through ContexteAnnuaire
 * helpers: two establishments with porteur codes P1 and P2, one class in each, and three pupils,
 * of whom pupil 2 has a deletion date on their person row. The tests read single pupils and their
 * classes, search pupils by establishment, name, class, parent and criteria, and update account
 * and visibility fields. Results are checked by reading rows back from the "eleves" table.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.MonCompteDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.portail.business.ElevePortailBusiness;
import org.valnorex.socle.api.portail.business.PersonnePortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteAnnuaire;

class ElevePortailBusinessImplTest extends ContexteAnnuaire {

    /**
     * Taken from the bean container before each test, so each test gets the setup data freshly
     * seeded.
     */
    private ElevePortailBusiness eleves;

    @BeforeEach
    void donnees() {
        eleves = bean("elevePortailBusiness", ElevePortailBusiness.class);
        etablissement(10, "P1");
        etablissement(20, "P2");
        classe(100, "6A", 10);
        classe(200, "5B", 20);
        // Only pupil 1 gets a mef id (7), which the class search by mef relies on below.
        eleve(1, "Dupont", 10, 100L).setMefId(7L);
        eleve(2, "Durand", 10, 100L);
        eleve(3, "Martin", 20, 200L);
        // Pupil 2 is marked deleted, so establishment 10 holds two pupils but only one is counted
        // and found as present.
        this.<PersonneDto>stocke("personnes", 2).setDateSuppression(new Date());
    }

    @Test
    void lireUnEleve() throws Exception {
        assertEquals("Dupont", eleves.getEleveDto(1L).getNomUsage());
        assertNull(eleves.getEleveDto(99L));
        assertTrue(eleves.isElevePresent(1L));
        assertFalse(eleves.isElevePresent(2L));
        assertFalse(eleves.isElevePresent(99L));
        assertEquals(1, eleves.getNombreElevesParEtablissement(10L));
        // P1 is the porteur code given to establishment 10, so asking with P2 returns no class for
        // pupil 1.
        assertEquals("6A", eleves.getClasseParEleve(1L, "P1").get(0).getLibelle());
        assertTrue(eleves.getClasseParEleve(1L, "P2").isEmpty());
        assertEquals(200L, eleves.getClasseDtoListParEleveIdEtablissementId(3L, 20L).get(0).getClasseId());
        assertTrue(eleves.getClasseDtoListParEleveIdEtablissementId(3L, 10L).isEmpty());
    }

    @Test
    void trouverDesEleves() throws Exception {
        // "du" matches Dupont and Durand; with the flag false only pupil 1 comes back, with true
        // the deleted pupil 2 is included too.
        assertEquals(Arrays.asList(1L), ids(eleves.getEleveDtoListParEtablissementEleveNom(10L, "du", false)));
        assertEquals(Arrays.asList(1L, 2L), ids(eleves.getEleveDtoListParEtablissementEleveNom(10L, "du", true)));
        // With no mef filter class 100 gives pupil 1 only; mef 7 keeps pupil 1 and mef 8 matches
        // nobody.
        assertEquals(Arrays.asList(1L), ids(eleves.getEleveDtoListParClasse(100L, 10L, null)));
        assertEquals(Arrays.asList(1L), ids(eleves.getEleveDtoListParClasse(100L, 10L, 7L)));
        assertTrue(eleves.getEleveDtoListParClasse(100L, 10L, 8L).isEmpty());
        parent(5, "Parent", 10);
        // Parent 5 is linked to pupil 1 with the flag true and to pupil 3 with it false; the
        // selected list below returns only the flagged link.
        lien(5, 1, true);
        lien(5, 3, false);
        assertEquals(Arrays.asList(1L, 3L), ids(eleves.getEleveDtoListParParent(5L, null)));
        // P2 keeps pupil 3, whose establishment 20 carries that porteur code.
        assertEquals(Arrays.asList(3L), ids(eleves.getEleveDtoListParParent(5L, "P2")));
        assertEquals(Arrays.asList(1L), ids(eleves.getEleveDtoSelectionneListParParent(5L, null)));
        assertTrue(eleves.getEleveDtoListParParent(99L, null).isEmpty());
        CriteresRechercheAnnuaireDto criteres = new CriteresRechercheAnnuaireDto();
        criteres.setCodePorteur("P2");
        assertEquals(Arrays.asList(3L), ids(eleves.rechercheEleveDtoList(criteres)));
        criteres.setCodePorteur(null);
        // With the porteur cleared, "D" counts only Dupont, since Durand is deleted.
        criteres.setNom("D");
        assertEquals(1, eleves.rechercheNombreEleve(criteres));
    }

    @Test
    void mettreAJourLeCompteEtLaVisibiliteDeLEleve() throws Exception {
        // Account values carry the suffix "-1", so the list below shows each field was written to
        // the stored pupil.
        eleves.majMonCompteEleve(monCompte(1, "1"));
        eleves.majVisibiliteInfosPersonnelles(visibilite(3));
        EleveDto eleve = stocke("eleves", 1);
        assertEquals(Arrays.asList("alias-1", "mp-1", "mail-1", "redir-1", "q-1", "r-1", "tel-1", "port-1", "pro-1", "photo-1"),
                Arrays.asList(eleve.getAlias(), eleve.getMotPasse(), eleve.getEmail(), eleve.getEmailRedirection(), eleve.getQuestionSecrete(),
                        eleve.getReponseSecrete(), eleve.getTelephonePersonnel(), eleve.getTelephonePortable(), eleve.getTelephoneProfessionnel(),
                        eleve.getPhoto()));
        assertEquals(100L, eleve.getClasseId());
        PersonnePortailBusiness personnes = bean("personnePortailBusiness", PersonnePortailBusiness.class);
        // The new password is checked through the person service, so the update is seen by
        // authentication; the near miss "mp1" fails.
        assertTrue(personnes.authenticate("l1", "mp-1"));
        assertFalse(personnes.authenticate("l1", "mp1"));
        EleveDto autre = stocke("eleves", 3);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), Arrays.asList(autre.getPersoDataVisibleEleve(), autre.getPersoDataVisibleEnseignant(),
                autre.getPersoDataVisibleNonEnseign(), autre.getPersoDataVisiblePersreleleve(), autre.getPersoDataVisibleInvite()));
        // The visibility update for pupil 3 sets the five levels but leaves account fields such as
        // the alias untouched.
        assertNull(autre.getAlias());
        // A null account changes nothing that is stored.
        eleves.majMonCompteEleve(null);
        assertEquals("alias-1", this.<EleveDto>stocke("eleves", 1).getAlias());
    }

    @Test
    void unChampNulDuCompteEffaceLaValeurStockeeEtLesAutresChampsSontGardes() throws Exception {
        eleves.majMonCompteEleve(monCompte(1, "1"));
        MonCompteDto compte = monCompte(1, "2");
        // A second update with suffix "-2" but a null mobile: the stored mobile is cleared, the
        // other account fields take the new values, and name and mef id stay as they were.
        compte.setTelephonePortable(null);
        eleves.majMonCompteEleve(compte);
        EleveDto eleve = stocke("eleves", 1);
        assertNull(eleve.getTelephonePortable());
        assertEquals("tel-2", eleve.getTelephonePersonnel());
        assertEquals("Dupont", eleve.getNomUsage());
        assertEquals(7L, eleve.getMefId());
    }
}
