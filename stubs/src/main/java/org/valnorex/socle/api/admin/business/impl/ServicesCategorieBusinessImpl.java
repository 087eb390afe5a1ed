package org.valnorex.socle.api.admin.business.impl;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.admin.business.ServicesCategorieBusiness;
import org.valnorex.socle.api.admin.dto.ServiceAutreDto;
import org.valnorex.socle.api.admin.dto.ServiceDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: ServicesCategorieBusiness computed from the shared store.
 * <p>
 * Table "services": ServiceDto, one per service of the portal: serviceId (the id of ServiceEnum as a
 * string, or another id for a service ServiceEnum does not name, such as "Connexion"), nomStr (the
 * name getServiceParNom looks for), libelleStr, codePorteur (the porteur that offers it; null: every
 * porteur) and etablissementIdList (the establishments where it is active).
 */
public class ServicesCategorieBusinessImpl implements ServicesCategorieBusiness {

    public static final String TABLE_SERVICES = "services";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * The services active in the establishment (its id as a string), as ServiceAutreDto.
     */
    public List<ServiceAutreDto> getListServiceActifParEtablissement(String etablissementIdStr, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<ServiceAutreDto> serviceAutreDtoList = new ArrayList<ServiceAutreDto>();
        for (ServiceDto serviceDto : getServiceDetailDtoParEtablissement(Long.valueOf(etablissementIdStr), codePorteur)) {
            serviceAutreDtoList.add(versServiceAutreDto(serviceDto));
        }
        return serviceAutreDtoList;
    }

    /**
     * The services of the porteur that are active in the establishment.
     */
    public List<ServiceDto> getServiceDetailDtoParEtablissement(Long etablissementId, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<ServiceDto> serviceDtoList = new ArrayList<ServiceDto>();
        for (ServiceDto serviceDto : getServiceDetailDtoParPorteur(codePorteurStr)) {
            if (serviceDto.getEtablissementIdList() != null && serviceDto.getEtablissementIdList().contains(etablissementId)) {
                serviceDtoList.add(serviceDto);
            }
        }
        return serviceDtoList;
    }

    /**
     * The services the porteur offers: those of that porteur and those of no particular porteur (a
     * null code takes every service).
     */
    public List<ServiceDto> getServiceDetailDtoParPorteur(String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<ServiceDto> serviceDtoList = new ArrayList<ServiceDto>();
        for (ServiceDto serviceDto : store.<ServiceDto>table(TABLE_SERVICES)) {
            if (codePorteurStr == null || serviceDto.getCodePorteur() == null || codePorteurStr.equals(serviceDto.getCodePorteur())) {
                serviceDtoList.add(serviceDto);
            }
        }
        return serviceDtoList;
    }

    /**
     * The service of that name, or null when none has it.
     */
    public ServiceAutreDto getServiceParNom(String nomStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (ServiceDto serviceDto : store.<ServiceDto>table(TABLE_SERVICES)) {
            if (serviceDto.getNomStr() != null && serviceDto.getNomStr().equals(nomStr)) {
                return versServiceAutreDto(serviceDto);
            }
        }
        return null;
    }

    /**
     * True when the porteur's service of that id is active in the establishment.
     */
    public boolean isServiceActifParEtablissement(Long serviceId, Long etablissementId, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (ServiceDto serviceDto : getServiceDetailDtoParEtablissement(etablissementId, codePorteurStr)) {
            if (String.valueOf(serviceId).equals(serviceDto.getServiceId())) {
                return true;
            }
        }
        return false;
    }

    private ServiceAutreDto versServiceAutreDto(ServiceDto serviceDto) {
        ServiceAutreDto serviceAutreDto = new ServiceAutreDto();
        serviceAutreDto.setIdInt(Integer.valueOf(serviceDto.getServiceId()));
        serviceAutreDto.setLibelleStr(serviceDto.getLibelleStr());
        return serviceAutreDto;
    }
}
