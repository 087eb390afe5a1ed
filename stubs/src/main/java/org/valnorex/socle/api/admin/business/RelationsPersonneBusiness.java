package org.valnorex.socle.api.admin.business;

import java.util.HashMap;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: the business methods this module calls.
 */
public interface RelationsPersonneBusiness {

    void supprimeLiensPersonne(Long personneIdLg, HashMap<Long,String> deletingUserProfil) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
