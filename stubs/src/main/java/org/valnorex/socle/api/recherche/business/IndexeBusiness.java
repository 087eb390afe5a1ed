package org.valnorex.socle.api.recherche.business;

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
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's recherche (search) module, which cannot be had: the business methods this module calls.
 */
public interface IndexeBusiness {

    boolean indexeActivite(ActiviteDto activiteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeActiviteList(List<ActiviteDto> activiteDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeActu(ActualiteDto actuDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeActuList(List<ActualiteDto> actuDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeBilletBlog(BilletBlogDto billetBlogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeBilletBlogList(List<BilletBlogDto> billetBlogDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeBlog(BlogDto blogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeBlogList(List<BlogDto> blogDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeCahierDeTexte(CahierDeTexteDto cahierDeTexteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeCahierDeTexteList(List<CahierDeTexteDto> cahierDeTexteDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeDocument(DocumentDto documentDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeDocumentList(List<DocumentDto> documentDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeForum(ForumDto forumDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeForumList(List<ForumDto> forumDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeMessageForum(MessageForumDto messageForumDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeMessageForumList(List<MessageForumDto> messageForumDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeMessageMessagerie(MessageMessagerieDto messageMessagerieDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeMessageMessagerieList(List<MessageMessagerieDto> messageMessagerieDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeRessourceActivite(RessourceActiviteDto ressourceActiviteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean indexeRessourceActiviteList(List<RessourceActiviteDto> ressourceActiviteDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean reindexeContenuActivite(ActiviteDto activiteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean reindexeContenuActu(ActualiteDto actuDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean reindexeContenuBilletBlog(BilletBlogDto billetBlogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean reindexeContenuBlog(BlogDto blogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean reindexeContenuCahierDeTexte(CahierDeTexteDto cahierDeTexteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean reindexeContenuDocument(DocumentDto documentDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean reindexeContenuForum(ForumDto forumDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean reindexeContenuMessageForum(MessageForumDto messageForumDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean reindexeContenuMessageMessagerie(MessageMessagerieDto messageMessagerieDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean reindexeContenuRessourceActivite(RessourceActiviteDto ressourceActiviteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean reindexeDroitsElementParId(String idElementAReindexer, List<Long> listeEtablissements, List<Long> listeGroupes, List<Long> listeUtilisateurs) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean reindexeDroitsParIdPorteurDroits(String idElementPorteurDroits, List<Long> listeEtablissementsId, List<Long> listeGroupesId, List<Long> listeUtilisateursId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean supprimeParId(String identifiant) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean supprimeParIdPorteurDroits(String identifiantPorteurDroits) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean supprimeParType(String typeElementASupprimerStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean supprimeParTypeEtPorteur(String typeElementASupprimerStr, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
