/*
 * Gives portal clients the directory consultation-rights settings of one establishment by
 * forwarding to the injected CommunicationBusiness. The call logs an entry trace and then uses the
 * shared translation: functional errors are logged at info, technical errors at error, and
 * anything else is logged with its stack trace and wrapped in a ServiceTechniqueException. Unlike
 * its sibling facades it does not extend Business.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.admin.business.CommunicationBusiness;
import org.valnorex.socle.api.admin.dto.PageBlancheDto;
import org.valnorex.socle.api.portail.business.CommunicationPortailBusiness;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Implementation par defaut de la facade exposee aux clients
 *
 * @see org.valnorex.socle.api.portail.business.CommunicationPortailBusiness
 */
public class CommunicationPortailBusinessImpl implements CommunicationPortailBusiness {

    private static final Logger LOGGER = Logger.getLogger(CommunicationPortailBusinessImpl.class);

    /**
     * Must be set through setCommunicationBusiness before use. Otherwise the resulting
     * NullPointerException is wrapped as a technical error.
     */
    private CommunicationBusiness communicationBusiness;

    /**
     * etablissementId is a primitive long, so a missing id cannot arrive as null; it reaches the
     * delegate as a plain value.
     */
    @Override
    public List<PageBlancheDto> parametreAnnuaireDroitsConsultation(long etablissementId)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            // The entry trace is written at debug level, so it only appears when that level is
            // enabled.
            LOGGER.debug("Entree dans la methode");
            return communicationBusiness.parametreAnnuaireDroitsConsultation(etablissementId);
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

    public void setCommunicationBusiness(CommunicationBusiness communicationBusiness) {
        this.communicationBusiness = communicationBusiness;
    }
}
