package org.valnorex.socle.api.admin.business.impl;

import java.util.ArrayList;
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
 * <p>
 * Table "accesGestionServices": AccesGestionServiceDto, the access rule of one service in one
 * establishment (etablissementId, serviceId as in ServiceEnum): the access and management flags per
 * profile, the function short labels that open scolarité, statistiques and outils région to staff
 * (fonctionLibelleList), and the default content creator (createurParDefautId).
 * Table "ftpGestion": FTPGestionDto, the FTP settings of an establishment (etablissementId).
 */
public class AccesGestionServiceBusinessImpl implements AccesGestionServiceBusiness {

    public static final String TABLE_ACCES_GESTION_SERVICES = "accesGestionServices";

    public static final String TABLE_FTP_GESTION = "ftpGestion";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * The default creator that the rule of the service in the establishment names, or null without
     * such a rule.
     */
    public Long getCreateurParDefautIdParEtablissementEtService(Long etablissementId, ServiceEnum serviceEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        AccesGestionServiceDto accesGestionServiceDto = getParametragePourService(etablissementId, serviceEnum.getServiceId());
        return accesGestionServiceDto == null ? null : accesGestionServiceDto.getCreateurParDefautId();
    }

    /**
     * The FTP settings of the establishment, or null when it has none.
     */
    public FTPGestionDto getFTPDtoParEtablissement(Long educId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (FTPGestionDto ftpGestionDto : store.<FTPGestionDto>table(TABLE_FTP_GESTION)) {
            if (ftpGestionDto.getEtablissementId() != null && ftpGestionDto.getEtablissementId().equals(educId)) {
                return ftpGestionDto;
            }
        }
        return null;
    }

    /**
     * The rules of the establishment for the services listed, in stored order.
     */
    public List<AccesGestionServiceDto> getListeParametragePourListServiceId(Long etablissementId, List<Long> listServiceId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<AccesGestionServiceDto> accesGestionServiceDtoList = new ArrayList<AccesGestionServiceDto>();
        for (AccesGestionServiceDto accesGestionServiceDto : store.<AccesGestionServiceDto>table(TABLE_ACCES_GESTION_SERVICES)) {
            if (accesGestionServiceDto.getEtablissementId() != null && accesGestionServiceDto.getEtablissementId().equals(etablissementId)
                    && listServiceId.contains(accesGestionServiceDto.getServiceId())) {
                accesGestionServiceDtoList.add(accesGestionServiceDto);
            }
        }
        return accesGestionServiceDtoList;
    }

    /**
     * The rule of the service in the establishment, or null when there is none.
     */
    public AccesGestionServiceDto getParametragePourService(Long etablissementId, Long serviceId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> listServiceId = new ArrayList<Long>();
        listServiceId.add(serviceId);
        List<AccesGestionServiceDto> accesGestionServiceDtoList = getListeParametragePourListServiceId(etablissementId, listServiceId);
        return accesGestionServiceDtoList.isEmpty() ? null : accesGestionServiceDtoList.get(0);
    }
}
