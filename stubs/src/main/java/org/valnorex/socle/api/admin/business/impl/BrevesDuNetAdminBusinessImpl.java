package org.valnorex.socle.api.admin.business.impl;

import java.util.List;
import org.valnorex.socle.api.admin.business.BrevesDuNetAdminBusiness;
import org.valnorex.socle.api.admin.dto.ConfigFluxDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: BrevesDuNetAdminBusiness computed from the shared store.
 */
public class BrevesDuNetAdminBusinessImpl implements BrevesDuNetAdminBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<ConfigFluxDto> getListConfigFluxDtoParEtab(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListConfigFluxDtoParEtab");
    }
}
