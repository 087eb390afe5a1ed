/*
 * Returns to portal clients a count of connected people by forwarding the code and administrator
 * id to the injected ConnexionBusiness. Functional errors are logged at info and rethrown,
 * technical errors at error and rethrown, and any other exception is logged and wrapped as a
 * ServiceTechniqueException.
 */
package org.valnorex.socle.api.portail.business.impl;

import org.valnorex.socle.api.annuaire.business.ConnexionBusiness;
import org.valnorex.socle.api.portail.business.ConnexionPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Implementation par defaut de la facade exposee aux clients
 *
 * @see ConnexionPortailBusiness
 */
public class ConnexionPortailBusinessImpl extends Business implements ConnexionPortailBusiness {

    private static final Logger LOGGER = Logger.getLogger(ConnexionPortailBusinessImpl.class);

    private ConnexionBusiness connexionBusiness;

    /**
     * The delegate's int count is returned as is. Because the return type is primitive, a missing
     * result can only surface as an exception, never as null. Both arguments are passed on
     * unchecked.
     */
    @Override
    public int getNombrePersonnesConnectees(String code, Long idAdm) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return connexionBusiness.getNombrePersonnesConnectees(code, idAdm);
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

    public void setConnexionBusiness(ConnexionBusiness connexionBusiness) {
        this.connexionBusiness = connexionBusiness;
    }
}
