/*
 * Declares one query that takes a porteur code and an establishment id, returns a count as an int,
 * and may throw technical or functional service exceptions.
 */
package org.valnorex.socle.api.portail.business;

import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface ConnexionPortailBusiness {



    int getNombrePersonnesConnectees(String codePorteur, Long etablissementId)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

}
