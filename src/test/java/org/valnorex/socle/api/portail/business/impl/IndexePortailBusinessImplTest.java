/*
 * Tests the search index service, whose elements are rows of the "elementsIndexes" table. The
 * tests cover indexing single elements and lists, replacing an element's content or rights,
 * removing by id, type and rights holder, and searching by terms for a user, groups or
 * establishments. Each element is built with user 1 in its user list, so user 1 finds everything
 * until rights are reindexed, and other users only through rights granted later. The last test
 * binds the store to a data file and reloads it to show elements and rights are persisted.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.valnorex.socle.api.portail.business.IndexePortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteTest;
import org.valnorex.socle.api.recherche.dto.ElementIndexeDto;
import org.valnorex.socle.api.recherche.dto.indexation.BilletBlogDto;
import org.valnorex.socle.api.recherche.dto.indexation.BlogDto;
import org.valnorex.socle.api.recherche.dto.indexation.DocumentDto;
import org.valnorex.socle.api.recherche.dto.indexation.ForumDto;
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;

class IndexePortailBusinessImplTest extends ContexteTest {

    private IndexePortailBusiness indexe;

    @BeforeEach
    void prendreLeBean() {
        // Taken from the bean container before each test.
        indexe = bean("indexePortailBusiness", IndexePortailBusiness.class);
    }

    /**
     * Returns the same DTO it was given, filled in, so any ElementIndexeDto subtype can be built
     * with one helper.
     */
    private static <T extends ElementIndexeDto> T element(T dto, String id, String type, String porteur, String contenu) {
        dto.setId(id);
        dto.setType(type);
        dto.setIdPorteurDroits(porteur);
        dto.setContenu(contenu);
        dto.setUtilisateurIdList(Arrays.asList(1L));
        return dto;
    }

    private static CritereRechercheDto critere(String termes, Long utilisateurId) {
        CritereRechercheDto critere = new CritereRechercheDto();
        critere.setTermes(termes);
        critere.setUtilisateurId(utilisateurId);
        return critere;
    }

    /** Ids of what the search finds, any term, at most 10. */
    private List<String> trouves(CritereRechercheDto critere) throws Exception {
        return ids(indexe.recherche(critere, null, false, false, 10, null));
    }

    /**
     * Search results come back as Object, so each one is cast before its id is read.
     */
    private static List<String> ids(List<Object> resultat) {
        return resultat.stream().map(o -> ((ElementIndexeDto) o).getId()).collect(Collectors.toList());
    }

    @Test
    void indexerUnElementEtUneListePuisReindexerLeTexte() throws Exception {
        // Lower-case "sortie" finds b1 and d2 from capitalised text; d1 is found only by
        // "cantine".
        assertTrue(indexe.indexeBlog(element(new BlogDto(), "b1", "blog", "p1", "Sortie au musée")));
        assertTrue(indexe.indexeDocumentList(Arrays.asList(
                element(new DocumentDto(), "d1", "document", "p1", "Menu de la cantine"),
                element(new DocumentDto(), "d2", "document", "p2", "Sortie en forêt"))));
        assertEquals(3, store.table("elementsIndexes").size());
        assertEquals(List.of("b1", "d2"), trouves(critere("sortie", 1L)));
        assertEquals(List.of("d1"), trouves(critere("cantine", 1L)));

        // Reindexing b1's content replaces its text: "sortie" no longer finds it and "rome" does.
        assertTrue(indexe.reindexeContenuBlog(element(new BlogDto(), "b1", "blog", "p1", "Voyage à Rome")));
        assertEquals(List.of("d2"), trouves(critere("sortie", 1L)));
        assertEquals(List.of("b1"), trouves(critere("rome", 1L)));

        // Mistakes: nothing to index, nothing stored under that id.
        assertFalse(indexe.indexeBlog(null));
        assertFalse(indexe.indexeForumList(List.of()));
        // Reindexing content for an id that is not stored returns false, and the table still holds
        // 3 rows.
        assertFalse(indexe.reindexeContenuForum(element(new ForumDto(), "f9", "forum", "p1", "Rome")));
        assertEquals(3, store.table("elementsIndexes").size());
    }

    @Test
    void indexerUnIdDejaIndexeRemplaceLElement() throws Exception {
        // Indexing b1 a second time replaces the first entry, so "sortie" finds b1 only once and
        // "musée" finds nothing.
        indexe.indexeBlog(element(new BlogDto(), "b1", "blog", "p1", "Sortie au musée"));
        indexe.indexeBlog(element(new BlogDto(), "b1", "blog", "p1", "Sortie au zoo"));
        indexe.indexeBilletBlog(element(new BilletBlogDto(), "b2", "billet", "p1", "Sortie au parc"));
        assertEquals(List.of("b1", "b2"), trouves(critere("sortie", 1L)));
        assertEquals(List.of(), trouves(critere("musée", 1L)));
    }

    @Test
    void supprimerParIdTypePorteur() throws Exception {
        indexe.indexeBlog(element(new BlogDto(), "b1", "blog", "p1", "a"));
        indexe.indexeBilletBlog(element(new BilletBlogDto(), "b2", "billet", "p1", "a"));
        indexe.indexeDocumentList(Arrays.asList(element(new DocumentDto(), "d1", "document", "p2", "a"),
                element(new DocumentDto(), "d2", "document", "p1", "a"),
                element(new DocumentDto(), "d3", "document", "p3", "a")));
        // The table list is read once and checked after each removal, so the removals change this
        // same list.
        List<ElementIndexeDto> index = store.table("elementsIndexes");

        assertTrue(indexe.supprimeParId("b1"));
        assertEquals(List.of("b2", "d1", "d2", "d3"), index.stream().map(ElementIndexeDto::getId).collect(Collectors.toList()));
        // Only d2 is both a document and held by p1.
        assertTrue(indexe.supprimeParTypeEtPorteur("document", "p1"));
        assertEquals(List.of("b2", "d1", "d3"), index.stream().map(ElementIndexeDto::getId).collect(Collectors.toList()));
        assertTrue(indexe.supprimeParIdPorteurDroits("p1"));
        assertEquals(List.of("d1", "d3"), index.stream().map(ElementIndexeDto::getId).collect(Collectors.toList()));
        // Removing by type empties the table; after that, removals that match nothing return
        // false, and so does a null type.
        assertTrue(indexe.supprimeParType("document"));
        assertTrue(index.isEmpty());

        // Mistake: nothing matches any more, nothing is removed.
        assertFalse(indexe.supprimeParId("b1"));
        assertFalse(indexe.supprimeParType(null));
    }

    @Test
    void reindexerLesDroitsChangeQuiTrouve() throws Exception {
        indexe.indexeBlog(element(new BlogDto(), "b1", "blog", "p1", "Sortie au musée"));
        indexe.indexeBilletBlog(element(new BilletBlogDto(), "b2", "billet", "p1", "Sortie au parc"));
        indexe.indexeDocument(element(new DocumentDto(), "d1", "document", "p2", "Sortie au zoo"));
        // User 2 with group 50 and establishment 10 is in no element's rights yet, so the search
        // finds nothing.
        CritereRechercheDto eleve = critere("sortie", 2L);
        eleve.setGroupeIdList(List.of(50L));
        eleve.setEtablissementIdList(List.of(10L));
        assertEquals(List.of(), trouves(eleve));

        // b1's rights become establishment 10 alone: user 2 now finds it, and user 1 loses it, so
        // rights are replaced rather than added to.
        assertTrue(indexe.reindexeDroitsElementParId("b1", List.of(10L), null, null));
        assertEquals(List.of("b1"), trouves(eleve));
        assertEquals(List.of("b2", "d1"), trouves(critere("sortie", 1L)));

        // Both p1 elements get groups 50 and 51 and user 3, so user 2 (group 50) and user 3 find
        // b1 and b2 while user 1 keeps only d1.
        assertTrue(indexe.reindexeDroitsParIdPorteurDroits("p1", null, List.of(50L, 51L), List.of(3L)));
        assertEquals(List.of("b1", "b2"), trouves(eleve));
        assertEquals(List.of("b1", "b2"), trouves(critere("sortie", 3L)));
        assertEquals(List.of("d1"), trouves(critere("sortie", 1L)));

        // Mistake: unknown element and holder change nothing.
        assertFalse(indexe.reindexeDroitsElementParId("x9", List.of(10L), null, null));
        assertFalse(indexe.reindexeDroitsParIdPorteurDroits("p9", null, null, List.of(1L)));
        assertEquals(List.of("d1"), trouves(critere("sortie", 1L)));
    }

    @Test
    void rechercherParTermesTousOuUnSeulDansLaLimite() throws Exception {
        indexe.indexeDocumentList(Arrays.asList(
                element(new DocumentDto(), "d1", "document", "p1", "Sortie scolaire : musée d'Orsay"),
                element(new DocumentDto(), "d2", "document", "p1", "Sortie en forêt"),
                element(new DocumentDto(), "d3", "document", "p1", "Musée du Louvre")));
        CritereRechercheDto critere = critere("SORTIE musée", 1L);

        // With the third argument true every term must match, so only d1 has both "sortie" and
        // "musée"; with false any term matches, and a limit of 2 keeps the first two.
        assertEquals(List.of("d1"), ids(indexe.recherche(critere, null, true, false, 10, null)));
        assertEquals(List.of("d1", "d2", "d3"), ids(indexe.recherche(critere, null, false, false, 10, null)));
        assertEquals(List.of("d1", "d2"), ids(indexe.recherche(critere, null, false, false, 2, null)));
        // User 7 appears in no element's rights.
        assertEquals(List.of(), trouves(critere("sortie", 7L)));

        // Mistake: no criteria, or no term.
        assertEquals(List.of(), indexe.recherche(null, null, false, false, 10, null));
        assertEquals(List.of(), trouves(critere(" ", 1L)));
    }

    @Test
    void unTermeSeTrouveCommeMotEntierSansCasse() throws Exception {
        indexe.indexeDocumentList(Arrays.asList(
                element(new DocumentDto(), "d1", "document", "p1", "Une partie d'échecs"),
                element(new DocumentDto(), "d2", "document", "p1", "Cours d'ART plastique")));
        // "art" matches the word "ART" but not the "art" inside "partie", and "Échecs" matches
        // "échecs" though the accented capital differs.
        assertEquals(List.of("d2"), trouves(critere("art", 1L)));
        assertEquals(List.of("d1"), trouves(critere("Échecs", 1L)));
    }

    @Test
    void lesElementsIndexesEtLeursDroitsSeRelisentDuFichierDeDonnees(@TempDir Path dossier) throws Exception {
        String fichier = dossier.resolve("donnees.xml").toString();
        try {
            // Binds the store to the temporary file before indexing, so the later reload reads
            // back what the index calls wrote.
            store.charger(fichier);
            indexe.indexeBlogList(Arrays.asList(element(new BlogDto(), "b1", "blog", "p1", "Sortie au musée"),
                    element(new BlogDto(), "b2", "blog", "p1", "Sortie au zoo")));
            // b2's rights become group 50 alone, so after the reload user 1 finds only b1 and a
            // user in group 50 finds b2.
            indexe.reindexeDroitsElementParId("b2", null, List.of(50L), null);
            store.charger(fichier);
            CritereRechercheDto groupe = critere("sortie", 9L);
            groupe.setGroupeIdList(List.of(50L));
            assertEquals(List.of("b1"), trouves(critere("sortie", 1L)));
            assertEquals(List.of("b2"), trouves(groupe));
        } finally {
            // Runs whether or not an assertion fails, so the store is not left bound to the
            // temporary file.
            store.charger(null);
        }
    }
}
