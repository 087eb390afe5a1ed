package org.valnorex.socle.api.portail.business;

import org.valnorex.socle.api.admin.dto.GestionPageAccueilDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * The update receives only the DTO, unlike the lookup which takes id and porteur separately.
 * Whatever identifies the row must come from inside the DTO.
 */
public interface PageAccueilPortailBusiness {

	/**
	 * Retrouver l'entité gestionPageAccueil grâce à un id personne et un porteur
	 *
	 * @param id
	 * @param porteur
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	GestionPageAccueilDto getGestionPageAccueilDtoParPersonneEtPorteur(
			Long id,
			String porteur
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Ajout de l'entité gestionPage accueil dans la base
	 *
	 * @param gestionPageAccueilDto
	 */
	void ajouteGestionPageAccueil(
			GestionPageAccueilDto gestionPageAccueilDto
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Modifie l'entité gestionPageAccueil
	 *
	 * @param gestionPageAccueilDto
	 */
	void modifieGestionPageAccueilParPersonneEtPorteur(
			GestionPageAccueilDto gestionPageAccueilDto
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

}
