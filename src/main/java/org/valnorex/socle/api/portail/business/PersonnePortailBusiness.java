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
     * @param login le login
     * @return PersonneDto
     * @throws ServiceTechniqueException en cas d'erreur
     */
        PersonneDto getPersonneDto(Long personneId, String login) throws ServiceTechniqueException,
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
     * @param login le login
     * @return List<PersonneDto></PersonneDto>
     * @throws ServiceTechniqueException en cas d'erreur
     */
    List<PersonneDto> getPersonneDtoList(List<Long> personneIdList, String login)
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
     * @param nom    nom de la personne
     * @param prenom prenom de la personne
     * @param login  la liste des login
     * @param etab  l'id de l'établissement
     * @return la liste des loginunique existants
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
    List<String> getLoginUnique(
                                      String nom,
                                      String prenom,
                                      String login,
                                      Long etab) throws ServiceTechniqueException,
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
     * @param loginPortableOuLogin122 le login de l'individu.
     * @return les informations de connexion de l'individu.
     */
    PersonneDto getInfoConnectionPersonneFromLogin(String loginPortableOuLogin122)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Détermine si la personne est autorisée à accéder à un porteur pour un droit donné.
     *
     * Explication du porteur : Un porteur est un objet qui a fait l'obet d'une autorisation
     * d'accès pour telle ou telle personne.
     * Par exemple, le porteur peut être un bulletin.
     *
     * @param personneId l'identifiant de la personne
     * @param porteur le porteur
     * @param droit le droit
     * @return true ou false
     */
    boolean isPersonneAutoriseeSurPorteur(Long personneId,
                                                 String porteur,
                                                 String droit)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param login le login
     * @param porteur le porteur
     * @param droit le droit
     * @return true ou false
     */
    boolean isPersonneAccessible(String login,String porteur, String droit)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param personneId l'identifiant de la personne
     * @param groupeId l'indentidiant du groupe
     * @param droit le droit
     * @return true ou false
     */
    boolean isPersonneAccessible(Long personneId, Long groupeId, String droit)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param groupeId l'identifiant du groupe
     * @param personneId l'identifiant de la personne
     * @param droit le droit
     * @return true ou false
     */
    boolean isGroupeAccessible(Long groupeId, Long personneId, String droit)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param personneId l'identifiant de la personne
     * @param etablissement le login de l'établissement
     * @return true ou false
     */
    boolean isAdministrateurLocal(Long personneId, String etablissement)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param etablissement le login de l'établissement
     * @return une liste des administrateurs locaux d'un etablissement
     */
    List<PersonneDto> getAdministrateursLocauxList(String etablissement)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param login le login
     * @param nom le nom
     * @param prenom le prenom
     * @return l'administrateur local
     */
    PersonneDto getAdministrateurLocalParLogin(String login,
                                               String nom,
                                               String prenom)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     *
     * @param login le login de la personne
     * @param etablissement le login de l'établissement
     * @return une liste des administrateurs
     */
    List<PersonneDto> getAdministrateurListParLogin(String login,
                                                                  String etablissement)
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
     * @param loginPortableOu122 le login de l'utilisateur.
     * @return les données perso de l'utilisateur.
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
    PersonneDonneesPersoDto getDonneesPersoByLogin(String loginPortableOu122) throws ServiceTechniqueException, ServiceFonctionnelleException;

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
         * @param loginEtab login de l'établissement
         * @return une liste de {@link PersonneBean}
         * @throws ServiceTechniqueException en cas d'erreur
         * @throws ServiceFonctionnelleException en cas d'erreur
         */
        List<PersonneBean> recherchePersonAnnuaire(CriteresRechercheAnnuaireDto criteres,
                                                   PersonneDto personneConnectee,
                                                   String loginEtab) throws ServiceTechniqueException,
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
