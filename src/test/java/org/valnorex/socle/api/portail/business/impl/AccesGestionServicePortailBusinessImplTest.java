package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.valnorex.socle.api.portail.business.impl.PersEducNatPortailBusinessImplTest.fonction;
import static org.valnorex.socle.api.portail.business.impl.ServicesPortailBusinessImplTest.service;
import static org.valnorex.socle.core.utils.constantes.NomAppliEnum.WEB_BOTICELY;
import static org.valnorex.socle.core.utils.constantes.NomAppliEnum.WEB_MSGACCUEIL;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.admin.dto.AccesGestionServiceDto;
import org.valnorex.socle.api.admin.dto.ServiceDto;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.AccesGestionServicePortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteAnnuaire;

/**
 * May a user open a service, the services a user may open, the default content creator.
 * Establishments 10 and 20 of porteur CRIF; services msgaccueil (1, active in 10 and 20),
 * creation-web (4, in 10), blog (2, in 20), scolarité (21, in 10), statistiques (16, in 10).
 * Persons: 1 pupil in 10, 2 teacher in 10 and 20, 3 non-teaching in 10 (functions SEC and DIR),
 * 4 administrator profile in 10 (type CD), 5 non-teaching in 20 and local administrator of 20
 * (type AL), 6 without any establishment.
 */
class AccesGestionServicePortailBusinessImplTest extends ContexteAnnuaire {

    private AccesGestionServicePortailBusiness acces;

    @BeforeEach
    void donnees() {
        acces = bean("accesGestionServicePortailBusiness", AccesGestionServicePortailBusiness.class);
        etablissement(10, "CRIF");
        etablissement(20, "CRIF");
        store.table("services").addAll(Arrays.asList(service("1", "msgaccueil", "CRIF", 10L, 20L),
                service("4", "creation-web", "CRIF", 10L), service("2", "blog", "CRIF", 20L),
                service("21", "scolarite", "CRIF", 10L), service("16", "statistiques", "CRIF", 10L)));
        AccesGestionServiceDto boticely = regle(10L, ServiceEnum.SERVICE_CREATION_WEB);
        boticely.setCreateurParDefautId(8L);
        store.table("accesGestionServices").addAll(Arrays.asList(regle(10L, ServiceEnum.SERVICE_MSGACCUEIL, ProfilEnum.PROFIL_ELEVE),
                boticely, regle(20L, ServiceEnum.SERVICE_MSGACCUEIL, ProfilEnum.PROFIL_ENSEIGNANT),
                regle(20L, ServiceEnum.SERVICE_BLOG, ProfilEnum.PROFIL_ENSEIGNANT, ProfilEnum.PROFIL_PERSONNEL),
                regle(10L, ServiceEnum.SERVICE_SCOLARITE, ProfilEnum.PROFIL_PERSONNEL, "SEC"),
                regle(10L, ServiceEnum.SERVICE_STATISTIQUES, ProfilEnum.PROFIL_PERSONNEL)));
        personne(1, "Dupont", ProfilEnum.PROFIL_ELEVE, 10);
        personne(2, "Durand", ProfilEnum.PROFIL_ENSEIGNANT, 10, 20);
        personnel(3, "Martin", ProfilEnum.PROFIL_PERSONNEL, 10).setFonctionDtoList(Arrays.asList(fonction(1L, "SEC", 10), fonction(2L, "DIR", 10)));
        personne(4, "Admin", ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR, 10);
        personnel(5, "Local", ProfilEnum.PROFIL_PERSONNEL, 20);
        this.<PersonneDto>stocke("personnes", 5).setEtablissementAdminLocalIdList(Arrays.asList(20L));
        personne(6, "Sansetab", ProfilEnum.PROFIL_ELEVE);
    }

    /**
     * The rule of the service in the establishment: the access flag of each profile given; the
     * function labels given, if any, in fonctionLibelleList (empty otherwise).
     */
    private static AccesGestionServiceDto regle(Long etablissementId, ServiceEnum serviceEnum, Object... profilsEtFonctions) {
        List<Object> valeurs = Arrays.asList(profilsEtFonctions);
        AccesGestionServiceDto regle = ServicesPortailBusinessImplTest.regle(etablissementId, serviceEnum, valeurs.contains(ProfilEnum.PROFIL_ELEVE));
        regle.setEnseignantAccesBln(valeurs.contains(ProfilEnum.PROFIL_ENSEIGNANT));
        regle.setPersonnelAccesBln(valeurs.contains(ProfilEnum.PROFIL_PERSONNEL));
        regle.setFonctionLibelleList(valeurs.stream().filter(v -> v instanceof String).map(v -> (String) v).collect(Collectors.toList()));
        return regle;
    }

    private List<String> servicesOuverts(Long personneId, String type, String codePorteur, List<Long> etablissementIds) throws Exception {
        return acces.getListServiceDetailAutoriseParUtilisateur(personneId, type, codePorteur, etablissementIds).stream()
                .map(ServiceDto::getServiceId).collect(Collectors.toList());
    }

    @Test
    void ouvrirUnService() throws Exception {
        assertTrue(acces.isAutoriseAccesService(WEB_MSGACCUEIL, 1L, null, "CRIF"));
        // The rule of creation-web in 10 opens it to no pupil.
        assertFalse(acces.isAutoriseAccesService(WEB_BOTICELY, 1L, null, "CRIF"));
        // Teachers are let in by the rule of 20 only: one establishment is enough.
        assertTrue(acces.isAutoriseAccesService(WEB_MSGACCUEIL, 2L, null, "CRIF"));
        assertFalse(acces.isAutoriseAccesService(WEB_MSGACCUEIL, 99L, null, "CRIF"));
    }

    @Test
    void typeDeduitOuDonneEtServiceInactif() throws Exception {
        // Administrator profile: type CD, every active service, with or without a profile flag.
        assertTrue(acces.isAutoriseAccesService(WEB_BOTICELY, 4L, null, "CRIF"));
        // A type given by the caller is kept: as "UT" the flags decide.
        assertFalse(acces.isAutoriseAccesService(WEB_BOTICELY, 4L, "UT", "CRIF"));
        // Local administrator: type AL, let in where no flag opens msgaccueil to non-teaching staff.
        assertTrue(acces.isAutoriseAccesService(WEB_MSGACCUEIL, 5L, null, "CRIF"));
        assertFalse(acces.isAutoriseAccesService(WEB_MSGACCUEIL, 5L, "UT", "CRIF"));
        // creation-web is not active in 20, his only establishment.
        assertFalse(acces.isAutoriseAccesService(WEB_BOTICELY, 5L, null, "CRIF"));
    }

    @Test
    void etablissementsDonnesParLAppelant() throws Exception {
        assertFalse(acces.isAutoriseAccesService(WEB_MSGACCUEIL, 2L, null, "CRIF", Arrays.asList(10L)));
        assertTrue(acces.isAutoriseAccesService(WEB_MSGACCUEIL, 2L, null, "CRIF", Arrays.asList(10L, 20L)));
        assertFalse(acces.isAutoriseAccesService(WEB_MSGACCUEIL, 99L, null, "CRIF", Arrays.asList(10L)));
    }

    @Test
    void sansEtablissementOuSupprime() throws Exception {
        // A person without establishment (found on no particular porteur) gets every service but
        // scolarité, with no rule and no active service to check.
        assertTrue(acces.isAutoriseAccesService(WEB_BOTICELY, 6L, null, null));
        // Once deleted, the teacher let into msgaccueil above is refused.
        this.<PersonneDto>stocke("personnes", 2).setDateSuppression(new Date());
        assertFalse(acces.isAutoriseAccesService(WEB_MSGACCUEIL, 2L, null, "CRIF"));
    }

    @Test
    void listerLesServicesOuverts() throws Exception {
        // Services of 10 and 20 merged; each rule counts with the profiles held in its own
        // establishment: msgaccueil and blog through 20, nothing through 10.
        assertEquals(Arrays.asList("1", "2"), servicesOuverts(2L, null, "CRIF", null));
        assertEquals(Arrays.asList(), servicesOuverts(99L, null, "CRIF", null));
    }

    @Test
    void fonctionsPourScolariteEtStatistiques() throws Exception {
        // The personnel flag opens blog but not scolarité or statistiques: a matching function label
        // opens scolarité, and an empty label list opens nothing.
        assertEquals(Arrays.asList("21"), servicesOuverts(3L, null, "CRIF", Arrays.asList(10L)));
        assertEquals(Arrays.asList("2"), servicesOuverts(5L, "UT", "CRIF", null));
    }

    @Test
    void administrateursEtCdSansId() throws Exception {
        // AL: every service that has a rule in its establishment.
        assertEquals(Arrays.asList("1", "2"), servicesOuverts(5L, null, "CRIF", null));
        // No id, type "cd" in any case and establishments given: every service ruled in 10.
        assertEquals(Arrays.asList("1", "4", "21", "16"), servicesOuverts(null, "cd", "CRIF", Arrays.asList(10L)));
        assertEquals(Arrays.asList(), servicesOuverts(null, "UT", "CRIF", Arrays.asList(10L)));
    }

    @Test
    void sansEtablissement() throws Exception {
        assertEquals(Arrays.asList("1", "4", "2", "16"), servicesOuverts(6L, null, null, null));
    }

    @Test
    void createurParDefaut() throws Exception {
        // msgaccueil: the director of 10; Boticely: the creator the creation-web rule names.
        assertEquals(Long.valueOf(3L), acces.getCreateurParDefautIdParEtablissementEtService(10L, WEB_MSGACCUEIL));
        assertEquals(Long.valueOf(8L), acces.getCreateurParDefautIdParEtablissementEtService(10L, WEB_BOTICELY));
        assertNull(acces.getCreateurParDefautIdParEtablissementEtService(20L, WEB_BOTICELY));
        assertNull(acces.getCreateurParDefautIdParEtablissementEtService(99L, WEB_MSGACCUEIL));
    }

    @Test
    void sansDirecteurAdministrateurPuisCorrespondant() throws Exception {
        etablissement(30, "CRIF");
        assertEquals(Long.valueOf(5L), acces.getCreateurParDefautIdParEtablissementEtService(20L, WEB_MSGACCUEIL));
        // Nobody in 30: the deployment correspondent of its porteur.
        assertEquals(Long.valueOf(4L), acces.getCreateurParDefautIdParEtablissementEtService(30L, WEB_MSGACCUEIL));
    }
}
