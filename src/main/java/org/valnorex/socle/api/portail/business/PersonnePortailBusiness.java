package org.valnorex.socle.api.portail.business;

import java.util.Date;
import java.util.List;

import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.PersonneBean;
import org.valnorex.socle.api.annuaire.dto.PersonneDonneesPersoDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface PersonnePortailBusiness {
    
    /**
     * Return si les données d'authentification de la personne sont correctes.
     *
     * @param login       le login
     * @param motDePasse  le mot de passe
     * @return {@code true} ssi les paramètres sont corrects, {@code false}
     * sinon.
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
    boolean authenticate(String login, String motDePasse) throws ServiceTechniqueException,
            ServiceFonctionnelleException;
    
    /**
     * Met à jour la date de la dernière connexion.
     *
     *
     * @param personneId l'identifiant de la personne
     * @param dateConnexion  la date de la connexion
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
    void majDateConnexionPersonneId(Long personneId, Date dateConnexion) throws ServiceTechniqueException,
            ServiceFonctionnelleException;
    
    /**
     * Retourne la Personne d'identifiant donné.
     *
     * @param personneId l'identifiant de la personne
     * @param codePorteurStr le code du porteur
     * @return PersonneDto
     * @throws ServiceTechniqueException en cas d'erreur
     */
        PersonneDto getPersonneDto(Long personneId, String codePorteurStr) throws ServiceTechniqueException,
            ServiceFonctionnelleException;
 /**
     * Retourne la liste des personnes possédant une adresse mail AAF spécifiée
     *
     * @param emailAaf adresse email attendu pour la personne
     * @return La liste des personnes correspondant à l'adresse mail demandée.
     */
    List<PersonneDto> getPersonneDtoListParEmailAaf(
            String emailAaf) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Détermine si une Personne existe.
     *
     * @param personneId l'identifiant de la personne
     *
     * @return boolean true ssi la Personne existe.
     * @throws ServiceTechniqueException en cas d'erreur
     */
    boolean isPersonnePresente(
            Long personneId) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Retourne une liste de personneDto.
     *
     * @param personneIdList la liste des personneid
     * @param codePorteurStr le code du porteur
     * @return List<PersonneDto></PersonneDto>
     * @throws ServiceTechniqueException en cas d'erreur
     */
    List<PersonneDto> getPersonneDtoList(List<Long> personneIdList, String codePorteurStr)
                 throws ServiceTechniqueException,
                                        ServiceFonctionnelleException;

    /**
     * Génère un identifiant à partir d'un nom et d'un prénom.
     *
     * @param nom     nom de la personne
     * @param prenom  prenom de la personne
     * @return le login
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
    String genereLoginUnique(String nom,
                                   String prenom)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Retourne une liste si les loginUnique sont existants ou pas.
     *
     * @param login  le login de départ (s'il est vide, celui formé du nom et du prénom)
     * @param prenom prenom de la personne
     * @param nom    nom de la personne
     * @param personneId  l'identifiant de la personne dont le login n'est pas compté
     * @return la liste des loginunique existants
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
    List<String> getLoginUnique(
                                      String login,
                                      String prenom,
                                      String nom,
                                      Long personneId) throws ServiceTechniqueException,
                                                               ServiceFonctionnelleException;

    /**
     * Génère un mot de passe principal.
     *
     * @return le mot de passe principal.
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
    String genereMotDePassePrincipal() throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Génère un mot de passe secondaire.
     *
     * @return le mot de passe secondaire.
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
     String genereMotDePasseSecondaire() throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Retourne les informations de connexion d'un individu à partir de son login.
     *
     * @param login le login de l'individu.
     * @return les informations de connexion de l'individu.
     */
    PersonneDto getInfoConnectionPersonneFromLogin(String login)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Détermine si la personne est autorisée à accéder à un porteur pour un rôle donné.
     *
     * @param personneId l'identifiant de la personne
     * @param role le rôle
     * @param codePorteur le code du porteur
     * @return true ou false
     */
    boolean isPersonneAutoriseeSurPorteur(Long personneId,
                                                 String role,
                                                 String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param loginPersonneChercheur le login de la personne qui cherche
     * @param loginPersonneRecherchee le login de la personne recherchée
     * @param codePorteur le code du porteur
     * @return true ou false
     */
    boolean isPersonneAccessible(String loginPersonneChercheur,String loginPersonneRecherchee, String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param personneChercheurId l'identifiant de la personne qui cherche
     * @param personneRechercheeId l'identifiant de la personne recherchée
     * @param codePorteur le code du porteur
     * @return true ou false
     */
    boolean isPersonneAccessible(Long personneChercheurId, Long personneRechercheeId, String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param personneChercheurId l'identifiant de la personne qui cherche
     * @param groupeId l'identifiant du groupe recherché
     * @param codePorteur le code du porteur
     * @return true ou false
     */
    boolean isGroupeAccessible(Long personneChercheurId, Long groupeId, String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param personneId l'identifiant de la personne
     * @param codePorteur le code du porteur
     * @return true ou false
     */
    boolean isAdministrateurLocal(Long personneId, String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param codePorteur le code du porteur
     * @return une liste des administrateurs locaux du porteur
     */
    List<PersonneDto> getAdministrateursLocauxList(String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param login le login
     * @param password le mot de passe
     * @param codePorteurProjetStr le code du porteur
     * @return l'administrateur local
     */
    PersonneDto getAdministrateurLocalParLogin(String login,
                                               String password,
                                               String codePorteurProjetStr)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param login le login de la personne
     * @param codePorteurProjetStr le code du porteur
     * @return une liste des administrateurs
     */
    List<PersonneDto> getAdministrateurListParLogin(String login,
                                                                  String codePorteurProjetStr)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param etablissementId l'identifiant de l'établissement
     * @return une liste des administrateurs d'un établissement
     */
    List<PersonneDto> getAdministrateurListParEtablissement(Long etablissementId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Retourne les données d'une personne à partir de son identifiant.
     * @param personneId l'identifiant de la personne
     * @return le Dto PersonneDonneesPersoDto
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
    PersonneDonneesPersoDto getDonneesPersoById(Long personneId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Retourne les données d'une liste de personne à partir d'une liste d'identifiants.
     * @param personneIdList la liste des identifiants de personne
     * @return Une liste des Dto
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
    List<PersonneDonneesPersoDto> getDonneesPersoByIdList(
            List<Long> personneIdList)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Returne les données perso de l'utilisateur possédant ce login.
     * @param personneLogin le login de l'utilisateur.
     * @return les données perso de l'utilisateur.
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
    PersonneDonneesPersoDto getDonneesPersoByLogin(String personneLogin) throws ServiceTechniqueException, ServiceFonctionnelleException;

        /**
         * Retourne l'établissement de rattachement d'une personne.
         * @param personneId l'identifiant de la personne.
         * @return l'établissement de rattachement
         * @throws ServiceTechniqueException en cas d'erreur
         * @throws ServiceFonctionnelleException en cas d'erreur
         */
        EtablissementDto getEtablissementDtoRattachement(Long personneId) throws ServiceTechniqueException, ServiceFonctionnelleException;

        /**
         * Effectue une recherche sur l'annuaire.
         *
         * @param criteres les criteres de rercherche
         * @param personneConnectee la personne connectee
         * @param utilisateurConnecteType le type de l'utilisateur connecté ("UT", "AL" ou "CD")
         * @return une liste de {@link PersonneBean}
         * @throws ServiceTechniqueException en cas d'erreur
         * @throws ServiceFonctionnelleException en cas d'erreur
         */
        List<PersonneBean> recherchePersonAnnuaire(CriteresRechercheAnnuaireDto criteres,
                                                   PersonneDto personneConnectee,
                                                   String utilisateurConnecteType) throws ServiceTechniqueException,
                          ServiceFonctionnelleException;

        /**
         * Créé une liste de {@link PersonneBean} à partir d'une source de résultats.
         *
         * @param source l'objet source
         * @return une liste de {@link PersonneBean}
         * @throws ServiceTechniqueException en cas d'erreur
         */
        List<PersonneBean> construirePersonneBean(Object source)
                          throws ServiceTechniqueException;
}
