package org.valnorex.socle.api.admin.business.impl;

import java.util.List;
import org.valnorex.socle.api.admin.business.ServeurFTPAdminBusiness;
import org.valnorex.socle.api.admin.dto.ServeurFTPDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: ServeurFTPAdminBusiness computed from the shared store.
 */
public class ServeurFTPAdminBusinessImpl implements ServeurFTPAdminBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<ServeurFTPDto> getListServeurFTPDtoParEtab(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListServeurFTPDtoParEtab");
    }
}
