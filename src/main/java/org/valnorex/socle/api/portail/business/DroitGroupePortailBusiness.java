package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.annuaire.dto.DisciplineEtablissementDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.UtilisateurDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.dto.CriteresPortailRechercheDroitDto;
import org.valnorex.socle.api.portail.dto.GroupePortailDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 *
 * Classe fournissant les services pour accéder à la base de données des droits
 * Les services ne peuvent manipuler que des DTO pour les transactions avec les utilisateurs
 */
public interface DroitGroupePortailBusiness {


    /**
     * Recupère la liste des établissements auxquelles l'utilisateur est rattaché selon son profil.
     *
     * @param utilisateurId identifiant de l'utilisateur.
     * @param typeProfile   code du profile. Voir la liste des codes de chaque profile.
     * @return Une liste d'EtablissementDto.
     */
    public List<EtablissementDto> getEtablissementDtoListParUtilisateurId(Long utilisateurId, String typeProfile,
                                                                          String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Recupère la liste des identifiants d'établissements auxquelles l'utilisateur est rattaché selon son profil.
     *
     * @param utilisateurId identifiant de l'utilisateur.
     * @param typeProfile   code du profile. Voir la liste des codes de chaque profile.
     * @return Une liste de Long.
     */
    public List<Long> getEtablissementIdListParUtilisateurId(Long utilisateurId, String typeProfile,
                                                             String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Cherche la liste des groupes de scolarité auxquels appartient l'utilisateur
     * Cherche s'il doit accéder à des groupes auxquels il n'appartient pas
     *
     * @param utilisateurId identifiant de l'utilisateur
     * @param profil        profil de la personne
     * @param codePorteur   porteur
     * @return Une liste de GroupePortailDto.
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<GroupePortailDto> getGroupePortailDtoParUtilisateurId(Long utilisateurId, String profil, String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Cherche la liste des filières associées à une liste d'établissements
     *
     * @param etablissementIdLst la liste des identifiants d'établissement
     * @return Une liste de FiliereDto.
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    List<FiliereDto> getFiliereDtoLstParEtablissementId(List<Long> etablissementIdLst) throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Recherche la liste des filières associées à une liste d'établissements et à un profil
     *
     * @param utilisateurId            id de la personne
     * @param etablissementIdLst       la liste des identifiants d'établissement
     * @param profil                   le profil
     * @param codePorteur   porteur
     * @return Renvoie une liste de FiliereDto
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    List<FiliereDto> getFiliereDtoLstParEtablissementId(Long utilisateurId,
                                                        List<Long> etablissementIdLst, ProfilEnum profil, String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Recupere la liste de cible, avec des droits,  pour un profil puis un établissement.
     *
     * @param adminConsoleBln   vrai si l'appel vient de la console d'administration
     * @param utilisateurId     id de la personne
     * @param etablissementList liste des identifiants d'établissements.
     * @return Une liste de profiles.
     * @see ProfilEnum
     */
    public List<ProfilEnum> getProfilCibleLst(
            boolean adminConsoleBln,
            Long utilisateurId,
            List<Long> etablissementList,
            boolean isRechercheUtilisateurBln,
            String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Recupere la liste des fonction (DTO) par identifiant d'établissements.
     *
     * @param etablissementIdList Liste des identifiants d'établissements.
     * @return Une liste de FonctionDto.
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<FonctionDto> getFonctionDtoListParEtablissementsId(List<Long> etablissementIdList)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Recupere la liste des fonctions (DTO) qu'un utilisateur peut voir pour les établissements idenfiés
     *
     * @param utilisateurId       id de la personne
     * @param etablissementIdList Liste des identifiants d'établissements.
     * @param codePorteur porteur
     * @return Une liste de FonctionDto.
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    List<FonctionDto> getFonctionDtoListVisibleParPersonneIdEtablissementIdList(Long utilisateurId, List<Long> etablissementIdList, String codePorteur) throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Recupere la liste des fonction (DTO) auxquelles un utilisateur est rattaché et qui se  trouve sur l'établissement.
     *
     * @param utilisateurId       id de l'utilisateur
     * @param etablissementIdList Liste des identifiants d'établissements.
     * @return Une liste de FonctionDto.
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<FonctionDto> getFonctionDtoListParEtablissementsIdListUtilisateurId(Long utilisateurId,
                                                                                    List<Long> etablissementIdList)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

     
    /**
     * Recherche des droits selon divers critéres.
     *
     * @param critere   les critères sous forme de chaine
     *                  Liste des propriétés du Dto et de leur type de critères autorisés
     *                  Type liste : FILIERE FONCTION
     *                  Type chaine : NOMGROUPECOURT NOMGROUPE
     *                  Type entier : ANNEE
     *                  Type boolean : GRUPROFESSEURSECONDAIRE
     *                  Tous les autres nécessitent une égalité avec la valeur
     * @return Une liste de GroupePortailDto.
     */
    List<GroupePortailDto> rechercheGroupePortailDtoParCritere(CriteresPortailRechercheDroitDto critere)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Recherche des droits selon divers critéres et en isolant ceux adéquats à Zimbra.
     *
     * @param critere   les critères sous forme de chaine
     *                  Liste des propriétés du Dto et de leur type de critères autorisés
     *                  Type liste : FILIERE FONCTION
     *                  Type chaine : NOMGROUPECOURT NOMGROUPE
     *                  Type entier : ANNEE
     *                  Type boolean : GRUPROFESSEURSECONDAIRE
     *                  Tous les autres nécessitent une égalité avec la valeur
     * @return Une liste de GroupePortailDto.
     */
    List<GroupePortailDto> rechercheGroupePortailDtoZimbraParCritere(CriteresPortailRechercheDroitDto critere)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Compte les droit répondant aux critères de recherche spécifié
     *
     * @param criteres les critères sous forme de chaine
     *                 11111122222133334444556666
     *                 111111 nom matiere type chaine
     *                 222222 nom matiere court type chaine
     *                 333333 matiere type liste
     *                 444444 classe type liste
     *                 555555 prenom type chaine
     *                 666666 nomfamille type chaine
     * @return le nombre de groupes
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException
     *
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     *
     */
    int countGroupePortailDtoParCritere(CriteresPortailRechercheDroitDto criteres)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Compte les droit répondant aux critères de recherche spécifié et en isolant ceux adéquats à Zimbra.
     *
     * @param criteres les critères sous forme de chaine
     *                 11111122222133334444556666
     *                 111111 nom matiere type chaine
     *                 222222 nom matiere court type chaine
     *                 333333 matiere type liste
     *                 444444 classe type liste
     *                 555555 prenom type chaine
     *                 666666 nomfamille type chaine
     * @return le nombre de groupes
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException
     *
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     *
     */
    int countGroupePortailDtoZimbraParCritere(CriteresPortailRechercheDroitDto criteres)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Indique si un utilisateur est personnel administratif
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return true si l'utilisateur appartien à au moins un des établissements de la liste en tant que personnel administratif
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    boolean isPersonnelAdministratif(Long utilisateurId,
                                     List<Long> etablissementList,
                                     String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Indique si un utilisateur est assistant d'éducation
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return true si l'utilisateur appartien à au moins un des établissements de la liste en tant qu'assistant d''éducation
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    boolean isAssistantEducation(Long utilisateurId,
                                 List<Long> etablissementList,
                                 String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Indique si un utilisateur est coordinnateur pédagogique
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return true si l'utilisateur appartien à au moins un des établissements de la liste en tant que coordinnateur pédagogique
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    boolean isCoordinnateurPedagogique(Long utilisateurId,
                                       List<Long> etablissementList,
                                       String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Indique si un utilisateur est personnel de cuisine ou autre ou chef de travaux ou personnel de laboratoire
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return true si l'utilisateur appartien à au moins un des établissements de la liste en tant que chef de travaux
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    boolean isChefTravaux(Long utilisateurId,
                          List<Long> etablissementList,
                          String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Indique si un utilisateur est personnel de surveillance (surveillant, adjoint pédagogique...)
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return true si l'utilisateur appartien à au moins un des établissements de la liste en tant que personnel de surveillance
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    boolean isPersonnelSurveillance(Long utilisateurId,
                                    List<Long> etablissementList,
                                    String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Indique si un utilisateur est coordonnateur pédagogique CFA
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return true si l'utilisateur appartien à au moins un des établissements de la liste en tant que coordonnateur pédagogique CFA
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    boolean isCoordonnateurPedagogiqueCfa(Long utilisateurId,
                                          List<Long> etablissementList,
                                          String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Indique si un utilisateur est personnel de direction
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return true si l'utilisateur appartien à au moins un des établissements de la liste en tant que personnel de direction
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    boolean isPersonnelDeDirection(Long utilisateurId,
                                   List<Long> etablissementList,
                                   String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Indique si un utilisateur est personnel de la vie scolaire, du service médicalo-social ou conseiller d'orientation
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return true si l'utilisateur appartien à au moins un des établissements de la liste en tant que CPE ou assistant d'éducation ou chef de service de la vie scolaire ou infirmier(ère), médecin ou psychologue
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    boolean isPersonnelVieScolaire(Long utilisateurId,
                                   List<Long> etablissementList,
                                   String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Indique si un utilisateur est personnel de collectivité
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return true si l'utilisateur appartien à au moins un des établissements de la liste en tant que personnel de collectivité
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    boolean isPersonnelCollectivite(Long utilisateurId,
                                    List<Long> etablissementList,
                                    String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;



    /**
     * Indique si un utilisateur est documentaliste
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return true si l'utilisateur appartien à au moins un des établissements de la liste en tant que documentaliste
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    boolean isDocumentaliste(Long utilisateurId,
                             List<Long> etablissementList,
                             String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Indique si un utilisateur conseilleur d'orientation
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return true si l'utilisateur appartien à au moins un des établissements de la liste en tant que conseilleur d'orientation
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    boolean isPersonnelOrientation(Long utilisateurId,
                                   List<Long> etablissementList,
                                   String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Indique si un utilisateur est personnel de santé
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return true si l'utilisateur appartien à au moins un des établissements de la liste en tant que personnel de santé
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    boolean isPersonnelDeSante(Long utilisateurId,
                               List<Long> etablissementList,
                               String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Retourne la liste des "classes" dont l'utilisateur est le parent ou le professeur principal
     *
     * @param utilisateurId     identifiant de l'utilisateur
     * @param etablissementList identifiants des établissements recherchés, utile en cas de multi-établissements
     * @param codePorteur       porteur
     * @return la liste de GroupePortailDto
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    List<GroupePortailDto> getClasseLstParent(Long utilisateurId,
                                              List<Long> etablissementList,
                                              String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Retourne un groupe par son identifiant
     *
     * @param groupeId identifiant du groupe recherché
     * @return groupe dont l'identifiant est passé en paramètre
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    GroupePortailDto getGroupePortailDtoParId(Long groupeId)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Rechercher les groupes de scolarité de type "fonction" associée à un établissement scolaire
     *
     * @param utilisateurId       id de la personne
     * @param etablissementIdList liste des établissements
     * @param codePorteur porteur
     * @return la liste des groupes trouvés
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    List<GroupePortailDto> getGroupeScolariteDeTypeFonctionParCritere(
            Long utilisateurId,
            List<Long> etablissementIdList,
            String libelleFonctionPourFiltre,
            String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Indique les identifiants d'établissements associés aux groupes et/ou aux personnes passées comme paramètres.
     * Si un droit est associé à un établissement avec la valeur tous, alors l'identifiant -1 est retourné
     *
     * @param personneIdList liste des identifiants des personnes recherchées.
     * @param groupeIdList   liste des identifiants des groupes recherchés.
     * @param codePorteur porteur
     * @return liste des identifiants des établissements associés aux groupes recherchés
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    List<Long> getEtablissementIdListParGroupeEtOuPersonneList(List<Long> personneIdList, List<Long> groupeIdList, String codePorteur)
            throws ServiceFonctionnelleException, ServiceTechniqueException;


    /**
     * Indique les DisciplineEtablissementDto d'une personne en tenant compte de ses associations à des groupes
     *
     * @param utilisateurId       id de la personne
     * @param etablissementIdList liste des établissements
     * @param codePorteur porteur
     * @return la liste des DisciplineEtablissementDto
     * @throws ServiceFonctionnelleException
     * @throws ServiceTechniqueException
     */
    List<DisciplineEtablissementDto> getDisciplineEtablissementList(Long utilisateurId, List<Long> etablissementIdList, String codePorteur)
            throws ServiceFonctionnelleException, ServiceTechniqueException;

    /**
     * retourne l'ensemble des groupes portail correspodants passé en paramètre
     *
     * @param groupeIdList
     * @return
     * @throws ServiceFonctionnelleException
     * @throws ServiceTechniqueException
     */
    @Deprecated
    List<GroupePortailDto> getGroupePortailDtoListParIdList(List<Long> groupeIdList)
            throws ServiceFonctionnelleException, ServiceTechniqueException;


    /**
     * rattache le parent aux groupes de type classe de l'enfant (après validation)
     *
     * @param parentPersonneId identifiant du parent
     * @param enfantPersonneId identifiant de l'enfant
     * @param codePorteur porteur
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException
     *
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     *
     */
    void rattacheParentGroupesApresValidation(Long parentPersonneId, Long enfantPersonneId, String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * détache le parent des groupes de type classe de l'enfant (après dévalidation)
     *
     * @param parentPersonneId identifiant du parent
     * @param enfantPersonneId identifiant de l'enfant
     * @param codePorteur porteur
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException
     *
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     *
     */
    void detacheParentGroupesApresDevalidation(Long parentPersonneId, Long enfantPersonneId, String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Recherche le nombre de groupes associé à un établissement créées par les adminis
     *
     * @param etablissementId l'identifiant de l'établissement recherché
     * @param estGroupeLocal    true si le groupe est local
     * @return le nombre de groupes trouvés
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException
     *
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     *
     */
    Long getNombreGroupeAdminParEtablissement(Long etablissementId, Boolean estGroupeLocal)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * création d'une liste de groupesScolariteDto depuis une liste de GroupePortailDto
     *
     * @param groupePortailDtoList
     * @return
     * @throws ServiceTechniqueException
     */
    List<GroupeScolariteDto> getGroupeScolariteDtoDepuisGroupePortailList(List<GroupePortailDto> groupePortailDtoList) throws ServiceTechniqueException;


    /**
     * @param groupePortailDtoList
     * @return
     */
    List<GroupeAdminDto> getGroupeAdminDtoDepuisGroupePortailList(List<GroupePortailDto> groupePortailDtoList);

    /**
     * @param groupePortailDtoList
     * @return
     */
    List<GroupeAdminDto> getGroupeAdminDtoLocalDepuisGroupePortailList(List<GroupePortailDto> groupePortailDtoList) throws ServiceTechniqueException;

    /**
     * @param groupePortailDtoList
     * @return
     */
    List<GroupeAdminDto> getGroupeAdminDtoEtenduDepuisGroupePortailList(List<GroupePortailDto> groupePortailDtoList) throws ServiceTechniqueException;


    /**
     * Recherche la liste des groupes locaux (entre autres : CLSRAT et CL. sans filiere) associée à l'utilisateur connecté
     *
     * @param utilisateurId
     * @param etablissementIdLst identifiants des établissements recherchés
     * @param codePorteur        porteur
     * @return une liste de GroupeAdminDto
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    List<GroupeAdminDto> getListeGroupesLocauxParPersonne(
            Long utilisateurId,
            List<Long> etablissementIdLst,
            String codePorteur)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Recherche la liste des groupes étendus associée à l'utilisateur connecté
     *
     *
     * @param utilisateurId
     * @param codePorteur porteur
     * @return une liste de GroupeAdminDto
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    List<GroupeAdminDto> getListeGroupesEtendusParPersonne(Long utilisateurId, String codePorteur)
            throws ServiceTechniqueException,ServiceFonctionnelleException;


    /**
     * Recherche des utilisatuers selon divers critéres.
     *
     * @param critere   les critères sous forme de chaine
     *                  Liste des propriétés du Dto et de leur type de critères autorisés
     *                  Type liste : FILIERE FONCTION
     *                  Type chaine : NOMGROUPECOURT NOMGROUPE
     *                  Type entier : ANNEE
     *                  Type boolean : GRUPROFESSEURSECONDAIRE
     *                  Tous les autres nécessitent une égalité avec la valeur
     * @return Une liste de UtilisateurDto.
     */
    List<UtilisateurDto> rechercheUtilisateurPortailDtoParCritere(CriteresPortailRechercheDroitDto critere)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Recherche des utilisateurs selon divers critéres et en isolant ceux adéquats à Zimbra.
     *
     * @param critere   les critères sous forme de chaine
     *                  Liste des propriétés du Dto et de leur type de critères autorisés
     *                  Type liste : FILIERE FONCTION
     *                  Type chaine : NOMGROUPECOURT NOMGROUPE
     *                  Type entier : ANNEE
     *                  Type boolean : GRUPROFESSEURSECONDAIRE
     *                  Tous les autres nécessitent une égalité avec la valeur
     * @return Une liste de UtilisateurDto.
     */
    List<UtilisateurDto> rechercheUtilisateurPortailDtoZimbraParCritere(CriteresPortailRechercheDroitDto critere)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Compte les utilisateurs répondant aux critères de recherche spécifié
     *
     * @param criteres les critères sous forme de chaine
     *                 11111122222133334444556666
     *                 111111 nom matiere type chaine
     *                 222222 nom matiere court type chaine
     *                 333333 matiere type liste
     *                 444444 classe type liste
     *                 555555 prenom type chaine
     *                 666666 nomfamille type chaine
     * @return le nombre d'utilisateurs
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException
     *
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     *
     */
    int countUtilisateurPortailDtoParCritere(CriteresPortailRechercheDroitDto criteres)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Compte les utilisateurs répondant aux critères de recherche spécifié et en isolant ceux adéquats à Zimbra.
     *
     * @param criteres les critères sous forme de chaine
     *                 11111122222133334444556666
     *                 111111 nom matiere type chaine
     *                 222222 nom matiere court type chaine
     *                 333333 matiere type liste
     *                 444444 classe type liste
     *                 555555 prenom type chaine
     *                 666666 nomfamille type chaine
     * @return le nombre d'utilisateurs
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException
     *
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     *
     */
    int countUtilisateurPortailDtoZimbraParCritere(CriteresPortailRechercheDroitDto criteres)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * recherche la liste de tous les élèves
     * @param groupeId l'identifier du groupe
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     * @return la liste
     */
    @Deprecated
    List<PersonneDto> getPersonneDtoListByGroup(Long groupeId) throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Recherche de tous les groupes de profil rattachés à un établissement, donc sans les groupes ClsTit
     * @param etablissementId identifiant de l'établissement
     * @return retourne la liste des groupes de profil
     * @throws ServiceTechniqueException en cas d'erreur technique
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     */
    List<GroupePortailDto> getGroupeScolariteProfilParEtablissementId(Long etablissementId) throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Indicate si le groupe peut étre historisé en m^me temps que les petites classes
     * @param groupe le groupe concerné
     * @throws ServiceTechniqueException en cas d'erreur technique
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     * return true si le groupesera historisé en même temps que les PC
     */
    boolean isGroupeAHistoriserPendantBasculeAnnee(GroupePortailDto groupe) throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Recupère la liste des établissements auxquelles la personne est rattachée selon son profil.
     *
     * @param utilisateurId identifiant de l'utilisateur
     * @param profilCode    code du profile de l'utilisateur
     * @param codePorteur porteur
     * @param filtreEnFctDuProfil true si les établissements sont filtrés selon le profil
     * @return Une liste d'EtablissementDto.
     * @throws ServiceTechniqueException en cas d'erreur technique
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     */
    public List<EtablissementDto> getEtabDtoListAvecCiteScolPourDroitDeComm(Long utilisateurId, String profilCode, String codePorteur, boolean filtreEnFctDuProfil) throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Recupère la liste des établissements auxquelles la personne est rattachée selon son profil.
     *
     * @param utilisateurId identifiant de l'utilisateur
     * @param profilCode    code du profile de l'utilisateur
     * @param codePorteur porteur
     * @param filtreEnFctDuProfil true si les établissements sont filtrés selon le profil
     * @return Une liste d'identifiant d'établissements.
     * @throws ServiceTechniqueException en cas d'erreur technique
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     */
    List<Long> getEtabIdListAvecCiteScolPourDroitDeComm(Long utilisateurId, String profilCode, String codePorteur, boolean filtreEnFctDuProfil) throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Indique si la personne est rattachée selon son profil à des établissement ou des cités scolaires
     *
     * @param utilisateurId identifiant de l'utilisateur
     * @param profil        code du profil de l'utilisateur
     * @return true si l'établissement est inclus dans l'intitulé pour un profil spécifié
     * @throws ServiceTechniqueException en cas d'erreur technique
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     */
    boolean isProfilSurEtabListElargieAuxCitesScolaires(Long utilisateurId, ProfilEnum profil, List<Long> etablissementIdList) throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Retourne vrai si l'identifiant correspond à un groupe déjé créé
     * @param identifiant l'un des identifiants du groupe
     * @throws ServiceFonctionnelleException
     * @throws ServiceTechniqueException
     */
    boolean isGroupeExistant(Long identifiant) throws  ServiceFonctionnelleException,  ServiceTechniqueException ;
}
