/*
 * String constants for the portal: role display names with their description codes, user profiles,
 * graphic chart codes, column layout identifiers, service paths and portlet names. The class has
 * only static values and no logic, so each value must match what the portal stores, and changing
 * one changes every comparison or lookup built on it.
 */
package org.valnorex.socle.api.portail.util;

public class ENTConstantesUtil {

    /**
     * Role display names; each one has a matching ...Description constant below that carries its
     * short code.
     */
    public static final String RoleEditeurPagePublique = "Editeur de page publique";
    public static final String RoleGestionnaireBlogue = "Gestionnaire Blogue";
    public static final String RoleGestionnaireActu = "Gestionnaire Actu";
    public static final String RoleGestionnaireForum = "Gestionnaire Forum";
    public static final String RoleGestionnaireSignet = "Gestionnaire Signet";

    public static final String RoleConsultationBlogue = "Consultation Blogue";
    public static final String RoleConsultationActu = "Consultation Actu";
    public static final String RoleConsultationForum = "Consultation Forum";
    public static final String RoleConsultationSignet = "Consultation Signet";
    public static final String RoleConsultationVisionneur = "Consultation Visionneur";

    public static final String RoleConsultationCreationSiteWeb = "Consultation Creation Site Web";

    /**
     * Most codes join a prefix to a number: G_ on manager roles, C_ on most consultation roles,
     * and the numbers 33, 19 and 48 equal NOM_PORTLET_BLOG, NOM_PORTLET_FORUM and
     * NOM_PORTLET_SITE_WEB.
     */
    public static final String RoleEditeurPagePubliqueDescription = "E_public";
    public static final String RoleGestionnaireBlogDescription = "G_33";
    public static final String RoleGestionnaireActuDescription = "G_15";
    public static final String RoleGestionnaireForumDescription = "G_19";
    public static final String RoleGestionnaireSignetDescription = "G_28";

    public static final String RoleConsultationBlogueDescription = "C_33";
    public static final String RoleConsultationActuDescription = "C_15";
    public static final String RoleConsultationForumDescription = "C_19";
    public static final String RoleConsultationSignetDescription = "C_28";
    public static final String RoleConsultationVisionneurDescription = "G_visionneur";

    public static final String RoleConsultationCreationSiteWebDescription = "C_48";

    /**
     * Upper-case profile codes; String.equals on them is case-sensitive, so a lower-case input
     * will not match.
     */
    public static final String PROFIL_ELEVE = "ELEVE";
    public static final String PROFIL_ENSEIGNANT = "ENSEIGNANT";
    public static final String PROFIL_PERSONNEL_NON_ENSEIGANT = "PERSONNEL_NON_ENSEIGNANT";
    public static final String PROFIL_PERSONNE_REL_ELEVE = "PERSONNE_REL_ELEVE";
    public static final String PROFIL_INVITE = "INVITE";

    /**
     * Default and Globe share the value 01, so a chart code of 01 cannot tell them apart; the
     * other charts run from 02 to 06.
     */
    public static final String CHARTE_GRAPHIQUE_DEFAULT = "01";
    public static final String CHARTE_GRAPHIQUE_GLOBE = "01";
    public static final String CHARTE_GRAPHIQUE_BLEU = "02";
    public static final String CHARTE_GRAPHIQUE_CIEL = "03";
    public static final String CHARTE_GRAPHIQUE_GLOBE_BLEU = "04";
    public static final String CHARTE_GRAPHIQUE_GLOBE_MAUVE = "05";
    public static final String CHARTE_GRAPHIQUE_GLOBE_TAUPE = "06";

    /**
     * Layout identifiers, each a distinct string of the form ent_layout_ followed by two numbers.
     */
    public static final String ORGANISATION_UNE_COLONNE = "ent_layout_20_80";
    public static final String ORGANISATION_DEUX_COLONNE_40_60 = "ent_layout_40_60";
    public static final String ORGANISATION_DEUX_COLONNE_60_40 = "ent_layout_60_40";

    /**
     * Every service value except SERVICE_MESSAGE_ACCUEIL begins with a slash; that one is the code
     * 01, which also equals CHARTE_GRAPHIQUE_DEFAULT in value.
     */
    public static final String SERVICE_MESSAGE_ACCUEIL = "01";
    public static final String SERVICE_CAHIER_DE_TEXTE = "/cahier-de-textes";
    public static final String SERVICE_WEBMAIL = "/messagerie";
    public static final String SERVICE_ESPACE_DE_TRAVAIL = "/espace-de-travail";
    public static final String SERVICE_AJAXPLORER = "/ajaxplorer";
    public static final String SERVICE_FORUM = "/forum";
    public static final String SERVICE_CHAT = "/chat";
    public static final String SERVICE_SIGNET = "/signet";
    public static final String SERVICE_BLOG = "/blog";
    public static final String SERVICE_CREATION_SITE_WEB = "/creation-de-sites-web-/-boticely";
    public static final String SERVICE_ACTU = "/actualites";
    public static final String SERVICE_ANNUAIRE = "/annuaire";
    public static final String SERVICE_STATISTIQUES = "/statistiques";
    public static final String SERVICE_RESERVATION_MATERIEL = "/reservation-de-materiel";
    public static final String SERVICE_NOTES_ABSENCES = "/notes";
    public static final String SERVICE_AGENDA = "/agenda";
    public static final String SERVICE_RESSOURCES_NUMERIQUES = "/ressources-numeriques";
    public static final String SERVICE_GIBII = "/gibii";
    public static final String SERVICE_SCOLARITE = "/scolarite";
    public static final String SERVICE_CATALOGUE = "/catalogue";
    public static final String SERVICE_RRA_WEBCONFERENCE = "/webconference";
    public static final String SERVICE_TDBASE = "/tdbase";
    public static final String SERVICE_ABSENCES = "/absences";
    public static final String SERVICE_BCDI = "/bcdi";
    public static final String SERVICE_MES_GROUPES = "/mes-groupes";
    /**
     * This service path is a number rather than a name, unlike its neighbours.
     */
    public static final String SERVICE_SERVEUR_ETABLISSEMENT = "/36";
    public static final String SERVICE_WEBCLASSEUR = "/webclasseur";
    public static final String SERVICE_VISIONNEUR = "/visionneur";

    public static final String SERVICE_OUTILS_REGIONS = "/outils-region";

    /**
     * Portlet names come in two forms: a bare number for the blog, forum and site web, and a name
     * ending in _WAR_entportlet for the others.
     */
    public static final String NOM_PORTLET_BLOG = "33";
    public static final String NOM_PORTLET_ACTU = "accueilactualite_WAR_entportlet";
    public static final String NOM_PORTLET_FORUM = "19";
    public static final String NOM_PORTLET_MESSAGE_ACCUEIL = "messageaccueil_WAR_entportlet";
    public static final String NOM_PORTLET_SITE_WEB = "48";
    public static final String NOM_PORTLET_LOGOS = "weblogos_WAR_entportlet";
    public static final String NOM_PORTLET_BREVE_DU_NET = "fluxrss_WAR_entportlet";

    /**
     * Sentinel -1 for a missing manager code; it is a boxed Long, so compare it with equals rather
     * than ==.
     */
    public static final Long CODE_GESTIONNAIRE_NULL = -1L;

}
