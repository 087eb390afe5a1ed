package org.valnorex.socle.api.annuaire.business.impl;

import java.util.List;
import org.valnorex.socle.api.annuaire.business.GroupeScolariteBusiness;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheDroitDto;
import org.valnorex.socle.api.annuaire.dto.DisciplineEtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: GroupeScolariteBusiness computed from the shared store.
 */
public class GroupeScolariteBusinessImpl implements GroupeScolariteBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public int compteGroupeScolariteDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("compteGroupeScolariteDtoParCritere");
    }

    public int compteGroupeScolariteDtoZimbraParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("compteGroupeScolariteDtoZimbraParCritere");
    }

    public int compteUtilisateurDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto, List<GroupeAdminDto> groupeAdminDtoList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("compteUtilisateurDtoParCritere");
    }

    public int compteUtilisateurDtoZimbraParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto, List<GroupeAdminDto> groupeAdminDtoList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("compteUtilisateurDtoZimbraParCritere");
    }

    public void detacheParentGroupesApresDevalidation(Long parentPersonneId, Long enfantPersonneId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("detacheParentGroupesApresDevalidation");
    }

    public List<GroupeScolariteDto> getClasseLstParent(Long userId, List<Long> etablissementIdLst, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getClasseLstParent");
    }

    public List<DisciplineEtablissementDto> getDisciplineEtablissementList(Long utilisateurId, List<Long> etablissementIdList, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getDisciplineEtablissementList");
    }

    public List<org.valnorex.socle.api.annuaire.dto.EtablissementDto> getEtabDtoListAvecCiteScolPourDroitDeComm(Long utilisateurId, String role, String codePorteur, boolean filtreEnFctDuProfil) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtabDtoListAvecCiteScolPourDroitDeComm");
    }

    public List<Long> getEtabIdListAvecCiteScolPourDroitDeComm(Long utilisateurId, String role, String codePorteur, boolean filtreEnFctDuProfil) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtabIdListAvecCiteScolPourDroitDeComm");
    }

    public List<org.valnorex.socle.api.annuaire.dto.EtablissementDto> getEtablissementDtoListParUtilisateurId(Long utilisateurId, String role, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtablissementDtoListParUtilisateurId");
    }

    public List<Long> getEtablissementIdListParGroupeEtOuPersonneList(List<Long> personneIdList, List<Long> groupeIdList, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtablissementIdListParGroupeEtOuPersonneList");
    }

    public List<Long> getEtablissementIdListParUtilisateurId(Long utilisateurIdLg, String roleStr, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtablissementIdListParUtilisateurId");
    }

    public List<FiliereDto> getFiliereDtoLstParEtablissementId(List<Long> etablissementIdLst) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getFiliereDtoLstParEtablissementId");
    }

    public List<FiliereDto> getFiliereDtoLstParEtablissementId(Long utilisateurId, List<Long> etablissementIdLst, ProfilEnum profilCible, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getFiliereDtoLstParEtablissementId");
    }

    public List<FonctionDto> getFonctionDtoListParEtablissementsId(List<Long> etablissementIdLst) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getFonctionDtoListParEtablissementsId");
    }

    public List<FonctionDto> getFonctionDtoListParEtablissementsIdListUtilisateurId(Long utilisateurId, List<Long> etablissementIdLst) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getFonctionDtoListParEtablissementsIdListUtilisateurId");
    }

    public List<FonctionDto> getFonctionDtoListVisibleParPersonneIdEtablissementIdList(Long personneId, List<Long> etablissementIdList, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getFonctionDtoListVisibleParPersonneIdEtablissementIdList");
    }

    public List<GroupeScolariteDto> getGroupeScolariteDeTypeFonctionParCritere(Long utilisateurId, List<Long> etablissementIdList, String libelleFonctionPourFiltre, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getGroupeScolariteDeTypeFonctionParCritere");
    }

    public List<GroupeScolariteDto> getGroupeScolariteDtoListParIdList(List<Long> groupePortailIdList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getGroupeScolariteDtoListParIdList");
    }

    public List<GroupeScolariteDto> getGroupeScolariteListParPersonneId(Long utilisateurId, String role, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getGroupeScolariteListParPersonneId");
    }

    public List<GroupeScolariteDto> getGroupeScolariteProfilParEtablissementId(Long etablissementIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getGroupeScolariteProfilParEtablissementId");
    }

    public List<PersonneDto> getPersonneDtoListByGroup(Long groupId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersonneDtoListByGroup");
    }

    public List<ProfilEnum> getProfilCibleLst(boolean adminConsoleBln, Long userId, List<Long> etablissmentIdSelectionneLst, boolean isRechercheUtilisateurBln, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getProfilCibleLst");
    }

    public boolean isAssistantEducation(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isAssistantEducation");
    }

    public boolean isChefTravaux(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isChefTravaux");
    }

    public boolean isCoordinnateurPedagogique(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isCoordinnateurPedagogique");
    }

    public boolean isCoordonnateurPedagogiqueCfa(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isCoordonnateurPedagogiqueCfa");
    }

    public boolean isDocumentaliste(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isDocumentaliste");
    }

    public boolean isGroupeExistant(Long groupePortailId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isGroupeExistant");
    }

    public boolean isPersonnelAdministratif(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isPersonnelAdministratif");
    }

    public boolean isPersonnelCollectivite(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isPersonnelCollectivite");
    }

    public boolean isPersonnelDeDirection(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isPersonnelDeDirection");
    }

    public boolean isPersonnelDeSante(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isPersonnelDeSante");
    }

    public boolean isPersonnelOrientation(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isPersonnelOrientation");
    }

    public boolean isPersonnelSurveillance(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isPersonnelSurveillance");
    }

    public boolean isPersonnelVieScolaire(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isPersonnelVieScolaire");
    }

    public boolean isProfilSurEtabListElargieAuxCitesScolaires(Long personneId, ProfilEnum profilDemande, List<Long> etablissementIdList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isProfilSurEtabListElargieAuxCitesScolaires");
    }

    public void rattacheParentGroupesApresValidation(Long parentPersonneId, Long enfantPersonneId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("rattacheParentGroupesApresValidation");
    }

    public List<GroupeScolariteDto> rechercheGroupeScolariteDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("rechercheGroupeScolariteDtoParCritere");
    }

    public List<GroupeScolariteDto> rechercheGroupeScolariteDtoZimbraParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("rechercheGroupeScolariteDtoZimbraParCritere");
    }

    public List<org.valnorex.socle.api.annuaire.dto.UtilisateurDto> rechercheUtilisateurDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto, List<GroupeAdminDto> groupeAdminDtoList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("rechercheUtilisateurDtoParCritere");
    }

    public List<org.valnorex.socle.api.annuaire.dto.UtilisateurDto> rechercheUtilisateurDtoZimbraParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto, List<GroupeAdminDto> groupeAdminDtoList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("rechercheUtilisateurDtoZimbraParCritere");
    }

    public boolean isGroupeAHistoriserPendantBasculeAnnee(GroupeScolariteDto groupeScolariteDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isGroupeAHistoriserPendantBasculeAnnee");
    }
}
