package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.OrientationLienDto;
import org.valnorex.socle.api.admin.dto.OrientationMessageDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * getOrientationMessageDto takes etablissementId first and the porteur code second, while the link
 * lists start with typeStr. Check the order at each call site. The two getOrientationLienDto
 * list overloads differ only by the trailing academieLibelleStr String.
 */
public interface OrientationPortailBusiness {

	/**
	 * Obtenir la liste des <b>liens de l'orientation de l'accueil</b> pour le type demandé
	 * filtrés par le porteur et l'académie indiquée
	 * Ceux ciblés par le paramètre idEtablissement si renseigné
	 * Ceux ciblés par l'utilisateur connecté
	 *
	 * @param typeStr
	 * @param etablissementId
	 * @param codePorteurStr
	 * @param academieLibelleStr le libellé de l'académie ciblée
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	List<OrientationLienDto> getOrientationLienDtoList(
			String typeStr,
			Long etablissementId,
			String codePorteurStr,
			String academieLibelleStr
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Obtenir la liste des <b>liens de l'orientation de l'accueil</b> pour le type demandé
	 * filtrés par le porteur
	 * Ceux ciblés par le paramètre idEtablissement si renseigné
	 * Ceux ciblés par l'utilisateur connecté
	 *
	 * @param typeStr
	 * @param etablissementId
	 * @param codePorteurStr
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	List<OrientationLienDto> getOrientationLienDtoList(
			String typeStr,
			Long etablissementId,
			String codePorteurStr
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
	 * Obtenir le message d'introduction de l'orientation de l'accueil pour le porteur et ceux ciblés par le paramètre idEtablissement si renseigné
	 *
	 * @param etablissementId
	 * @param codePorteurStr
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	OrientationMessageDto getOrientationMessageDto(
			Long etablissementId,
			String codePorteurStr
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
