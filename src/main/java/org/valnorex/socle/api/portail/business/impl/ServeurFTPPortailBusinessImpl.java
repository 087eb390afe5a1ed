/*
 * Gives the portal read access to an establishment's FTP servers by forwarding to an injected
 * ServeurFTPAdminBusiness. Functional errors are logged at info and rethrown, and technical errors
 * are logged at error and rethrown. Anything else is logged with its stack trace and wrapped in a
 * ServiceTechniqueException. The delegate must be set through the setter before the lookup is
 * called.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.admin.business.ServeurFTPAdminBusiness;
import org.valnorex.socle.api.admin.dto.ServeurFTPDto;
import org.valnorex.socle.api.portail.business.ServeurFTPPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Classe d'implementation du service metier ServeurFTPBusiness
 * acces aux serveurs FTP cote portail
 *
 * @see ServeurFTPPortailBusiness
 */
public class ServeurFTPPortailBusinessImpl extends Business implements
        ServeurFTPPortailBusiness {

    private static final Logger LOGGER = Logger.getLogger(ServeurFTPPortailBusinessImpl.class) ;

    /**
     * Exposed through both a getter and a setter. If it is left null, the lookup ends in a
     * NullPointerException that becomes a ServiceTechniqueException.
     */
    private ServeurFTPAdminBusiness serveurFTPAdminBusiness;

    /**
     * @see ServeurFTPAdminBusiness#getListServeurFTPDtoParEtab(Long)
     *
     * @param etablissementId
     * @return la liste des serveurs FTP de l'etablissement
     * @throws ServiceTechniqueException,
     *             ServiceFonctionnelleException
     */
    public List<ServeurFTPDto> getListServeurFTPDtoParEtab(Long etablissementId) throws ServiceTechniqueException,
                                                                       ServiceFonctionnelleException {
        try {
            // The establishment id, null included, is passed without checks; the returned list
            // comes straight from the delegate.
            return serveurFTPAdminBusiness.getListServeurFTPDtoParEtab(etablissementId);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            // Wrapping keeps the original exception as the cause, so its full stack trace stays
            // reachable from the thrown ServiceTechniqueException.
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }

    }

    /**
     * @return {@link ServeurFTPPortailBusinessImpl#serveurFTPAdminBusiness}
     */
    public ServeurFTPAdminBusiness getServeurFTPAdminBusiness() {
        return serveurFTPAdminBusiness;
    }

    /**
     * @param serveurFTPAdminBusiness
     *            {@link ServeurFTPPortailBusinessImpl#serveurFTPAdminBusiness}
     */
    public void setServeurFTPAdminBusiness(
            ServeurFTPAdminBusiness serveurFTPAdminBusiness) {
        this.serveurFTPAdminBusiness = serveurFTPAdminBusiness;
    }
}
