package org.valnorex.socle.api.annuaire.business.impl;

import org.valnorex.socle.api.annuaire.business.ConnexionBusiness;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: ConnexionBusiness computed from the shared store.
 */
public class ConnexionBusinessImpl implements ConnexionBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public int getNombrePersonnesConnectees(String code, Long idAdm) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getNombrePersonnesConnectees");
    }
}
