/*
 * Tests whether a person may manage a service's content, using per-establishment rules in
 * "accesGestionServices". The rules allow access by profile flag, for staff they may filter by
 * function label, and they apply only in the establishments passed in. The tests cover the profile
 * flags, the role "CD", which grants access before the rules apply unless the person is deleted,
 * the welcome message granted by DIR and COL functions, the web-app-to-service mapping, and a null
 * establishment list.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.valnorex.socle.api.portail.business.impl.PersEducNatPortailBusinessImplTest.fonction;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.admin.dto.AccesGestionServiceDto;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.GestionnaireServicePortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteAnnuaire;

/**
 * May a person manage the content of a service, in establishments 10 and 20. Persons: 1
 * non-teaching in 10 with function DIR, 2 teacher in 10 and 20, 3, 5 and 6 non-teaching in 20 with
 * functions DOC, SEC and COL, 4 pupil in 20. Rules: blog in 10 (no flag) and in 20 (teachers),
 * forum in 20 (staff of function DOC), actualité in 20 (staff, no function list).
 */
class GestionnaireServicePortailBusinessImplTest extends ContexteAnnuaire {

    private GestionnaireServicePortailBusiness gestionnaire;

    @BeforeEach
    void donnees() {
        gestionnaire = bean("gestionnaireServicePortailBusiness", GestionnaireServicePortailBusiness.class);
        etablissement(10, "CRIF");
        etablissement(20, "CRIF");
        personnel(1, "Dupont", ProfilEnum.PROFIL_PERSONNEL, 10).setFonctionDtoList(Arrays.asList(fonction(1L, "DIR", 10)));
        personne(2, "Durand", ProfilEnum.PROFIL_ENSEIGNANT, 10, 20);
        personnel(3, "Martin", ProfilEnum.PROFIL_PERSONNEL, 20).setFonctionDtoList(Arrays.asList(fonction(2L, "DOC", 20)));
        personne(4, "Petit", ProfilEnum.PROFIL_ELEVE, 20);
        personnel(5, "Bernard", ProfilEnum.PROFIL_PERSONNEL, 20).setFonctionDtoList(Arrays.asList(fonction(3L, "SEC", 20)));
        personnel(6, "Thomas", ProfilEnum.PROFIL_PERSONNEL, 20).setFonctionDtoList(Arrays.asList(fonction(4L, "COL", 20)));
        AccesGestionServiceDto blog = regle(20L, ServiceEnum.SERVICE_BLOG);
        blog.setEnseignantGestionBln(true);
        AccesGestionServiceDto forum = regle(20L, ServiceEnum.SERVICE_FORUM);
        forum.setPersonnelGestionBln(true);
        forum.setFonctionLibelleList(Arrays.asList("DOC"));
        AccesGestionServiceDto actualite = regle(20L, ServiceEnum.SERVICE_ACTUALITE);
        actualite.setPersonnelGestionBln(true);
        store.table("accesGestionServices").addAll(Arrays.asList(regle(10L, ServiceEnum.SERVICE_BLOG), blog, forum, actualite));
    }

    /**
     * Passes false as the last argument of the shared helper, so every rule here starts with no
     * flags set.
     */
    private static AccesGestionServiceDto regle(Long etablissementId, ServiceEnum serviceEnum) {
        return ServicesPortailBusinessImplTest.regle(etablissementId, serviceEnum, false);
    }

    /**
     * Fixes the porteur to CRIF, the code given to both establishments.
     */
    private boolean gere(long personneId, List<Long> etablissementIds, String webApp, String role) throws Exception {
        return gestionnaire.isGestionnaireService(personneId, etablissementIds, webApp, "CRIF", role);
    }

    @Test
    void gestionnaireDUnService() throws Exception {
        // Teacher 2 manages the blog only when 20 is listed, since the blog rule for 10 has no
        // flag set.
        assertTrue(gere(2, Arrays.asList(10L, 20L), "web-blog", "UT"));
        assertFalse(gere(2, Arrays.asList(10L), "web-blog", "UT"));
        // The teachers' flag of 20 does nothing for a pupil of 20.
        assertFalse(gere(4, Arrays.asList(20L), "web-blog", "UT"));
        // An unknown web app gives false even for a person the blog rule would allow.
        assertFalse(gere(2, Arrays.asList(20L), "web-inconnu", "UT"));
        // The overload without establishments or role returns false here.
        assertFalse(gestionnaire.isGestionnaireService(2L, "web-blog"));
    }

    @Test
    void administrateurSaufSupprime() throws Exception {
        // With role "CD" pupil 4 manages the forum although the forum rule admits only DOC staff;
        // once the person is deleted the same call is refused.
        assertTrue(gere(4, Arrays.asList(20L), "web-forum", "CD"));
        this.<PersonneDto>stocke("personnes", 4).setDateSuppression(new Date());
        assertFalse(gere(4, Arrays.asList(20L), "web-forum", "CD"));
    }

    @Test
    void messageDAccueilPourDirectionEtCollectivite() throws Exception {
        // No msgaccueil rule is stored: person 1 (DIR in 10) and 6 (COL in 20) are allowed through
        // their function.
        assertTrue(gere(1, Arrays.asList(10L), "web-msgaccueil", "UT"));
        assertTrue(gere(6, Arrays.asList(20L), "web-msgaccueil", "UT"));
        // The function counts only in a listed establishment; msgaccueil has no per-profile setting.
        assertFalse(gere(1, Arrays.asList(20L), "web-msgaccueil", "UT"));
        // A teacher with no function gets no access to the welcome message.
        assertFalse(gere(2, Arrays.asList(10L, 20L), "web-msgaccueil", "UT"));
    }

    @Test
    void personnelFiltreParFonction() throws Exception {
        // The forum rule lists DOC, so person 3 passes and person 5 (SEC) does not.
        assertTrue(gere(3, Arrays.asList(20L), "web-forum", "UT"));
        assertFalse(gere(5, Arrays.asList(20L), "web-forum", "UT"));
        // No function list: every staff member with the flag.
        assertTrue(gere(5, Arrays.asList(20L), "web-actualite", "UT"));
    }

    @Test
    void applicationsVersServices() throws Exception {
        // The arrays pair each web app with the service at the same index.
        String[] applis = {"web-gestion-ressources", "web-forum", "web-blog", "web-signets", "web-actualite", "web-conference", "web-boticely"};
        ServiceEnum[] services = {ServiceEnum.SERVICE_RESERVATION_MATERIEL, ServiceEnum.SERVICE_FORUM, ServiceEnum.SERVICE_BLOG,
                ServiceEnum.SERVICE_SIGNET, ServiceEnum.SERVICE_ACTUALITE, ServiceEnum.SERVICE_WEBCONFERENCE, ServiceEnum.SERVICE_CREATION_WEB};
        // For each pair the table is replaced by one rule for that service with the pupil flag
        // set; pupil 4 must then manage app i but not app i+1. The modulo wraps the last one
        // around, so at i = 6 web-boticely is allowed and web-gestion-ressources refused.
        for (int i = 0; i < applis.length; i++) {
            AccesGestionServiceDto regle = regle(20L, services[i]);
            regle.setEleveGestionBln(true);
            store.table("accesGestionServices").clear();
            store.table("accesGestionServices").add(regle);
            assertTrue(gere(4, Arrays.asList(20L), applis[i], "UT"), applis[i]);
            assertFalse(gere(4, Arrays.asList(20L), applis[(i + 1) % applis.length], "UT"), applis[i]);
        }
    }

    @Test
    void sansListeDEtablissements() throws Exception {
        // With no establishment list, role "CD" still grants access while "UT" does not.
        assertTrue(gere(2, null, "web-blog", "CD"));
        assertFalse(gere(2, null, "web-blog", "UT"));
    }
}
