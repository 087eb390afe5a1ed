/*
 * Answers portal questions about a holder's services: which services are active for an
 * establishment, whether a given service is active in any of several establishments, and which
 * service has a given name. The list and name lookups forward to an injected
 * ServicesCategorieBusiness. isServiceActifPourEtablissementList builds its answer by calling this
 * class's own list method once per establishment. Every method maps exceptions the same way:
 * functional and technical ones are logged and rethrown, and others are logged and wrapped in a
 * ServiceTechniqueException.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.admin.business.ServicesCategorieBusiness;
import org.valnorex.socle.api.admin.dto.ServiceAutreDto;
import org.valnorex.socle.api.portail.business.ServiceCategoriePortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Classe d'implementation du service metier ServiceCategorieBusiness : liste des services d'un porteur
 *
 */
public class ServiceCategoriePortailBusinessImpl extends Business implements ServiceCategoriePortailBusiness {

    private static final Logger LOGGER = Logger.getLogger(ServiceCategoriePortailBusinessImpl.class) ;

    /**
     * Set only through setServiceCategorieBusiness; it must be in place before any lookup runs.
     */
    private ServicesCategorieBusiness serviceCategorieBusiness ;

    public List<ServiceAutreDto> getListServiceActifParEtablissement(String etablissementIdStr, String codePorteur) throws
            ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            LOGGER.debug("Entree dans la méthode");
            // The establishment id stays a string here; any parsing or validation of it is left to
            // the delegate.
            return serviceCategorieBusiness.getListServiceActifParEtablissement(etablissementIdStr, codePorteur);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    
    
    /**
     * Permet de savoir si un service est actif dans au moins un des etablissements donnes.
     *
     * @param serviceId
     * @param etablissementIdList
     * @param codePorteurStr
     * @return
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public boolean isServiceActifPourEtablissementList(Long serviceId,
            List<Long> etablissementIdList, String codePorteurStr)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            boolean serviceActif = false;
            // A null or empty establishment list skips the search and yields false without calling
            // the delegate.
            if (etablissementIdList != null && etablissementIdList.size() > 0) {
                for (Long etablissementId : etablissementIdList) {
                    // This call goes through this class's own wrapper, so a failure is logged once
                    // there and again by this method's catch before it propagates.
                    List<ServiceAutreDto> serviceAutreDtoList = getListServiceActifParEtablissement(
                            etablissementId.toString(), codePorteurStr);
                    if (serviceAutreDtoList != null
                            && serviceAutreDtoList.size() > 0) {
                        for (ServiceAutreDto serviceAutreDto : serviceAutreDtoList) {
                            // Ids are compared as Long values; for example, serviceId 12 matches a
                            // DTO whose getIdInt returns 12. A null serviceId raises a
                            // NullPointerException here, which the generic catch wraps.
                            if (serviceId.equals(new Long(serviceAutreDto
                                    .getIdInt()))) {
                                serviceActif = true;
                                // The break only leaves the scan of the current establishment's
                                // list. Later establishments are still fetched, but serviceActif
                                // never goes back to false.
                                break;
                            }
                        }
                    }
                }
            }
            return serviceActif;
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    public ServiceAutreDto getServiceParNom(String nomStr) throws
            ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            // The name is forwarded as is; whether a missing service yields null or an exception
            // depends on the delegate.
            return serviceCategorieBusiness.getServiceParNom(nomStr);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

	public void setServiceCategorieBusiness(ServicesCategorieBusiness serviceCategorieBusiness) {
		this.serviceCategorieBusiness = serviceCategorieBusiness;
	}

}
