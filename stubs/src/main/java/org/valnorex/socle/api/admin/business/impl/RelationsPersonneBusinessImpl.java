package org.valnorex.socle.api.admin.business.impl;

import java.util.HashMap;
import org.valnorex.socle.api.admin.business.RelationsPersonneBusiness;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: RelationsPersonneBusiness computed from the shared store.
 */
public class RelationsPersonneBusinessImpl implements RelationsPersonneBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public void supprimeLiensPersonne(Long personneIdLg, HashMap<Long,String> deletingUserProfil) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimeLiensPersonne");
    }
}
