package org.valnorex.socle.api.admin.business.impl;

import org.valnorex.socle.api.admin.business.GestionRessourcesBusiness;
import org.valnorex.socle.api.admin.dto.InfoReservationMaterielDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: GestionRessourcesBusiness computed from the shared store.
 */
public class GestionRessourcesBusinessImpl implements GestionRessourcesBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public InfoReservationMaterielDto getInfoReservationMaterielDto(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getInfoReservationMaterielDto");
    }
}
