package org.valnorex.socle.api.recherche.business.impl;

import java.util.List;
import org.valnorex.socle.api.recherche.business.RechercheBusiness;
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's recherche (search) module, which cannot be had: RechercheBusiness computed from the shared store.
 */
public class RechercheBusinessImpl implements RechercheBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<Object> recherche(CritereRechercheDto critereRechercheDto, String locationRecherche, boolean rechercherTousTermes, boolean surlignage, int nbResultat, String styleCssSurlignage) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("recherche");
    }
}
