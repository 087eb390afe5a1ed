/*
 * Turns portal-administration requests for one establishment into calls on per-feature web-service
 * client classes, each created inside the method that uses it, so the class keeps no state between
 * calls apart from its logger. Three methods normalise their inputs before delegating:
 * majPagePubliqueEtablissement maps numeric colour, layout and service codes to portal names and
 * then calls parametragePagePublique. majServiceEtablissement parses string ids and chooses
 * between public-page activation, brèves du net activation and generic service activation.
 * accesCommunication rebuilds both profile lists as arrays and picks one access method by service
 * id. The other methods each make a single client call and return its result, where there is one,
 * unchanged.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.rmi.RemoteException;
import java.util.ArrayList;

import org.valnorex.socle.api.admin.utils.Constantes;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.api.liferay.service.impl.WSAccesCommunicationActualiteImpl;
import org.valnorex.socle.api.liferay.service.impl.WSAccesCommunicationBlogImpl;
import org.valnorex.socle.api.liferay.service.impl.WSAccesCommunicationCreationSiteWebImpl;
import org.valnorex.socle.api.liferay.service.impl.WSAccesCommunicationForumImpl;
import org.valnorex.socle.api.liferay.service.impl.WSAccesRessourcesSignetImpl;
import org.valnorex.socle.api.liferay.service.impl.WSAccesRessourcesVisionneurImpl;
import org.valnorex.socle.api.liferay.service.impl.WSActivationBreveDuNetImpl;
import org.valnorex.socle.api.liferay.service.impl.WSActivationPagePubliqueImpl;
import org.valnorex.socle.api.liferay.service.impl.WSActivationServiceImpl;
import org.valnorex.socle.api.liferay.service.impl.WSFinCycleVieServiceImpl;
import org.valnorex.socle.api.liferay.service.impl.WSMajXitiImpl;
import org.valnorex.socle.api.liferay.service.impl.WSParametragePagePubliqueImpl;
import org.valnorex.socle.api.portail.business.WebServicesPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.api.portail.util.ENTConstantesUtil;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Implémentation de la classe WebServicesPortailBusinessImpl
 */
public class WebServicesPortailBusinessImpl
        extends Business
        implements WebServicesPortailBusiness {
    /**
     * Shared logger; in this class only accesCommunicationCreationSiteWeb writes to it, one debug
     * line on entry and one on exit.
     */
    private static final Logger LOGGER = Logger.getLogger(WebServicesPortailBusiness.class);

    /**
     * Builds the three string forms the public-page web service expects and sends them in one
     * call. codeCouleur and codeLayout are compared with equals against Constantes values, so a
     * null or unknown code falls back to the default chart and the one-column layout rather than
     * failing. servicesActives must be non-null, because its length is read at once. The boolean
     * returned is the result of parametragePagePublique.
     */
    public boolean majPagePubliqueEtablissement(String porteurStr, Long idEtablissement, Long codeCouleur, Long codeLayout, Long[] idEditeurs, String url, Object[] servicesActives) throws RemoteException {

        // Le code couleur est transformé en une chaine de caractères
        // convention de nom couleur portail:
        //  - 01  : charte globe
        //  - 02  : charte bleu
        //  - 03  : charte ciel
        //  - 04  : charte globe bleu
        //  - 05  : charte globe mauve
        //  - 06  : charte globe taupe

        String look = ENTConstantesUtil.CHARTE_GRAPHIQUE_DEFAULT;
        // Déterminer la charte graphique du portail
        if (Constantes.CHARTE_GRAPHIQUE_GLOBE.equals(codeCouleur)) {
            // Each branch pairs a Constantes code with the ENTConstantesUtil name of the same
            // suffix, and the first match wins; with no match, for example a null codeCouleur,
            // look keeps CHARTE_GRAPHIQUE_DEFAULT.
            look = ENTConstantesUtil.CHARTE_GRAPHIQUE_GLOBE;
        } else if (Constantes.CHARTE_GRAPHIQUE_GLOBE_TAUPE.equals(codeCouleur)) {
            look = ENTConstantesUtil.CHARTE_GRAPHIQUE_GLOBE_TAUPE;
        } else if (Constantes.CHARTE_GRAPHIQUE_GLOBE_MAUVE.equals(codeCouleur)) {
            look = ENTConstantesUtil.CHARTE_GRAPHIQUE_GLOBE_MAUVE;
        } else if (Constantes.CHARTE_GRAPHIQUE_GLOBE_BLEU.equals(codeCouleur)) {
            look = ENTConstantesUtil.CHARTE_GRAPHIQUE_GLOBE_BLEU;
        } else if (Constantes.CHARTE_GRAPHIQUE_BLEU.equals(codeCouleur)) {
            look = ENTConstantesUtil.CHARTE_GRAPHIQUE_BLEU;
        } else if (Constantes.CHARTE_GRAPHIQUE_CIEL.equals(codeCouleur)) {
            look = ENTConstantesUtil.CHARTE_GRAPHIQUE_CIEL;
        }

        // Le code layout est transformé enun chaine de caractères
        // convention de nom code layout portail:
        //  - ent_layout_20_80  : 1 colonne à 20% et 1 colonne à 80%
        //  - ent_layout_40_60  : 1 colonne à 40% et 1 colonne à 60%
        //  - ent_layout_60_40  : 1 colonne à 60% et 1 colonne à 40%

        String template = ENTConstantesUtil.ORGANISATION_UNE_COLONNE;
        // Déterminer l'organisation du portail
        if (Constantes.ORGANISATION_DEUX_COLONNE_40_60.equals(codeLayout)) {
            // Only the two two-column codes are recognised: a codeLayout equal to
            // ORGANISATION_DEUX_COLONNE_60_40 selects the 60/40 template, while any other value,
            // null included, keeps the one-column template set above.
            template = ENTConstantesUtil.ORGANISATION_DEUX_COLONNE_40_60;
        } else if (Constantes.ORGANISATION_DEUX_COLONNE_60_40.equals(codeLayout)) {
            template = ENTConstantesUtil.ORGANISATION_DEUX_COLONNE_60_40;
        }

        // Les services doivent être en String
        // prise en compte que les services peuvent avoir un id entier

        int nombreServices = servicesActives.length;
        // The output array has the input's length and order, so position i in servicesActivesStr
        // always describes the entry at position i in servicesActives; an empty input gives an
        // empty array and the web service is still called.
        Object[] servicesActivesStr = new Object[nombreServices];

        // Service Message d'accueil: : convention : "messageaccueil_WAR_entportlet"

        for (int i = 0; i < nombreServices; i++) {
            // Entries are matched with getServiceId().equals, so a match needs the entry to have
            // the same type and value as the enum id; a null entry matches no branch and is copied
            // as null.
            if (ServiceEnum.SERVICE_MSGACCUEIL.getServiceId().equals(servicesActives[i])) {
                servicesActivesStr[i] = ENTConstantesUtil.NOM_PORTLET_MESSAGE_ACCUEIL;
            } else if (ServiceEnum.SERVICE_BLOG.getServiceId().equals(servicesActives[i])) {
                servicesActivesStr[i] = ENTConstantesUtil.NOM_PORTLET_BLOG;
            } else if (ServiceEnum.SERVICE_BREVES_DU_NET.getServiceId().equals(servicesActives[i])) {
                servicesActivesStr[i] = ENTConstantesUtil.NOM_PORTLET_BREVE_DU_NET;
            } else if (ServiceEnum.SERVICE_CREATION_WEB.getServiceId().equals(servicesActives[i])) {
                servicesActivesStr[i] = ENTConstantesUtil.NOM_PORTLET_SITE_WEB;
            } else if (ServiceEnum.SERVICE_FORUM.getServiceId().equals(servicesActives[i])) {
                servicesActivesStr[i] = ENTConstantesUtil.NOM_PORTLET_FORUM;
            } else if (ServiceEnum.SERVICE_SIGNET.getServiceId().equals(servicesActives[i])) {
                servicesActivesStr[i] = ENTConstantesUtil.NOM_PORTLET_BREVE_DU_NET;
            } else if (ServiceEnum.SERVICE_ACTUALITE.getServiceId().equals(servicesActives[i])) {
                servicesActivesStr[i] = ENTConstantesUtil.NOM_PORTLET_ACTU;
            } else if (ServiceEnum.SERVICE_LOGOS.getServiceId().equals(servicesActives[i])) {
                servicesActivesStr[i] = ENTConstantesUtil.NOM_PORTLET_LOGOS;
            } else {
                // An id with no portlet name here is passed through as it was received, so the
                // array sent can mix portlet names with raw ids; for example, three entries of
                // which only the first is the blog id become the blog portlet name followed by the
                // two original values.
                servicesActivesStr[i] = servicesActives[i];
            }

        }
        // Appeler le web service
        return parametragePagePublique(porteurStr, idEtablissement, look, template, idEditeurs, url, servicesActivesStr);

    }

    /**
     * Activates or deactivates one service for an establishment. Long.parseLong throws
     * NumberFormatException for a null or non-numeric string, and serviceId is parsed first, so a
     * bad serviceId fails before any web service is called. Branches are tried in order and the
     * first match wins; an id matching none of them leaves codeService at its initial empty value,
     * and activationService is still called with it.
     */
    public boolean majServiceEtablissement(String porteurStr, String etablissementStr, String serviceId, boolean activation) throws NumberFormatException, RemoteException {
        // Mettre le serviceId comme un long
        Long serviceIdLg = Long.parseLong(serviceId);

        // Determiner le code du service
        String codeService = "";

        // The value -1 is checked first and goes to the public-page service, and the brèves du net
        // id to its own service; both return at once, so codeService plays no part for them.
        // Example: serviceId "-1" with activation true calls activationPagePublique(porteurStr,
        // parsed establishment id, true).
        if (serviceIdLg == -1L) {
            // c'est l'activation de la page publique
            return activationPagePublique(porteurStr, Long.parseLong(etablissementStr), activation);
        } else if (ServiceEnum.SERVICE_BREVES_DU_NET.getServiceId().equals(serviceIdLg)) {
            // c'est l'activation des brèves du net
            return activationBreveDuNet(porteurStr, Long.parseLong(etablissementStr), activation);
        } else if (ServiceEnum.SERVICE_ACCUEIL_NOTES_ABSENCES.getServiceId().equals(serviceIdLg)
                || ServiceEnum.SERVICE_NOTES_ABSENCES.getServiceId().equals(serviceIdLg)) {
            // Two different ServiceEnum ids share this code, so activating either one sends the
            // same codeService to the web service.
            codeService = ENTConstantesUtil.SERVICE_NOTES_ABSENCES;
        } else if (ServiceEnum.SERVICE_CAHIER_DE_TEXTES.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_CAHIER_DE_TEXTE;
        } else if (ServiceEnum.SERVICE_MESSAGERIE.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_WEBMAIL;
        } else if (ServiceEnum.SERVICE_ESPACE_TRAVAIL.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_ESPACE_DE_TRAVAIL;
        } else if (ServiceEnum.SERVICE_FORUM.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_FORUM;
        } else if (ServiceEnum.SERVICE_CHAT.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_CHAT;
        } else if (ServiceEnum.SERVICE_SIGNET.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_SIGNET;
        } else if (ServiceEnum.SERVICE_BLOG.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_BLOG;
        } else if (ServiceEnum.SERVICE_CREATION_WEB.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_CREATION_SITE_WEB;
        } else if (ServiceEnum.SERVICE_ACTUALITE.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_ACTU;
        } else if (ServiceEnum.SERVICE_ANNUAIRE.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_ANNUAIRE;
        } else if (ServiceEnum.SERVICE_STATISTIQUES.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_STATISTIQUES;
        } else if (ServiceEnum.SERVICE_RESERVATION_MATERIEL.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_RESERVATION_MATERIEL;
        } else if (ServiceEnum.SERVICE_AGENDA.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_AGENDA;
        } else if (ServiceEnum.SERVICE_RESSOURCE_NUMERIQUE.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_RESSOURCES_NUMERIQUES;
        } else if (ServiceEnum.SERVICE_GIBII.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_GIBII;
        } else if (ServiceEnum.SERVICE_SCOLARITE.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_SCOLARITE;
        } else if (ServiceEnum.SERVICE_CATALOGUE.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_CATALOGUE;
        } else if (ServiceEnum.SERVICE_CARNET_ADRESSES.getServiceId().equals(serviceIdLg)) {
            // The address-book id is sent as SERVICE_MES_GROUPES, and further down the FTP id is
            // sent as SERVICE_SERVEUR_ETABLISSEMENT, so the code sent need not share the enum
            // constant's name.
            codeService = ENTConstantesUtil.SERVICE_MES_GROUPES;
        } else if (ServiceEnum.SERVICE_VISIONNEURS.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_VISIONNEUR;
        } else if (ServiceEnum.SERVICE_FTP.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_SERVEUR_ETABLISSEMENT;
        } else if (ServiceEnum.SERVICE_BCDI.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_BCDI;
        } else if (ServiceEnum.SERVICE_TD_BASE.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_TDBASE;
        } else if (ServiceEnum.SERVICE_ABSENCES.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_ABSENCES;
        } else if (ServiceEnum.SERVICE_WEBCONFERENCE.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_RRA_WEBCONFERENCE;
        } else if (ServiceEnum.SERVICE_WEBCLASSEUR.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_WEBCLASSEUR;
        } else if (ServiceEnum.SERVICE_OUTILS_REGION.getServiceId().equals(serviceIdLg)) {
            codeService = ENTConstantesUtil.SERVICE_OUTILS_REGIONS;
        }

        // Activation du service dans cours
        return activationService(porteurStr, Long.parseLong(etablissementStr), codeService, activation);
    }

    /**
     * Grants consultation and management profiles on one communication or resource service. Both
     * ArrayLists are copied into Object arrays of the same size before the service id is checked,
     * so a null list or null element throws NullPointerException even for an id that is then
     * ignored. An id outside the six handled below returns false without any web-service call.
     */
    public boolean accesCommunication(long serviceId, String porteurStr, long idEtablissement, ArrayList<String> profilsConsultation, ArrayList<String> profilsGestionnaire, long idGestionnaireParDefaut) throws RemoteException {
        // On devra imposer un type pour l'appel du web service
        int i = 0;
        // Le tableau de profil de consultation doit être en String
        Object[] profilsConsul = new Object[profilsConsultation.size()];
        // The index i is shared with the next loop, which resets it; each element calls equals on
        // the constant, so a null element throws NullPointerException here.
        for (i = 0; i < profilsConsultation.size(); i++) {
            // Known profiles are copied as the same constant. Any other value leaves null at its
            // index, so the array always keeps the list's size.
            if (profilsConsultation.get(i).equals(ENTConstantesUtil.PROFIL_ELEVE)) {
                profilsConsul[i] = ENTConstantesUtil.PROFIL_ELEVE;
            } else if (profilsConsultation.get(i).equals(ENTConstantesUtil.PROFIL_PERSONNE_REL_ELEVE)) {
                profilsConsul[i] = ENTConstantesUtil.PROFIL_PERSONNE_REL_ELEVE;
            } else if (profilsConsultation.get(i).equals(ENTConstantesUtil.PROFIL_ENSEIGNANT)) {
                profilsConsul[i] = ENTConstantesUtil.PROFIL_ENSEIGNANT;
            } else if (profilsConsultation.get(i).equals(ENTConstantesUtil.PROFIL_PERSONNEL_NON_ENSEIGANT)) {
                profilsConsul[i] = ENTConstantesUtil.PROFIL_PERSONNEL_NON_ENSEIGANT;
            } else if (profilsConsultation.get(i).equals(ENTConstantesUtil.PROFIL_INVITE)) {
                profilsConsul[i] = ENTConstantesUtil.PROFIL_INVITE;
            }

        }
        // Le tableau de profil de gestion doit être en String
        Object[] profilsGest = new Object[profilsGestionnaire.size()];
        // Same conversion for the management list: an unrecognised profile leaves a null slot at
        // its index, so both arrays keep the lengths of their lists.
        for (i = 0; i < profilsGestionnaire.size(); i++) {
            if (profilsGestionnaire.get(i).equals(ENTConstantesUtil.PROFIL_ELEVE)) {
                profilsGest[i] = ENTConstantesUtil.PROFIL_ELEVE;

            } else if (profilsGestionnaire.get(i).equals(ENTConstantesUtil.PROFIL_PERSONNE_REL_ELEVE)) {
                profilsGest[i] = ENTConstantesUtil.PROFIL_PERSONNE_REL_ELEVE;

            } else if (profilsGestionnaire.get(i).equals(ENTConstantesUtil.PROFIL_ENSEIGNANT)) {
                profilsGest[i] = ENTConstantesUtil.PROFIL_ENSEIGNANT;

            } else if (profilsGestionnaire.get(i).equals(ENTConstantesUtil.PROFIL_PERSONNEL_NON_ENSEIGANT)) {
                profilsGest[i] = ENTConstantesUtil.PROFIL_PERSONNEL_NON_ENSEIGANT;

            } else if (profilsGestionnaire.get(i).equals(ENTConstantesUtil.PROFIL_INVITE)) {
                profilsGest[i] = ENTConstantesUtil.PROFIL_INVITE;

            }

        }

        // Selon le service appeler la bonne méthode
        boolean retourWSBool = false;

        // Each access method gets only what its web service takes: blog, forum and signet get both
        // arrays and the default manager id, actualité gets the management array and that id, and
        // creation web and viewer get only the consultation array.
        if (ServiceEnum.SERVICE_BLOG.getServiceId().equals(serviceId)) {
            retourWSBool = accesCommunicationBlog(porteurStr, idEtablissement, profilsConsul, profilsGest, idGestionnaireParDefaut);
        } else if (ServiceEnum.SERVICE_ACTUALITE.getServiceId().equals(serviceId)) {
            retourWSBool = accesCommunicationActualite(porteurStr, idEtablissement, profilsGest, idGestionnaireParDefaut);
        } else if (ServiceEnum.SERVICE_CREATION_WEB.getServiceId().equals(serviceId)) {
            retourWSBool = accesCommunicationCreationSiteWeb(porteurStr, idEtablissement, profilsConsul);
        } else if (ServiceEnum.SERVICE_FORUM.getServiceId().equals(serviceId)) {
            retourWSBool = accesCommunicationForum(porteurStr, idEtablissement, profilsConsul, profilsGest, idGestionnaireParDefaut);
        } else if (ServiceEnum.SERVICE_SIGNET.getServiceId().equals(serviceId)) {
            retourWSBool = accesRessourcesSignet(porteurStr, idEtablissement, profilsConsul, profilsGest, idGestionnaireParDefaut);
        } else if (ServiceEnum.SERVICE_VISIONNEURS.getServiceId().equals(serviceId)) {
            retourWSBool = accesRessourcesVisionneur(porteurStr, idEtablissement, profilsConsul);
        }

        // false here means either that the chosen web service answered false or that serviceId
        // matched no branch; the return value alone does not tell the two apart.
        return retourWSBool;
    }

    /**
     * Like every wrapper below, builds a new client object for each call and returns its answer; a
     * RemoteException from the client propagates to the caller unchanged.
     */
    public boolean accesCommunicationActualite(String porteurStr, long idEtablissement, Object profilsGestionnaire[], long idGestionnaireParDefaut) throws RemoteException {
        // Déclaration de la classe du web service
        WSAccesCommunicationActualiteImpl ws = new WSAccesCommunicationActualiteImpl();
        // Appel de la méthode du web service
        return ws.wsAccesCommunicationActualite(porteurStr, idEtablissement, profilsGestionnaire, idGestionnaireParDefaut);

    }

    /**
     * Forwards both profile arrays and the default manager id in the order received.
     */
    public boolean accesCommunicationBlog(String porteurStr, long idEtablissement, Object profilsConsultation[], Object profilsGestionnaire[], long idGestionnaireParDefaut) throws RemoteException {
        // Déclaration de la classe du web service
        WSAccesCommunicationBlogImpl ws = new WSAccesCommunicationBlogImpl();
        // Appel de la méthode du web service
        return ws.wsAccesCommunicationBlog(porteurStr, idEtablissement, profilsConsultation, profilsGestionnaire, idGestionnaireParDefaut);
    }

    public boolean accesCommunicationCreationSiteWeb(String porteurStr, long idEtablissement, Object profilsConsultation[]) throws RemoteException {
        LOGGER.debug("Entree accesCommunicationCreationSiteWeb");
        // Déclaration de la classe du web service
        WSAccesCommunicationCreationSiteWebImpl ws = new WSAccesCommunicationCreationSiteWebImpl();
        // Appel de la méthode du web service
        boolean resultat = ws.wsAccesCommunicationCreationSiteWeb(porteurStr, idEtablissement, profilsConsultation);
        // The exit line is written only when the client call returns, so an exception leaves only
        // the entry line in the log.
        LOGGER.debug("Fin accesCommunicationCreationSiteWeb");
        return resultat;
    }

    /**
     * Forwards both profile arrays and the default manager id to the forum client.
     */
    public boolean accesCommunicationForum(String porteurStr, long idEtablissement, Object profilsConsultation[], Object profilsGestionnaire[], long idGestionnaireParDefaut) throws RemoteException {
        // Déclaration de la classe du web service
        WSAccesCommunicationForumImpl ws = new WSAccesCommunicationForumImpl();
        // Appel de la méthode du web service
        return ws.wsAccesCommunicationForum(porteurStr, idEtablissement, profilsConsultation, profilsGestionnaire, idGestionnaireParDefaut);
    }

    /**
     * Forwards both profile arrays and the default manager id to the bookmark client.
     */
    public boolean accesRessourcesSignet(String porteurStr, long idEtablissement, Object profilsConsultation[], Object profilsGestionnaire[], long idGestionnaireParDefaut) throws RemoteException {
        // Déclaration de la classe du web service
        WSAccesRessourcesSignetImpl ws = new WSAccesRessourcesSignetImpl();
        // Appel de la méthode du web service
        return ws.wsAccesRessourcesSignet(porteurStr, idEtablissement, profilsConsultation, profilsGestionnaire, idGestionnaireParDefaut);
    }

    /**
     * Takes consultation profiles only; no management profiles or default manager are sent.
     */
    public boolean accesRessourcesVisionneur(String porteurStr, long idEtablissement, Object profilsConsultation[]) throws RemoteException {
        // Déclaration de la classe du web service
        WSAccesRessourcesVisionneurImpl ws = new WSAccesRessourcesVisionneurImpl();
        // Appel de la méthode du web service
        return ws.wsAccesRessourcesVisionneur(porteurStr, idEtablissement, profilsConsultation);
    }

    /**
     * Reached from majServiceEtablissement when the service id is the brèves du net id, with the
     * establishment id already parsed.
     */
    public boolean activationBreveDuNet(String porteurStr, long idEtablissement, boolean activation) throws RemoteException {
        // Déclaration de la classe du web service
        WSActivationBreveDuNetImpl ws = new WSActivationBreveDuNetImpl();
        return ws.wsActivationBreveDuNet(porteurStr, idEtablissement, activation);
    }

    /**
     * Reached from majServiceEtablissement when serviceId is -1, instead of the generic
     * activationService.
     */
    public boolean activationPagePublique(String porteurStr, long idEtablissement, boolean activation) throws RemoteException {
        // Déclaration de la classe du web service
        WSActivationPagePubliqueImpl ws = new WSActivationPagePubliqueImpl();
        // Appel de la méthode du web service
        return ws.wsActivationPagePublique(porteurStr, idEtablissement, activation);
    }

    /**
     * codeService is passed as chosen by majServiceEtablissement, and can still hold its initial
     * empty value when no branch matched.
     */
    public boolean activationService(String porteurStr, long idEtablissement, String codeService, boolean activation) throws RemoteException {
        // Déclaration de la classe du web service
        WSActivationServiceImpl ws = new WSActivationServiceImpl();
        // Appel de la méthode du web service
        return ws.wsActivationService(porteurStr, idEtablissement, codeService, activation);
    }

    /**
     * Receives the look and template names already converted by majPagePubliqueEtablissement, so
     * here codeCouleur and codeLayout are portal strings, not the caller's numeric codes.
     */
    public boolean parametragePagePublique(String porteurStr, long idEtablissement, String codeCouleur, String codeLayout, Long[] idEditeurs, String url, Object[] servicesActives) throws RemoteException {
        // Déclaration de la classe du web service
        WSParametragePagePubliqueImpl ws = new WSParametragePagePubliqueImpl();
        // Appel de la méthode du web service
        return ws.wsParametragePagePublique(porteurStr, idEtablissement, codeCouleur, codeLayout, idEditeurs, url, servicesActives);

    }

    /**
     * Unlike the other wrappers it takes no carrier code; the three ids go to the client in the
     * order given.
     */
    public boolean majXiti(long idEtablissement, long code_collectivite, long code_etablissement) throws RemoteException {
        // Déclaration de la classe du web service
        WSMajXitiImpl ws = new WSMajXitiImpl();
        // Appel de la méthode du web service
        return ws.wsMajXiti(idEtablissement, code_collectivite, code_etablissement);

    }

    /**
     * The client method takes its arguments in another order (editeurBln, idPersonne, codePorteur,
     * idEtablissement), so a change to either signature must keep this mapping; nothing is
     * returned, so a failure shows only as an exception.
     */
    public void majIsEditeurPagePublique(String codePorteur, boolean editeurBln, Long idPersonne, Long idEtablissement) throws RemoteException {
        // Déclaration de la classe du web service
        WSParametragePagePubliqueImpl ws = new WSParametragePagePubliqueImpl();
        // Appel de la méthode du web service
        ws.majIsEditeurPagePublique(editeurBln, idPersonne, codePorteur, idEtablissement);
    }

    /**
     * Calls the same viewer client method with the same arguments as accesRessourcesVisionneur, so
     * both give the same result for the same input.
     */
    public boolean accesWebclasseur(String porteurStr, long idEtablissement, Object profilsConsultation[]) throws RemoteException {
        // Déclaration de la classe du web service
        WSAccesRessourcesVisionneurImpl ws = new WSAccesRessourcesVisionneurImpl();
        // Appel de la méthode du web service
        return ws.wsAccesRessourcesVisionneur(porteurStr, idEtablissement, profilsConsultation);
    }

    /**
     * Declares no RemoteException, unlike the other methods; dateSuppression goes to the
     * end-of-life client without being parsed or checked here.
     */
    public boolean suppressionLogiqueUtilisateur(long idLDAP, String dateSuppression) {
        WSFinCycleVieServiceImpl wsFinCycleVieService = new WSFinCycleVieServiceImpl();
        return wsFinCycleVieService.suppressionLogiqueUtilisateur(idLDAP, dateSuppression);
    }
}
