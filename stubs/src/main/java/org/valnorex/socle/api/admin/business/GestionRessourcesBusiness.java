package org.valnorex.socle.api.admin.business;

import org.valnorex.socle.api.admin.dto.InfoReservationMaterielDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: the business methods this module calls.
 */
public interface GestionRessourcesBusiness {

    InfoReservationMaterielDto getInfoReservationMaterielDto(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
