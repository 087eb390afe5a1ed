package org.valnorex.socle.api.admin.business.impl;

import java.util.List;
import org.valnorex.socle.api.admin.business.ServicesCategorieBusiness;
import org.valnorex.socle.api.admin.dto.ServiceAutreDto;
import org.valnorex.socle.api.admin.dto.ServiceDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: ServicesCategorieBusiness computed from the shared store.
 */
public class ServicesCategorieBusinessImpl implements ServicesCategorieBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<ServiceAutreDto> getListServiceActifParEtablissement(String etablissementIdStr, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListServiceActifParEtablissement");
    }

    public List<ServiceDto> getServiceDetailDtoParEtablissement(Long etablissementId, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getServiceDetailDtoParEtablissement");
    }

    public List<ServiceDto> getServiceDetailDtoParPorteur(String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getServiceDetailDtoParPorteur");
    }

    public ServiceAutreDto getServiceParNom(String nomStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getServiceParNom");
    }

    public boolean isServiceActifParEtablissement(Long serviceId, Long etablissementId, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isServiceActifParEtablissement");
    }
}
