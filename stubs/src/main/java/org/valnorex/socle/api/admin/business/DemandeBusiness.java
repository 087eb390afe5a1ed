package org.valnorex.socle.api.admin.business;

import org.valnorex.socle.api.admin.dto.DemandeDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: the business methods this module calls.
 */
public interface DemandeBusiness {

    String getDemandeIdSuivant() throws ServiceFonctionnelleException, ServiceTechniqueException;

    Long saveDemandeDto(DemandeDto demandeDto) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
