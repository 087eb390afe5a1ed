package org.valnorex.socle.api.admin.business.impl;

import org.valnorex.socle.api.admin.business.GestionRessourcesBusiness;
import org.valnorex.socle.api.admin.dto.InfoReservationMaterielDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: GestionRessourcesBusiness computed from the shared store.
 * <p>
 * Table "infosReservationMateriel": InfoReservationMaterielDto, what the material-reservation
 * service tells the users of an establishment (etablissementId, informationStr).
 */
public class GestionRessourcesBusinessImpl implements GestionRessourcesBusiness {

    public static final String TABLE_INFOS_RESERVATION_MATERIEL = "infosReservationMateriel";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * The reservation information of the establishment, or null.
     */
    public InfoReservationMaterielDto getInfoReservationMaterielDto(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (InfoReservationMaterielDto infoReservationMaterielDto : store.<InfoReservationMaterielDto>table(TABLE_INFOS_RESERVATION_MATERIEL)) {
            if (infoReservationMaterielDto.getEtablissementId() != null && infoReservationMaterielDto.getEtablissementId().equals(etablissementId)) {
                return infoReservationMaterielDto;
            }
        }
        return null;
    }
}
