package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.OrientationLienDto;
import org.valnorex.socle.api.admin.dto.OrientationMessageDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * getOrientationMessageDto takes etablissementId first and the front String second, while the link
 * lists start with profilFront. Check the order at each call site. The two getOrientationLienDto
 * list overloads differ only by the trailing type String.
 */
public interface OrientationPortailBusiness {

	/**
	 * Obtenir la liste des <b>liens de l'orientation de l'accueil</b> pour le type demandé
	 * filtrés par la visibilité du front et le type indiqué
	 * Ceux ciblés par le paramètre idEtablissement si renseigné
	 * Ceux ciblés par l'utilisateur connecté
	 *
	 * @param profilFront
	 * @param etablissementId
	 * @param domaine
	 * @param type     paramètre de style d'affichage type contrainte
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	List<OrientationLienDto> getOrientationLienDtoList(
			String profilFront,
			Long etablissementId,
			String domaine,
			String type
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Obtenir la liste des <b>liens de l'orientation de l'accueil</b>
	 * filtrés par la visibilité du front
	 * Ceux ciblés par le paramètre idEtablissement si renseigné
	 * Ceux ciblés par l'utilisateur connecté
	 *
	 * @param profilFront
	 * @param etablissementId
	 * @param domaine
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	List<OrientationLienDto> getOrientationLienDtoList(
			String profilFront,
			Long etablissementId,
			String domaine
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Recharger un lien de l'orientation et son url serveur à partir d'un DTO construit à partir d'un id
	 *
	 * @param linkId
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	OrientationLienDto getOrientationLienDto(
			Long linkId
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Obtenir le message d'introduction de l'orientation de l'accueil pour le front et ceux ciblés par le paramètre idEtablissement si renseigné
	 *
	 * @param etablissementId
	 * @param appliFront
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	OrientationMessageDto getOrientationMessageDto(
			Long etablissementId,
			String appliFront
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Créer ou mettre à jour les données d'un lien de l'orientation de l'accueil grâce à son DTO
	 *
	 * @param orientationLienDto
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	void enregistrerOrientationLienDto(OrientationLienDto orientationLienDto)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Créer ou mettre à jour le message d'introduction pour un type et une appli front ciblée par un territoire
	 *
	 * @param orientationMessageDto
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	void enregistrerOrientationMessageDto(
			OrientationMessageDto orientationMessageDto
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Supprimer un lien de l'orientation de l'accueil grâce à son id
	 *
	 * @param linkId
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	void supprimerOrientationLien(Long linkId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Supprimer un message d'introduction de l'orientation  grâce à son id
	 *
	 * @param orientationMessageId
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	void supprimerOrientationMessage(Long orientationMessageId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;


}
