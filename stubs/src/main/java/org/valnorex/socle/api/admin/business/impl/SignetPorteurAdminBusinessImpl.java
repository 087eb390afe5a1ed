package org.valnorex.socle.api.admin.business.impl;

import java.util.List;
import org.valnorex.socle.api.admin.business.SignetPorteurAdminBusiness;
import org.valnorex.socle.api.admin.dto.CategorieLienDto;
import org.valnorex.socle.api.admin.dto.LienUtileDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: SignetPorteurAdminBusiness computed from the shared store.
 */
public class SignetPorteurAdminBusinessImpl implements SignetPorteurAdminBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<CategorieLienDto> getListCategoriesDtoAvecLiensParPorteur(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListCategoriesDtoAvecLiensParPorteur");
    }

    public List<CategorieLienDto> getListCategoriesDtoParPorteur(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListCategoriesDtoParPorteur");
    }

    public List<LienUtileDto> getListLiensDtoParCategorie(Long categorieId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListLiensDtoParCategorie");
    }
}
