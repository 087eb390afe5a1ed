package org.valnorex.socle.api.admin.business.impl;

import java.util.List;
import org.valnorex.socle.api.admin.business.LogoBusiness;
import org.valnorex.socle.api.admin.dto.LogoDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: LogoBusiness computed from the shared store.
 */
public class LogoBusinessImpl implements LogoBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<LogoDto> getLogoDtoListVisibleParEtablissement(Long etablissementId, String typePage) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getLogoDtoListVisibleParEtablissement");
    }
}
