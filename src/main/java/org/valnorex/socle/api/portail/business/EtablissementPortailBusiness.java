package org.valnorex.socle.api.portail.business;

import java.util.List;
import java.util.Map;

import org.valnorex.socle.api.annuaire.dto.AcademieDto;
import org.valnorex.socle.api.annuaire.dto.CategorieDisciplineDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CommuneDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.annuaire.dto.MefDto;
import org.valnorex.socle.api.annuaire.dto.PorteurDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * As in the other portail interfaces, every operation declares both checked exceptions. Several
 * operations are overloaded by argument count.
 */
public interface EtablissementPortailBusiness {

	/**
	 * Retrouver un établissement par son ID grâce à un DTO contenant ses
	 * éléments constitutifs
	 *
	 * @see EtablissementDto
	 *
	 * @param etablissementId
	 * @return
	 * @throws ServiceTechniqueException
	 */
	public EtablissementDto getEtablissementDto(Long etablissementId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Déterminer si un établissement existe
	 *
	 * @param etablissementId
	 * @return
	 * @throws ServiceTechniqueException
	 */
	public boolean isEtablissementPresent(Long etablissementId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Retourner une liste d'établissements filtrés par un élément de leur nom
	 *
	 * @param query
	 * @return
	 * @throws ServiceTechniqueException
	 */
	public List<EtablissementDto> getEtablissementDtoListParNom(String query, String porteur)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * The four-argument overload also takes a list of target ids. The arities differ, so passing
	 * null never makes a call ambiguous.
	 */
	public List<EtablissementDto> getEtablissementDtoListByAcademieCommune(Long academieId, Long communeId, String codePorteur)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * The porteur code is passed as a plain String, so nothing is checked at this boundary.
	 */
	public List<EtablissementDto> getEtablissementDtoList(String codePorteur)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * Retourne le nombre de classes dans l'établissement
	 * @param etablissementId
	 * @return
	 */
	public Integer getNombreClassesEtablissement(Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException;

	List<CategorieDisciplineDto> getDisciplineDtoList(Long etablissementId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	List<MatiereDto> getMatiereDtoList(Long etablissementId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;


	/**
	 * The three-argument overload has no etablissementCiblesIds list. Callers pick one by argument
	 * count.
	 */
	List<EtablissementDto> getEtablissementDtoListByAcademieCommune(Long academieId, Long communeId, List<Long> etablissementCiblesIds, String porteur)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * The overload with three arguments also takes a list of target ids before the porteur. Both
	 * return CommuneDto lists.
	 */
	List<CommuneDto> getCommunesEtablissementDtoListByAcademie(Long academieId, String codePorteur)
			throws ServiceTechniqueException, ServiceFonctionnelleException;


	List<CommuneDto> getCommunesEtablissementDtoListByAcademie(Long academieId, List<Long> etablissementCiblesIds, String porteur)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * The throws clause lists the two exceptions in the reverse order. Order has no effect on
	 * callers.
	 */
	List<AcademieDto> getAcademieDtoListByEtabList(List<Long> etablissementCiblesIds, String porteur)
			throws ServiceFonctionnelleException, ServiceTechniqueException;

	CommuneDto getCommuneDtoParId(Long communeId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	List<FiliereDto> getFiliereListParEtablissement(Long etablissementId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	List<MefDto> getDivisionListParFiliere(Long etablissementId, Long filiereId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	List<ClasseDto> getClasseListParMef(Long etablissementId, Long mefId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	List<ClasseDto> getClasseListByEtablissement(Long etablissementId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	List<AcademieDto> getAcademieActivated(String codePorteur)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	List<AcademieDto> getAcademieByCommuneId(Long communeId)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	PorteurDto getPorteurDto(String codePorteur)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	/**
	 * This takes a single String, a file name, as getPorteurDto takes a porteur code. Only the
	 * method name tells the two apart at call sites.
	 */
	PorteurDto getPorteurDtoParRegExp(String fichier)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

	List<PorteurDto> getPorteurDtoList()
			throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Retourner les identiants des collèges et lycées des cités scolaires d'un porteur
     * @param codePorteurStr le code du porteur
     * @return map avec en clé id collège et en valeur id lycée
     * @throws ServiceTechniqueException
     */
    Map<Long, Long> getEtablissementIdAvecCiteScolaireId(String codePorteurStr) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Unlike getEtablissementIdAvecCiteScolaireId, which pairs one collège id with one lycée id
     * per map entry, this returns a flat list from a single establishment id.
     */
    List<Long> getIdsCiteScolaireById(Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException;
}
