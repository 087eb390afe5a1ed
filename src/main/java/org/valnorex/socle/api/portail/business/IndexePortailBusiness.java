package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.recherche.dto.indexation.ActiviteDto;
import org.valnorex.socle.api.recherche.dto.indexation.ActualiteDto;
import org.valnorex.socle.api.recherche.dto.indexation.BilletBlogDto;
import org.valnorex.socle.api.recherche.dto.indexation.BlogDto;
import org.valnorex.socle.api.recherche.dto.indexation.CahierDeTexteDto;
import org.valnorex.socle.api.recherche.dto.indexation.DocumentDto;
import org.valnorex.socle.api.recherche.dto.indexation.ForumDto;
import org.valnorex.socle.api.recherche.dto.indexation.MessageForumDto;
import org.valnorex.socle.api.recherche.dto.indexation.MessageMessagerieDto;
import org.valnorex.socle.api.recherche.dto.indexation.RessourceActiviteDto;
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Each content type has the same three entry points: one element, a list, and a reindexeContenu
 * variant. A new type would keep that pattern. Every index and delete operation returns a boolean
 * alongside the two checked exceptions, so callers have to check the result as well as catch.
 * Element ids and idPorteurDroits are Strings, while the establishment, group and user rights
 * lists are List<Long>. The two rights updates differ only in targeting one id or every
 * object with the same idPorteurDroits. recherche returns List<Object>, so each hit must be cast
 * to its DTO type by the caller. Its rechercherTousTermes, surlignage and size parameters are
 * primitives and can never be null.
 */
public interface IndexePortailBusiness {

	/**
	 * Indexer un blog unique
	 *
	 * @param blogDto
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeBlog(
			BlogDto blogDto
	) throws ServiceFonctionnelleException, ServiceTechniqueException;

	/**
	 * Indexer les blogs d'une liste de blog
	 *
	 * @param blogs
	 * @return
	 * @throws ServiceFonctionnelleException
	 * @throws ServiceTechniqueException
	 */
	boolean indexeBlogList(
			List<BlogDto> blogs
	) throws ServiceFonctionnelleException, ServiceTechniqueException;

	/**
	 * Re indexer le titre, intitule et description d'un blog
	 *
	 * @param blogDto
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean reindexeContenuBlog(
			BlogDto blogDto
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer un billet de blog
	 *
	 * @param billetBlogDto
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeBilletBlog(
			BilletBlogDto billetBlogDto
	) throws ServiceFonctionnelleException, ServiceTechniqueException;

	/**
	 * Indexer une liste de billets de blog
	 *
	 * @param billetsBlog
	 * @return
	 * @throws ServiceFonctionnelleException
	 * @throws ServiceTechniqueException
	 */
	boolean indexeBilletBlogList(
			List<BilletBlogDto> billetsBlog
	) throws ServiceFonctionnelleException, ServiceTechniqueException;

	/**
	 * Re indexer le contenu d'un billet de blog sur les contenus
	 *
	 * @param billetBlogDto
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean reindexeContenuBilletBlog(
			BilletBlogDto billetBlogDto
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer un cahier de texte
	 *
	 * @param cahierDeTexte
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeCahierDeTexte(
			CahierDeTexteDto cahierDeTexte
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer une liste de cahiers de texte
	 *
	 * @param cahiersDeTexte
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeCahierDeTexteList(
			List<CahierDeTexteDto> cahiersDeTexte
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Re indexer le contenu d'un cahier de texte
	 *
	 * @param cahierDeTexte
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean reindexeContenuCahierDeTexte(
			CahierDeTexteDto cahierDeTexte
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer une activite
	 *
	 * @param activite
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeActivite(
			ActiviteDto activite
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer une liste d'activites
	 *
	 * @param activites
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeActiviteList(
			List<ActiviteDto> activites
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Re indexer le contenu d'une activite (titre, description, ...)
	 *
	 * @param activite
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean reindexeContenuActivite(
			ActiviteDto activite
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer une ressource d'activite
	 *
	 * @param ressourceActivite
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeRessourceActivite(
			RessourceActiviteDto ressourceActivite
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer une liste de ressources d'activites
	 *
	 * @param ressourcesActivite
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeRessourceActiviteList(
			List<RessourceActiviteDto> ressourcesActivite
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Re indexer le contenu d'une ressource d'activite
	 *
	 * @param ressourceActivite
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean reindexeContenuRessourceActivite(
			RessourceActiviteDto ressourceActivite
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer un message de messagerie
	 *
	 * @param messageMessagerie
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeMessageMessagerie(
			MessageMessagerieDto messageMessagerie
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer une liste de messages de messagerie
	 *
	 * @param messagesMessagerie
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeMessageMessagerieList(
			List<MessageMessagerieDto> messagesMessagerie
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Re indexer le contenu d'un message de messagerie
	 *
	 * @param messageMessagerie
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean reindexeContenuMessageMessagerie(
			MessageMessagerieDto messageMessagerie
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer un forum
	 *
	 * @param forum
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeForum(
			ForumDto forum
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer une liste de forums
	 *
	 * @param forums
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeForumList(
			List<ForumDto> forums
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Re indexer le contenu d'un forum
	 *
	 * @param forum
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean reindexeContenuForum(
			ForumDto forum
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer un messgae de forum
	 *
	 * @param messageForum
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeMessageForum(
			MessageForumDto messageForum
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer une liste de messages de forum
	 *
	 * @param messagesForum
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeMessageForumList(
			List<MessageForumDto> messagesForum
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Re indexer le contenu d'un message de forum
	 *
	 * @param messageForum
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean reindexeContenuMessageForum(
			MessageForumDto messageForum
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer un document du coffre
	 *
	 * @param document
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeDocument(
			DocumentDto document
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer une liste de documents du coffre
	 *
	 * @param documents
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeDocumentList(
			List<DocumentDto> documents
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Re indexer le contenu d'un document du coffre
	 *
	 * @param document
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean reindexeContenuDocument(
			DocumentDto document
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer une actualité simple
	 *
	 * @param actualite
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeActu(
			ActualiteDto actualite
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Indexer une liste d'actualités simples
	 *
	 * @param actualites
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean indexeActuList(
			List<ActualiteDto> actualites
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Re indexer le contenu d'une actualité simple
	 *
	 * @param actualite
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean reindexeContenuActu(
			ActualiteDto actualite
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Supprimer un objet indexe du moteur par son id
	 *
	 * @param id
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean supprimeParId(
			String id
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Supprimer un ensemble d'objets indexes du moteur par leur type
	 *
	 * @param type
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean supprimeParType(
			String type
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Supprimer un ensemble d'objets indexes du moteur par leur type et leur
	 * idPorteurDroits
	 *
	 * @param type
	 * @param idPorteurDroits
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean supprimeParTypeEtPorteur(
			String type,
			String idPorteurDroits
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Supprimer un ensemble d'objets indexes du moteur par leur idPorteurDroits
	 *
	 * @param idPorteurDroits
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean supprimeParIdPorteurDroits(
			String idPorteurDroits
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Re indexer les informations droits d'un objet
	 *
	 * @param id
	 * @param listeEtablissements
	 * @param listeGroupes
	 * @param listeUtilisateurs
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean reindexeDroitsElementParId(
			String id,
			List<Long> listeEtablissements,
			List<Long> listeGroupes,
			List<Long> listeUtilisateurs
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Re indexer les droits de l'ensemble des objets appartenant à une même personne
	 *
	 * @param idPorteurDroits
	 * @param listeEtablissementsId
	 * @param listeGroupesId
	 * @param listeUtilisateursId
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean reindexeDroitsParIdPorteurDroits(
			String idPorteurDroits,
			List<Long> listeEtablissementsId,
			List<Long> listeGroupesId,
			List<Long> listeUtilisateursId
	) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Recherche générique dans le moteur d'indexation
	 *
	 * @param recherche
	 * @param locationRecherche
	 * @param rechercherTousTermes
	 * @param surlignage
	 * @param size
	 * @param styleCssSurlignage
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	List<Object> recherche(
			CritereRechercheDto recherche,
			String locationRecherche,
			boolean rechercherTousTermes,
			boolean surlignage,
			int size,
			String styleCssSurlignage
	) throws ServiceTechniqueException, ServiceFonctionnelleException;
}
