/*
 * Drives three portal business beans over tables seeded in the shared store: access rules and FTP
 * quotas per establishment, active services per establishment and porteur along with lookup by
 * name, and support requests with their next id. Each test seeds its rows, fetches the bean by
 * name from the context, then asserts on the returned values and, for requests, on the stored list
 * itself. The static builders at the end fill only the fields the assertions read.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.admin.dto.AccesGestionServiceDto;
import org.valnorex.socle.api.admin.dto.DemandeDto;
import org.valnorex.socle.api.admin.dto.FTPGestionDto;
import org.valnorex.socle.api.admin.dto.ServiceAutreDto;
import org.valnorex.socle.api.admin.dto.ServiceDto;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.api.portail.business.AccesGestionServicePortailBusiness;
import org.valnorex.socle.api.portail.business.DemandePortailBusiness;
import org.valnorex.socle.api.portail.business.ServiceCategoriePortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteTest;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Access settings of a service, FTP settings, active services, service by name and support
 * requests, on the admin stand-ins' tables "accesGestionServices", "ftpGestion",
 * "services" and "demandes".
 */
class ServicesPortailBusinessImplTest extends ContexteTest {

    @Test
    void lireParametrageDunServiceEtFtpDunEtablissement() throws Exception {
        // Establishment 10 allows pupils on the blog but not on the forum; establishment 20 has a
        // blog rule only, so the pair (20, forum) has no rule at all.
        store.table("accesGestionServices").addAll(Arrays.asList(
                regle(10L, ServiceEnum.SERVICE_BLOG, true), regle(10L, ServiceEnum.SERVICE_FORUM, false),
                regle(20L, ServiceEnum.SERVICE_BLOG, false)));
        store.table("ftpGestion").addAll(Arrays.asList(ftp(10L, 100L), ftp(20L, 500L)));
        AccesGestionServicePortailBusiness acces = bean("accesGestionServicePortailBusiness", AccesGestionServicePortailBusiness.class);

        // The match uses the establishment and the service together: (10, blog) picks the first
        // rule and not the forum rule of the same establishment.
        AccesGestionServiceDto regle = acces.getParametragePourService(10L, ServiceEnum.SERVICE_BLOG.getServiceId());
        assertEquals(Long.valueOf(10L), regle.getEtablissementId());
        assertEquals(ServiceEnum.SERVICE_BLOG.getServiceId(), regle.getServiceId());
        assertTrue(regle.isEleveAccesBln());
        // Same service in another establishment reads that establishment's own flag, false here.
        assertFalse(acces.getParametragePourService(20L, ServiceEnum.SERVICE_BLOG.getServiceId()).isEleveAccesBln());
        // The quota comes from establishment 20's row (500), not from establishment 10's 100.
        assertEquals(Long.valueOf(500L), acces.getFTPDtoParEtablissement(20L).getQuotaMo());

        // No rule for that service or establishment; no FTP settings for an unknown establishment.
        assertNull(acces.getParametragePourService(20L, ServiceEnum.SERVICE_FORUM.getServiceId()));
        assertNull(acces.getFTPDtoParEtablissement(99L));
    }

    @Test
    void servicesActifsDesEtablissementsEtServiceParNom() throws Exception {
        // Service 2 is in 10 and 20 under the porteur code, 5 only in 20, 12 in 20 with no
        // porteur, 7 in both under another porteur, and 100 in no establishment.
        store.table("services").addAll(Arrays.asList(
                service("2", "blog", "CRIF", 10L, 20L), service("5", "forum", "CRIF", 20L),
                service("12", "messagerie", null, 20L), service("7", "actualite", "AUTRE", 10L, 20L),
                service("100", "Connexion", null)));
        ServiceCategoriePortailBusiness services = bean("serviceCategoriePortailBusiness", ServiceCategoriePortailBusiness.class);

        // A service of no particular porteur is active for every porteur; one of another porteur is not.
        List<Integer> ids = services.getListServiceActifParEtablissement("20", "CRIF").stream()
                .map(ServiceAutreDto::getIdInt).collect(Collectors.toList());
        // For establishment "20": 2, 5 and 12 remain, in table order; 7 drops out for its porteur
        // and 100 for having no establishment.
        assertEquals(Arrays.asList(2, 5, 12), ids);
        // Service 5 is only in 20, so a list holding 20 passes while the list of 10 alone fails:
        // one matching establishment is enough.
        assertTrue(services.isServiceActifPourEtablissementList(5L, Arrays.asList(10L, 20L), "CRIF"));
        assertFalse(services.isServiceActifPourEtablissementList(5L, Arrays.asList(10L), "CRIF"));
        // Service 7 is in both establishments but fails on its porteur.
        assertFalse(services.isServiceActifPourEtablissementList(7L, Arrays.asList(10L, 20L), "CRIF"));
        // A null establishment list gives false rather than an exception.
        assertFalse(services.isServiceActifPourEtablissementList(2L, null, "CRIF"));

        ServiceAutreDto connexion = services.getServiceParNom("Connexion");
        // The name must match exactly; the label was built by service() as "Libellé " followed by
        // the name.
        assertEquals(Integer.valueOf(100), connexion.getIdInt());
        assertEquals("Libellé Connexion", connexion.getLibelleStr());
        assertNull(services.getServiceParNom("inconnu"));
    }

    @Test
    void enregistrerUneDemandeEtIdSuivant() throws Exception {
        // Stored ids 3 and 7 leave a gap, so the next id is the highest plus one (8), not the
        // count plus one (3).
        store.table("demandes").addAll(Arrays.asList(demande(3L, "ancienne"), demande(7L, "autre")));
        DemandePortailBusiness demandes = bean("demandePortailBusiness", DemandePortailBusiness.class);

        assertEquals("8", demandes.getDemandeIdSuivant());
        DemandeDto nouvelle = demande(null, "nouvelle");
        // A request with a null id gets the next id, 8, and is appended, which moves the next id
        // on to 9.
        assertEquals(Long.valueOf(8L), demandes.saveDemandeDto(nouvelle));
        assertEquals("9", demandes.getDemandeIdSuivant());

        // A request of a stored id takes its place.
        assertEquals(Long.valueOf(3L), demandes.saveDemandeDto(demande(3L, "corrigée")));
        List<DemandeDto> stockees = store.table("demandes");
        // Saving id 3 again removes the old row and appends the new one: the list goes from [3, 7,
        // 8] to [7, 8, 3], so the request saved with id 8 is now at index 1 and the corrected one
        // at index 2.
        assertEquals(3, stockees.size());
        // assertSame shows the stored element is the saved object itself.
        assertSame(nouvelle, stockees.get(1));
        assertEquals("corrigée", stockees.get(2).getResume());

        // A null request is refused with ServiceTechniqueException.
        assertThrows(ServiceTechniqueException.class, () -> demandes.saveDemandeDto(null));
    }

    static AccesGestionServiceDto regle(Long etablissementId, ServiceEnum serviceEnum, boolean eleveAcces) {
        AccesGestionServiceDto regle = new AccesGestionServiceDto();
        regle.setEtablissementId(etablissementId);
        regle.setServiceId(serviceEnum.getServiceId());
        regle.setEleveAccesBln(eleveAcces);
        return regle;
    }

    private static FTPGestionDto ftp(Long etablissementId, Long quotaMo) {
        FTPGestionDto ftp = new FTPGestionDto();
        ftp.setEtablissementId(etablissementId);
        ftp.setQuotaMo(quotaMo);
        return ftp;
    }

    /**
     * With no establishment ids the varargs array is empty and the service gets an empty list, as
     * service 100 does above.
     */
    static ServiceDto service(String id, String nom, String codePorteur, Long... etablissementIds) {
        ServiceDto service = new ServiceDto();
        service.setServiceId(id);
        service.setNomStr(nom);
        service.setLibelleStr("Libellé " + nom);
        service.setCodePorteur(codePorteur);
        service.setEtablissementIdList(Arrays.asList(etablissementIds));
        return service;
    }

    /**
     * A null id marks a request that has never been stored, which saveDemandeDto numbers itself.
     */
    private static DemandeDto demande(Long id, String resume) {
        DemandeDto demande = new DemandeDto();
        demande.setId(id);
        demande.setResume(resume);
        return demande;
    }
}
