/*
 * Passes every indexing, reindexing, deletion and search request of the portal to one of two
 * injected delegates, and gives all of them one exception policy. Indexing, reindexing and
 * deletion calls go to the indexing delegate. The single search call goes to the search delegate.
 * Results come back unchanged. Both delegates are set through the two setters at the end and are
 * shared by every method, so the one a method uses must be set before that method is called.
 * Functional and technical exceptions are logged and rethrown, and any other Exception is wrapped
 * into a technical one; Error subclasses are not caught.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.portail.business.IndexePortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.api.recherche.business.IndexeBusiness;
import org.valnorex.socle.api.recherche.business.RechercheBusiness;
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
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Implémentation de l'interface du Business du Portail. Permet principalement de
 * centraliser les exceptions.
 */
public class IndexePortailBusinessImpl extends Business implements
        IndexePortailBusiness {

    /**
     * Logger de la classe
     */
    private static final Logger LOGGER = Logger.getLogger(IndexePortailBusinessImpl.class);

    /**
     * Facade pour acceder aux services relatifs à l'indexation des
     * éléments du moteur
     */
    private IndexeBusiness indexeBusiness;

    /**
     * Facade pour acceder aux services relatifs à la recherche des
     * éléments du moteur
     */
    private RechercheBusiness rechercheBusiness;

    /**
     * {@inheritDoc}
     *
     * <p>Indexe un document correspondant à un blog.</p>
     */
    @Override
    public boolean indexeBlog(BlogDto blogDtoAIndexer)
            throws ServiceFonctionnelleException, ServiceTechniqueException {
        // The entry trace is written at debug level before delegating, so it appears even when the
        // call then fails; it holds no argument values, so it only shows that the method was
        // entered.
        LOGGER.debug("Entree dans la methode");
        // The try block holds only the delegate call. Every exception raised while indexing the
        // blog goes through the three catch clauses below, tried from top to bottom.
        try {
            return indexeBusiness.indexeBlog(blogDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            // A functional exception is treated as an expected outcome. Only its message is
            // logged, at info level, and the same instance is rethrown, so its type and stack
            // trace reach the caller unchanged.
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            // A technical exception is logged at error level without its stack trace and rethrown
            // as it is; printing the trace is left to whoever finally handles it.
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            // Anything else, runtime exceptions included, is logged with its stack trace and then
            // wrapped. Example: if setIndexeBusiness was never called, indexeBusiness is null, the
            // call above throws a NullPointerException, and it leaves this method as a
            // ServiceTechniqueException whose cause is that NullPointerException.
            LOGGER.error(e.getMessage(), e);
            // The original exception is kept as the cause. Only its message is copied into the new
            // exception, and that message may be null.
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Indexes a whole list of blogs in a single delegate call. This method does not check for a
     * null or empty list and does not loop over the elements, so those cases, and what happens to
     * the other elements when one fails, are handled by the indexing delegate.
     */
    @Override
    public boolean indexeBlogList(List<BlogDto> blogDtoListAIndexer)
            throws ServiceFonctionnelleException, ServiceTechniqueException {
        LOGGER.debug("Entree dans la methode");
        try {
            // The boolean is returned exactly as the delegate produced it; this class gives true
            // or false no meaning of its own.
            return indexeBusiness.indexeBlogList(blogDtoListAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            // The catch of Exception has to stay last: Java rejects a catch clause for a subtype
            // placed after one for its supertype, so moving it above the two specific clauses
            // would not compile.
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Reindexes the content of a blog through the same delegate. The throws clause lists the
     * technical exception first, but handling depends only on the catch order below, which is the
     * same as in every other method.
     */
    @Override
    public boolean reindexeContenuBlog(BlogDto blogDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            // The blog object is passed on as received; no field of it is read or changed here.
            return indexeBusiness.reindexeContenuBlog(blogDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Same forwarding as for a blog, applied to a single blog post object; the exception handling
     * is identical.
     */
    @Override
    public boolean indexeBilletBlog(BilletBlogDto billetBlogDtoAIndexer)
            throws ServiceFonctionnelleException, ServiceTechniqueException {
        LOGGER.debug("Entree dans la methode");
        try {
            // A null post is not rejected here. If the delegate fails on it with a runtime
            // exception, that exception reaches the caller wrapped as a technical exception.
            return indexeBusiness.indexeBilletBlog(billetBlogDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * List form of blog post indexing. The list reference itself is handed over, not copied, so
     * the delegate works on the caller's list.
     */
    @Override
    public boolean indexeBilletBlogList(
            List<BilletBlogDto> billetBlogDtoListAIndexer)
            throws ServiceFonctionnelleException, ServiceTechniqueException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeBilletBlogList(billetBlogDtoListAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Reindexes the content of one blog post; the caller sees the same boolean and exception
     * contract as for a first indexing.
     */
    @Override
    public boolean reindexeContenuBilletBlog(BilletBlogDto billetBlogDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.reindexeContenuBilletBlog(billetBlogDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * The cahier de texte methods repeat the same three catch clauses in the same order. A new
     * method added to this class must copy them exactly to keep the rule that only the two
     * declared exception types leave it.
     */
    @Override
    public boolean indexeCahierDeTexte(
            CahierDeTexteDto cahierDeTexteDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            // The functional branch below logs at info, not error, so a functional failure of this
            // call does not show up among the error entries of the log.
            return indexeBusiness.indexeCahierDeTexte(cahierDeTexteDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Indexes several cahier de texte objects at once. The result is the single boolean the
     * delegate returns for the whole list; nothing here reports success per element.
     */
    @Override
    public boolean indexeCahierDeTexteList(
            List<CahierDeTexteDto> cahierDeTexteDtoListAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeCahierDeTexteList(cahierDeTexteDtoListAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Reindexes one cahier de texte. Like every method here except recherche, it depends only on
     * indexeBusiness.
     */
    @Override
    public boolean reindexeContenuCahierDeTexte(
            CahierDeTexteDto cahierDeTexteDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.reindexeContenuCahierDeTexte(cahierDeTexteDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Indexes an activity through the indexing delegate, with the shared exception handling.
     */
    @Override
    public boolean indexeActivite(ActiviteDto activiteDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeActivite(activiteDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            // Logging with the exception object keeps the full stack trace in the log before the
            // wrapping exception replaces it for the caller.
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * List form of activity indexing. A null list is forwarded unchanged, and how it is treated is
     * up to the delegate.
     */
    @Override
    public boolean indexeActiviteList(List<ActiviteDto> activiteDtoListAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeActiviteList(activiteDtoListAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Reindexes an existing activity's content; the same delegate field serves first indexing and
     * reindexing.
     */
    @Override
    public boolean reindexeContenuActivite(ActiviteDto activiteDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.reindexeContenuActivite(activiteDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Indexes a resource attached to an activity. It is a separate entry point from activity
     * indexing and takes its own object type.
     */
    @Override
    public boolean indexeRessourceActivite(
            RessourceActiviteDto ressourceActiviteDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeRessourceActivite(ressourceActiviteDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Indexes a list of activity resources in one delegated call.
     */
    @Override
    public boolean indexeRessourceActiviteList(
            List<RessourceActiviteDto> ressourceActiviteDtoListAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeRessourceActiviteList(ressourceActiviteDtoListAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Reindexes one activity resource. Handling matches indexeRessourceActivite, so callers can
     * treat both with the same catch code.
     */
    @Override
    public boolean reindexeContenuRessourceActivite(
            RessourceActiviteDto ressourceActiviteDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.reindexeContenuRessourceActivite(ressourceActiviteDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Indexes one messaging message. The message object is passed on without any check on its
     * content.
     */
    @Override
    public boolean indexeMessageMessagerie(
            MessageMessagerieDto messageMessagerieDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeMessageMessagerie(messageMessagerieDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * List form of messaging message indexing. An empty list still triggers a delegate call,
     * because nothing here returns early on it.
     */
    @Override
    public boolean indexeMessageMessagerieList(
            List<MessageMessagerieDto> messageMessagerieDtoListAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeMessageMessagerieList(messageMessagerieDtoListAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Reindexes the content of one messaging message through the indexing delegate.
     */
    @Override
    public boolean reindexeContenuMessageMessagerie(
            MessageMessagerieDto messageMessagerieDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.reindexeContenuMessageMessagerie(messageMessagerieDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Indexes a forum. Forum messages have their own methods further down and are not handled by
     * this one.
     */
    @Override
    public boolean indexeForum(ForumDto forumDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeForum(forumDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Indexes a list of forums in a single delegated call.
     */
    @Override
    public boolean indexeForumList(List<ForumDto> forumDtoListAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeForumList(forumDtoListAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Reindexes a forum's content. The technical branch rethrows the same instance, so callers can
     * compare it with what the delegate threw.
     */
    @Override
    public boolean reindexeContenuForum(ForumDto forumDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.reindexeContenuForum(forumDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Indexes one forum message, following the same delegation and exception handling as every
     * other indexing method.
     */
    @Override
    public boolean indexeMessageForum(MessageForumDto messageForumDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeMessageForum(messageForumDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * List form of forum message indexing.
     */
    @Override
    public boolean indexeMessageForumList(
            List<MessageForumDto> messageForumDtoListAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeMessageForumList(messageForumDtoListAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Reindexes one forum message's content.
     */
    @Override
    public boolean reindexeContenuMessageForum(
            MessageForumDto messageForumDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.reindexeContenuMessageForum(messageForumDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Indexes a document. The object is forwarded as received, and no size or type check on the
     * document is made here.
     */
    @Override
    public boolean indexeDocument(DocumentDto documentDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeDocument(documentDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Indexes a list of documents in one delegated call; the result is a single boolean for the
     * whole list.
     */
    @Override
    public boolean indexeDocumentList(List<DocumentDto> documentDtoListAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeDocumentList(documentDtoListAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Reindexes one document's content.
     */
    @Override
    public boolean reindexeContenuDocument(DocumentDto documentDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.reindexeContenuDocument(documentDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * Indexes one news item, passed as an ActualiteDto. This method and the two that follow use
     * the short name Actu.
     */
    @Override
    public boolean indexeActu(ActualiteDto actuDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeActu(actuDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }	
    }

    /**
     * List form of news item indexing.
     */
    @Override
    public boolean indexeActuList(List<ActualiteDto> actuDtoListAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.indexeActuList(actuDtoListAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }		
    }
   

    /**
     * Reindexes one news item's content.
     */
    @Override
    public boolean reindexeContenuActu(ActualiteDto actuDtoAIndexer)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.reindexeContenuActu(actuDtoAIndexer);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Removes one indexed element by its identifier. The string is not trimmed or checked here, so
     * a null or empty value reaches the delegate as it is.
     */
    @Override
    public boolean supprimeParId(String identifiant)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            // The result of the removal is returned unchanged; what false means, for example an
            // unknown identifier, is decided by the delegate.
            return indexeBusiness.supprimeParId(identifiant);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Removes every indexed element of one type. The type arrives as a string and is neither
     * converted nor validated before delegation.
     */
    @Override
    public boolean supprimeParType(String typeElementASupprimerStr)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.supprimeParType(typeElementASupprimerStr);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Removes the elements of one type that belong to one holder. Both strings are forwarded in
     * the same order, type first and holder code second.
     */
    @Override
    public boolean supprimeParTypeEtPorteur(String typeElementASupprimerStr,
                                            String codePorteurStr)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.supprimeParTypeEtPorteur(typeElementASupprimerStr, codePorteurStr);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Removes the indexed elements tied to one rights holder identifier. No entry trace is written
     * in this method, so only failures reach the log.
     */
    @Override
    public boolean supprimeParIdPorteurDroits(String identifiantPorteurDroits)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return indexeBusiness.supprimeParIdPorteurDroits(identifiantPorteurDroits);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Reindexes the access rights of one element, found by its id, using three lists of Long ids
     * for establishments, groups and users. The three lists are passed to the delegate in that
     * order, as references and not copies.
     */
    @Override
    public boolean reindexeDroitsElementParId(
            String idElementAReindexer, List<Long> listeEtablissements,
            List<Long> listeGroupes, List<Long> listeUtilisateurs)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            // The argument order must match the delegate signature exactly. All three lists have
            // the same type, so swapping two of them would still compile.
            return indexeBusiness.reindexeDroitsElementParId(
                    idElementAReindexer, listeEtablissements,
                    listeGroupes, listeUtilisateurs);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Unlike reindexeDroitsElementParId, which starts from one element id, this reindexes rights
     * starting from the id of a rights holder, with the same three lists of ids.
     */
    @Override
    public boolean reindexeDroitsParIdPorteurDroits(
            String idElementPorteurDroits,
            List<Long> listeEtablissementsId,
            List<Long> listeGroupesId,
            List<Long> listeUtilisateursId)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return indexeBusiness.reindexeDroitsParIdPorteurDroits(
                    idElementPorteurDroits, listeEtablissementsId,
                    listeGroupesId, listeUtilisateursId);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Runs a search and is the only method that reads rechercheBusiness. If only setIndexeBusiness
     * was called, this call throws a NullPointerException, which leaves as a technical exception.
     */
    @Override
    public List<Object> recherche(CritereRechercheDto critereRechercheDto,
            String locationRecherche, boolean rechercherTousTermes,
            boolean surlignage, int nbResultat, String styleCssSurlignage)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            // All six arguments are forwarded untouched. nbResultat is not bounds-checked here, so
            // zero or a negative count reaches the search delegate, and the untyped List of
            // results comes back as it is.
            return rechercheBusiness.recherche(critereRechercheDto, locationRecherche,
                    rechercherTousTermes, surlignage, nbResultat, styleCssSurlignage);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }


    /**
     * @param indexeBusiness the indexeBusiness to set
     */
    public void setIndexeBusiness(IndexeBusiness indexeBusiness) {
        // Must be called before any indexing, reindexing or deletion method, since all of them
        // read this field with no null check; a later call replaces the delegate for the calls
        // that follow it.
        this.indexeBusiness = indexeBusiness;
    }

    /**
     * @param rechercheBusiness the rechercheBusiness to set
     */
    public void setRechercheBusiness(RechercheBusiness rechercheBusiness) {
        // Only recherche reads this field, so an instance used only for indexing and deletion
        // works without this setter being called.
        this.rechercheBusiness = rechercheBusiness;
    }

}
