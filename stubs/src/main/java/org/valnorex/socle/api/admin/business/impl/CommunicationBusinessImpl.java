package org.valnorex.socle.api.admin.business.impl;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.admin.business.CommunicationBusiness;
import org.valnorex.socle.api.admin.dto.PageBlancheDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: CommunicationBusiness computed from the shared store.
 * <p>
 * Table "pagesBlanches": PageBlancheDto, the right of the users of one profile of an establishment
 * to consult its directory (etablissementId, profilStr as in ProfilEnum, consultationBln).
 */
public class CommunicationBusinessImpl implements CommunicationBusiness {

    public static final String TABLE_PAGES_BLANCHES = "pagesBlanches";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * The directory consultation rights of the establishment.
     */
    public List<PageBlancheDto> parametreAnnuaireDroitsConsultation(long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<PageBlancheDto> pageBlancheDtoList = new ArrayList<PageBlancheDto>();
        for (PageBlancheDto pageBlancheDto : store.<PageBlancheDto>table(TABLE_PAGES_BLANCHES)) {
            if (pageBlancheDto.getEtablissementId() != null && pageBlancheDto.getEtablissementId() == etablissementId) {
                pageBlancheDtoList.add(pageBlancheDto);
            }
        }
        return pageBlancheDtoList;
    }
}
