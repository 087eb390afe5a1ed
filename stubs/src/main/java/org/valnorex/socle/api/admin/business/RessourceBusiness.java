package org.valnorex.socle.api.admin.business;

import java.util.List;
import org.valnorex.socle.api.admin.dto.MappingRessourceDto;
import org.valnorex.socle.api.admin.dto.RessourceDto;
import org.valnorex.socle.api.admin.dto.RessourceSSODto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: the business methods this module calls.
 */
public interface RessourceBusiness {

    void ajouterMappingRessource(MappingRessourceDto mappingRessourceDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    MappingRessourceDto getMappingRessourceDto(MappingRessourceDto mappingRessourceDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<RessourceDto> getRessourceDtoAccessibleList(String typeRessourceStr, List<Long> etablissementIdList, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<RessourceDto> getRessourceDtoList(String typeRessourceStr, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<RessourceSSODto> getRessourceSSOActifDtoListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<RessourceSSODto> getRessourceSSODtoListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void modifierMappingRessource(MappingRessourceDto mappingRessourceDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimerMappingRessource(MappingRessourceDto mappingRessourceDto) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
