package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Each method declares both checked exceptions. Two operations are kept only as deprecated forms.
 */
public interface PagePubliquePortailBusiness {

	/**
	 * Déterminer si l'agent connecté est editeur sur la page publique d'un établissement
	 * @param etablissementId
	 * @param personneId
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	boolean isPersonneEditeurPagePubliqueParEtablissement(Long etablissementId, Long personneId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * This works in the opposite direction to getListEtablissementPagePubliqueParPersonne: an
	 * establishment id goes in and person ids come out.
	 */
	List<Long> getListePersonnePagePubliqueParEtablissement(Long etablissementId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	List<Long> getListEtablissementPagePubliqueParPersonne(Long personneId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Services de la page publique pour un établissement
	 * @param etablissementId
	 * @return
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	@Deprecated
	List<Long> getServicePagePubliqueParEtablissement(Long etablissementId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * This deprecated form names the service by a Long id. The newer check takes a ServiceEnum
	 * instead.
	 */
	@Deprecated
	boolean isServiceParPagePubliqueParEtablissement(Long etablissementId, Long serviceId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * The result is a boxed Boolean, not a boolean. Using it directly in a condition throws
	 * NullPointerException if null is returned.
	 */
	Boolean isServiceActivePagePubliquePourEtablissement(Long etablissementId, ServiceEnum service)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

}
