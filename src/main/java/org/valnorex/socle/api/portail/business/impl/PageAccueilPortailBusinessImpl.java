/*
 * Portal-side facade over the admin home-page service. It reads the home-page settings for a
 * person on a given connection portal, and adds or modifies them, forwarding each call unchanged.
 * All three methods translate failures alike: functional errors are logged at info and rethrown,
 * technical ones are logged at error and rethrown, and any other exception is logged with its
 * trace and wrapped in a ServiceTechniqueException.
 */
package org.valnorex.socle.api.portail.business.impl;

import org.valnorex.socle.api.admin.business.PageAccueilBusiness;
import org.valnorex.socle.api.admin.business.reference.Business;
import org.valnorex.socle.api.admin.business.transactions.AdminTransactional;
import org.valnorex.socle.api.admin.dto.GestionPageAccueilDto;
import org.valnorex.socle.api.portail.business.PageAccueilPortailBusiness;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

public class PageAccueilPortailBusinessImpl extends Business implements PageAccueilPortailBusiness{

	/** logger */
	private static final Logger LOGGER = Logger.getLogger(PageAccueilPortailBusinessImpl.class);
	
	
	/**
	 * Injected through its setter. If it was not set, every method fails with a
	 * NullPointerException wrapped as a ServiceTechniqueException.
	 */
	private PageAccueilBusiness pageAccueilBusiness;
	
	
	
	
	public GestionPageAccueilDto getGestionPageAccueilDtoParPersonneEtPorteur(Long personneId, String codePorteurStr)
					throws ServiceTechniqueException, ServiceFonctionnelleException {
		try
		{
			// Both keys are forwarded as given; nothing here checks them for null.
			return pageAccueilBusiness.getGestionPageAccueilDtoParPersonneEtPorteur(personneId, codePorteurStr);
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
	    	// The generic catch comes last because Java rejects a catch for a subclass placed
	    	// after one for its superclass.
	    	LOGGER.error(e.getMessage(), e);
	    	throw new ServiceTechniqueException(e.getMessage(), e);
	    }
		
	}
	

	@AdminTransactional
	public void ajouteGestionPageAccueil(GestionPageAccueilDto gestionPageAccueilDto)
					throws ServiceTechniqueException, ServiceFonctionnelleException {
		try
		{
			pageAccueilBusiness.ajouteGestionPageAccueil(gestionPageAccueilDto);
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


	@AdminTransactional
	public void modifieGestionPageAccueilParPersonneEtPorteur(GestionPageAccueilDto gestionPageAccueilDto)
					throws ServiceTechniqueException, ServiceFonctionnelleException {
		try
		{
			// The DTO is forwarded as given, with no field checked here.
			pageAccueilBusiness.modifieGestionPageAccueilParPersonneEtPorteur(gestionPageAccueilDto);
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


	public void setPageAccueilBusiness(PageAccueilBusiness pageAccueilBusiness) {
		this.pageAccueilBusiness = pageAccueilBusiness;
	}




}
