/*
 * Tests the report sent when an activation code matches several parent accounts: the service
 * records a new request in the "demandes" table with the requester, establishment, service,
 * priority, type and channel filled in from the directory and admin tables. One test checks each
 * field and the text of the problem, then checks that an unknown code throws without saving; the
 * other checks that a missing "Connexion" service throws and saves nothing. Both rely on the table
 * already holding request 3.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.valnorex.socle.api.portail.business.impl.ServicesPortailBusinessImplTest.service;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.admin.dto.DemandeDto;
import org.valnorex.socle.api.admin.dto.ProfilDto;
import org.valnorex.socle.api.annuaire.dto.CodeActivationParentDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.portail.business.GestionIncidentPortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteAnnuaire;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * The report "several parent accounts match", filed against the pupil (1, Dupont, pupil
 * profile in establishment 10, which the directory gives as its establishment) whose activation
 * code "ABC" the parent typed; parents 5 and 6 match. The admin tables "services" (the service
 * "Connexion") and "demandes" (one request, id 3).
 */
class GestionIncidentPortailBusinessImplTest extends ContexteAnnuaire {

    private GestionIncidentPortailBusiness incidents;

    @BeforeEach
    void donnees() {
        incidents = bean("gestionIncidentPortailBusiness", GestionIncidentPortailBusiness.class);
        etablissement(10, "CRIF");
        // The only establishment in the table, so index 0 is the one just created; its name and
        // address must show up in the request.
        EtablissementDto lycee = store.<EtablissementDto>table("etablissements").get(0);
        lycee.setNomCourant("Lycée Arago");
        lycee.setAdressePlus("4 place de la Nation");
        EleveDto dupont = eleve(1, "Dupont", 10, null);
        dupont.setEmail("dupont@ac.example");
        dupont.setTelephonePortable("0600");
        parent(5, "Martin", 10);
        parent(6, "Martinez", 10);
        // The code typed by the parent points at pupil 1, which is how the request finds its
        // requester.
        CodeActivationParentDto code = new CodeActivationParentDto();
        code.setCodeActivation("ABC");
        code.setEleveId(1L);
        store.table("codesActivation").add(code);
        // The existing request 3 is why the new one is expected to get id 4 and land at index 1.
        DemandeDto ancienne = new DemandeDto();
        ancienne.setId(3L);
        store.table("demandes").add(ancienne);
        store.table("services").add(service("100", "Connexion", null));
    }

    /**
     * Checks a profile's id and label together.
     */
    private static void verifie(ProfilDto profil, long id, String label) {
        assertEquals(Long.valueOf(id), profil.getId());
        assertEquals(label, profil.getLabel());
    }

    @Test
    void signalerPlusieursParents() throws Exception {
        // Parent ids are passed as 6 then 5; the problem text lists them in that order.
        incidents.signalementMultipleParent("Martin", "Jean", "Paris", "75011", "ABC", Arrays.asList(6L, 5L));

        List<DemandeDto> demandes = store.table("demandes");
        assertEquals(2, demandes.size());
        DemandeDto demande = demandes.get(1);
        assertEquals(Long.valueOf(4L), demande.getId());
        assertFalse(demande.isJira());
        // The requester is the pupil, with the pupil's email and mobile number (as telephone3)
        // copied in; the intervenant is also id 1.
        assertEquals(Long.valueOf(1L), demande.getDemandeurDto().getId());
        assertEquals("dupont@ac.example", demande.getDemandeurDto().getMail());
        assertEquals("0600", demande.getDemandeurDto().getTelephone3());
        assertEquals(Long.valueOf(1L), demande.getIntervenant());
        assertEquals("Lycée Arago", demande.getEtablissement());
        assertEquals(Long.valueOf(10L), demande.getEtablissementDto().getIdInt());
        assertEquals("4 place de la Nation", demande.getEtablissementDto().getAdresseStr());
        // The label "Libellé Connexion" is expected while the service's name is "Connexion", so
        // the two are checked separately.
        assertEquals("Connexion", demande.getServiceDemandeStr());
        verifie(demande.getServiceDemandeDto(), 100, "Libellé Connexion");
        verifie(demande.getPriorite(), 1, "Normale");
        verifie(demande.getTypeDemandeDto(), 5, "Technique");
        verifie(demande.getMoyenReceptionDemandeDto(), 2, "Formulaire Incident");
        // The reception date is the same value as the creation date.
        assertEquals(demande.getDateCreation(), demande.getReceptionDt());
        String probleme = demande.getProbleme();
        assertTrue(probleme.startsWith("Lors de la saisie du code d'activation pour l'élève <Dupont, PDupont (1)>"), probleme);
        assertTrue(probleme.contains("    -   Paris\n    -   75011\n"), probleme);
        assertTrue(probleme.endsWith("Liste des parents trouvés :\n    -   Martinez, PMartinez, l6, 6\n    -   Martin, PMartin, l5, 5"), probleme);

        // An activation code of no pupil: nothing is saved.
        assertThrows(ServiceTechniqueException.class,
                () -> incidents.signalementMultipleParent("Martin", "Jean", "Paris", "75011", "ZZZ", Arrays.asList(5L)));
        assertEquals(2, store.table("demandes").size());
    }

    @Test
    void sansServiceConnexion() throws Exception {
        // Without the "Connexion" row the call fails with a functional exception, and the table
        // still holds only request 3.
        store.table("services").clear();
        assertThrows(ServiceFonctionnelleException.class,
                () -> incidents.signalementMultipleParent("Martin", "Jean", "Paris", "75011", "ABC", Arrays.asList(5L, 6L)));
        assertEquals(1, store.table("demandes").size());
    }
}
