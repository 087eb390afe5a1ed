package org.valnorex.socle.api.annuaire.business.impl;

import org.valnorex.socle.api.annuaire.business.AdministrateurBusiness;
import org.valnorex.socle.api.annuaire.dto.AdministrateurDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: AdministrateurBusiness computed from the shared store.
 */
public class AdministrateurBusinessImpl implements AdministrateurBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public void majEtablissementConnexion(Long administrateurId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("majEtablissementConnexion");
    }

    public void saveOrUpdateAdministrateur(AdministrateurDto administrateurDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("saveOrUpdateAdministrateur");
    }

    public void supprimerAdministrateurParId(String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimerAdministrateurParId");
    }

    public AdministrateurDto getAdministrateurDtoParId(String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAdministrateurDtoParId");
    }
}
