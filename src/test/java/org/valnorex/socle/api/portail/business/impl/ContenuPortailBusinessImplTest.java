/*
 * Tests the portal beans that read and write content settings kept in the store: orientation links
 * and welcome messages, home-page settings per person, public pages, logos, RSS feeds, bookmarks,
 * external and SSO resources, URL mappings, FTP servers, directory consultation rights and
 * equipment booking notes. Each test seeds store tables or saves through a bean, then reduces the
 * results with champs to a single field. The expected lists therefore fix the order too, which in
 * every case matches the order the entries were added. The static builders at the end set only the
 * fields the filters read.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.admin.dto.CategorieLienDto;
import org.valnorex.socle.api.admin.dto.ConfigFluxDto;
import org.valnorex.socle.api.admin.dto.GestionPageAccueilDto;
import org.valnorex.socle.api.admin.dto.GestionPagePubliqueDto;
import org.valnorex.socle.api.admin.dto.InfoReservationMaterielDto;
import org.valnorex.socle.api.admin.dto.LienUtileDto;
import org.valnorex.socle.api.admin.dto.LogoDto;
import org.valnorex.socle.api.admin.dto.MappingRessourceDto;
import org.valnorex.socle.api.admin.dto.OrientationLienDto;
import org.valnorex.socle.api.admin.dto.OrientationMessageDto;
import org.valnorex.socle.api.admin.dto.PageBlancheDto;
import org.valnorex.socle.api.admin.dto.RessourceDto;
import org.valnorex.socle.api.admin.dto.RessourceSSODto;
import org.valnorex.socle.api.admin.dto.ServeurFTPDto;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.api.portail.business.BrevesDuNetPortailBusiness;
import org.valnorex.socle.api.portail.business.CommunicationPortailBusiness;
import org.valnorex.socle.api.portail.business.GestionRessourcesPortailBusiness;
import org.valnorex.socle.api.portail.business.LogoPortailBusiness;
import org.valnorex.socle.api.portail.business.OrientationPortailBusiness;
import org.valnorex.socle.api.portail.business.PageAccueilPortailBusiness;
import org.valnorex.socle.api.portail.business.PagePubliquePortailBusiness;
import org.valnorex.socle.api.portail.business.RessourcePortailBusiness;
import org.valnorex.socle.api.portail.business.ServeurFTPPortailBusiness;
import org.valnorex.socle.api.portail.business.SignetPorteurPortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteTest;

/**
 * The portal content and configuration that the admin stand-ins keep in the store.
 */
class ContenuPortailBusinessImplTest extends ContexteTest {

    @Test
    void orientationLiensEtMessageDaccueil() throws Exception {
        // Each link built by lien has type "lien" and porteur CRIF, which is why the reads below
        // pass those values.
        OrientationPortailBusiness orientation = bean("orientationPortailBusiness", OrientationPortailBusiness.class);
        // Empty targets (establishment, academy) mean every one.
        orientation.enregistrerOrientationLienDto(lien("/tous", null, null));
        // The later steps read link 2, change its URL and delete link 1, leaving one link for
        // establishment 10; so ids 1 and 2 are the two links that establishment sees.
        orientation.enregistrerOrientationLienDto(lien("/etab10", 10L, null));
        orientation.enregistrerOrientationLienDto(lien("/etab20", 20L, null));
        orientation.enregistrerOrientationLienDto(lien("/creteil", null, "Créteil"));

        // Establishment 10 sees the untargeted link and its own link. "/etab20" belongs to another
        // establishment, and "/creteil" needs the academy argument, which the four-argument call
        // on the next line supplies.
        assertEquals(Arrays.asList("/tous", "/etab10"), champs(orientation.getOrientationLienDtoList("lien", 10L, "CRIF"), OrientationLienDto::getUrlStr));
        assertEquals(Arrays.asList("/tous", "/etab10", "/creteil"),
                champs(orientation.getOrientationLienDtoList("lien", 10L, "CRIF", "Créteil"), OrientationLienDto::getUrlStr));
        // Another porteur code finds none of the links, because all of them were saved under CRIF.
        assertTrue(orientation.getOrientationLienDtoList("lien", 10L, "AUTRE").isEmpty());

        OrientationLienDto modifie = orientation.getOrientationLienDto(2L);
        modifie.setUrlStr("/etab10-bis");
        // Saving a DTO that already has an id updates it instead of adding a fifth link, as the
        // single result after the deletion shows.
        orientation.enregistrerOrientationLienDto(modifie);
        orientation.supprimerOrientationLien(1L);
        assertEquals(Arrays.asList("/etab10-bis"), champs(orientation.getOrientationLienDtoList("lien", 10L, "CRIF"), OrientationLienDto::getUrlStr));
        // An id with no link gives null rather than an exception.
        assertNull(orientation.getOrientationLienDto(99L));

        // The message with no establishment applies to all; the one for 10 overrides it for that
        // establishment only, so 30 gets "Bienvenue".
        orientation.enregistrerOrientationMessageDto(message(null, "Bienvenue"));
        orientation.enregistrerOrientationMessageDto(message(10L, "Bienvenue au lycée"));
        assertEquals("Bienvenue au lycée", orientation.getOrientationMessageDto(10L, "CRIF").getMessageStr());
        assertEquals("Bienvenue", orientation.getOrientationMessageDto(30L, "CRIF").getMessageStr());
        // Once the specific message is deleted by its id, establishment 10 falls back to the
        // general message.
        orientation.supprimerOrientationMessage(orientation.getOrientationMessageDto(10L, "CRIF").getId());
        assertEquals("Bienvenue", orientation.getOrientationMessageDto(10L, "CRIF").getMessageStr());
        // Messages are also filtered by porteur, and "AUTRE" has none.
        assertNull(orientation.getOrientationMessageDto(10L, "AUTRE"));
    }

    @Test
    void parametresDePageDaccueilDunePersonne() throws Exception {
        PageAccueilPortailBusiness pageAccueil = bean("pageAccueilPortailBusiness", PageAccueilPortailBusiness.class);
        // Settings are keyed by person and porteur: person 1 has one for CRIF and one for AUTRE.
        pageAccueil.ajouteGestionPageAccueil(pageAccueil(1L, "CRIF", "actualites"));
        pageAccueil.ajouteGestionPageAccueil(pageAccueil(1L, "AUTRE", "blog"));
        pageAccueil.ajouteGestionPageAccueil(pageAccueil(2L, "CRIF", "agenda"));

        assertEquals("actualites", pageAccueil.getGestionPageAccueilDtoParPersonneEtPorteur(1L, "CRIF").getPageDemarrageStr());
        // Replaces the start page of the (1, CRIF) entry. The AUTRE entry of the same person is
        // untouched and the row count stays 3, so nothing is added.
        pageAccueil.modifieGestionPageAccueilParPersonneEtPorteur(pageAccueil(1L, "CRIF", "messagerie"));
        assertEquals("messagerie", pageAccueil.getGestionPageAccueilDtoParPersonneEtPorteur(1L, "CRIF").getPageDemarrageStr());
        assertEquals("blog", pageAccueil.getGestionPageAccueilDtoParPersonneEtPorteur(1L, "AUTRE").getPageDemarrageStr());
        assertEquals(3, store.table("gestionPagesAccueil").size());

        // Changing the settings of a person who has none adds nothing.
        pageAccueil.modifieGestionPageAccueilParPersonneEtPorteur(pageAccueil(3L, "CRIF", "blog"));
        assertNull(pageAccueil.getGestionPageAccueilDtoParPersonneEtPorteur(3L, "CRIF"));
    }

    @Test
    void editeursEtServicesDePagePublique() throws Exception {
        // Establishment 10's public page has editors 1 and 2 and services 2 and 7; establishment
        // 20's page has editor 2 and service 5.
        store.table("pagesPubliques").addAll(Arrays.asList(
                pagePublique(10L, Arrays.asList(1L, 2L), Arrays.asList(2L, 7L)),
                pagePublique(20L, Arrays.asList(2L), Arrays.asList(5L))));
        PagePubliquePortailBusiness pagePublique = bean("pagePubliquePortailBusiness", PagePubliquePortailBusiness.class);

        // The implementation takes the establishment first, then the person (the interface's
        // javadoc says the other way round).
        assertTrue(pagePublique.isPersonneEditeurPagePubliqueParEtablissement(10L, 1L));
        assertFalse(pagePublique.isPersonneEditeurPagePubliqueParEtablissement(20L, 1L));
        assertEquals(Arrays.asList(1L, 2L), pagePublique.getListePersonnePagePubliqueParEtablissement(10L));
        // Person 2 edits both pages, which come back in store order.
        assertEquals(Arrays.asList(10L, 20L), pagePublique.getListEtablissementPagePubliqueParPersonne(2L));
        assertEquals(Arrays.asList(2L, 7L), pagePublique.getServicePagePubliqueParEtablissement(10L));
        // This check takes a raw service id read from the enum, while the two checks after it take
        // the enum constant itself.
        assertTrue(pagePublique.isServiceParPagePubliqueParEtablissement(20L, ServiceEnum.SERVICE_FORUM.getServiceId()));
        assertTrue(pagePublique.isServiceActivePagePubliquePourEtablissement(10L, ServiceEnum.SERVICE_ACTUALITE));
        assertFalse(pagePublique.isServiceActivePagePubliquePourEtablissement(20L, ServiceEnum.SERVICE_ACTUALITE));

        // An establishment without a public page has no editor and no service.
        assertTrue(pagePublique.getListePersonnePagePubliqueParEtablissement(99L).isEmpty());
        assertFalse(pagePublique.isServiceActivePagePubliquePourEtablissement(99L, ServiceEnum.SERVICE_BLOG));
    }

    @Test
    void logosFluxRssEtSignetsDaccueil() throws Exception {
        // Establishment 10 has a home-page logo, a logo with no page type and a public-page logo;
        // establishment 20 has its own home-page logo.
        store.table("logos").addAll(Arrays.asList(logo(10L, "accueil", "/a.png"), logo(10L, null, "/tous.png"),
                logo(10L, "publique", "/p.png"), logo(20L, "accueil", "/b.png")));
        store.table("configFlux").addAll(Arrays.asList(flux(10L, "http://a/rss"), flux(20L, "http://b/rss"), flux(10L, "http://c/rss")));
        store.table("categoriesLiens").addAll(Arrays.asList(categorie(1L, "CRIF"), categorie(2L, "CRIF"), categorie(3L, "AUTRE")));
        store.table("liensUtiles").addAll(Arrays.asList(signet(1L, "http://x"), signet(3L, "http://z"), signet(1L, "http://y")));

        List<LogoDto> logos = bean("logoPortailBusiness", LogoPortailBusiness.class).getLogoDtoListVisibleParEtablissement(10L, "accueil");
        // For the home page of 10, the logo without a page type is kept along with "/a.png";
        // "/p.png" (public page) and the logo of 20 are left out.
        assertEquals(Arrays.asList("/a.png", "/tous.png"), champs(logos, LogoDto::getUrlStr));
        List<ConfigFluxDto> flux = bean("brevesDuNetPortailBusiness", BrevesDuNetPortailBusiness.class).getListConfigFluxDtoParEtab(10L);
        // Only the feeds of 10 come back, in stored order; the feed of 20 is skipped.
        assertEquals(Arrays.asList("http://a/rss", "http://c/rss"), champs(flux, ConfigFluxDto::getUrlStr));

        SignetPorteurPortailBusiness signets = bean("signetPorteurPortailBusiness", SignetPorteurPortailBusiness.class);
        // Categories 1 and 2 belong to CRIF, and category 3 belongs to AUTRE.
        assertEquals(Arrays.asList(1L, 2L), champs(signets.getListCategoriesDtoParPorteur("CRIF"), CategorieLienDto::getId));
        assertEquals(Arrays.asList("http://x", "http://y"), champs(signets.getListLiensDtoParCategorie(1L), LienUtileDto::getUrlStr));
        // Only the categories that hold bookmarks, each with them.
        List<CategorieLienDto> avecLiens = signets.getListCategoriesDtoAvecLiensParPorteur("CRIF");
        // Category 2 holds no bookmark, so it is dropped, and category 3 belongs to another
        // porteur.
        assertEquals(1, avecLiens.size());
        assertEquals(Arrays.asList("http://x", "http://y"), champs(avecLiens.get(0).getLienUtileDtoList(), LienUtileDto::getUrlStr));

        // A null category id yields an empty list, not null.
        assertTrue(signets.getListLiensDtoParCategorie(null).isEmpty());
    }

    @Test
    void ressourcesExternesSsoEtCorrespondancesDurl() throws Exception {
        // Each resource gets a single establishment: "/m1" for 10 and "/m2" for 20. "/m3" is under
        // AUTRE and "/d1" is of another type.
        store.table("ressources").addAll(Arrays.asList(ressource("manuel", "CRIF", "/m1", 10L), ressource("manuel", "CRIF", "/m2", 20L),
                ressource("manuel", "AUTRE", "/m3", 10L), ressource("dico", "CRIF", "/d1", 10L)));
        store.table("ressourcesSSO").addAll(Arrays.asList(sso(10L, true, "/sso1"), sso(10L, false, "/sso2"), sso(20L, true, "/sso3")));
        RessourcePortailBusiness ressources = bean("ressourcePortailBusiness", RessourcePortailBusiness.class);

        // Filtering by type and porteur ignores the establishment, so both "manuel" resources of
        // CRIF come back.
        assertEquals(Arrays.asList("/m1", "/m2"), champs(ressources.getRessourcePortailDtoList("manuel", "CRIF"), RessourceDto::getUrlStr));
        // Restricting to establishments 20 and 30 keeps only "/m2", since 30 matches nothing.
        assertEquals(Arrays.asList("/m2"), champs(ressources.getRessourceAccessiblePortailDtoList("manuel", Arrays.asList(20L, 30L), "CRIF"), RessourceDto::getUrlStr));
        assertEquals(Arrays.asList("/sso1", "/sso2"), champs(ressources.getRessourceSSODtoListParEtablissement(10L), RessourceSSODto::getUrlStr));
        // The active variant drops "/sso2", whose flag is false.
        assertEquals(Arrays.asList("/sso1"), champs(ressources.getRessourceSSOActifDtoListParEtablissement(10L), RessourceSSODto::getUrlStr));

        // Mappings are keyed by code: the modify call finds "ENC" by its code and replaces its
        // URL.
        ressources.ajouterMappingRessource(mapping("ENC", "http://encyclo"));
        ressources.ajouterMappingRessource(mapping("DIC", "http://dico"));
        ressources.modifierMappingRessource(mapping("ENC", "http://encyclo2"));
        // The lookup DTO carries only the code; its URL is null.
        assertEquals("http://encyclo2", ressources.getMappingRessourceDto(mapping("ENC", null)).getUrlStr());
        ressources.supprimerMappingRessource(mapping("DIC", null));
        assertNull(ressources.getMappingRessourceDto(mapping("DIC", null)));
        // Removing "DIC" leaves only "ENC" in the table.
        assertEquals(1, store.table("mappingsRessources").size());
    }

    @Test
    void serveursFtpDroitsDannuaireEtReservationDeMateriel() throws Exception {
        // Establishment 10 has two FTP servers and establishment 20 has one.
        store.table("serveursFTP").addAll(Arrays.asList(serveur(10L, "ftp1"), serveur(20L, "ftp2"), serveur(10L, "ftp3")));
        // In 10, the ELEVE entry has the consultation flag off and the ENSEIGNANT entry has it on;
        // 20 has one ELEVE entry with the flag on.
        store.table("pagesBlanches").addAll(Arrays.asList(droit(10L, "ELEVE", false), droit(10L, "ENSEIGNANT", true), droit(20L, "ELEVE", true)));
        store.table("infosReservationMateriel").addAll(Arrays.asList(info(10L, "Salle 12"), info(20L, "CDI")));

        List<ServeurFTPDto> serveurs = bean("serveurFTPPortailBusiness", ServeurFTPPortailBusiness.class).getListServeurFTPDtoParEtab(10L);
        assertEquals(Arrays.asList("ftp1", "ftp3"), champs(serveurs, ServeurFTPDto::getAdresseStr));
        List<PageBlancheDto> droits = bean("communicationPortailBusiness", CommunicationPortailBusiness.class).parametreAnnuaireDroitsConsultation(10L);
        // Both profiles of 10 come back in store order; the entry of 20 is left out.
        assertEquals(Arrays.asList("ELEVE", "ENSEIGNANT"), champs(droits, PageBlancheDto::getProfilStr));
        assertTrue(droits.get(1).isConsultationBln());
        GestionRessourcesPortailBusiness reservation = bean("gestionRessourcesPortailBusiness", GestionRessourcesPortailBusiness.class);
        assertEquals("CDI", reservation.getInfoReservationMaterielDto(20L).getInformationStr());

        // An establishment with no booking note gives null.
        assertNull(reservation.getInfoReservationMaterielDto(99L));
    }

    /**
     * Maps each element with the given getter and keeps the order, so a whole result list compares
     * with one assertEquals.
     */
    private static <T, V> List<V> champs(List<T> liste, Function<T, V> champ) {
        return liste.stream().map(champ).collect(Collectors.toList());
    }

    private static OrientationLienDto lien(String url, Long etablissementId, String academie) {
        OrientationLienDto lien = new OrientationLienDto();
        lien.setTypeStr("lien");
        lien.setCodePorteur("CRIF");
        lien.setUrlStr(url);
        lien.setEtablissementId(etablissementId);
        lien.setAcademieLibelleStr(academie);
        return lien;
    }

    private static OrientationMessageDto message(Long etablissementId, String texte) {
        OrientationMessageDto message = new OrientationMessageDto();
        message.setCodePorteur("CRIF");
        message.setEtablissementId(etablissementId);
        message.setMessageStr(texte);
        return message;
    }

    private static GestionPageAccueilDto pageAccueil(Long personneId, String codePorteur, String page) {
        GestionPageAccueilDto gestion = new GestionPageAccueilDto();
        gestion.setPersonneId(personneId);
        gestion.setCodePorteur(codePorteur);
        gestion.setPageDemarrageStr(page);
        return gestion;
    }

    private static GestionPagePubliqueDto pagePublique(Long etablissementId, List<Long> editeurs, List<Long> services) {
        GestionPagePubliqueDto page = new GestionPagePubliqueDto();
        page.setEtablissementId(etablissementId);
        // Both lists are copied into ArrayLists, so the stored page holds growable lists rather
        // than the fixed-size views from Arrays.asList.
        page.setEditeurIdList(new ArrayList<Long>(editeurs));
        page.setServiceIdList(new ArrayList<Long>(services));
        return page;
    }

    private static LogoDto logo(Long etablissementId, String typePage, String url) {
        LogoDto logo = new LogoDto();
        logo.setEtablissementId(etablissementId);
        logo.setTypePage(typePage);
        logo.setUrlStr(url);
        return logo;
    }

    private static ConfigFluxDto flux(Long etablissementId, String url) {
        ConfigFluxDto flux = new ConfigFluxDto();
        flux.setEtablissementId(etablissementId);
        flux.setUrlStr(url);
        return flux;
    }

    private static CategorieLienDto categorie(Long id, String codePorteur) {
        CategorieLienDto categorie = new CategorieLienDto();
        categorie.setId(id);
        categorie.setCodePorteur(codePorteur);
        return categorie;
    }

    private static LienUtileDto signet(Long categorieId, String url) {
        LienUtileDto signet = new LienUtileDto();
        signet.setCategorieId(categorieId);
        signet.setUrlStr(url);
        return signet;
    }

    private static RessourceDto ressource(String type, String codePorteur, String url, Long etablissementId) {
        RessourceDto ressource = new RessourceDto();
        ressource.setTypeRessourceStr(type);
        ressource.setCodePorteur(codePorteur);
        ressource.setUrlStr(url);
        // Arrays.asList gives a fixed-size list with one establishment.
        ressource.setEtablissementIdList(Arrays.asList(etablissementId));
        return ressource;
    }

    private static RessourceSSODto sso(Long etablissementId, boolean actif, String url) {
        RessourceSSODto sso = new RessourceSSODto();
        sso.setEtablissementId(etablissementId);
        sso.setActifBln(actif);
        sso.setUrlStr(url);
        return sso;
    }

    /**
     * A null URL gives a DTO that only names the code, used for the lookups and deletes.
     */
    private static MappingRessourceDto mapping(String code, String url) {
        MappingRessourceDto mapping = new MappingRessourceDto();
        mapping.setCodeStr(code);
        mapping.setUrlStr(url);
        return mapping;
    }

    private static ServeurFTPDto serveur(Long etablissementId, String adresse) {
        ServeurFTPDto serveur = new ServeurFTPDto();
        serveur.setEtablissementId(etablissementId);
        serveur.setAdresseStr(adresse);
        return serveur;
    }

    private static PageBlancheDto droit(Long etablissementId, String profil, boolean consultation) {
        PageBlancheDto droit = new PageBlancheDto();
        droit.setEtablissementId(etablissementId);
        droit.setProfilStr(profil);
        droit.setConsultationBln(consultation);
        return droit;
    }

    private static InfoReservationMaterielDto info(Long etablissementId, String information) {
        InfoReservationMaterielDto info = new InfoReservationMaterielDto();
        info.setEtablissementId(etablissementId);
        info.setInformationStr(information);
        return info;
    }
}
