package org.valnorex.socle.api.admin.business;

import java.util.List;
import org.valnorex.socle.api.admin.dto.ServeurFTPDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: the business methods this module calls.
 */
public interface ServeurFTPAdminBusiness {

    List<ServeurFTPDto> getListServeurFTPDtoParEtab(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
