package org.valnorex.socle.api.annuaire.business;

import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface ConnexionBusiness {

    int getNombrePersonnesConnectees(String code, Long idAdm) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
