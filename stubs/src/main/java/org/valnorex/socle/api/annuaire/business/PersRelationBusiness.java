package org.valnorex.socle.api.annuaire.business;

import java.util.List;
import org.valnorex.socle.api.annuaire.dto.CodeActivationParentDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EleveAvecCodeActivationDto;
import org.valnorex.socle.api.annuaire.dto.LienPersonneEleveDto;
import org.valnorex.socle.api.annuaire.dto.PersRelationDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface PersRelationBusiness {

    List<CodeActivationParentDto> getCodeActivationParentListParCodeActivation(String codeActivation, String nom, String prenom, String codePostal) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<EleveAvecCodeActivationDto> getEleveAvecCodeActivationValideParParentList(Long identifiantParentLng) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<LienPersonneEleveDto> getLienPersonneEleveDto(Long personneId, Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<LienPersonneEleveDto> getLienPersonneEleveDtoParPersonneId(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    Integer getNombreParentsParEtablissement(Long etablissementId, Object objet) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersRelationDto> getParentListParClasse(Long etablissementId, Long classeId, Long mefId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersRelationDto> getParentListParClasseAvecLienValide(Long etablissementId, Long classeId, Long mefId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersRelationDto> getParentListParEleve(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersRelationDto> getParentListParEtablissementNom(Long etablissementId, String nomStr, boolean isSupprimeBln) throws ServiceFonctionnelleException, ServiceTechniqueException;

    PersRelationDto getPersRelationDto(Long persRelationId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersRelationDto> getPersRelationDtoSelectionneListParEleve(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void invaliderCodeActivation(String codeActivation, Long idParent) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isPersRelationPresent(Long persRelationId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void majLienPersonneEleveValideByEleveIdPersonneId(Long personneId, Long eleveId, Boolean etatValidation) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void majPersRelationDto(PersRelationDto persRelationDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    Integer rechercheNombrePersRelation(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersRelationDto> recherchePersRelationDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void suppPhysiquePersRelationDto(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void validerCodeActivation(String codeActivation, Long idParent) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
