package org.valnorex.socle.api.admin.business.impl;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.admin.business.LogoBusiness;
import org.valnorex.socle.api.admin.dto.LogoDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: LogoBusiness computed from the shared store.
 * <p>
 * Table "logos": LogoDto, a logo of an establishment (etablissementId, urlStr) and the page or
 * visitor profile it shows on (typePage; null: every page).
 */
public class LogoBusinessImpl implements LogoBusiness {

    public static final String TABLE_LOGOS = "logos";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * The establishment's logos that show on that page.
     */
    public List<LogoDto> getLogoDtoListVisibleParEtablissement(Long etablissementId, String typePage) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<LogoDto> logoDtoList = new ArrayList<LogoDto>();
        for (LogoDto logoDto : store.<LogoDto>table(TABLE_LOGOS)) {
            if (logoDto.getEtablissementId() != null && logoDto.getEtablissementId().equals(etablissementId)
                    && (logoDto.getTypePage() == null || logoDto.getTypePage().equals(typePage))) {
                logoDtoList.add(logoDto);
            }
        }
        return logoDtoList;
    }
}
