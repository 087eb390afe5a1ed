package org.valnorex.socle.api.portail.business;

import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * Remote entry points. Every method except suppressionLogiqueUtilisateur declares
 * java.rmi.RemoteException. majServiceEtablissement also declares the unchecked
 * NumberFormatException. The establishment id is a String in majServiceEtablissement, a Long in
 * majPagePubliqueEtablissement and majIsEditeurPagePublique, and a long elsewhere. Consultation and
 * manager profile lists arrive as untyped Object arrays, except in accesCommunication, which takes
 * ArrayList of String. majIsEditeurPagePublique returns void, so it reports nothing on success.
 * Most updates and checks return a boolean instead.
 */
public interface WebServicesPortailBusiness {

    /**
     * Méthode qui sera appelée par Orpheus après une validation de la page.
     * <br/>
     * Les paramètres proviennent du formulaire de mise à jour.
     * <br/>
     * Il faut donc construire le texalcin&nbsp;: header, centre et footer.
     * <br/>
     * D'autre part, on peut mettre à jour les ressources qui alimentent le coin de page.
     *
     * @param porteurStr          le code du porteur
     * @param idEtablissement     l'id de l'établissement
     * @param codeCouleur         le code de la charte graphique
     * @param codeLayout          le code de l'organisation des colonnes
     * @param idEditeurs          les ids des éditeurs de la page
     * @param url                 l'url de la page
     * @param servicesActives     les ids des services actifs sur la page
     * @return <code>true</code> si la mise à jour est toujours succès
     */
    public boolean majPagePubliqueEtablissement(final String porteurStr,
                                                final Long idEtablissement,
                                                final Long codeCouleur,
                                                final Long codeLayout,
                                                final Long[] idEditeurs, final String url,
                                                Object[] servicesActives) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour l'activation de tous les services
     * d'un établissement.
     *
     * @param porteurStr     le code du porteur
     * @param etablissementStr l'id de l'établissement
     * @param service        le service
     * @return <code>true</code> si la mise à jour s'est bien passée.
     */
    public boolean majServiceEtablissement(final String porteurStr,
                                           final String etablissementStr,
                                           final String service,
                                           final boolean assignation) throws NumberFormatException, RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès à la publication dans
     * un espace numérique
     * <p/>
     * Par défaut, le serveur récupère les droits dans le fichier de ressource sauf s'ils sont passés
     * en paramètres de cette méthode
     *
     * @param serviceId     l'id du service
     * @param porteurStr    le code du porteur
     * @param profilsGestionnaire liste des profils gestionnaires
     * @param idGestionnaireParDefaut l'id du gestionnaire par défaut
     * @return <code>true</code> si la mise à jour s'est bien passée.
     */
    public boolean accesCommunication(final long serviceId,
                                                 final String porteurStr,
                                                 final long idEtablissement,
                                                 final ArrayList<String> profilsConsultation,
                                                 final ArrayList<String> profilsGestionnaire,
                                                 final long idGestionnaireParDefaut) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès à la publication dans
     * un espace numérique
     *
     * @param porteurStr                      le code du porteur
     * @param idEtablissement                 l'id de l'établissement
     * @param profilsGestionnaire liste des profils gestionnaires
     * @param idGestionnaireParDefaut l'id du gestionnaire par défaut
     * @return <code>true</code> si la mise à jour s'est bien passée.
     */
    public boolean accesCommunicationActualite(final String porteurStr,
                                               final long idEtablissement,
                                               final Object[] profilsGestionnaire,
                                               final long idGestionnaireParDefaut) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès à la publication dans
     * un espace numérique
     *
     * @param porteurStr                      le code du porteur
     * @param idEtablissement                 l'id de l'établissement
     * @param profilsConsultation liste des profils en consultation
     * @param profilsGestionnaire liste des profils gestionnaires
     * @param idGestionnaireParDefaut l'id du gestionnaire par défaut
     * @return <code>true</code> si la mise à jour s'est bien passée.
     */
    public boolean accesCommunicationBlog(final String porteurStr,
                                          final long idEtablissement,
                                          final Object[] profilsConsultation,
                                          final Object[] profilsGestionnaire,
                                          final long idGestionnaireParDefaut) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès à la publication dans
     * un espace numérique
     *
     * @param porteurStr                      le code du porteur
     * @param idEtablissement                 l'id de l'établissement
     * @param profilsConsultation liste des profils en consultation
     * @return <code>true</code> si la mise à jour s'est bien passée.
     */
    public boolean accesCommunicationCreationSiteWeb(final String porteurStr,
                                                     final long idEtablissement,
                                                     final Object[] profilsConsultation) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès au forum dans un
     * espace numérique
     *
     * @param porteurStr                      le code du porteur
     * @param idEtablissement                 l'id de l'établissement
     * @param profilsConsultation liste des profils en consultation
     * @param profilsGestionnaire liste des profils gestionnaires
     * @param idGestionnaireParDefaut l'id du gestionnaire par défaut
     * @return <code>true</code> si la mise à jour s'est bien passée.
     */
    public boolean accesCommunicationForum(final String porteurStr,
                                           final long idEtablissement,
                                           final Object[] profilsConsultation,
                                           final Object[] profilsGestionnaire,
                                           final long idGestionnaireParDefaut) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès au signet dans un
     * établissement
     *
     * @param porteurStr le code du porteur
     * @return <code>true</code> si la mise à jour s'est bien passée.
     */
    public boolean accesRessourcesSignet(final String porteurStr, final long idEtablissement,
                                         final Object[] profilsConsultation,
                                         final Object[] profilsGestionnaire,
                                         final long idGestionnaireParDefaut) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès au visionneur de ressources
     *
     * @param porteurStr                      le code du porteur
     * @param idEtablissement                 l'id de l'établissement
     * @param profilsConsultation liste des profils en consultation
     * @return <code>true</code> si la mise à jour s'est bien passée.
     */
    public boolean accesRessourcesVisionneur(String porteurStr, long idEtablissement,
                                             Object[] profilsConsultation) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès au webclasseur
     *
     * @param porteurStr                      le code du porteur
     * @param idEtablissement                 l'id de l'établissement
     * @param profilsConsultation liste des profils en consultation
     * @return <code>true</code> si la mise à jour s'est bien passée.
     */
    public boolean accesWebclasseur(final String porteurStr,
                                    final long idEtablissement,
                                    final Object[] profilsConsultation) throws RemoteException;


   /**
    * Méthode qui sera appelée par Orpheus pour activer/désactiver le brevet du net pour l'établissement
    *
    * @param porteurStr    le code du porteur
    * @param idEtablissement l'id de l'établissement
    * @param assignation   si le brevet du net est actif ou non
    * @return <code>true</code> si la mise à jour s'est bien passée.
    */
   public boolean activationBreveDuNet(String porteurStr, long idEtablissement, boolean assignation) throws RemoteException;


   /**
    * Méthode qui sera appelée par Orpheus pour activer/désactiver la page publique pour l'établissement
    *
    * @param porteurStr    le code du porteur
    * @param idEtablissement l'id de l'établissement
    * @param assignation   si la page publique est active ou non
    * @return <code>true</code> si la mise à jour s'est bien passée.
    */
   public boolean activationPagePublique(String porteurStr, long idEtablissement, boolean assignation) throws RemoteException;


   /**
    * Méthode qui sera appelée par Orpheus pour activer/désactiver un service pour l'établissement
    *
    * @param porteurStr     le code du porteur
    * @param idEtablissement l'id de l'établissement
    * @param codeService    le code du service à maj
    * @param assignation    si l'assignation du service est à vrai ou faux
    * @return <code>true</code> si la mise à jour s'est bien passée.
    */
   public boolean activationService(String porteurStr, long idEtablissement, String codeService, boolean assignation) throws RemoteException;


   /**
    * Méthode qui sera appelée par Orpheus pour paramétrer la page publique de l'établissement viae le formulaire de paramètrage
    * <br/>
    * Les paramètres proviennent du formulaire de paramètrage, une fois les différentes pages validées (cf /Vespera/paramMenu/MenuParametre.controller)
    * <br/>
    * On peut donc :
    * <ul>
    * <li>Mettre à jour la charte graphique et l'organisation de la page</li>
    * <li>Mettre à jour les éditeurs et l'url de la page</li>
    * <li>Mettre à jour les services actifs sur la page</li>
    * </ul>
    *
    * @param porteurStr    le code du porteur
    * @param idEtablissement l'id de l'établissement
    * @param codeCouleur   le look de la charte graphique (01 à 06)
    * @param codeLayout    le nom du template d'organisation de la page
    * @param idEditeurs    les ids des éditeurs de la page
    * @param url           l'url de la page
    * @param servicesActives les codes des portlets des services actifs
    * @return <code>true</code> si la mise à jour s'est bien passée.
    */
   public boolean parametragePagePublique(String porteurStr, long idEtablissement, String codeCouleur,
                                          String codeLayout, Long[] idEditeurs,
                                          String url, Object[] servicesActives) throws RemoteException;


   /**
    * Place les codes Xiti de l'établissement
    *
    * @param idEtablissement   l'identifiant de l'établissement
    * @param codeCollectivite  le code Xiti de la collectivité
    * @param codeEtablissement le code Xiti de l'établissement
    * @return <code>true</code> si ok.
    * @throws java.rmi.RemoteException
    */
   public boolean majXiti(long idEtablissement, long codeCollectivite, long codeEtablissement) throws RemoteException;


   /**
    * Permet de mettre à jour si la personne est éditeur de la page publique de l'établissement
    * Les identifiants nécessaires aux différentes mises à jour doivent être tiré d'informations
    * de connexion à utiliser
    *
    * @param codePorteur   le code du porteur
    * @param estEditeur    précise si la personne est éditeur de la page publique ou pas
    * @param idPersonne    l'identifiant de la personne
    * @param idEtablissement l'identifiant de l'établissement
    */
   public void majIsEditeurPagePublique(final String codePorteur,
                                        final boolean estEditeur, final Long idPersonne,
                                        final Long idEtablissement) throws RemoteException;


   /**
     * Suppression logique d'un utilisateur si aucun espace numérique en cours dans le webclasseur
     *
     * @param idIdentifiantUtilisateur l'identifiant ENT
     * @param dateSuppression la date de suppression, transmise telle quelle
     * @return <code>true</code> si ok.
     */
    public boolean suppressionLogiqueUtilisateur(long idIdentifiantUtilisateur, String dateSuppression);
}
