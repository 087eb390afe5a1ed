package org.valnorex.socle.api.admin.business.impl;

import java.util.ArrayList;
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
 * <p>
 * Table "ressources": RessourceDto, an external resource of a porteur (typeRessourceStr, codePorteur,
 * urlStr) and the establishments it is present in (etablissementIdList). Table "ressourcesSSO":
 * RessourceSSODto, a single-sign-on resource of an establishment (etablissementId, actifBln, urlStr).
 * Table "mappingsRessources": MappingRessourceDto, the URL (urlStr) a resource code (codeStr) maps to.
 */
public class RessourceBusinessImpl implements RessourceBusiness {

    public static final String TABLE_RESSOURCES = "ressources";

    public static final String TABLE_RESSOURCES_SSO = "ressourcesSSO";

    public static final String TABLE_MAPPINGS_RESSOURCES = "mappingsRessources";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public void ajouterMappingRessource(MappingRessourceDto mappingRessourceDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        store.<MappingRessourceDto>table(TABLE_MAPPINGS_RESSOURCES).add(mappingRessourceDto);
        store.sauver();
    }

    /**
     * The stored mapping of the code that the DTO given carries, or null.
     */
    public MappingRessourceDto getMappingRessourceDto(MappingRessourceDto mappingRessourceDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (MappingRessourceDto stocke : store.<MappingRessourceDto>table(TABLE_MAPPINGS_RESSOURCES)) {
            if (stocke.getCodeStr() != null && stocke.getCodeStr().equals(mappingRessourceDto.getCodeStr())) {
                return stocke;
            }
        }
        return null;
    }

    /**
     * The porteur's resources of the type present in at least one of the establishments.
     */
    public List<RessourceDto> getRessourceDtoAccessibleList(String typeRessourceStr, List<Long> etablissementIdList, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<RessourceDto> ressourceDtoList = new ArrayList<RessourceDto>();
        for (RessourceDto ressourceDto : getRessourceDtoList(typeRessourceStr, codePorteurStr)) {
            if (ressourceDto.getEtablissementIdList() != null && etablissementIdList != null
                    && ressourceDto.getEtablissementIdList().stream().anyMatch(etablissementIdList::contains)) {
                ressourceDtoList.add(ressourceDto);
            }
        }
        return ressourceDtoList;
    }

    /**
     * The porteur's resources of the type.
     */
    public List<RessourceDto> getRessourceDtoList(String typeRessourceStr, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<RessourceDto> ressourceDtoList = new ArrayList<RessourceDto>();
        for (RessourceDto ressourceDto : store.<RessourceDto>table(TABLE_RESSOURCES)) {
            if (ressourceDto.getTypeRessourceStr() != null && ressourceDto.getTypeRessourceStr().equals(typeRessourceStr)
                    && ressourceDto.getCodePorteur() != null && ressourceDto.getCodePorteur().equals(codePorteurStr)) {
                ressourceDtoList.add(ressourceDto);
            }
        }
        return ressourceDtoList;
    }

    /**
     * The establishment's active SSO resources.
     */
    public List<RessourceSSODto> getRessourceSSOActifDtoListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<RessourceSSODto> ressourceSSODtoList = getRessourceSSODtoListParEtablissement(etablissementId);
        ressourceSSODtoList.removeIf(ressourceSSODto -> !ressourceSSODto.isActifBln());
        return ressourceSSODtoList;
    }

    /**
     * The establishment's SSO resources, active or not.
     */
    public List<RessourceSSODto> getRessourceSSODtoListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<RessourceSSODto> ressourceSSODtoList = new ArrayList<RessourceSSODto>();
        for (RessourceSSODto ressourceSSODto : store.<RessourceSSODto>table(TABLE_RESSOURCES_SSO)) {
            if (ressourceSSODto.getEtablissementId() != null && ressourceSSODto.getEtablissementId().equals(etablissementId)) {
                ressourceSSODtoList.add(ressourceSSODto);
            }
        }
        return ressourceSSODtoList;
    }

    /**
     * Puts the mapping in place of the stored one of the same code; without one, nothing changes.
     */
    public void modifierMappingRessource(MappingRessourceDto mappingRessourceDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<MappingRessourceDto> mappingRessourceDtoList = store.table(TABLE_MAPPINGS_RESSOURCES);
        MappingRessourceDto stocke = getMappingRessourceDto(mappingRessourceDto);
        if (stocke != null) {
            mappingRessourceDtoList.set(mappingRessourceDtoList.indexOf(stocke), mappingRessourceDto);
            store.sauver();
        }
    }

    /**
     * Removes the stored mapping of the code that the DTO given carries.
     */
    public void supprimerMappingRessource(MappingRessourceDto mappingRessourceDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        MappingRessourceDto stocke = getMappingRessourceDto(mappingRessourceDto);
        if (stocke != null) {
            store.<MappingRessourceDto>table(TABLE_MAPPINGS_RESSOURCES).remove(stocke);
            store.sauver();
        }
    }
}
