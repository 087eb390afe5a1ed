package org.valnorex.socle.api.admin.business;

import java.util.List;
import org.valnorex.socle.api.admin.dto.ServiceAutreDto;
import org.valnorex.socle.api.admin.dto.ServiceDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: the business methods this module calls.
 */
public interface ServicesCategorieBusiness {

    List<ServiceAutreDto> getListServiceActifParEtablissement(String etablissementIdStr, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<ServiceDto> getServiceDetailDtoParEtablissement(Long etablissementId, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<ServiceDto> getServiceDetailDtoParPorteur(String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    ServiceAutreDto getServiceParNom(String nomStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isServiceActifParEtablissement(Long serviceId, Long etablissementId, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
