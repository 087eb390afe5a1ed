package org.valnorex.socle.api.annuaire.business.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.valnorex.socle.api.annuaire.business.GroupeScolariteBusiness;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheDroitDto;
import org.valnorex.socle.api.annuaire.dto.DisciplineEtablissementDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.LienPersonneEleveDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelPersonneProfilDto;
import org.valnorex.socle.api.annuaire.dto.UtilisateurDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: GroupeScolariteBusiness computed from the shared store.
 * <p>
 * Table "groupesScolarite": GroupeScolariteDto (typeGroupe "GROUPE_SCOLARITE"): groupeId (odd, by the portail's rule), titre,
 * etablissementDto, typeGroupeScolarite ("CLASSE", "GROUPE" (teaching group), "PROFIL" or "FONCTION"), fonction (label of a
 * "FONCTION" group), discipline and disciplineId, and the personneId of its members in membreIdList. It also reads the
 * shared tables "personnes", "persEducNat", "liensPersonneEleve" and "etablissements", "groupesAdmin" and "filieres".
 * <p>
 * Rules:
 * <ul>
 * <li>A person's establishments are those where "personnes" gives them a profile, of the porteur asked (null or empty code,
 * here and below: any); a role that is a profile code (ProfilEnum.getProfilStr, e.g. "ENSEIGNANT") keeps only the establishments of that profile,
 * any other role ("UT", "CD"...) keeps them all. The "AvecCiteScol" forms add the other establishments of the same cité
 * scolaire (same citeScolaireId); their boolean says whether the role's profile filters. In those forms (a role's reach for
 * the communication rights) role "CD" gives every stored establishment of the porteur to a person holding the administrator
 * profile on it, and "AL" the establishments of the porteur the person administers locally
 * (PersonneDto.etablissementAdminLocalIdList, as the person stand-ins read it).</li>
 * <li>A criteria search keeps the groups of the listed establishments (null list: any) that have a member holding one of
 * the target profiles in the group's establishment (null list: any) and whose title contains the keyword (case ignored;
 * null or empty: any). A user search keeps the persons holding a target profile in a listed establishment (not when the
 * group type is "GROUPE_ENT") and the members of the admin groups given, whose usage name or first name contains the
 * keyword, logically deleted persons left out. The "Zimbra" forms keep only persons with an e-mail address, and groups with such a member. A positive
 * nbResultatLimite cuts the list; 0 or null means no limit. Counts ignore the limit.</li>
 * <li>The staff checks look for a function (PersEducNatDto.fonctionDtoList, libelleCourt) in the listed establishments (null
 * list: any) of the porteur: administratif ADF; assistant d'éducation AED; coordonnateur pédagogique CPD; chef de travaux CTR, LAB, OUV;
 * surveillance SUR; coordonnateur CFA CFA; direction DIR; vie scolaire EDU, AED, MDS, ORI; collectivité COL;
 * documentaliste DOC; orientation ORI; santé MDS.</li>
 * <li>A parent (liensPersonneEleve, link not marked invalid) reaches the "CLASSE" groups of their pupils; validating a link
 * adds the parent to those groups, unvalidating takes them out. Classes and teaching groups are archived at the rollover.</li>
 * </ul>
 */
public class GroupeScolariteBusinessImpl implements GroupeScolariteBusiness {

    private static final List<String> ADMINISTRATIF = Arrays.asList("ADF");
    private static final List<String> ASSISTANT_EDUCATION = Arrays.asList("AED");
    private static final List<String> COORDONNATEUR_PEDAGOGIQUE = Arrays.asList("CPD");
    private static final List<String> CHEF_TRAVAUX = Arrays.asList("CTR", "LAB", "OUV");
    private static final List<String> SURVEILLANCE = Arrays.asList("SUR");
    private static final List<String> COORDONNATEUR_CFA = Arrays.asList("CFA");
    private static final List<String> DIRECTION = Arrays.asList("DIR");
    private static final List<String> VIE_SCOLAIRE = Arrays.asList("EDU", "AED", "MDS", "ORI");
    private static final List<String> COLLECTIVITE = Arrays.asList("COL");
    private static final List<String> DOCUMENTALISTE = Arrays.asList("DOC");
    private static final List<String> ORIENTATION = Arrays.asList("ORI");
    private static final List<String> SANTE = Arrays.asList("MDS");

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public int compteGroupeScolariteDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return rechercherGroupes(criteresRechercheDroitDto, false).size();
    }

    public int compteGroupeScolariteDtoZimbraParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return rechercherGroupes(criteresRechercheDroitDto, true).size();
    }

    public int compteUtilisateurDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto, List<GroupeAdminDto> groupeAdminDtoList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return rechercherUtilisateurs(criteresRechercheDroitDto, groupeAdminDtoList, false).size();
    }

    public int compteUtilisateurDtoZimbraParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto, List<GroupeAdminDto> groupeAdminDtoList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return rechercherUtilisateurs(criteresRechercheDroitDto, groupeAdminDtoList, true).size();
    }

    public void detacheParentGroupesApresDevalidation(Long parentPersonneId, Long enfantPersonneId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (GroupeScolariteDto groupeScolariteDto : classesDe(Collections.singletonList(enfantPersonneId), null, codePorteur)) {
            groupeScolariteDto.getMembreIdList().removeIf(membreId -> membreId.equals(parentPersonneId));
        }
        store.sauver();
    }

    /**
     * The "CLASSE" groups of the user's pupils, in the listed establishments (null list: any).
     */
    public List<GroupeScolariteDto> getClasseLstParent(Long userId, List<Long> etablissementIdLst, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> eleveIdList = new ArrayList<Long>();
        for (LienPersonneEleveDto lienPersonneEleveDto : store.<LienPersonneEleveDto>table("liensPersonneEleve")) {
            if (userId != null && userId.equals(lienPersonneEleveDto.getPersonneId()) && !Boolean.FALSE.equals(lienPersonneEleveDto.getValide())) {
                eleveIdList.add(lienPersonneEleveDto.getEleveId());
            }
        }
        return classesDe(eleveIdList, etablissementIdLst, codePorteurProjetStr);
    }

    /**
     * The disciplines of the groups the user belongs to in the listed establishments (null list: any), one per discipline and establishment.
     */
    public List<DisciplineEtablissementDto> getDisciplineEtablissementList(Long utilisateurId, List<Long> etablissementIdList, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<DisciplineEtablissementDto> disciplineEtablissementDtoList = new ArrayList<DisciplineEtablissementDto>();
        List<String> vues = new ArrayList<String>();
        for (GroupeScolariteDto groupeScolariteDto : groupes()) {
            Long etablissementId = etablissementId(groupeScolariteDto);
            if (estMembre(groupeScolariteDto, utilisateurId) && groupeScolariteDto.getDisciplineId() != null
                    && (etablissementIdList == null || dans(etablissementId, etablissementIdList))
                    && DonneesPersonnes.etablissementSurPorteur(store, etablissementId, codePorteur) && !vues.contains(groupeScolariteDto.getDisciplineId() + "/" + etablissementId)) {
                vues.add(groupeScolariteDto.getDisciplineId() + "/" + etablissementId);
                DisciplineEtablissementDto disciplineEtablissementDto = new DisciplineEtablissementDto();
                disciplineEtablissementDto.setDisciplineId(groupeScolariteDto.getDisciplineId());
                disciplineEtablissementDto.setLibelle(groupeScolariteDto.getDiscipline());
                disciplineEtablissementDto.setEtablissementId(etablissementId);
                disciplineEtablissementDtoList.add(disciplineEtablissementDto);
            }
        }
        return disciplineEtablissementDtoList;
    }

    public List<EtablissementDto> getEtabDtoListAvecCiteScolPourDroitDeComm(Long utilisateurId, String role, String codePorteur, boolean filtreEnFctDuProfil) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return etablissementDtoList(getEtabIdListAvecCiteScolPourDroitDeComm(utilisateurId, role, codePorteur, filtreEnFctDuProfil));
    }

    public List<Long> getEtabIdListAvecCiteScolPourDroitDeComm(Long utilisateurId, String role, String codePorteur, boolean filtreEnFctDuProfil) throws ServiceFonctionnelleException, ServiceTechniqueException {
        if ("CD".equalsIgnoreCase(role) || "AL".equalsIgnoreCase(role)) {
            return elargirAuxCitesScolaires(etablissementsAdministres(utilisateurId, role, codePorteur));
        }
        return elargirAuxCitesScolaires(etablissementsDeProfil(utilisateurId, filtreEnFctDuProfil ? ProfilEnum.getProfilEnumByProfilStr(role) : null, codePorteur));
    }

    public List<EtablissementDto> getEtablissementDtoListParUtilisateurId(Long utilisateurId, String role, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return etablissementDtoList(getEtablissementIdListParUtilisateurId(utilisateurId, role, codePorteur));
    }

    /**
     * The establishments of the persons (where they hold a profile) and of the groups: a scolarité group's or a local
     * admin group's establishment, -1 for an extended admin group (a right on every establishment).
     */
    public List<Long> getEtablissementIdListParGroupeEtOuPersonneList(List<Long> personneIdList, List<Long> groupeIdList, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> etablissementIdList = new ArrayList<Long>();
        if (personneIdList != null) {
            for (Long personneId : personneIdList) {
                ajouterSansDoublon(etablissementIdList, etablissementsDeProfil(personneId, null, codePorteur));
            }
        }
        if (groupeIdList != null) {
            for (GroupeScolariteDto groupeScolariteDto : getGroupeScolariteDtoListParIdList(groupeIdList)) {
                ajouterSansDoublon(etablissementIdList, Collections.singletonList(etablissementId(groupeScolariteDto)));
            }
            for (GroupeAdminDto groupeAdminDto : store.<GroupeAdminDto>table("groupesAdmin")) {
                if (groupeIdList.contains(groupeAdminDto.getGroupeId())) {
                    Long etablissementId = Boolean.TRUE.equals(groupeAdminDto.getGroupeLocal()) && groupeAdminDto.getEtablissementDto() != null
                            ? groupeAdminDto.getEtablissementDto().getEtablissementId() : Long.valueOf(-1);
                    ajouterSansDoublon(etablissementIdList, Collections.singletonList(etablissementId));
                }
            }
        }
        return etablissementIdList;
    }

    public List<Long> getEtablissementIdListParUtilisateurId(Long utilisateurIdLg, String roleStr, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return etablissementsDeProfil(utilisateurIdLg, ProfilEnum.getProfilEnumByProfilStr(roleStr), codePorteur);
    }

    public List<FiliereDto> getFiliereDtoLstParEtablissementId(List<Long> etablissementIdLst) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<FiliereDto> filiereDtoList = new ArrayList<FiliereDto>();
        for (FiliereDto filiereDto : store.<FiliereDto>table("filieres")) {
            if (etablissementIdLst != null && etablissementIdLst.contains(filiereDto.getEtablissementId())) {
                filiereDtoList.add(filiereDto);
            }
        }
        return filiereDtoList;
    }

    /**
     * The filières of the listed establishments that are within the user's reach (cités scolaires included) and where
     * someone holds the target profile (null: any).
     */
    public List<FiliereDto> getFiliereDtoLstParEtablissementId(Long utilisateurId, List<Long> etablissementIdLst, ProfilEnum profilCible, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> etablissementIdList = new ArrayList<Long>();
        for (Long etablissementId : dansLaPortee(utilisateurId, etablissementIdLst, codePorteurStr)) {
            if (profilCible == null || profilsPresents(Collections.singletonList(etablissementId)).contains(profilCible)) {
                etablissementIdList.add(etablissementId);
            }
        }
        return getFiliereDtoLstParEtablissementId(etablissementIdList);
    }

    /**
     * The functions held by staff in the listed establishments, one per function and establishment.
     */
    public List<FonctionDto> getFonctionDtoListParEtablissementsId(List<Long> etablissementIdLst) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<FonctionDto> fonctionDtoList = new ArrayList<FonctionDto>();
        List<String> vues = new ArrayList<String>();
        for (FonctionDto fonctionDto : fonctions(null, etablissementIdLst == null ? new ArrayList<Long>() : etablissementIdLst)) {
            if (!vues.contains(fonctionDto.getFonctionId() + "/" + fonctionDto.getEtablissementId())) {
                vues.add(fonctionDto.getFonctionId() + "/" + fonctionDto.getEtablissementId());
                fonctionDtoList.add(fonctionDto);
            }
        }
        return fonctionDtoList;
    }

    public List<FonctionDto> getFonctionDtoListParEtablissementsIdListUtilisateurId(Long utilisateurId, List<Long> etablissementIdLst) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return fonctions(utilisateurId, etablissementIdLst);
    }

    /**
     * The functions of the listed establishments that are within the person's reach (cités scolaires included).
     */
    public List<FonctionDto> getFonctionDtoListVisibleParPersonneIdEtablissementIdList(Long personneId, List<Long> etablissementIdList, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getFonctionDtoListParEtablissementsId(dansLaPortee(personneId, etablissementIdList, codePorteurStr));
    }

    /**
     * The "FONCTION" groups of the listed establishments (null list: those of the user) whose function contains the label
     * given (case ignored; null or empty: any).
     */
    public List<GroupeScolariteDto> getGroupeScolariteDeTypeFonctionParCritere(Long utilisateurId, List<Long> etablissementIdList, String libelleFonctionPourFiltre, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> etablissements = etablissementIdList != null ? etablissementIdList : etablissementsDeProfil(utilisateurId, null, codePorteur);
        List<GroupeScolariteDto> groupeScolariteDtoList = new ArrayList<GroupeScolariteDto>();
        for (GroupeScolariteDto groupeScolariteDto : groupes()) {
            if ("FONCTION".equals(groupeScolariteDto.getTypeGroupeScolarite()) && dans(etablissementId(groupeScolariteDto), etablissements)
                    && DonneesPersonnes.etablissementSurPorteur(store, etablissementId(groupeScolariteDto), codePorteur)
                    && (libelleFonctionPourFiltre == null || contient(groupeScolariteDto.getFonction(), libelleFonctionPourFiltre))) {
                groupeScolariteDtoList.add(groupeScolariteDto);
            }
        }
        return groupeScolariteDtoList;
    }

    public List<GroupeScolariteDto> getGroupeScolariteDtoListParIdList(List<Long> groupePortailIdList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<GroupeScolariteDto> groupeScolariteDtoList = new ArrayList<GroupeScolariteDto>();
        for (GroupeScolariteDto groupeScolariteDto : groupes()) {
            if (groupePortailIdList != null && groupePortailIdList.contains(groupeScolariteDto.getGroupeId())) {
                groupeScolariteDtoList.add(groupeScolariteDto);
            }
        }
        return groupeScolariteDtoList;
    }

    /**
     * The groups the user belongs to, in the user's establishments for that role.
     */
    public List<GroupeScolariteDto> getGroupeScolariteListParPersonneId(Long utilisateurId, String role, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> etablissementIdList = getEtablissementIdListParUtilisateurId(utilisateurId, role, codePorteur);
        List<GroupeScolariteDto> groupeScolariteDtoList = new ArrayList<GroupeScolariteDto>();
        for (GroupeScolariteDto groupeScolariteDto : groupes()) {
            if (estMembre(groupeScolariteDto, utilisateurId) && dans(etablissementId(groupeScolariteDto), etablissementIdList)) {
                groupeScolariteDtoList.add(groupeScolariteDto);
            }
        }
        return groupeScolariteDtoList;
    }

    public List<GroupeScolariteDto> getGroupeScolariteProfilParEtablissementId(Long etablissementIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<GroupeScolariteDto> groupeScolariteDtoList = new ArrayList<GroupeScolariteDto>();
        for (GroupeScolariteDto groupeScolariteDto : groupes()) {
            if ("PROFIL".equals(groupeScolariteDto.getTypeGroupeScolarite()) && dans(etablissementId(groupeScolariteDto), Collections.singletonList(etablissementIdLg))) {
                groupeScolariteDtoList.add(groupeScolariteDto);
            }
        }
        return groupeScolariteDtoList;
    }

    /**
     * The members of the group, as stored in "personnes" (an unknown group has none).
     */
    public List<PersonneDto> getPersonneDtoListByGroup(Long groupId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<PersonneDto> personneDtoList = new ArrayList<PersonneDto>();
        for (GroupeScolariteDto groupeScolariteDto : getGroupeScolariteDtoListParIdList(Collections.singletonList(groupId))) {
            for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
                if (estMembre(groupeScolariteDto, personneDto.getPersonneId())) {
                    personneDtoList.add(personneDto);
                }
            }
        }
        return personneDtoList;
    }

    /**
     * The profiles held by someone in the listed establishments (null list: all) that are, outside the admin console, within
     * the user's reach (cités scolaires included); in ProfilEnum order. The user-search flag does not change the answer.
     */
    public List<ProfilEnum> getProfilCibleLst(boolean adminConsoleBln, Long userId, List<Long> etablissmentIdSelectionneLst, boolean isRechercheUtilisateurBln, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return profilsPresents(adminConsoleBln ? etablissmentIdSelectionneLst : dansLaPortee(userId, etablissmentIdSelectionneLst, codePorteur));
    }

    public boolean isAssistantEducation(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return aUneFonction(userId, etablissementIdList, codePorteurProjetStr, ASSISTANT_EDUCATION);
    }

    public boolean isChefTravaux(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return aUneFonction(userId, etablissementIdList, codePorteurProjetStr, CHEF_TRAVAUX);
    }

    public boolean isCoordinnateurPedagogique(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return aUneFonction(userId, etablissementIdList, codePorteurProjetStr, COORDONNATEUR_PEDAGOGIQUE);
    }

    public boolean isCoordonnateurPedagogiqueCfa(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return aUneFonction(userId, etablissementIdList, codePorteurProjetStr, COORDONNATEUR_CFA);
    }

    public boolean isDocumentaliste(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return aUneFonction(userId, etablissementIdList, codePorteurProjetStr, DOCUMENTALISTE);
    }

    /**
     * True when a scolarité group or an admin group has that id.
     */
    public boolean isGroupeExistant(Long groupePortailId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (GroupeAdminDto groupeAdminDto : store.<GroupeAdminDto>table("groupesAdmin")) {
            if (groupePortailId != null && groupePortailId.equals(groupeAdminDto.getGroupeId())) {
                return true;
            }
        }
        return !getGroupeScolariteDtoListParIdList(Collections.singletonList(groupePortailId)).isEmpty();
    }

    public boolean isPersonnelAdministratif(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return aUneFonction(userId, etablissementIdList, codePorteurProjetStr, ADMINISTRATIF);
    }

    public boolean isPersonnelCollectivite(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return aUneFonction(userId, etablissementIdList, codePorteurProjetStr, COLLECTIVITE);
    }

    public boolean isPersonnelDeDirection(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return aUneFonction(userId, etablissementIdList, codePorteurProjetStr, DIRECTION);
    }

    public boolean isPersonnelDeSante(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return aUneFonction(userId, etablissementIdList, codePorteurProjetStr, SANTE);
    }

    public boolean isPersonnelOrientation(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return aUneFonction(userId, etablissementIdList, codePorteurProjetStr, ORIENTATION);
    }

    public boolean isPersonnelSurveillance(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return aUneFonction(userId, etablissementIdList, codePorteurProjetStr, SURVEILLANCE);
    }

    public boolean isPersonnelVieScolaire(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return aUneFonction(userId, etablissementIdList, codePorteurProjetStr, VIE_SCOLAIRE);
    }

    /**
     * True when the person holds the profile in one of the listed establishments or of their cités scolaires.
     */
    public boolean isProfilSurEtabListElargieAuxCitesScolaires(Long personneId, ProfilEnum profilDemande, List<Long> etablissementIdList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> etablissementsElargis = elargirAuxCitesScolaires(etablissementIdList == null ? new ArrayList<Long>() : etablissementIdList);
        for (Long etablissementId : etablissementsDeProfil(personneId, profilDemande, null)) {
            if (etablissementsElargis.contains(etablissementId)) {
                return true;
            }
        }
        return false;
    }

    public void rattacheParentGroupesApresValidation(Long parentPersonneId, Long enfantPersonneId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (GroupeScolariteDto groupeScolariteDto : classesDe(Collections.singletonList(enfantPersonneId), null, codePorteur)) {
            if (!estMembre(groupeScolariteDto, parentPersonneId)) {
                groupeScolariteDto.getMembreIdList().add(parentPersonneId);
            }
        }
        store.sauver();
    }

    public List<GroupeScolariteDto> rechercheGroupeScolariteDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return limiter(rechercherGroupes(criteresRechercheDroitDto, false), criteresRechercheDroitDto.getNbResultatLimite());
    }

    public List<GroupeScolariteDto> rechercheGroupeScolariteDtoZimbraParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return limiter(rechercherGroupes(criteresRechercheDroitDto, true), criteresRechercheDroitDto.getNbResultatLimite());
    }

    public List<UtilisateurDto> rechercheUtilisateurDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto, List<GroupeAdminDto> groupeAdminDtoList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return limiter(rechercherUtilisateurs(criteresRechercheDroitDto, groupeAdminDtoList, false), criteresRechercheDroitDto.getNbResultatLimite());
    }

    public List<UtilisateurDto> rechercheUtilisateurDtoZimbraParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto, List<GroupeAdminDto> groupeAdminDtoList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return limiter(rechercherUtilisateurs(criteresRechercheDroitDto, groupeAdminDtoList, true), criteresRechercheDroitDto.getNbResultatLimite());
    }

    /**
     * True when the stored group of the same id is a class or a teaching group.
     */
    public boolean isGroupeAHistoriserPendantBasculeAnnee(GroupeScolariteDto groupeScolariteDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (GroupeScolariteDto groupeStocke : getGroupeScolariteDtoListParIdList(Collections.singletonList(groupeScolariteDto.getGroupeId()))) {
            return "CLASSE".equals(groupeStocke.getTypeGroupeScolarite()) || "GROUPE".equals(groupeStocke.getTypeGroupeScolarite());
        }
        return false;
    }

    private List<GroupeScolariteDto> rechercherGroupes(CriteresRechercheDroitDto criteres, boolean zimbra) {
        List<GroupeScolariteDto> groupeScolariteDtoList = new ArrayList<GroupeScolariteDto>();
        for (GroupeScolariteDto groupeScolariteDto : groupes()) {
            Long etablissementId = etablissementId(groupeScolariteDto);
            boolean membreQuiConvient = criteres.getProfilEnumCibleList() == null && !zimbra;
            for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
                membreQuiConvient |= estMembre(groupeScolariteDto, personneDto.getPersonneId())
                        && (criteres.getProfilEnumCibleList() == null || aUnProfil(personneDto, criteres.getProfilEnumCibleList(), Collections.singletonList(etablissementId)))
                        && (!zimbra || (personneDto.getEmail() != null && !personneDto.getEmail().isEmpty()));
            }
            if ((criteres.getEtablissementIdList() == null || dans(etablissementId, criteres.getEtablissementIdList()))
                    && membreQuiConvient
                    && contient(groupeScolariteDto.getTitre(), criteres.getMotClef())) {
                groupeScolariteDtoList.add(groupeScolariteDto);
            }
        }
        return groupeScolariteDtoList;
    }

    private List<UtilisateurDto> rechercherUtilisateurs(CriteresRechercheDroitDto criteres, List<GroupeAdminDto> groupeAdminDtoList, boolean zimbra) {
        List<UtilisateurDto> utilisateurDtoList = new ArrayList<UtilisateurDto>();
        for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
            boolean trouve = !"GROUPE_ENT".equals(criteres.getTypeDeGroupeRecherche())
                    && aUnProfil(personneDto, criteres.getProfilEnumCibleList(), criteres.getEtablissementIdList());
            if (groupeAdminDtoList != null) {
                for (GroupeAdminDto groupeAdminDto : groupeAdminDtoList) {
                    trouve |= groupeAdminDto.getMembreIdList() != null && groupeAdminDto.getMembreIdList().contains(personneDto.getPersonneId());
                }
            }
            if (trouve && !DonneesPersonnes.estSupprimee(personneDto) && (contient(personneDto.getNomUsage(), criteres.getMotClef()) || contient(personneDto.getPrenom(), criteres.getMotClef()))
                    && (!zimbra || (personneDto.getEmail() != null && !personneDto.getEmail().isEmpty()))) {
                UtilisateurDto utilisateurDto = new UtilisateurDto();
                utilisateurDto.setUtilisateurId(personneDto.getPersonneId());
                utilisateurDto.setNomUsage(personneDto.getNomUsage());
                utilisateurDto.setPrenom(personneDto.getPrenom());
                utilisateurDtoList.add(utilisateurDto);
            }
        }
        return utilisateurDtoList;
    }

    /**
     * True when the person holds one of the profiles (null: any) in one of the establishments (null: any).
     */
    private static boolean aUnProfil(PersonneDto personneDto, List<ProfilEnum> profilEnumList, List<Long> etablissementIdList) {
        if (personneDto.getRelPersonneProfilDtoList() != null) {
            for (RelPersonneProfilDto relPersonneProfilDto : personneDto.getRelPersonneProfilDtoList()) {
                if ((profilEnumList == null || profilEnumList.contains(relPersonneProfilDto.getProfilEnum()))
                        && (etablissementIdList == null || (relPersonneProfilDto.getEtablissementDto() != null
                        && dans(relPersonneProfilDto.getEtablissementDto().getEtablissementId(), etablissementIdList)))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The establishments where the person holds the profile (null: any), of the porteur (null: any), without repeats.
     */
    private List<Long> etablissementsDeProfil(Long personneId, ProfilEnum profilEnum, String codePorteur) {
        List<Long> etablissementIdList = new ArrayList<Long>();
        for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
            if (personneId != null && personneId.equals(personneDto.getPersonneId()) && personneDto.getRelPersonneProfilDtoList() != null) {
                for (RelPersonneProfilDto relPersonneProfilDto : personneDto.getRelPersonneProfilDtoList()) {
                    Long etablissementId = relPersonneProfilDto.getEtablissementDto() == null ? null : relPersonneProfilDto.getEtablissementDto().getEtablissementId();
                    if ((profilEnum == null || profilEnum == relPersonneProfilDto.getProfilEnum()) && etablissementId != null
                            && DonneesPersonnes.etablissementSurPorteur(store, etablissementId, codePorteur)) {
                        ajouterSansDoublon(etablissementIdList, Collections.singletonList(etablissementId));
                    }
                }
            }
        }
        return etablissementIdList;
    }

    /**
     * "CD": the stored establishments of the porteur (null: any) when the person holds the administrator profile on it; "AL":
     * the establishments of the porteur the person administers locally.
     */
    private List<Long> etablissementsAdministres(Long personneId, String role, String codePorteur) {
        List<Long> candidats = new ArrayList<Long>();
        if ("CD".equalsIgnoreCase(role) && !etablissementsDeProfil(personneId, ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR, codePorteur).isEmpty()) {
            for (EtablissementDto etablissementDto : store.<EtablissementDto>table("etablissements")) {
                candidats.add(etablissementDto.getEtablissementId());
            }
        }
        for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
            if ("AL".equalsIgnoreCase(role) && personneId != null && personneId.equals(personneDto.getPersonneId()) && personneDto.getEtablissementAdminLocalIdList() != null) {
                candidats.addAll(personneDto.getEtablissementAdminLocalIdList());
            }
        }
        List<Long> etablissementIdList = new ArrayList<Long>();
        for (Long etablissementId : candidats) {
            if (etablissementId != null && DonneesPersonnes.etablissementSurPorteur(store, etablissementId, codePorteur)) {
                ajouterSansDoublon(etablissementIdList, Collections.singletonList(etablissementId));
            }
        }
        return etablissementIdList;
    }

    /**
     * The establishments, then the other establishments of their cités scolaires.
     */
    private List<Long> elargirAuxCitesScolaires(List<Long> etablissementIdList) {
        List<Long> elargie = new ArrayList<Long>(etablissementIdList);
        for (Long etablissementId : etablissementIdList) {
            EtablissementDto etablissementDto = DonneesPersonnes.etablissement(store, etablissementId);
            if (etablissementDto != null && etablissementDto.getCiteScolaireId() != null) {
                for (EtablissementDto autreEtablissementDto : store.<EtablissementDto>table("etablissements")) {
                    if (etablissementDto.getCiteScolaireId().equals(autreEtablissementDto.getCiteScolaireId())) {
                        ajouterSansDoublon(elargie, Collections.singletonList(autreEtablissementDto.getEtablissementId()));
                    }
                }
            }
        }
        return elargie;
    }

    /**
     * The listed establishments (null: all of them) that are within the person's reach, cités scolaires included.
     */
    private List<Long> dansLaPortee(Long personneId, List<Long> etablissementIdList, String codePorteur) {
        List<Long> portee = new ArrayList<Long>();
        for (Long etablissementId : elargirAuxCitesScolaires(etablissementsDeProfil(personneId, null, codePorteur))) {
            if (etablissementIdList == null || etablissementIdList.contains(etablissementId)) {
                portee.add(etablissementId);
            }
        }
        return portee;
    }

    /**
     * The profiles someone holds in the establishments (null: any), in ProfilEnum order.
     */
    private List<ProfilEnum> profilsPresents(List<Long> etablissementIdList) {
        List<ProfilEnum> profilEnumList = new ArrayList<ProfilEnum>();
        for (ProfilEnum profilEnum : ProfilEnum.values()) {
            for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
                if (!profilEnumList.contains(profilEnum) && aUnProfil(personneDto, Collections.singletonList(profilEnum), etablissementIdList)) {
                    profilEnumList.add(profilEnum);
                }
            }
        }
        return profilEnumList;
    }

    /**
     * The functions of the person (null: anyone) in the establishments (null: any).
     */
    private List<FonctionDto> fonctions(Long personneId, List<Long> etablissementIdList) {
        List<FonctionDto> fonctionDtoList = new ArrayList<FonctionDto>();
        for (PersEducNatDto persEducNatDto : store.<PersEducNatDto>table("persEducNat")) {
            if ((personneId == null || personneId.equals(persEducNatDto.getPersonneId())) && persEducNatDto.getFonctionDtoList() != null) {
                for (FonctionDto fonctionDto : persEducNatDto.getFonctionDtoList()) {
                    if (etablissementIdList == null || etablissementIdList.contains(fonctionDto.getEtablissementId())) {
                        fonctionDtoList.add(fonctionDto);
                    }
                }
            }
        }
        return fonctionDtoList;
    }

    private boolean aUneFonction(Long personneId, List<Long> etablissementIdList, String codePorteur, List<String> libelleCourtList) {
        for (FonctionDto fonctionDto : fonctions(personneId, etablissementIdList)) {
            if (personneId != null && libelleCourtList.contains(fonctionDto.getLibelleCourt()) && DonneesPersonnes.etablissementSurPorteur(store, fonctionDto.getEtablissementId(), codePorteur)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The "CLASSE" groups having one of the pupils as a member, in the establishments (null: any) of the porteur (null: any).
     */
    private List<GroupeScolariteDto> classesDe(List<Long> eleveIdList, List<Long> etablissementIdList, String codePorteur) {
        List<GroupeScolariteDto> groupeScolariteDtoList = new ArrayList<GroupeScolariteDto>();
        for (GroupeScolariteDto groupeScolariteDto : groupes()) {
            boolean classeDUnEleve = false;
            for (Long eleveId : eleveIdList) {
                classeDUnEleve |= estMembre(groupeScolariteDto, eleveId);
            }
            if (classeDUnEleve && "CLASSE".equals(groupeScolariteDto.getTypeGroupeScolarite())
                    && (etablissementIdList == null || dans(etablissementId(groupeScolariteDto), etablissementIdList))
                    && DonneesPersonnes.etablissementSurPorteur(store, etablissementId(groupeScolariteDto), codePorteur)) {
                groupeScolariteDtoList.add(groupeScolariteDto);
            }
        }
        return groupeScolariteDtoList;
    }

    /**
     * The stored establishments of the ids, in the same order (an id absent from "etablissements" is skipped).
     */
    private List<EtablissementDto> etablissementDtoList(List<Long> etablissementIdList) {
        List<EtablissementDto> etablissementDtoList = new ArrayList<EtablissementDto>();
        for (Long etablissementId : etablissementIdList) {
            EtablissementDto etablissementDto = DonneesPersonnes.etablissement(store, etablissementId);
            if (etablissementDto != null) {
                etablissementDtoList.add(etablissementDto);
            }
        }
        return etablissementDtoList;
    }

    private List<GroupeScolariteDto> groupes() {
        return store.<GroupeScolariteDto>table("groupesScolarite");
    }

    private static Long etablissementId(GroupeScolariteDto groupeScolariteDto) {
        return groupeScolariteDto.getEtablissementDto() == null ? null : groupeScolariteDto.getEtablissementDto().getEtablissementId();
    }

    private static boolean estMembre(GroupeScolariteDto groupeScolariteDto, Long personneId) {
        return personneId != null && groupeScolariteDto.getMembreIdList() != null && groupeScolariteDto.getMembreIdList().contains(personneId);
    }

    private static boolean dans(Long id, List<Long> idList) {
        return id != null && idList != null && idList.contains(id);
    }

    /**
     * True when the text contains the keyword, case ignored; a null or empty keyword matches anything.
     */
    private static boolean contient(String texte, String motClef) {
        return motClef == null || motClef.isEmpty() || (texte != null && texte.toUpperCase().contains(motClef.toUpperCase()));
    }

    private static void ajouterSansDoublon(List<Long> idList, List<Long> nouveauxIdList) {
        for (Long id : nouveauxIdList) {
            if (!idList.contains(id)) {
                idList.add(id);
            }
        }
    }

    /**
     * A positive limit cuts the list; 0 or null keeps it whole.
     */
    private static <T> List<T> limiter(List<T> liste, Long limite) {
        if (limite != null && limite > 0 && liste.size() > limite) {
            return new ArrayList<T>(liste.subList(0, limite.intValue()));
        }
        return liste;
    }
}
