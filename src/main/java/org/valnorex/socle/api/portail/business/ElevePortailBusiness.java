/*
 * Declares the portal-side contract for student data: lookups and existence checks by id, lists
 * filtered by establishment, parent, class or search criteria, a list search and a count search
 * over the same criteria object, and two account updates. Every method declares both checked
 * exceptions, so callers must handle the technical and the functional case.
 */
package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.MonCompteDto;
import org.valnorex.socle.api.annuaire.dto.VisibiliteMonComptePersoDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface ElevePortailBusiness {

	public EleveDto getEleveDto(Long eleveId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	public boolean isElevePresent(Long eleveId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * The count is a boxed Integer, so a null result is possible at the type level and unboxing it
	 * directly would throw.
	 */
	public Integer getNombreElevesParEtablissement(Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * isSupprimeBln is a primitive boolean, so the deletion flag can never be left unset by a
	 * caller.
	 */
	public List<EleveDto> getEleveDtoListParEtablissementEleveNom(Long etablissementId, String nom, boolean isSupprimeBln)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	public List<EleveDto> getEleveDtoListParParent(Long parentId, String codePorteurProjetStr)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Takes exactly the same arguments as getEleveDtoListParParent, so only the method name
	 * separates the full list from the selected one.
	 */
	public List<EleveDto> getEleveDtoSelectionneListParParent(Long parentId, String codePorteurProjetStr)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Three Long identifiers in a row mean a swapped classeId, etablissementId or mefId still
	 * compiles. Keep the argument order at call sites.
	 */
	public List<EleveDto> getEleveDtoListParClasse(Long classeId, Long etablissementId, Long mefId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	public List<ClasseDto> getClasseParEleve(Long eleveId, String codePorteur)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	public List<EleveDto> rechercheEleveDtoList(
			CriteresRechercheAnnuaireDto criteresRechercheAnnuaire
	)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Takes the same criteria object as rechercheEleveDtoList, so one DTO can feed both the result
	 * list and its count.
	 */
	public Integer rechercheNombreEleve(
			CriteresRechercheAnnuaireDto criteresRechercheAnnuaire
	)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	List<ClasseDto> getClasseDtoListParEleveIdEtablissementId(Long eleveId, Long etabId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;
	
	public void majMonCompteEleve(MonCompteDto monCompteDto) throws ServiceTechniqueException, ServiceFonctionnelleException;

	public void majVisibiliteInfosPersonnelles(VisibiliteMonComptePersoDto visibiliteMonComptePersoDto) throws ServiceTechniqueException, ServiceFonctionnelleException;

}
