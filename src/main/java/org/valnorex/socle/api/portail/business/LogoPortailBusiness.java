package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.LogoDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * typePage is a free String, so nothing at this boundary restricts it to known page type
 * values.
 */
public interface LogoPortailBusiness {

	/**
	 * Obtenir les logos d'un etablissement ciblé par la visibilité du profil de l'agent connecté
	 *
	 * @param etablissementId
	 * @param typePage
	 * @return
	 * @throws ServiceFonctionnelleException
	 * @throws ServiceTechniqueException
	 */
	List<LogoDto> getLogoDtoListVisibleParEtablissement(
			Long etablissementId,
			String typePage
	) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
