package org.valnorex.socle.api.admin.business;

import java.util.List;
import org.valnorex.socle.api.admin.dto.OrientationLienDto;
import org.valnorex.socle.api.admin.dto.OrientationMessageDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: the business methods this module calls.
 */
public interface OrientationBusiness {

    void enregistrerOrientationLienDto(OrientationLienDto orientationLienDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void enregistrerOrientationMessageDto(OrientationMessageDto orientationMessageDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    OrientationLienDto getOrientationLienDto(Long idLg) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<OrientationLienDto> getOrientationLienDtoList(String typeStr, Long etabIdLg, String codePorteurStr, String academieLibelleStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    OrientationMessageDto getOrientationMessageDto(Long etabIdLg, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimerOrientationLien(Long idLg) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimerOrientationMessage(Long idLg) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
