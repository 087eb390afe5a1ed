package org.valnorex.socle.api.annuaire.business;

import java.util.List;
import java.util.Map;
import org.valnorex.socle.api.annuaire.dto.AcademieDto;
import org.valnorex.socle.api.annuaire.dto.CategorieDisciplineDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CommuneDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.annuaire.dto.MefDto;
import org.valnorex.socle.api.annuaire.dto.PorteurDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface EtablissementBusiness {

    List<AcademieDto> getAcademieDtoListByEtabList(List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<ClasseDto> getClasseListByEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<ClasseDto> getClasseListParMef(Long etablissementId, Long mefId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<CommuneDto> getCommunesEtablissementsByAcademie(Long academieId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<CommuneDto> getCommunesEtablissementsByAcademie(Long academieId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<CategorieDisciplineDto> getDisciplineDtoList(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<MefDto> getDivisionListParFiliere(Long etablissementId, Long filiereId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    org.valnorex.socle.api.annuaire.dto.EtablissementDto getEtablissementDto(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<org.valnorex.socle.api.annuaire.dto.EtablissementDto> getEtablissementDtoList(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<org.valnorex.socle.api.annuaire.dto.EtablissementDto> getEtablissementDtoListByAcademieCommune(Long academieId, Long communeId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<org.valnorex.socle.api.annuaire.dto.EtablissementDto> getEtablissementDtoListByAcademieCommune(Long academieId, Long communeId, List<Long> etablissementIdList, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<org.valnorex.socle.api.annuaire.dto.EtablissementDto> getEtablissementDtoListParNom(String debutNomStr, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    Map<Long,Long> getEtablissementIdAvecCiteScolaireId(String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<FiliereDto> getFiliereListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<Long> getIdsCiteScolaireById(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PorteurDto> getListPorteurDto() throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<MatiereDto> getMatiereDtoList(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    Integer getNombreClassesEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    PorteurDto getPorteurDto(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    PorteurDto getPorteurDtoParRegExp(String fichier) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isEtablissementPresent(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
