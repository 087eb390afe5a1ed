package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.ServeurFTPDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Lists the FTP servers tied to one establishment id.
 */
public interface ServeurFTPPortailBusiness {

    /**
     * Renvoie la liste des serveurs ftp associés à un établissement
     *
     * @param etabId
     * @return List de ServeurFTPDto
     */
    public List<ServeurFTPDto> getListServeurFTPDtoParEtab(Long etabId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

}
