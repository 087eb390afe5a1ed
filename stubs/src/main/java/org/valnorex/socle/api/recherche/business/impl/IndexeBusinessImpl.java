package org.valnorex.socle.api.recherche.business.impl;

import java.util.List;
import org.valnorex.socle.api.recherche.business.IndexeBusiness;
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
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's recherche (search) module, which cannot be had: IndexeBusiness computed from the shared store.
 */
public class IndexeBusinessImpl implements IndexeBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public boolean indexeActivite(ActiviteDto activiteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeActivite");
    }

    public boolean indexeActiviteList(List<ActiviteDto> activiteDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeActiviteList");
    }

    public boolean indexeActu(ActualiteDto actuDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeActu");
    }

    public boolean indexeActuList(List<ActualiteDto> actuDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeActuList");
    }

    public boolean indexeBilletBlog(BilletBlogDto billetBlogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeBilletBlog");
    }

    public boolean indexeBilletBlogList(List<BilletBlogDto> billetBlogDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeBilletBlogList");
    }

    public boolean indexeBlog(BlogDto blogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeBlog");
    }

    public boolean indexeBlogList(List<BlogDto> blogDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeBlogList");
    }

    public boolean indexeCahierDeTexte(CahierDeTexteDto cahierDeTexteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeCahierDeTexte");
    }

    public boolean indexeCahierDeTexteList(List<CahierDeTexteDto> cahierDeTexteDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeCahierDeTexteList");
    }

    public boolean indexeDocument(DocumentDto documentDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeDocument");
    }

    public boolean indexeDocumentList(List<DocumentDto> documentDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeDocumentList");
    }

    public boolean indexeForum(ForumDto forumDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeForum");
    }

    public boolean indexeForumList(List<ForumDto> forumDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeForumList");
    }

    public boolean indexeMessageForum(MessageForumDto messageForumDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeMessageForum");
    }

    public boolean indexeMessageForumList(List<MessageForumDto> messageForumDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeMessageForumList");
    }

    public boolean indexeMessageMessagerie(MessageMessagerieDto messageMessagerieDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeMessageMessagerie");
    }

    public boolean indexeMessageMessagerieList(List<MessageMessagerieDto> messageMessagerieDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeMessageMessagerieList");
    }

    public boolean indexeRessourceActivite(RessourceActiviteDto ressourceActiviteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeRessourceActivite");
    }

    public boolean indexeRessourceActiviteList(List<RessourceActiviteDto> ressourceActiviteDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("indexeRessourceActiviteList");
    }

    public boolean reindexeContenuActivite(ActiviteDto activiteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("reindexeContenuActivite");
    }

    public boolean reindexeContenuActu(ActualiteDto actuDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("reindexeContenuActu");
    }

    public boolean reindexeContenuBilletBlog(BilletBlogDto billetBlogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("reindexeContenuBilletBlog");
    }

    public boolean reindexeContenuBlog(BlogDto blogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("reindexeContenuBlog");
    }

    public boolean reindexeContenuCahierDeTexte(CahierDeTexteDto cahierDeTexteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("reindexeContenuCahierDeTexte");
    }

    public boolean reindexeContenuDocument(DocumentDto documentDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("reindexeContenuDocument");
    }

    public boolean reindexeContenuForum(ForumDto forumDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("reindexeContenuForum");
    }

    public boolean reindexeContenuMessageForum(MessageForumDto messageForumDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("reindexeContenuMessageForum");
    }

    public boolean reindexeContenuMessageMessagerie(MessageMessagerieDto messageMessagerieDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("reindexeContenuMessageMessagerie");
    }

    public boolean reindexeContenuRessourceActivite(RessourceActiviteDto ressourceActiviteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("reindexeContenuRessourceActivite");
    }

    public boolean reindexeDroitsElementParId(String idElementAReindexer, List<Long> listeEtablissements, List<Long> listeGroupes, List<Long> listeUtilisateurs) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("reindexeDroitsElementParId");
    }

    public boolean reindexeDroitsParIdPorteurDroits(String idElementPorteurDroits, List<Long> listeEtablissementsId, List<Long> listeGroupesId, List<Long> listeUtilisateursId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("reindexeDroitsParIdPorteurDroits");
    }

    public boolean supprimeParId(String identifiant) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimeParId");
    }

    public boolean supprimeParIdPorteurDroits(String identifiantPorteurDroits) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimeParIdPorteurDroits");
    }

    public boolean supprimeParType(String typeElementASupprimerStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimeParType");
    }

    public boolean supprimeParTypeEtPorteur(String typeElementASupprimerStr, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimeParTypeEtPorteur");
    }
}
