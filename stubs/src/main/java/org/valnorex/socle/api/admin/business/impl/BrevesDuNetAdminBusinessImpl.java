package org.valnorex.socle.api.admin.business.impl;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.admin.business.BrevesDuNetAdminBusiness;
import org.valnorex.socle.api.admin.dto.ConfigFluxDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: BrevesDuNetAdminBusiness computed from the shared store.
 * <p>
 * Table "configFlux": ConfigFluxDto, an RSS feed ("brève du net") of an establishment
 * (etablissementId, urlStr).
 */
public class BrevesDuNetAdminBusinessImpl implements BrevesDuNetAdminBusiness {

    public static final String TABLE_CONFIG_FLUX = "configFlux";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * The feeds of the establishment.
     */
    public List<ConfigFluxDto> getListConfigFluxDtoParEtab(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<ConfigFluxDto> configFluxDtoList = new ArrayList<ConfigFluxDto>();
        for (ConfigFluxDto configFluxDto : store.<ConfigFluxDto>table(TABLE_CONFIG_FLUX)) {
            if (configFluxDto.getEtablissementId() != null && configFluxDto.getEtablissementId().equals(id)) {
                configFluxDtoList.add(configFluxDto);
            }
        }
        return configFluxDtoList;
    }
}
