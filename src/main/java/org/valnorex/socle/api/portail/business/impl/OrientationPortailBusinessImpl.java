/*
 * Portal-side facade over the admin orientation service. It reads orientation links and messages,
 * either for a type and an establishment or by id, and saves or deletes them. Each method logs its
 * entry at debug and makes one delegate call with its arguments unchanged. Failures are translated
 * the same way everywhere: functional errors are logged at info and rethrown, technical ones are
 * logged at error and rethrown, and anything else is logged with its trace and wrapped in a
 * ServiceTechniqueException. The write methods carry @AdminTransactional; the reads do not.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.admin.business.OrientationBusiness;
import org.valnorex.socle.api.admin.business.transactions.AdminTransactional;
import org.valnorex.socle.api.admin.dto.OrientationLienDto;
import org.valnorex.socle.api.admin.dto.OrientationMessageDto;
import org.valnorex.socle.api.portail.business.OrientationPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

public class OrientationPortailBusinessImpl extends Business implements
				OrientationPortailBusiness {

    /** logger */
    private final static Logger LOGGER = Logger.getLogger(OrientationPortailBusinessImpl.class);
	
    /**
     * The only collaborator, which every method forwards to. If it was never injected, the call
     * throws a NullPointerException that ends up wrapped in a ServiceTechniqueException.
     */
    private OrientationBusiness orientationBusiness;
	

    /**
     * @param typeStr (INSTALLATION ou CONNEXION)
     * @param etabIdLg
     * @param codePorteurStr 
     * @return List<OrientationLienDto>
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<OrientationLienDto> getOrientationLienDtoList(String typeStr, Long etabIdLg, String codePorteurStr)
    		throws ServiceTechniqueException, ServiceFonctionnelleException {
      // Convenience overload that passes a null academy label, so how a missing academy is treated
      // depends on the delegate.
      return getOrientationLienDtoList(typeStr, etabIdLg, codePorteurStr,null);
    }
    
    /**
     * @param typeStr (INSTALLATION ou CONNEXION)
     * @param etabIdLg
     * @param codePorteurStr 
     * @param academieLibelleStr 
     * @return List<OrientationLienDto>
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<OrientationLienDto> getOrientationLienDtoList(String typeStr, Long etabIdLg, String codePorteurStr, String academieLibelleStr)
    		throws ServiceTechniqueException, ServiceFonctionnelleException {
    	// Each method logs its own name at debug like this before delegating, which traces the
    	// call order.
    	LOGGER.debug("Entrée dans la méthode getOrientationLienDtoList.");
      try
	  {
		  // The type value is not checked against the two values named in the Javadoc; it goes to
		  // the delegate as given.
		  return orientationBusiness.getOrientationLienDtoList(typeStr, etabIdLg, codePorteurStr, academieLibelleStr);
	  }
	  catch(ServiceFonctionnelleException sfe)
	  {
		  // Functional errors are expected outcomes, so they are logged at info only and rethrown
		  // unchanged.
		  LOGGER.info(sfe.getMessage());
		  throw sfe;
	  }
	  catch(ServiceTechniqueException ste)
	  {
		  // Technical errors are logged at error without a stack trace and keep their type for the
		  // caller.
		  LOGGER.error(ste.getMessage());
		  throw ste;
	  }
	  catch(Exception e)
	  {
		  // Any other exception is logged with its trace and wrapped, so only the two declared
		  // types leave the method.
		  LOGGER.error(e.getMessage(), e);
		  throw new ServiceTechniqueException(e.getMessage(), e);
	  }
    }

    
    /**
     * @param idLg
     * @return OrientationLienDto
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public OrientationLienDto getOrientationLienDto(Long idLg)
    		throws ServiceTechniqueException, ServiceFonctionnelleException {
    	LOGGER.debug("Entrée dans la méthode getOrientationLienDto.");
      try
	  {
		  // Lookup by identifier only. Whatever the delegate returns for an unknown id is passed
		  // back as is.
		  return orientationBusiness.getOrientationLienDto(idLg);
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
     * @param etabIdLg
     * @param codePorteurStr 
     * @return OrientationMessageDto
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public OrientationMessageDto getOrientationMessageDto(Long etabIdLg, String codePorteurStr)
    		throws ServiceTechniqueException, ServiceFonctionnelleException {
    	LOGGER.debug("Entrée dans la méthode getOrientationMessageDto.");
      try
	  {
		  // Unlike the link list, the message is looked up by establishment and connection portal
		  // only, with no type and no academy.
		  return orientationBusiness.getOrientationMessageDto(etabIdLg, codePorteurStr);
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
     * @param orientationLienDto
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    @AdminTransactional
    public void enregistrerOrientationLienDto(OrientationLienDto orientationLienDto)
    		throws ServiceTechniqueException, ServiceFonctionnelleException {
    	// First write operation. It and the three below are annotated @AdminTransactional, unlike
    	// the reads above.
    	LOGGER.debug("Entrée dans la méthode enregistrerOrientationLienDto.");
      try
	  {
		  // Nothing here tells a new link from an existing one; the DTO is forwarded as given,
		  // without validation.
		  orientationBusiness.enregistrerOrientationLienDto(orientationLienDto);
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
     * @param orientationMessageDto
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    @AdminTransactional
    public void enregistrerOrientationMessageDto(OrientationMessageDto orientationMessageDto)
    		throws ServiceTechniqueException, ServiceFonctionnelleException {
    	LOGGER.debug("Entrée dans la méthode enregistrerOrientationMessageDto.");
      try
	  {
		  // Saved the same way as links, with the DTO forwarded unchanged.
		  orientationBusiness.enregistrerOrientationMessageDto(orientationMessageDto);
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
     * @param idLg
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    @AdminTransactional
    public void supprimerOrientationLien(Long idLg)
    		throws ServiceTechniqueException, ServiceFonctionnelleException {
    	LOGGER.debug("Entrée dans la méthode supprimerOrientationLien.");
      try
	  {
		  // Deletion by id only; no existence check is made before forwarding.
		  orientationBusiness.supprimerOrientationLien(idLg);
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
     * @param idLg
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    @AdminTransactional
    public void supprimerOrientationMessage(Long idLg)
    		throws ServiceTechniqueException, ServiceFonctionnelleException {
    	LOGGER.debug("Entrée dans la méthode supprimerOrientationMessage.");
      try
	  {
		  // Messages are deleted by id the same way links are.
		  orientationBusiness.supprimerOrientationMessage(idLg);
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
	 * The only way the delegate is set; it must be called before any of the methods above.
	 */
	public void setOrientationBusiness(OrientationBusiness orientationBusiness) {
		this.orientationBusiness = orientationBusiness;
	}

   
 
}
