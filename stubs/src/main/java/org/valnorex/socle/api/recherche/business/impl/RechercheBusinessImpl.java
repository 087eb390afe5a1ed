package org.valnorex.socle.api.recherche.business.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import org.valnorex.socle.api.recherche.business.RechercheBusiness;
import org.valnorex.socle.api.recherche.dto.ElementIndexeDto;
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's recherche (search) module, which cannot be had: RechercheBusiness computed from the shared store.
 * <p>
 * Searches the store's table "elementsIndexes" that {@link IndexeBusinessImpl} fills: an element is found when
 * the criteria's user, one of its groups or one of its establishments may read it, and when its text holds
 * the criteria's terms as words (all of them, or any of them, case ignored). No ranking, no language
 * analysis, no highlighting: the location, highlighting flag and CSS style are not used.
 */
public class RechercheBusinessImpl implements RechercheBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<Object> recherche(CritereRechercheDto critereRechercheDto, String locationRecherche, boolean rechercherTousTermes, boolean surlignage, int nbResultat, String styleCssSurlignage) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Object> resultat = new ArrayList<Object>();
        if (critereRechercheDto == null) {
            return resultat;
        }
        List<String> termes = mots(critereRechercheDto.getTermes());
        for (ElementIndexeDto element : store.<ElementIndexeDto>table(IndexeBusinessImpl.TABLE_ELEMENTS)) {
            if (termes.isEmpty() || resultat.size() >= nbResultat) {
                break;
            }
            List<String> motsElement = mots(element.getContenu());
            boolean trouve = rechercherTousTermes ? motsElement.containsAll(termes)
                    : !Collections.disjoint(motsElement, termes);
            if (trouve && estLisible(element, critereRechercheDto)) {
                resultat.add(element);
            }
        }
        return resultat;
    }

    /**
     * The words of a text, lower-cased.
     */
    private static List<String> mots(String texte) {
        if (texte == null) {
            return Collections.emptyList();
        }
        return Arrays.stream(texte.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"))
                .filter(mot -> !mot.isEmpty()).collect(Collectors.toList());
    }

    /**
     * Whether the criteria's user, groups or establishments are among those allowed to read the element.
     */
    private static boolean estLisible(ElementIndexeDto element, CritereRechercheDto critere) {
        return contient(element.getUtilisateurIdList(), critere.getUtilisateurId() == null
                        ? null : Collections.singletonList(critere.getUtilisateurId()))
                || contient(element.getGroupeIdList(), critere.getGroupeIdList())
                || contient(element.getEtablissementIdList(), critere.getEtablissementIdList());
    }

    private static boolean contient(List<Long> autorises, List<Long> demandes) {
        return autorises != null && demandes != null && !Collections.disjoint(autorises, demandes);
    }
}
