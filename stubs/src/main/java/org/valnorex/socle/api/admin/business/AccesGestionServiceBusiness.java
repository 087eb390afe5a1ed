package org.valnorex.socle.api.admin.business;

import java.util.List;
import org.valnorex.socle.api.admin.dto.AccesGestionServiceDto;
import org.valnorex.socle.api.admin.dto.FTPGestionDto;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: the business methods this module calls.
 */
public interface AccesGestionServiceBusiness {

    Long getCreateurParDefautIdParEtablissementEtService(Long etablissementId, ServiceEnum serviceEnum) throws ServiceFonctionnelleException, ServiceTechniqueException;

    FTPGestionDto getFTPDtoParEtablissement(Long educId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<AccesGestionServiceDto> getListeParametragePourListServiceId(Long etablissementId, List<Long> listServiceId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    AccesGestionServiceDto getParametragePourService(Long etablissementId, Long serviceId) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
