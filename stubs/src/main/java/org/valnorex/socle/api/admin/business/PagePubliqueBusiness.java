package org.valnorex.socle.api.admin.business;

import java.util.List;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: the business methods this module calls.
 */
public interface PagePubliqueBusiness {

    List<Long> getListEtablissementPagePubliqueParPersonne(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<Long> getListePersonnePagePubliqueParEtablissement(Long educId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<Long> getServicePagePubliqueParEtablissement(Long educId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isPersonneEditeurPagePubliqueParEtablissement(Long educId, Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    Boolean isServiceActivePagePubliquePourEtablissement(Long etablissementId, ServiceEnum serviceEnum) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isServiceParPagePubliqueParEtablissement(Long educId, Long serviceId) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
