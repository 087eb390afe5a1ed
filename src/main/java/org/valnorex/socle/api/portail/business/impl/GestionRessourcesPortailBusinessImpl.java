/*
 * Gives the portal the equipment-reservation information of an establishment by delegating to
 * GestionRessourcesBusiness. Any exception, including a functional one, is logged with its stack
 * trace and rethrown as a ServiceTechniqueException.
 */
package org.valnorex.socle.api.portail.business.impl;

import org.valnorex.socle.api.admin.business.GestionRessourcesBusiness;
import org.valnorex.socle.api.admin.dto.InfoReservationMaterielDto;
import org.valnorex.socle.api.portail.business.GestionRessourcesPortailBusiness;
import org.valnorex.socle.core.business.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * The Class GestionRessourcesPortailBusinessImpl.
 */
public class GestionRessourcesPortailBusinessImpl extends Business
        implements GestionRessourcesPortailBusiness {

    /**
     * The Constant LOGGER.
     */
    private static final Logger LOGGER = Logger.getLogger(GestionRessourcesPortailBusinessImpl.class);

    /**
     * Delegate, set through the setter below; while it is null, every call fails and the failure
     * is reported as technical.
     */
    private GestionRessourcesBusiness gestionRessourcesBusiness;

    public InfoReservationMaterielDto getInfoReservationMaterielDto(
            Long etablissementId) throws ServiceTechniqueException,
                                         ServiceFonctionnelleException {
        try {
            return gestionRessourcesBusiness.getInfoReservationMaterielDto(etablissementId);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * @return the gestionRessourcesBusiness
     */
    public GestionRessourcesBusiness getGestionRessourcesBusiness() {
        return gestionRessourcesBusiness;
    }

    /**
     * @param gestionRessourcesBusiness the gestionRessourcesBusiness to set
     */
    public void setGestionRessourcesBusiness(GestionRessourcesBusiness gestionRessourcesBusiness) {
        // Replaces the delegate used by getInfoReservationMaterielDto.
        this.gestionRessourcesBusiness = gestionRessourcesBusiness;
    }
}
// EOF
