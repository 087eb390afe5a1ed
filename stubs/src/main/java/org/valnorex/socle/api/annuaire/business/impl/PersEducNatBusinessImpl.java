package org.valnorex.socle.api.annuaire.business.impl;

import java.util.List;
import org.valnorex.socle.api.annuaire.business.PersEducNatBusiness;
import org.valnorex.socle.api.annuaire.dto.CategorieDisciplineDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CriteresDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.DisciplineDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.annuaire.dto.MefDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelClasseEnseignantDto;
import org.valnorex.socle.api.annuaire.dto.RelGroupeEnseignantDto;
import org.valnorex.socle.api.annuaire.dto.RelMatiereEtablissementEnseignantDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: PersEducNatBusiness computed from the shared store.
 */
public class PersEducNatBusinessImpl implements PersEducNatBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public void ajoutAdministrateurLocal(Long personneId, Long etablissementId, Long creePar) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("ajoutAdministrateurLocal");
    }

    public List<PersonneDto> getAdministrateurListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAdministrateurListParEtablissement");
    }

    public List<PersonneDto> getAdministrateurListParLogin(String login, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAdministrateurListParLogin");
    }

    public PersonneDto getAdministrateurLocaLParLogin(String login, String password, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAdministrateurLocaLParLogin");
    }

    public List<PersonneDto> getAdministrateursLocauxList(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAdministrateursLocauxList");
    }

    public List<CategorieDisciplineDto> getCategorieDisciplineParEnseignant(Long enseignantId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getCategorieDisciplineParEnseignant");
    }

    public List<ClasseDto> getClasseDtoListParEnseignantIdEtablissementId(Long personneId, Long etablissementId, Boolean isEnseignant, Boolean isProfPrincipal) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getClasseDtoListParEnseignantIdEtablissementId");
    }

    public List<ClasseDto> getClassesParEnseignant(Long enseignantId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getClassesParEnseignant");
    }

    public List<PersonneDto> getDirecteur(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getDirecteur");
    }

    public List<PersonneDto> getDirecteurAdjoint(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getDirecteurAdjoint");
    }

    public List<DisciplineDto> getDisciplineList(Long etablissementId, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getDisciplineList");
    }

    public List<PersEducNatDto> getEnseignantDtoListParClasse(Long etablissementId, String classeStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEnseignantDtoListParClasse");
    }

    public List<PersEducNatDto> getEnseignantListParCriteres(CriteresDto criteresDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEnseignantListParCriteres");
    }

    public List<Long> getEtablissementIdListPourPersEducNatDto(PersEducNatDto persEducNatDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtablissementIdListPourPersEducNatDto");
    }

    public List<FonctionDto> getFonctionDtoListParPersEducEtab(Long personneId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getFonctionDtoListParPersEducEtab");
    }

    public List<MatiereDto> getMatieresParEnseignant(Long enseignantId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getMatieresParEnseignant");
    }

    public List<MefDto> getMefDtoList(Long enseignantId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getMefDtoList");
    }

    public Integer getNombrePersEducNatEtablissement(Long etablissementId, ProfilEnum profilEnum, Object objet) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getNombrePersEducNatEtablissement");
    }

    public PersEducNatDto getPersEducNatDto(Long persEducNatId, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersEducNatDto");
    }

    public PersEducNatDto getPersEducNatDtoByLogin(String loginPersonneStr, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersEducNatDtoByLogin");
    }

    public PersEducNatDto getPersEducNatDtoByMail(String mailPersonneStr, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersEducNatDtoByMail");
    }

    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementDiscipline(Long etablissementId, Long disciplineId, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersEducNatDtoListParEtablissementDiscipline");
    }

    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementDisciplineLibelle(String libelleDisciplineStr, Long etablissementId, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersEducNatDtoListParEtablissementDisciplineLibelle");
    }

    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementFonction(Long etablissementId, Long fonctionId, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersEducNatDtoListParEtablissementFonction");
    }

    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementFonctionLblCourt(Long etablissementId, String fonctionLibelleCourtStr, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersEducNatDtoListParEtablissementFonctionLblCourt");
    }

    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementNom(Long etablissementId, String nomStr, ProfilEnum profilEnum, boolean isSupprimeBln) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersEducNatDtoListParEtablissementNom");
    }

    public List<RelClasseEnseignantDto> getRelClasseDtoListParEnseignant(Long enseignantId, Boolean isEnseignant, Boolean isProfPrincipal, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getRelClasseDtoListParEnseignant");
    }

    public List<RelGroupeEnseignantDto> getRelGroupeDtoListParEnseignant(Long enseignantId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getRelGroupeDtoListParEnseignant");
    }

    public List<RelMatiereEtablissementEnseignantDto> getRelMatiereDtoListParEnseignant(Long enseignantId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getRelMatiereDtoListParEnseignant");
    }

    public boolean isAdministrateurLocal(Long personneId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isAdministrateurLocal");
    }

    public boolean isEnseignantClassePrincipal(Long enseignantId, Long classeId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isEnseignantClassePrincipal");
    }

    public boolean isPersEducNatPresent(Long persEducNatId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isPersEducNatPresent");
    }

    public void majPersEducNatDto(PersEducNatDto persEducNatDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("majPersEducNatDto");
    }

    public Integer rechercheNombrePersEducNat(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("rechercheNombrePersEducNat");
    }

    public List<PersEducNatDto> recherchePersEducNatDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("recherchePersEducNatDtoList");
    }

    public void suppAdministrateurLocal(Long personneId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("suppAdministrateurLocal");
    }

    public void suppPhysiquePersEducNatDto(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("suppPhysiquePersEducNatDto");
    }
}
