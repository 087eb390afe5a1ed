package org.valnorex.socle.api.recherche.business.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.valnorex.socle.api.recherche.business.IndexeBusiness;
import org.valnorex.socle.api.recherche.dto.ElementIndexeDto;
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
 * <p>
 * The index is the store's table "elementsIndexes": the indexed DTOs themselves (all of them
 * {@link ElementIndexeDto}), keyed by their id. Indexing adds an element (replacing the one of the same id),
 * re-indexing changes the text or the reading rights of the stored elements, the removals drop the elements
 * whose id, type or rights holder (idPorteurDroits) match. Each method answers true when it indexed, changed
 * or removed something. {@link RechercheBusinessImpl} searches this table.
 */
public class IndexeBusinessImpl implements IndexeBusiness {

    /**
     * Table of the indexed elements.
     */
    public static final String TABLE_ELEMENTS = "elementsIndexes";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public boolean indexeActivite(ActiviteDto activiteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexer(activiteDtoAIndexer);
    }

    public boolean indexeActiviteList(List<ActiviteDto> activiteDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexerListe(activiteDtoListAIndexer);
    }

    public boolean indexeActu(ActualiteDto actuDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexer(actuDtoAIndexer);
    }

    public boolean indexeActuList(List<ActualiteDto> actuDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexerListe(actuDtoListAIndexer);
    }

    public boolean indexeBilletBlog(BilletBlogDto billetBlogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexer(billetBlogDtoAIndexer);
    }

    public boolean indexeBilletBlogList(List<BilletBlogDto> billetBlogDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexerListe(billetBlogDtoListAIndexer);
    }

    public boolean indexeBlog(BlogDto blogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexer(blogDtoAIndexer);
    }

    public boolean indexeBlogList(List<BlogDto> blogDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexerListe(blogDtoListAIndexer);
    }

    public boolean indexeCahierDeTexte(CahierDeTexteDto cahierDeTexteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexer(cahierDeTexteDtoAIndexer);
    }

    public boolean indexeCahierDeTexteList(List<CahierDeTexteDto> cahierDeTexteDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexerListe(cahierDeTexteDtoListAIndexer);
    }

    public boolean indexeDocument(DocumentDto documentDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexer(documentDtoAIndexer);
    }

    public boolean indexeDocumentList(List<DocumentDto> documentDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexerListe(documentDtoListAIndexer);
    }

    public boolean indexeForum(ForumDto forumDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexer(forumDtoAIndexer);
    }

    public boolean indexeForumList(List<ForumDto> forumDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexerListe(forumDtoListAIndexer);
    }

    public boolean indexeMessageForum(MessageForumDto messageForumDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexer(messageForumDtoAIndexer);
    }

    public boolean indexeMessageForumList(List<MessageForumDto> messageForumDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexerListe(messageForumDtoListAIndexer);
    }

    public boolean indexeMessageMessagerie(MessageMessagerieDto messageMessagerieDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexer(messageMessagerieDtoAIndexer);
    }

    public boolean indexeMessageMessagerieList(List<MessageMessagerieDto> messageMessagerieDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexerListe(messageMessagerieDtoListAIndexer);
    }

    public boolean indexeRessourceActivite(RessourceActiviteDto ressourceActiviteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexer(ressourceActiviteDtoAIndexer);
    }

    public boolean indexeRessourceActiviteList(List<RessourceActiviteDto> ressourceActiviteDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return indexerListe(ressourceActiviteDtoListAIndexer);
    }

    public boolean reindexeContenuActivite(ActiviteDto activiteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return reindexerContenu(activiteDtoAIndexer);
    }

    public boolean reindexeContenuActu(ActualiteDto actuDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return reindexerContenu(actuDtoAIndexer);
    }

    public boolean reindexeContenuBilletBlog(BilletBlogDto billetBlogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return reindexerContenu(billetBlogDtoAIndexer);
    }

    public boolean reindexeContenuBlog(BlogDto blogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return reindexerContenu(blogDtoAIndexer);
    }

    public boolean reindexeContenuCahierDeTexte(CahierDeTexteDto cahierDeTexteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return reindexerContenu(cahierDeTexteDtoAIndexer);
    }

    public boolean reindexeContenuDocument(DocumentDto documentDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return reindexerContenu(documentDtoAIndexer);
    }

    public boolean reindexeContenuForum(ForumDto forumDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return reindexerContenu(forumDtoAIndexer);
    }

    public boolean reindexeContenuMessageForum(MessageForumDto messageForumDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return reindexerContenu(messageForumDtoAIndexer);
    }

    public boolean reindexeContenuMessageMessagerie(MessageMessagerieDto messageMessagerieDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return reindexerContenu(messageMessagerieDtoAIndexer);
    }

    public boolean reindexeContenuRessourceActivite(RessourceActiviteDto ressourceActiviteDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return reindexerContenu(ressourceActiviteDtoAIndexer);
    }

    public boolean reindexeDroitsElementParId(String idElementAReindexer, List<Long> listeEtablissements, List<Long> listeGroupes, List<Long> listeUtilisateurs) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return reindexerDroits(e -> egal(idElementAReindexer, e.getId()),
                listeEtablissements, listeGroupes, listeUtilisateurs);
    }

    public boolean reindexeDroitsParIdPorteurDroits(String idElementPorteurDroits, List<Long> listeEtablissementsId, List<Long> listeGroupesId, List<Long> listeUtilisateursId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return reindexerDroits(e -> egal(idElementPorteurDroits, e.getIdPorteurDroits()),
                listeEtablissementsId, listeGroupesId, listeUtilisateursId);
    }

    public boolean supprimeParId(String identifiant) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return supprimer(e -> egal(identifiant, e.getId()));
    }

    public boolean supprimeParIdPorteurDroits(String identifiantPorteurDroits) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return supprimer(e -> egal(identifiantPorteurDroits, e.getIdPorteurDroits()));
    }

    public boolean supprimeParType(String typeElementASupprimerStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return supprimer(e -> egal(typeElementASupprimerStr, e.getType()));
    }

    public boolean supprimeParTypeEtPorteur(String typeElementASupprimerStr, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        // The holder is the elements' rights holder (idPorteurDroits), as the portail interface names it.
        return supprimer(e -> egal(typeElementASupprimerStr, e.getType())
                && egal(codePorteurStr, e.getIdPorteurDroits()));
    }

    /**
     * Stores an element, in place of the stored one with the same id. False for a null element.
     */
    private boolean indexer(ElementIndexeDto element) {
        if (element == null) {
            return false;
        }
        List<ElementIndexeDto> elements = store.table(TABLE_ELEMENTS);
        elements.removeIf(e -> egal(element.getId(), e.getId()));
        element.setEtablissementIdList(copie(element.getEtablissementIdList()));
        element.setGroupeIdList(copie(element.getGroupeIdList()));
        element.setUtilisateurIdList(copie(element.getUtilisateurIdList()));
        elements.add(element);
        store.sauver();
        return true;
    }

    /**
     * Stores each element of the list; true when at least one was stored.
     */
    private boolean indexerListe(List<? extends ElementIndexeDto> liste) {
        boolean indexe = false;
        if (liste != null) {
            for (ElementIndexeDto element : liste) {
                indexe |= indexer(element);
            }
        }
        return indexe;
    }

    /**
     * Replaces the text of the stored element that has the given element's id; false when none has it.
     */
    private boolean reindexerContenu(ElementIndexeDto element) {
        if (element == null) {
            return false;
        }
        boolean trouve = false;
        for (ElementIndexeDto e : store.<ElementIndexeDto>table(TABLE_ELEMENTS)) {
            if (egal(element.getId(), e.getId())) {
                e.setContenu(element.getContenu());
                trouve = true;
            }
        }
        if (trouve) {
            store.sauver();
        }
        return trouve;
    }

    /**
     * Replaces the establishments, groups and users allowed to read the stored elements that match.
     */
    private boolean reindexerDroits(Predicate<ElementIndexeDto> filtre, List<Long> etablissements,
                                    List<Long> groupes, List<Long> utilisateurs) {
        boolean trouve = false;
        for (ElementIndexeDto e : store.<ElementIndexeDto>table(TABLE_ELEMENTS)) {
            if (filtre.test(e)) {
                e.setEtablissementIdList(copie(etablissements));
                e.setGroupeIdList(copie(groupes));
                e.setUtilisateurIdList(copie(utilisateurs));
                trouve = true;
            }
        }
        if (trouve) {
            store.sauver();
        }
        return trouve;
    }

    /**
     * Removes the stored elements that match; true when one at least was removed.
     */
    private boolean supprimer(Predicate<ElementIndexeDto> filtre) {
        boolean supprime = store.<ElementIndexeDto>table(TABLE_ELEMENTS).removeIf(filtre);
        if (supprime) {
            store.sauver();
        }
        return supprime;
    }

    /**
     * A plain ArrayList copy of a list (null stays null): the data file's XMLEncoder cannot write the JDK's
     * fixed lists (Arrays.asList, List.of).
     */
    private static List<Long> copie(List<Long> liste) {
        return liste == null ? null : new ArrayList<Long>(liste);
    }

    /**
     * A value asked for (never null) equal to the stored one.
     */
    private static boolean egal(String demande, String stocke) {
        return demande != null && demande.equals(stocke);
    }
}
