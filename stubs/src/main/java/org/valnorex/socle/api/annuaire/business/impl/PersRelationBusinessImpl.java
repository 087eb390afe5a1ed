package org.valnorex.socle.api.annuaire.business.impl;

import java.util.List;
import org.valnorex.socle.api.annuaire.business.PersRelationBusiness;
import org.valnorex.socle.api.annuaire.dto.CodeActivationParentDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EleveAvecCodeActivationDto;
import org.valnorex.socle.api.annuaire.dto.LienPersonneEleveDto;
import org.valnorex.socle.api.annuaire.dto.PersRelationDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: PersRelationBusiness computed from the shared store.
 */
public class PersRelationBusinessImpl implements PersRelationBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<CodeActivationParentDto> getCodeActivationParentListParCodeActivation(String codeActivation, String nom, String prenom, String codePostal) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getCodeActivationParentListParCodeActivation");
    }

    public List<EleveAvecCodeActivationDto> getEleveAvecCodeActivationValideParParentList(Long identifiantParentLng) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEleveAvecCodeActivationValideParParentList");
    }

    public List<LienPersonneEleveDto> getLienPersonneEleveDto(Long personneId, Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getLienPersonneEleveDto");
    }

    public List<LienPersonneEleveDto> getLienPersonneEleveDtoParPersonneId(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getLienPersonneEleveDtoParPersonneId");
    }

    public Integer getNombreParentsParEtablissement(Long etablissementId, Object objet) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getNombreParentsParEtablissement");
    }

    public List<PersRelationDto> getParentListParClasse(Long etablissementId, Long classeId, Long mefId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getParentListParClasse");
    }

    public List<PersRelationDto> getParentListParClasseAvecLienValide(Long etablissementId, Long classeId, Long mefId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getParentListParClasseAvecLienValide");
    }

    public List<PersRelationDto> getParentListParEleve(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getParentListParEleve");
    }

    public List<PersRelationDto> getParentListParEtablissementNom(Long etablissementId, String nomStr, boolean isSupprimeBln) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getParentListParEtablissementNom");
    }

    public PersRelationDto getPersRelationDto(Long persRelationId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersRelationDto");
    }

    public List<PersRelationDto> getPersRelationDtoSelectionneListParEleve(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersRelationDtoSelectionneListParEleve");
    }

    public void invaliderCodeActivation(String codeActivation, Long idParent) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("invaliderCodeActivation");
    }

    public boolean isPersRelationPresent(Long persRelationId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isPersRelationPresent");
    }

    public void majLienPersonneEleveValideByEleveIdPersonneId(Long personneId, Long eleveId, Boolean etatValidation) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("majLienPersonneEleveValideByEleveIdPersonneId");
    }

    public void majPersRelationDto(PersRelationDto persRelationDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("majPersRelationDto");
    }

    public Integer rechercheNombrePersRelation(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("rechercheNombrePersRelation");
    }

    public List<PersRelationDto> recherchePersRelationDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("recherchePersRelationDtoList");
    }

    public void suppPhysiquePersRelationDto(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("suppPhysiquePersRelationDto");
    }

    public void validerCodeActivation(String codeActivation, Long idParent) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("validerCodeActivation");
    }
}
