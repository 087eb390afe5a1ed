package org.valnorex.socle.api.portail.business;

import org.valnorex.socle.api.admin.dto.InfoReservationMaterielDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * A single lookup by establishment id. Callers must handle both checked exceptions.
 */
public interface GestionRessourcesPortailBusiness {

	InfoReservationMaterielDto getInfoReservationMaterielDto(Long etablissementId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

}
