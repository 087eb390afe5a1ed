package org.valnorex.socle.api.admin.business.impl;

import org.valnorex.socle.api.admin.business.DemandeBusiness;
import org.valnorex.socle.api.admin.dto.DemandeDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: DemandeBusiness computed from the shared store.
 */
public class DemandeBusinessImpl implements DemandeBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public String getDemandeIdSuivant() throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getDemandeIdSuivant");
    }

    public Long saveDemandeDto(DemandeDto demandeDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("saveDemandeDto");
    }
}
