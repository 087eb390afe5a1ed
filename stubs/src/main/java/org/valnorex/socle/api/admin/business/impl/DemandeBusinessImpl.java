package org.valnorex.socle.api.admin.business.impl;

import java.util.List;
import org.valnorex.socle.api.admin.business.DemandeBusiness;
import org.valnorex.socle.api.admin.dto.DemandeDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: DemandeBusiness computed from the shared store.
 * <p>
 * Table "demandes": DemandeDto, the support requests, each with its id.
 */
public class DemandeBusinessImpl implements DemandeBusiness {

    public static final String TABLE_DEMANDES = "demandes";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * One more than the highest stored request id ("1" when there is none).
     */
    public String getDemandeIdSuivant() throws ServiceFonctionnelleException, ServiceTechniqueException {
        long idMax = 0L;
        for (DemandeDto demandeDto : store.<DemandeDto>table(TABLE_DEMANDES)) {
            if (demandeDto.getId() != null && demandeDto.getId() > idMax) {
                idMax = demandeDto.getId();
            }
        }
        return String.valueOf(idMax + 1);
    }

    /**
     * Stores the request in place of the one of the same id; a request without an id gets the next
     * one. Returns its id.
     */
    public Long saveDemandeDto(DemandeDto demandeDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        if (demandeDto.getId() == null) {
            demandeDto.setId(Long.valueOf(getDemandeIdSuivant()));
        }
        List<DemandeDto> demandeDtoList = store.table(TABLE_DEMANDES);
        demandeDtoList.removeIf(stockee -> demandeDto.getId().equals(stockee.getId()));
        demandeDtoList.add(demandeDto);
        store.sauver();
        return demandeDto.getId();
    }
}
