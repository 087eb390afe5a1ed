/*
 * Gives portal clients the flux configuration list for one establishment by forwarding the call to
 * the admin-side BrevesDuNetAdminBusiness injected through the setter. The id and the result pass
 * through unchanged. The method only adds logging and exception translation: functional errors are
 * logged at info and rethrown, technical errors at error and rethrown, and any other exception is
 * logged with its stack trace and wrapped.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.admin.business.BrevesDuNetAdminBusiness;
import org.valnorex.socle.api.admin.dto.ConfigFluxDto;
import org.valnorex.socle.api.portail.business.BrevesDuNetPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Implementation par defaut de la facade exposee aux clients
 *
 * @see BrevesDuNetPortailBusiness
 */
public class BrevesDuNetPortailBusinessImpl extends Business implements BrevesDuNetPortailBusiness {

    /**
     * Delegate that does the real work. If the setter was never called, the call below throws a
     * NullPointerException, which the generic clause catches and reports as a
     * ServiceTechniqueException.
     */
    private BrevesDuNetAdminBusiness brevesDuNetAdminBusiness;
    private static final Logger LOGGER = Logger.getLogger(BrevesDuNetPortailBusinessImpl.class);

    @Override
    public List<ConfigFluxDto> getListConfigFluxDtoParEtab(Long id) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return brevesDuNetAdminBusiness.getListConfigFluxDtoParEtab(id);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            // Only this branch passes the exception itself to the logger, so only unexpected
            // failures get a stack trace in the log.
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    public BrevesDuNetAdminBusiness getBrevesDuNetAdminBusiness() {
        return brevesDuNetAdminBusiness;
    }

    public void setBrevesDuNetAdminBusiness(BrevesDuNetAdminBusiness brevesDuNetAdminBusiness) {
        this.brevesDuNetAdminBusiness = brevesDuNetAdminBusiness;
    }

}
