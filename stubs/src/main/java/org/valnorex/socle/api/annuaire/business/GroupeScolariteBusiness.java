package org.valnorex.socle.api.annuaire.business;

import java.util.List;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheDroitDto;
import org.valnorex.socle.api.annuaire.dto.DisciplineEtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface GroupeScolariteBusiness {

    int compteGroupeScolariteDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    int compteGroupeScolariteDtoZimbraParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    int compteUtilisateurDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto, List<GroupeAdminDto> groupeAdminDtoList) throws ServiceFonctionnelleException, ServiceTechniqueException;

    int compteUtilisateurDtoZimbraParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto, List<GroupeAdminDto> groupeAdminDtoList) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void detacheParentGroupesApresDevalidation(Long parentPersonneId, Long enfantPersonneId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<GroupeScolariteDto> getClasseLstParent(Long userId, List<Long> etablissementIdLst, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<DisciplineEtablissementDto> getDisciplineEtablissementList(Long utilisateurId, List<Long> etablissementIdList, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<org.valnorex.socle.api.annuaire.dto.EtablissementDto> getEtabDtoListAvecCiteScolPourDroitDeComm(Long utilisateurId, String role, String codePorteur, boolean filtreEnFctDuProfil) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<Long> getEtabIdListAvecCiteScolPourDroitDeComm(Long utilisateurId, String role, String codePorteur, boolean filtreEnFctDuProfil) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<org.valnorex.socle.api.annuaire.dto.EtablissementDto> getEtablissementDtoListParUtilisateurId(Long utilisateurId, String role, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<Long> getEtablissementIdListParGroupeEtOuPersonneList(List<Long> personneIdList, List<Long> groupeIdList, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<Long> getEtablissementIdListParUtilisateurId(Long utilisateurIdLg, String roleStr, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<FiliereDto> getFiliereDtoLstParEtablissementId(List<Long> etablissementIdLst) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<FiliereDto> getFiliereDtoLstParEtablissementId(Long utilisateurId, List<Long> etablissementIdLst, ProfilEnum profilCible, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<FonctionDto> getFonctionDtoListParEtablissementsId(List<Long> etablissementIdLst) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<FonctionDto> getFonctionDtoListParEtablissementsIdListUtilisateurId(Long utilisateurId, List<Long> etablissementIdLst) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<FonctionDto> getFonctionDtoListVisibleParPersonneIdEtablissementIdList(Long personneId, List<Long> etablissementIdList, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<GroupeScolariteDto> getGroupeScolariteDeTypeFonctionParCritere(Long utilisateurId, List<Long> etablissementIdList, String libelleFonctionPourFiltre, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<GroupeScolariteDto> getGroupeScolariteDtoListParIdList(List<Long> groupePortailIdList) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<GroupeScolariteDto> getGroupeScolariteListParPersonneId(Long utilisateurId, String role, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<GroupeScolariteDto> getGroupeScolariteProfilParEtablissementId(Long etablissementIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getPersonneDtoListByGroup(Long groupId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<ProfilEnum> getProfilCibleLst(boolean adminConsoleBln, Long userId, List<Long> etablissmentIdSelectionneLst, boolean isRechercheUtilisateurBln, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isAssistantEducation(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isChefTravaux(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isCoordinnateurPedagogique(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isCoordonnateurPedagogiqueCfa(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isDocumentaliste(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isGroupeExistant(Long groupePortailId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isPersonnelAdministratif(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isPersonnelCollectivite(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isPersonnelDeDirection(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isPersonnelDeSante(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isPersonnelOrientation(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isPersonnelSurveillance(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isPersonnelVieScolaire(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isProfilSurEtabListElargieAuxCitesScolaires(Long personneId, ProfilEnum profilDemande, List<Long> etablissementIdList) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void rattacheParentGroupesApresValidation(Long parentPersonneId, Long enfantPersonneId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<GroupeScolariteDto> rechercheGroupeScolariteDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<GroupeScolariteDto> rechercheGroupeScolariteDtoZimbraParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<org.valnorex.socle.api.annuaire.dto.UtilisateurDto> rechercheUtilisateurDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto, List<GroupeAdminDto> groupeAdminDtoList) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<org.valnorex.socle.api.annuaire.dto.UtilisateurDto> rechercheUtilisateurDtoZimbraParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto, List<GroupeAdminDto> groupeAdminDtoList) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isGroupeAHistoriserPendantBasculeAnnee(GroupeScolariteDto groupeScolariteDto) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
