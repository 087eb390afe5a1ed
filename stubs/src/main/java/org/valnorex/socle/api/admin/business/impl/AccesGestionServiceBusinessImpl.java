package org.valnorex.socle.api.admin.business.impl;

import java.util.List;
import org.valnorex.socle.api.admin.business.AccesGestionServiceBusiness;
import org.valnorex.socle.api.admin.dto.AccesGestionServiceDto;
import org.valnorex.socle.api.admin.dto.FTPGestionDto;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: AccesGestionServiceBusiness computed from the shared store.
 */
public class AccesGestionServiceBusinessImpl implements AccesGestionServiceBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public Long getCreateurParDefautIdParEtablissementEtService(Long etablissementId, ServiceEnum serviceEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getCreateurParDefautIdParEtablissementEtService");
    }

    public FTPGestionDto getFTPDtoParEtablissement(Long educId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getFTPDtoParEtablissement");
    }

    public List<AccesGestionServiceDto> getListeParametragePourListServiceId(Long etablissementId, List<Long> listServiceId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListeParametragePourListServiceId");
    }

    public AccesGestionServiceDto getParametragePourService(Long etablissementId, Long serviceId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getParametragePourService");
    }
}
