package org.valnorex.socle.api.admin.business.impl;

import java.util.List;
import org.valnorex.socle.api.admin.business.PagePubliqueBusiness;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: PagePubliqueBusiness computed from the shared store.
 */
public class PagePubliqueBusinessImpl implements PagePubliqueBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<Long> getListEtablissementPagePubliqueParPersonne(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListEtablissementPagePubliqueParPersonne");
    }

    public List<Long> getListePersonnePagePubliqueParEtablissement(Long educId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListePersonnePagePubliqueParEtablissement");
    }

    public List<Long> getServicePagePubliqueParEtablissement(Long educId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getServicePagePubliqueParEtablissement");
    }

    public boolean isPersonneEditeurPagePubliqueParEtablissement(Long educId, Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isPersonneEditeurPagePubliqueParEtablissement");
    }

    public Boolean isServiceActivePagePubliquePourEtablissement(Long etablissementId, ServiceEnum serviceEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isServiceActivePagePubliquePourEtablissement");
    }

    public boolean isServiceParPagePubliqueParEtablissement(Long educId, Long serviceId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isServiceParPagePubliqueParEtablissement");
    }
}
