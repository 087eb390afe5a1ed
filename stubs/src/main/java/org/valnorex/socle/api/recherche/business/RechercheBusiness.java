package org.valnorex.socle.api.recherche.business;

import java.util.List;
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's recherche (search) module, which cannot be had: the business methods this module calls.
 */
public interface RechercheBusiness {

    List<Object> recherche(CritereRechercheDto critereRechercheDto, String locationRecherche, boolean rechercherTousTermes, boolean surlignage, int nbResultat, String styleCssSurlignage) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
