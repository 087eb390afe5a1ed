package org.valnorex.socle.api.annuaire.business;

import java.util.List;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface EleveBusiness {

    List<ClasseDto> getClasseDtoListParEleveIdEtablissementId(Long personneId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<ClasseDto> getClasseParEleve(Long eleveId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    EleveDto getEleveDto(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<EleveDto> getEleveDtoListParEtablissementEleveNom(Long etablissementId, String eleveNomStr, boolean isSupprimeBln) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<EleveDto> getEleveDtoListParParent(Long parentId, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    EleveDto getEleveDtoParCodeActivation(String codeActivationEleveStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<EleveDto> getEleveDtoSelectionneListParParent(Long parentId, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<EleveDto> getEleveListParClasse(Long classeId, Long etablissementId, Long mefId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    Integer getNombreElevesParEtablissement(Long etablissementId, Object objet) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isElevePresent(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void majEleveDto(EleveDto eleveDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<EleveDto> rechercheEleveDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    Integer rechercheNombreEleve(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void suppPhysiqueEleveDto(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
