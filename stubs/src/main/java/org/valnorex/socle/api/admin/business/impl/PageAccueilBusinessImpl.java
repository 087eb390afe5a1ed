package org.valnorex.socle.api.admin.business.impl;

import org.valnorex.socle.api.admin.business.PageAccueilBusiness;
import org.valnorex.socle.api.admin.dto.GestionPageAccueilDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: PageAccueilBusiness computed from the shared store.
 */
public class PageAccueilBusinessImpl implements PageAccueilBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public void ajouteGestionPageAccueil(GestionPageAccueilDto gestionPageAccueilDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("ajouteGestionPageAccueil");
    }

    public GestionPageAccueilDto getGestionPageAccueilDtoParPersonneEtPorteur(Long personneId, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getGestionPageAccueilDtoParPersonneEtPorteur");
    }

    public void modifieGestionPageAccueilParPersonneEtPorteur(GestionPageAccueilDto gestionPageAccueilDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("modifieGestionPageAccueilParPersonneEtPorteur");
    }
}
