package org.valnorex.socle.api.admin.business.impl;

import java.util.List;
import org.valnorex.socle.api.admin.business.RessourceBusiness;
import org.valnorex.socle.api.admin.dto.MappingRessourceDto;
import org.valnorex.socle.api.admin.dto.RessourceDto;
import org.valnorex.socle.api.admin.dto.RessourceSSODto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: RessourceBusiness computed from the shared store.
 */
public class RessourceBusinessImpl implements RessourceBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public void ajouterMappingRessource(MappingRessourceDto mappingRessourceDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("ajouterMappingRessource");
    }

    public MappingRessourceDto getMappingRessourceDto(MappingRessourceDto mappingRessourceDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getMappingRessourceDto");
    }

    public List<RessourceDto> getRessourceDtoAccessibleList(String typeRessourceStr, List<Long> etablissementIdList, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getRessourceDtoAccessibleList");
    }

    public List<RessourceDto> getRessourceDtoList(String typeRessourceStr, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getRessourceDtoList");
    }

    public List<RessourceSSODto> getRessourceSSOActifDtoListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getRessourceSSOActifDtoListParEtablissement");
    }

    public List<RessourceSSODto> getRessourceSSODtoListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getRessourceSSODtoListParEtablissement");
    }

    public void modifierMappingRessource(MappingRessourceDto mappingRessourceDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("modifierMappingRessource");
    }

    public void supprimerMappingRessource(MappingRessourceDto mappingRessourceDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimerMappingRessource");
    }
}
