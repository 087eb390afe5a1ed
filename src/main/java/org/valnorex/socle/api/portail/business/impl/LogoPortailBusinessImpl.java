/*
 * Gives the portal the logos visible for an establishment and a page type, delegating to the admin
 * logo service and translating its exceptions.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.admin.business.LogoBusiness;
import org.valnorex.socle.api.admin.dto.LogoDto;
import org.valnorex.socle.api.portail.business.LogoPortailBusiness;
import org.valnorex.socle.core.business.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

public class LogoPortailBusinessImpl extends Business implements LogoPortailBusiness{

	/** logger */
	private final static Logger LOGGER = Logger.getLogger(LogoPortailBusinessImpl.class);

	
	private LogoBusiness logoBusiness;
	
	
	public List<LogoDto> getLogoDtoListVisibleParEtablissement(Long etablissementId, String typePage)
					throws ServiceFonctionnelleException, ServiceTechniqueException {
		try
		{
			// The delegate's list is returned as it is, with no filtering here.
			return logoBusiness.getLogoDtoListVisibleParEtablissement(etablissementId, typePage);
		}
		catch(ServiceFonctionnelleException sfe)
		{
			LOGGER.info(sfe.getMessage());
			throw sfe;
		}
		catch(Exception e)
		{
	        // There is no separate clause for ServiceTechniqueException. One raised by the
	        // delegate lands here, is logged at error with its trace, and is wrapped in a new one
	        // whose cause is the original.
	        LOGGER.error(e.getMessage(), e);
	        throw new ServiceTechniqueException(e.getMessage(), e);
		}
	}


	public void setLogoBusiness(LogoBusiness logoBusiness) {
		this.logoBusiness = logoBusiness;
	}






}
