package org.valnorex.socle.api.portail.business;

import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * Remote entry points. Every method except suppressionLogiqueUtilisateur declares
 * java.rmi.RemoteException. majServiceEtablissement also declares the unchecked
 * NumberFormatException. idServeur is a String in majServiceEtablissement and the acces methods,
 * but a long in the activation and parametragePagePublique methods. Group and role lists arrive as
 * untyped Object arrays, except in accesCommunication, which takes ArrayList of String. The token
 * and accesParam Object arrays are positional, documented as niveauAcces, jeton, login and
 * niveauAcces, jeton, mail, so element order matters. Per the docs, an article, blog or forum id
 * of 0 means a new item. majIsEditeurPagePublique returns void, so it reports nothing on success.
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
     * @param uai                 de l'établissement
     * @param idNewsFlash         l'id du texalcin du newsflash
     * @param idCoinPage          l'id du texalcin du coin de page
     * @param idRubantelephone    id du texalcin du rubantelephone
     * @param ressourcesTemplate  les ressources de la page
     * @param titre               le titre de la page
     * @param token               [niveauAcces, jeton, login]
     * @return <code>true</code> si la mise à jour est toujours succès
     */
    public boolean majPagePubliqueEtablissement(final String uai,
                                                final Long idNewsFlash,
                                                final Long idCoinPage,
                                                final Long idRubantelephone,
                                                final Long[] ressourcesTemplate, final String titre,
                                                Object[] token) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour l'activation de tous les services
     * d'un établissement.
     * <p/>
     * Comme le paramètre idServeur n'est pas repris dans la méthode, on conservera le paramètre
     * 0 pour placer le véritable service id.
     *
     * @param uai            l'uai de l'établissement
     * @param service        le service
     * @return <code>true</code> si la mise à jour s'est bien passée.
     */
    public boolean majServiceEtablissement(final String uai,
                                           final String idServeur,
                                           final String service,
                                           final boolean assignation) throws NumberFormatException, RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès à la publication dans
     * un espace numérique
     * <p/>
     * Par défaut, le serveur récupère les droits dans le fichier de ressource sauf s'ils sont passés
     * en paramètres de cette méthode
     *
     * @param applicationId le code de l'application
     * @param idServeur     le serveur Vespera
     * @param groupes       liste des groupes Orpheus
     * @param numArticle    l'id de l'article, 0 pour une nouvelle publication
     * @return <code>true</code> si l'utilisateur peut publier
     */
    public boolean accesCommunication(final long applicationId,
                                                 final String idServeur,
                                                 final long utilisateurId,
                                                 final ArrayList<String> roles,
                                                 final ArrayList<String> groupes,
                                                 final long numArticle) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès à la publication dans
     * un espace numérique
     *
     * @param idServeur                       le serveur Vespera
     * @param idIdentifiantUtilisateurOrpheus l'identifiant de l'utilisateur Orpheus
     * @param groupes       liste des groupes Orpheus
     * @param numArticle    l'id de l'article, 0 pour une nouvelle publication
     * @return <code>true</code> si l'utilisateur peut publier
     */
    public boolean accesCommunicationActualite(final String idServeur,
                                               final long idIdentifiantUtilisateurOrpheus,
                                               final Object[] groupes,
                                               final long numArticle) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès à la publication dans
     * un espace numérique
     *
     * @param idServeur                       le serveur Vespera
     * @param idIdentifiantUtulisateurOrpheus l'identifiant de l'utilisateur Orpheus
     * @param groupes       liste des groupes Orpheus
     * @param roles         liste des rôles Orpheus
     * @param numBlog       l'id du blog, 0 pour un nouveau blog
     * @return les droits de l'utilisateur pour l'article
     */
    public boolean accesCommunicationBlog(final String idServeur,
                                          final long idIdentifiantUtulisateurOrpheus,
                                          final Object[] groupes,
                                          final Object[] roles,
                                          final long numBlog) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès à la publication dans
     * un espace numérique
     *
     * @param idServeur                       le serveur Vespera
     * @param idIdentifiantUtulisateurOrpheus l'identifiant de l'utilisateur Orpheus
     * @param roles         liste des rôles Orpheus
     * @return <code>true</code> si l'utilisateur peut créer le site
     */
    public boolean accesCommunicationCreationSiteWeb(final String idServeur,
                                                     final long idIdentifiantUtulisateurOrpheus,
                                                     final Object[] roles) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès au forum dans un
     * espace numérique
     *
     * @param idServeur                       le serveur Vespera
     * @param idIdentifiantUtulisateurOrpheus l'identifiant de l'utilisateur Orpheus
     * @param groupes       liste des groupes Orpheus
     * @param roles         liste des rôles Orpheus
     * @param numForum      id du forum, 0 pour un nouveau forum
     * @return les droits de l'utilisateur pour le forum
     */
    public boolean accesCommunicationForum(final String idServeur,
                                           final long idIdentifiantUtulisateurOrpheus,
                                           final Object[] groupes,
                                           final Object[] roles,
                                           final long numForum) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès au signet dans un
     * établissement
     *
     * @param idServeur le serveur Vespera
     * @return les droits de l'utilisateur pour le signet
     */
    public boolean accesRessourcesSignet(final String idServeur, final long idIdentifiantUtilisateurOrpheus,
                                         final Object[] groupes,
                                         final Object[] roles,
                                         final long idRessource) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès au visionneur de ressources
     *
     * @param idServeur                       le serveur Vespera
     * @param idIdentifiantUtulisateurOrpheus l'identifiant de l'utilisateur Orpheus
     * @param groupes       liste des groupes Orpheus
     * @return les droits de l'utilisateur pour la ressource
     */
    public boolean accesRessourcesVisionneur(String idServeur, long idIdentifiantUtulisateurOrpheus,
                                             Object[] groupes) throws RemoteException;


    /**
     * Méthode qui sera appelée par Orpheus pour mettre à jour les droits d'accès au webclasseur
     *
     * @param idServeur                       le serveur Vespera
     * @param idIdentifiantUtulisateurOrpheus l'identifiant de l'utilisateur Orpheus
     * @param groupes       liste des groupes Orpheus
     * @return les droits de l'utilisateur pour la ressource
     */
    public boolean accesWebclasseur(final String idServeur,
                                    final long idIdentifiantUtulisateurOrpheus,
                                    final Object[] groupes) throws RemoteException;


   /**
    * Méthode qui sera appelée par Orpheus pour activer/désactiver le brevet du net pour l'établissement
    *
    * @param uai           l'uai de l'établissement
    * @param idServeur     le serveur Vespera
    * @param assignation   si le brevet du net est actif ou non
    * @return <code>true</code> si la mise à jour s'est bien passée.
    */
   public boolean activationBreveDuNet(String uai, long idServeur, boolean assignation) throws RemoteException;


   /**
    * Méthode qui sera appelée par Orpheus pour activer/désactiver la page publique pour l'établissement
    *
    * @param uai           l'uai de l'établissement
    * @param idServeur     le serveur Vespera
    * @param assignation   si la page publique est active ou non
    * @return <code>true</code> si la mise à jour s'est bien passée.
    */
   public boolean activationPagePublique(String uai, long idServeur, boolean assignation) throws RemoteException;


   /**
    * Méthode qui sera appelée par Orpheus pour activer/désactiver un service pour l'établissement
    *
    * @param uai            l'uai de l'établissement
    * @param idServeur      le serveur Vespera
    * @param idService      le service à maj
    * @param assignation    si l'assignation du service est à vrai ou faux
    * @return <code>true</code> si la mise à jour s'est bien passée.
    */
   public boolean activationService(String uai, long idServeur, String idService, boolean assignation) throws RemoteException;


   /**
    * Méthode qui sera appelée par Orpheus pour paramétrer la page publique de l'établissement viae le formulaire de paramètrage
    * <br/>
    * Les paramètres proviennent du formulaire de paramètrage, une fois les différentes pages validées (cf /Vespera/paramMenu/MenuParametre.controller)
    * <br/>
    * On peut donc :
    * <ul>
    * <li>Mettre à jour les paramètres d'accès</li>
    * <li>Mettre à jour les paramètres généraux (titre, description, ressources)</li>
    * <li>Mettre à jour le thème</li>
    * </ul>
    *
    * @param uai           l'uai de l'établissement
    * @param idServeur     le serveur Vespera
    * @param titre         le titre de la page
    * @param description   la description de la page
    * @param ressources    les ressources assignées à la page (infoUtile et favori)
    * @param theme         le thème définit
    * @param accesParam    [niveauAcces, jeton, mail]
    * @return <code>true</code> si la mise à jour s'est bien passée.
    */
   public boolean parametragePagePublique(String uai, long idServeur, String titre,
                                          String description, Long[] ressources,
                                          String theme, Object[] accesParam) throws RemoteException;


   /**
    * Place la valeur de l'identifiant Xiti pour la ressource
    *
    * @param ressourceId l'identifiant de la ressource
    * @param fonction    la fonction de la personne
    * @param matiereId   le code Xiti pour la matière
    * @return <code>true</code> si ok.
    * @throws java.rmi.RemoteException
    */
   public boolean majXiti(long ressourceId, long fonction, long matiereId) throws RemoteException;


   /**
    * Permet de mettre à jour le code Xiti et du coup, si le code est editeurPrivilegie
    * Sa référence en tant qu'idExterne lorsque c'est bien un éditeur privilégié qui est détecté
    * Les identifiants nécessaires aux différentes mises à jour doivent être tiré d'informations
    * de connexion à utiliser
    *
    * @param codeXiti      le code à affecter à la ressource
    * @param estEditeur    précise si l'ressource est un editeurPrivilegie ou pas
    * @param ressourceId   l'identifiant de la ressource
    * @param numErole      numéro de rôle orpheus
    */
   public void majIsEditeurPagePublique(final String codeXiti,
                                        final boolean estEditeur, final Long ressourceId,
                                        final Long numErole) throws RemoteException;


   /**
     * Suppression logique d'un utilisateur si aucun espace numérique en cours dans le webclasseur
     *
     * @param idIdentifiantUtilisateur l'identifiant ENT
     * @param uid  l'identifiant du logiciel
     * @return <code>true</code> si ok.
     */
    public boolean suppressionLogiqueUtilisateur(long idIdentifiantUtilisateur, String uid);
}
