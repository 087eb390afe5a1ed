package org.valnorex.socle.api.admin.business.impl;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.admin.business.PagePubliqueBusiness;
import org.valnorex.socle.api.admin.dto.GestionPagePubliqueDto;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: PagePubliqueBusiness computed from the shared store.
 * <p>
 * Table "pagesPubliques": GestionPagePubliqueDto, the public page of an establishment
 * (etablissementId): the ids of the persons who may edit it (editeurIdList) and of the services it
 * shows (serviceIdList, ids of ServiceEnum). The first Long of the two-id check is the establishment
 * (educId), the second the person, as in this module's signature.
 */
public class PagePubliqueBusinessImpl implements PagePubliqueBusiness {

    public static final String TABLE_PAGES_PUBLIQUES = "pagesPubliques";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * The establishments whose public page the person may edit.
     */
    public List<Long> getListEtablissementPagePubliqueParPersonne(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> etablissementIdList = new ArrayList<Long>();
        for (GestionPagePubliqueDto gestionPagePubliqueDto : store.<GestionPagePubliqueDto>table(TABLE_PAGES_PUBLIQUES)) {
            if (gestionPagePubliqueDto.getEditeurIdList() != null && gestionPagePubliqueDto.getEditeurIdList().contains(personneId)) {
                etablissementIdList.add(gestionPagePubliqueDto.getEtablissementId());
            }
        }
        return etablissementIdList;
    }

    /**
     * The editors of the establishment's public page.
     */
    public List<Long> getListePersonnePagePubliqueParEtablissement(Long educId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        GestionPagePubliqueDto gestionPagePubliqueDto = getPagePublique(educId);
        List<Long> personneIdList = new ArrayList<Long>();
        if (gestionPagePubliqueDto != null && gestionPagePubliqueDto.getEditeurIdList() != null) {
            personneIdList.addAll(gestionPagePubliqueDto.getEditeurIdList());
        }
        return personneIdList;
    }

    /**
     * The services the establishment's public page shows.
     */
    public List<Long> getServicePagePubliqueParEtablissement(Long educId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        GestionPagePubliqueDto gestionPagePubliqueDto = getPagePublique(educId);
        List<Long> serviceIdList = new ArrayList<Long>();
        if (gestionPagePubliqueDto != null && gestionPagePubliqueDto.getServiceIdList() != null) {
            serviceIdList.addAll(gestionPagePubliqueDto.getServiceIdList());
        }
        return serviceIdList;
    }

    public boolean isPersonneEditeurPagePubliqueParEtablissement(Long educId, Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getListePersonnePagePubliqueParEtablissement(educId).contains(personneId);
    }

    public Boolean isServiceActivePagePubliquePourEtablissement(Long etablissementId, ServiceEnum serviceEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return serviceEnum != null && getServicePagePubliqueParEtablissement(etablissementId).contains(serviceEnum.getServiceId());
    }

    public boolean isServiceParPagePubliqueParEtablissement(Long educId, Long serviceId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getServicePagePubliqueParEtablissement(educId).contains(serviceId);
    }

    private GestionPagePubliqueDto getPagePublique(Long etablissementId) {
        for (GestionPagePubliqueDto gestionPagePubliqueDto : store.<GestionPagePubliqueDto>table(TABLE_PAGES_PUBLIQUES)) {
            if (gestionPagePubliqueDto.getEtablissementId() != null && gestionPagePubliqueDto.getEtablissementId().equals(etablissementId)) {
                return gestionPagePubliqueDto;
            }
        }
        return null;
    }
}
