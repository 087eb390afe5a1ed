/*
 * Decides whether a person may manage content for a given portal web application. The main check
 * runs in a fixed order. A person with a deletion date is refused. The welcome-message app is
 * granted to direction or local-authority staff of the listed establishments. An administrator
 * role is granted. Otherwise each establishment's access setting for the matching service is
 * compared with the person's profiles there, and, for staff, with their functions. The four
 * collaborators are injected through setters and must all be set before the check runs.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.admin.business.AccesGestionServiceBusiness;
import org.valnorex.socle.api.admin.dto.AccesGestionServiceDto;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.api.annuaire.business.PersEducNatBusiness;
import org.valnorex.socle.api.annuaire.business.PersonneBusiness;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.DroitGroupePortailBusiness;
import org.valnorex.socle.api.portail.business.GestionnaireServicePortailBusiness;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.UtilisateurUtils;
import org.valnorex.socle.core.utils.log.Logger;

public class GestionnaireServicePortailBusinessImpl implements GestionnaireServicePortailBusiness {
	
	/** Interface du service d'annuaire pour la gestion des personnes */
	private PersonneBusiness personneBusiness;
	
	/** Interface du service d'annuaire pour la gestion des personnels */
	private PersEducNatBusiness persEducNatBusiness;
	
	/** Interface du service du droit de gestion de groupe portail */
	private DroitGroupePortailBusiness droitGroupePortailBusiness ;
	
	/**
	 * Supplies, per establishment and service, the setting that says which profiles may manage
	 * that service and which staff functions qualify.
	 */
	private AccesGestionServiceBusiness accesGestionServiceBusiness;
	
	/** logger */
	private static final Logger LOGGER = Logger.getLogger(GestionnaireServicePortailBusinessImpl.class);
	
	/**
	 * Older signature; it always returns false whatever the person or application, so it grants no
	 * right.
	 */
	@Deprecated
	public boolean isGestionnaireService(Long personneId, String webAppStr)
			throws ServiceTechniqueException, ServiceFonctionnelleException {
		return false;
	}
	
	/**
	 * Indique si la personne a des droits de gestion de contenu pour un service
	 * @param personneId
	 * @param etablissementIdList
	 * @param webAppStr : nom de l'applicatif du service
	 * @param codePorteurStr (portail de connexion)
	 * @param roleStr 
	 * @return boolean
	 * @throws ServiceTechniqueException
	 * @throws ServiceFonctionnelleException
	 */
	public boolean isGestionnaireService(Long personneId, List<Long> etablissementIdList, String webAppStr, String codePorteurStr,String roleStr)
			throws ServiceTechniqueException, ServiceFonctionnelleException {
		
		try
		{
			// Holds the setting loaded inside the loop. It starts null, so an application name
			// with no branch below never reaches the profile checks.
			AccesGestionServiceDto accesGestionServiceDto = null;
			// The person is loaded first because every later profile test reads this DTO. A null
			// result fails on the next line and leaves through the generic catch as a
			// ServiceTechniqueException.
			PersonneDto personneDto = personneBusiness.getPersonneDto(personneId,codePorteurStr);
			// A deleted person is refused before the administrator check, so even an administrator
			// role grants nothing to a deleted account.
			if(personneDto.getDateSuppression()!=null){
				return false;
			}
			if(etablissementIdList!=null)
			{
					// Only the welcome-message app takes this shortcut. It needs the establishment
					// list, so with a null list it is skipped and the request falls through to the
					// role check.
					if(webAppStr.equals("web-msgaccueil"))
					{
						// Passes the whole list at once. Either answer from the portal-group
						// service grants the right immediately, without reading any
						// per-establishment setting.
						if(droitGroupePortailBusiness.isPersonnelDeDirection(personneId,etablissementIdList,null)
								||droitGroupePortailBusiness.isPersonnelCollectivite(personneId,etablissementIdList,null))
							return true;
					}
			}
			// The role comes from the string passed in, not from the loaded person.
			if(UtilisateurUtils.isUtilisateurConnecteAdministrateur(roleStr))
			{
				return true;						
			}
			// Establishments are tried in list order, and the first one whose setting grants a
			// right returns true. A web app name not matched below never loads a setting, so it
			// ends in false. Without an establishment list there is nothing to try.
			if(etablissementIdList==null)
				return false;
			for(Long etablissementId :etablissementIdList)
			{
				// Each branch maps one exact, case-sensitive application name to one service id. A
				// null entry in the list loads nothing for that entry.
				if(webAppStr.equals("web-gestion-ressources"))
				{
					if(etablissementId!=null)
						accesGestionServiceDto=accesGestionServiceBusiness.getParametragePourService(etablissementId, ServiceEnum.SERVICE_RESERVATION_MATERIEL.getServiceId());
				}
				else if(webAppStr.equals("web-forum"))
				{
					if(etablissementId!=null)
						accesGestionServiceDto=accesGestionServiceBusiness.getParametragePourService(etablissementId, ServiceEnum.SERVICE_FORUM.getServiceId());
				}
				else if(webAppStr.equals("web-blog"))
				{
					if(etablissementId!=null)
						accesGestionServiceDto=accesGestionServiceBusiness.getParametragePourService(etablissementId, ServiceEnum.SERVICE_BLOG.getServiceId());
				}
				else if(webAppStr.equals("web-signets"))
				{
					if(etablissementId!=null)
						accesGestionServiceDto=accesGestionServiceBusiness.getParametragePourService(etablissementId, ServiceEnum.SERVICE_SIGNET.getServiceId());
				}
				else if(webAppStr.equals("web-actualite"))
				{
					if(etablissementId!=null)
						accesGestionServiceDto=accesGestionServiceBusiness.getParametragePourService(etablissementId, ServiceEnum.SERVICE_ACTUALITE.getServiceId());
				}
				else if(webAppStr.equals("web-conference"))
				{
					if(etablissementId!=null)
						accesGestionServiceDto=accesGestionServiceBusiness.getParametragePourService(etablissementId, ServiceEnum.SERVICE_WEBCONFERENCE.getServiceId());
				}else if(webAppStr.equals("web-boticely"))
				{
					if(etablissementId!=null)
						accesGestionServiceDto=accesGestionServiceBusiness.getParametragePourService(etablissementId, ServiceEnum.SERVICE_CREATION_WEB.getServiceId());
				}
				// Profiles are tested in a fixed order against this establishment only: guest,
				// pupil, teacher, parent, staff. The first flag that is set and whose profile the
				// person holds there returns true.
				if(accesGestionServiceDto!=null)
				{
						if(accesGestionServiceDto.isAutreGestionBln() && personneDto.isProfilEtab(ProfilEnum.PROFIL_INVITE,etablissementId))
						{
							return true;
						}
						if(accesGestionServiceDto.isEleveGestionBln() && personneDto.isProfilEtab(ProfilEnum.PROFIL_ELEVE,etablissementId))
						{
							return true;
						}
						if(accesGestionServiceDto.isEnseignantGestionBln() && personneDto.isProfilEtab(ProfilEnum.PROFIL_ENSEIGNANT,etablissementId))
						{
							return true;
						}
						if(accesGestionServiceDto.isParentGestionBln() && personneDto.isProfilEtab(ProfilEnum.PROFIL_PARENT,etablissementId))
						{
							return true;
						}
						if(accesGestionServiceDto.isPersonnelGestionBln() && personneDto.isProfilEtab(ProfilEnum.PROFIL_PERSONNEL,etablissementId))
						{
							List<String> listFonction=accesGestionServiceDto.getFonctionLibelleList();
							// A null or empty function list means any staff member of the
							// establishment qualifies, without loading the person's functions.
							if(listFonction==null || (listFonction!=null && listFonction.size()==0))
							{
								return true;
							}
							// Each of the person's functions in this establishment is compared
							// with every allowed label by exact short label. For example, with
							// allowed labels "A" and "B" and person functions "C" and "B", "C"
							// matches nothing and "B" matches, so the result is true. With no
							// match, the loop moves to the next establishment.
							List<FonctionDto> listFonctionPersonne=persEducNatBusiness.getFonctionDtoListParPersEducEtab(personneId,etablissementId);
							for(FonctionDto fonctionDto:listFonctionPersonne)
							{
									for(String fonction:listFonction)
									{
											if(fonction.equals(fonctionDto.getLibelleCourt()))
											{
												return true;
											}
									}
							}
						}
				}
			}
		}
		catch(ServiceFonctionnelleException sfe)
		{
			// Business-rule failures are logged at info only and passed on unchanged.
			LOGGER.info(sfe.getMessage());
			throw sfe;
		}
		catch(ServiceTechniqueException ste)
		{
			// Technical failures keep their type, so callers can still tell the two kinds apart.
			LOGGER.error(ste.getMessage());
			throw ste;
		}
		catch(Exception e)
		{
			// Any other exception, such as a NullPointerException from an unset collaborator, is
			// logged with its trace and wrapped. Exceptions therefore leave only as the two
			// declared types.
			LOGGER.error(e.getMessage(), e);
			throw new ServiceTechniqueException(e.getMessage(), e);
		}
		// Reached when no establishment's setting matched the person's profiles or functions, or
		// when the application name has no service mapping.
		return false;
	}

	
	/**
	 * Collaborators are set only through these setters, never in a constructor, so an unset one
	 * stays null until first use.
	 */
	public void setDroitGroupePortailBusiness(
			DroitGroupePortailBusiness droitGroupePortailBusiness) {
		this.droitGroupePortailBusiness = droitGroupePortailBusiness;
	}

	public void setAccesGestionServiceBusiness(
			AccesGestionServiceBusiness accesGestionServiceBusiness) {
		this.accesGestionServiceBusiness = accesGestionServiceBusiness;
	}

	public void setPersonneBusiness(PersonneBusiness personneBusiness) {
		this.personneBusiness = personneBusiness;
	}

	public void setPersEducNatBusiness(PersEducNatBusiness persEducNatBusiness) {
		this.persEducNatBusiness = persEducNatBusiness;
	}
	
	
	
}
