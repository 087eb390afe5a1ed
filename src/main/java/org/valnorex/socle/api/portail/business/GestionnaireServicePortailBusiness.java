package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * The deprecated overload takes one serviceComponent String. The newer one takes the target
 * establishment list plus three separate Strings.
 */
public interface GestionnaireServicePortailBusiness {

	/**
	 * @return <b>true</b> si la personne est un gestionnaire d'un des établissements
	 *         qui propose le service particulier
	 * @param personneId
	 * @param serviceComponent
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	@Deprecated
	boolean isGestionnaireService(Long personneId, String serviceComponent)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * webAppStr, codePorteurStr and roleStr are all Strings in a row, so their order must match at
	 * every call site.
	 */
	boolean isGestionnaireService(
			Long personneId,
			List<Long> etablissementTerritoireList,
			String webAppStr,
			String codePorteurStr,
			String roleStr
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

}
