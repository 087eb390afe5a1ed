package org.valnorex.socle.api.admin.business.impl;

import java.util.List;
import org.valnorex.socle.api.admin.business.OrientationBusiness;
import org.valnorex.socle.api.admin.dto.OrientationLienDto;
import org.valnorex.socle.api.admin.dto.OrientationMessageDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: OrientationBusiness computed from the shared store.
 */
public class OrientationBusinessImpl implements OrientationBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public void enregistrerOrientationLienDto(OrientationLienDto orientationLienDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("enregistrerOrientationLienDto");
    }

    public void enregistrerOrientationMessageDto(OrientationMessageDto orientationMessageDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("enregistrerOrientationMessageDto");
    }

    public OrientationLienDto getOrientationLienDto(Long idLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getOrientationLienDto");
    }

    public List<OrientationLienDto> getOrientationLienDtoList(String typeStr, Long etabIdLg, String codePorteurStr, String academieLibelleStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getOrientationLienDtoList");
    }

    public OrientationMessageDto getOrientationMessageDto(Long etabIdLg, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getOrientationMessageDto");
    }

    public void supprimerOrientationLien(Long idLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimerOrientationLien");
    }

    public void supprimerOrientationMessage(Long idLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimerOrientationMessage");
    }
}
