package org.valnorex.socle.api.annuaire.business.impl;

import java.util.List;
import org.valnorex.socle.api.annuaire.business.EleveBusiness;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: EleveBusiness computed from the shared store.
 */
public class EleveBusinessImpl implements EleveBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<ClasseDto> getClasseDtoListParEleveIdEtablissementId(Long personneId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getClasseDtoListParEleveIdEtablissementId");
    }

    public List<ClasseDto> getClasseParEleve(Long eleveId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getClasseParEleve");
    }

    public EleveDto getEleveDto(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEleveDto");
    }

    public List<EleveDto> getEleveDtoListParEtablissementEleveNom(Long etablissementId, String eleveNomStr, boolean isSupprimeBln) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEleveDtoListParEtablissementEleveNom");
    }

    public List<EleveDto> getEleveDtoListParParent(Long parentId, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEleveDtoListParParent");
    }

    public EleveDto getEleveDtoParCodeActivation(String codeActivationEleveStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEleveDtoParCodeActivation");
    }

    public List<EleveDto> getEleveDtoSelectionneListParParent(Long parentId, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEleveDtoSelectionneListParParent");
    }

    public List<EleveDto> getEleveListParClasse(Long classeId, Long etablissementId, Long mefId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEleveListParClasse");
    }

    public Integer getNombreElevesParEtablissement(Long etablissementId, Object objet) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getNombreElevesParEtablissement");
    }

    public boolean isElevePresent(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isElevePresent");
    }

    public void majEleveDto(EleveDto eleveDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("majEleveDto");
    }

    public List<EleveDto> rechercheEleveDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("rechercheEleveDtoList");
    }

    public Integer rechercheNombreEleve(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("rechercheNombreEleve");
    }

    public void suppPhysiqueEleveDto(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("suppPhysiqueEleveDto");
    }
}
