package org.valnorex.socle.api.annuaire.business.impl;

import java.util.List;
import java.util.Map;
import org.valnorex.socle.api.annuaire.business.EtablissementBusiness;
import org.valnorex.socle.api.annuaire.dto.AcademieDto;
import org.valnorex.socle.api.annuaire.dto.CategorieDisciplineDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CommuneDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.annuaire.dto.MefDto;
import org.valnorex.socle.api.annuaire.dto.PorteurDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: EtablissementBusiness computed from the shared store.
 */
public class EtablissementBusinessImpl implements EtablissementBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<AcademieDto> getAcademieDtoListByEtabList(List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAcademieDtoListByEtabList");
    }

    public List<ClasseDto> getClasseListByEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getClasseListByEtablissement");
    }

    public List<ClasseDto> getClasseListParMef(Long etablissementId, Long mefId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getClasseListParMef");
    }

    public List<CommuneDto> getCommunesEtablissementsByAcademie(Long academieId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getCommunesEtablissementsByAcademie");
    }

    public List<CommuneDto> getCommunesEtablissementsByAcademie(Long academieId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getCommunesEtablissementsByAcademie");
    }

    public List<CategorieDisciplineDto> getDisciplineDtoList(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getDisciplineDtoList");
    }

    public List<MefDto> getDivisionListParFiliere(Long etablissementId, Long filiereId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getDivisionListParFiliere");
    }

    public org.valnorex.socle.api.annuaire.dto.EtablissementDto getEtablissementDto(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtablissementDto");
    }

    public List<org.valnorex.socle.api.annuaire.dto.EtablissementDto> getEtablissementDtoList(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtablissementDtoList");
    }

    public List<org.valnorex.socle.api.annuaire.dto.EtablissementDto> getEtablissementDtoListByAcademieCommune(Long academieId, Long communeId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtablissementDtoListByAcademieCommune");
    }

    public List<org.valnorex.socle.api.annuaire.dto.EtablissementDto> getEtablissementDtoListByAcademieCommune(Long academieId, Long communeId, List<Long> etablissementIdList, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtablissementDtoListByAcademieCommune");
    }

    public List<org.valnorex.socle.api.annuaire.dto.EtablissementDto> getEtablissementDtoListParNom(String debutNomStr, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtablissementDtoListParNom");
    }

    public Map<Long,Long> getEtablissementIdAvecCiteScolaireId(String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtablissementIdAvecCiteScolaireId");
    }

    public List<FiliereDto> getFiliereListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getFiliereListParEtablissement");
    }

    public List<Long> getIdsCiteScolaireById(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getIdsCiteScolaireById");
    }

    public List<PorteurDto> getListPorteurDto() throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListPorteurDto");
    }

    public List<MatiereDto> getMatiereDtoList(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getMatiereDtoList");
    }

    public Integer getNombreClassesEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getNombreClassesEtablissement");
    }

    public PorteurDto getPorteurDto(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPorteurDto");
    }

    public PorteurDto getPorteurDtoParRegExp(String fichier) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPorteurDtoParRegExp");
    }

    public boolean isEtablissementPresent(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isEtablissementPresent");
    }
}
