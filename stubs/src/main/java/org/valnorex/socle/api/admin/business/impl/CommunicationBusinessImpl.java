package org.valnorex.socle.api.admin.business.impl;

import java.util.List;
import org.valnorex.socle.api.admin.business.CommunicationBusiness;
import org.valnorex.socle.api.admin.dto.PageBlancheDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: CommunicationBusiness computed from the shared store.
 */
public class CommunicationBusinessImpl implements CommunicationBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<PageBlancheDto> parametreAnnuaireDroitsConsultation(long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("parametreAnnuaireDroitsConsultation");
    }
}
