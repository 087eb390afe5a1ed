/*
 * Portal facade for requests, forwarding to the injected DemandeBusiness. It offers two calls:
 * fetching the next request identifier and saving a request DTO. Only the save is marked
 * @AdminTransactional and wrapped in logging and exception translation. The identifier call hands
 * its result straight back.
 */
package org.valnorex.socle.api.portail.business.impl;

import org.valnorex.socle.api.admin.business.DemandeBusiness;
import org.valnorex.socle.api.admin.business.transactions.AdminTransactional;
import org.valnorex.socle.api.admin.dto.DemandeDto;
import org.valnorex.socle.api.portail.business.DemandePortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Implementation par defaut de la facade exposee aux clients
 *
 * @see DemandePortailBusiness
 */
public class DemandePortailBusinessImpl extends Business implements DemandePortailBusiness {

    private static final Logger LOGGER = Logger.getLogger(DemandePortailBusinessImpl.class);

    private DemandeBusiness demandeBusiness;

    /**
     * Has no try block, so exceptions from the delegate propagate without being logged. An
     * unchecked exception such as a NullPointerException from an unset delegate reaches the caller
     * unwrapped, unlike in the save method.
     */
    @Override
    public String getDemandeIdSuivant() throws ServiceTechniqueException, ServiceFonctionnelleException {
        return demandeBusiness.getDemandeIdSuivant();
    }

    /**
     * Returns the Long produced by the delegate for the saved request. Functional errors are
     * logged at info and technical ones at error, and both are rethrown. Any other exception is
     * logged with its stack trace and wrapped as a ServiceTechniqueException.
     */
    @Override
    @AdminTransactional
    public Long saveDemandeDto(DemandeDto demandeDto) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            LOGGER.debug("Entree dans la methode");
            return demandeBusiness.saveDemandeDto(demandeDto);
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

    public void setDemandeBusiness(DemandeBusiness demandeBusiness) {
        this.demandeBusiness = demandeBusiness;
    }
}
