/*
 * Portal-side facade over the admin public-page service for establishments. It tells whether a
 * person edits an establishment's public page, lists ids per establishment or per person, and
 * tells whether a service is active on an establishment's public page. Each method forwards its
 * arguments unchanged and translates failures the same way: functional errors are logged at info
 * and rethrown, technical ones are logged at error and rethrown, and anything else is logged with
 * its trace and wrapped in a ServiceTechniqueException. Two deprecated lookups take a numeric
 * service id; the current one takes a ServiceEnum.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.admin.business.PagePubliqueBusiness;
import org.valnorex.socle.api.admin.business.reference.Business;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.api.portail.business.PagePubliquePortailBusiness;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

public class PagePubliquePortailBusinessImpl extends Business implements PagePubliquePortailBusiness {

	
	
	/** logger */
	private static final Logger LOGGER = Logger.getLogger(PagePubliquePortailBusinessImpl.class);
	
	/** BUSINESS de gestion des pages publiques des etablissements */
	private PagePubliqueBusiness pagePubliqueBusiness;
	
	/** 
	 * 
	 * @param educId
	 * @param personneId
	 * @return boolean
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	public boolean isPersonneEditeurPagePubliqueParEtablissement(Long educId,Long personneId)
					throws ServiceTechniqueException, ServiceFonctionnelleException{
		
		try
		{
			// Arguments go in the order establishment id then person id, matching the delegate
			// call.
			return pagePubliqueBusiness.isPersonneEditeurPagePubliqueParEtablissement(educId, personneId);
		}
	    catch(ServiceFonctionnelleException sfe)
	    {
	    	LOGGER.info(sfe.getMessage());
	    	throw sfe;
	    }
	    catch(ServiceTechniqueException ste)
	    {
	    	LOGGER.error(ste.getMessage());
	    	throw ste;
	    }
	    catch(Exception e)
	    {
	    	LOGGER.error(e.getMessage(), e);
	    	throw new ServiceTechniqueException(e.getMessage(), e);
	    }
	}


	public List<Long> getListePersonnePagePubliqueParEtablissement(Long educId)
					throws ServiceTechniqueException, ServiceFonctionnelleException {
		
		try
		{
			// Looks up by establishment id and returns the delegate's list of ids unchanged.
			return pagePubliqueBusiness.getListePersonnePagePubliqueParEtablissement(educId);
		}
	    catch(ServiceFonctionnelleException sfe)
	    {
	    	LOGGER.info(sfe.getMessage());
	    	throw sfe;
	    }
	    catch(ServiceTechniqueException ste)
	    {
	    	LOGGER.error(ste.getMessage());
	    	throw ste;
	    }
	    catch(Exception e)
	    {
	    	LOGGER.error(e.getMessage(), e);
	    	throw new ServiceTechniqueException(e.getMessage(), e);
	    }
		
	}
	
	
	public List<Long> getListEtablissementPagePubliqueParPersonne(Long personneId)
					throws ServiceTechniqueException, ServiceFonctionnelleException {
		try
		{
			// Looks up by person id instead of establishment id, and returns the delegate's list
			// unchanged.
			return pagePubliqueBusiness.getListEtablissementPagePubliqueParPersonne(personneId);
		}
	    catch(ServiceFonctionnelleException sfe)
	    {
	    	LOGGER.info(sfe.getMessage());
	    	throw sfe;
	    }
	    catch(ServiceTechniqueException ste)
	    {
	    	LOGGER.error(ste.getMessage());
	    	throw ste;
	    }
	    catch(Exception e)
	    {
	    	LOGGER.error(e.getMessage(), e);
	    	throw new ServiceTechniqueException(e.getMessage(), e);
	    }
	}


	/**
	 * Deprecated, but still forwarding to the delegate, so callers keep receiving its result.
	 */
	@Deprecated
	public List<Long> getServicePagePubliqueParEtablissement(Long educId)
					throws ServiceTechniqueException, ServiceFonctionnelleException {
		try
		{
			return pagePubliqueBusiness.getServicePagePubliqueParEtablissement(educId);
		}
	    catch(ServiceFonctionnelleException sfe)
	    {
	    	LOGGER.info(sfe.getMessage());
	    	throw sfe;
	    }
	    catch(ServiceTechniqueException ste)
	    {
	    	LOGGER.error(ste.getMessage());
	    	throw ste;
	    }
	    catch(Exception e)
	    {
	    	LOGGER.error(e.getMessage(), e);
	    	throw new ServiceTechniqueException(e.getMessage(), e);
	    }
	}


	/**
	 * Deprecated check keyed by a raw numeric service id, rather than a ServiceEnum as in the
	 * method below.
	 */
	@Deprecated
	public boolean isServiceParPagePubliqueParEtablissement(Long educId, Long serviceId)
					throws ServiceTechniqueException, ServiceFonctionnelleException {
		try
		{
			return pagePubliqueBusiness.isServiceParPagePubliqueParEtablissement(educId, serviceId);
		}
	    catch(ServiceFonctionnelleException sfe)
	    {
	    	LOGGER.info(sfe.getMessage());
	    	throw sfe;
	    }
	    catch(ServiceTechniqueException ste)
	    {
	    	LOGGER.error(ste.getMessage());
	    	throw ste;
	    }
	    catch(Exception e)
	    {
	    	LOGGER.error(e.getMessage(), e);
	    	throw new ServiceTechniqueException(e.getMessage(), e);
	    }
	}
	
	
	public Boolean isServiceActivePagePubliquePourEtablissement(Long etablissementId, ServiceEnum serviceEnum)
					throws ServiceTechniqueException, ServiceFonctionnelleException {
		try
		{
			// The result is a boxed Boolean passed through unchanged, so a null from the delegate
			// reaches the caller as null.
			return pagePubliqueBusiness.isServiceActivePagePubliquePourEtablissement(etablissementId, serviceEnum);
		}
	    catch(ServiceFonctionnelleException sfe)
	    {
	    	LOGGER.info(sfe.getMessage());
	    	throw sfe;
	    }
	    catch(ServiceTechniqueException ste)
	    {
	    	LOGGER.error(ste.getMessage());
	    	throw ste;
	    }
	    catch(Exception e)
	    {
	    	// Any exception other than the two declared types is logged with its trace and
	    	// wrapped, keeping the original as the cause.
	    	LOGGER.error(e.getMessage(), e);
	    	throw new ServiceTechniqueException(e.getMessage(), e);
	    }
	}


	/**
	 * Sets the delegate used by every method of this class.
	 */
	public void setPagePubliqueBusiness(PagePubliqueBusiness pagePubliqueBusiness) {
		this.pagePubliqueBusiness = pagePubliqueBusiness;
	}

	
	
	
}
