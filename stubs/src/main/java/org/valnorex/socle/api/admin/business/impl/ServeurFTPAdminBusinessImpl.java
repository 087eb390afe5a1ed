package org.valnorex.socle.api.admin.business.impl;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.admin.business.ServeurFTPAdminBusiness;
import org.valnorex.socle.api.admin.dto.ServeurFTPDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: ServeurFTPAdminBusiness computed from the shared store.
 * <p>
 * Table "serveursFTP": ServeurFTPDto, an FTP server of an establishment (etablissementId, adresseStr).
 */
public class ServeurFTPAdminBusinessImpl implements ServeurFTPAdminBusiness {

    public static final String TABLE_SERVEURS_FTP = "serveursFTP";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * The FTP servers of the establishment.
     */
    public List<ServeurFTPDto> getListServeurFTPDtoParEtab(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<ServeurFTPDto> serveurFTPDtoList = new ArrayList<ServeurFTPDto>();
        for (ServeurFTPDto serveurFTPDto : store.<ServeurFTPDto>table(TABLE_SERVEURS_FTP)) {
            if (serveurFTPDto.getEtablissementId() != null && serveurFTPDto.getEtablissementId().equals(etablissementId)) {
                serveurFTPDtoList.add(serveurFTPDto);
            }
        }
        return serveurFTPDtoList;
    }
}
