package org.valnorex.socle.api.admin.business;

import java.util.List;
import org.valnorex.socle.api.admin.dto.PageBlancheDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: the business methods this module calls.
 */
public interface CommunicationBusiness {

    List<PageBlancheDto> parametreAnnuaireDroitsConsultation(long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
