/*
 * Shared string constants: Spring context classpath files that EtablissementServiceSoapUtil and
 * SpringFactory load, group names, name prefixes and an email suffix.
 */
package org.valnorex.socle.api.portail.util;

public class Constantes {

    public static final String NOM_API = "api-portail";

    public static final String FICHIER_APPLICATION_CONTEXT = "spring/applicationContext_api-portail.xml";

    /**
     * The trailing space separates this prefix from any text appended after it;
     * GROUPE_PARENTS_ETAB ends the same way.
     */
    public static final String PREFIXE_WS_ETABLISSEMENT_NOM = "Etablissement ";

    public static final String FICHIER_APPLICATION_CONTEXT_BATCH = "spring/applicationContext_api-portail_batch.xml";

    public static final String GROUPE_ELEVE = "Eleves";
    public static final String GROUPE_ENSEIGNANT = "Enseignants";
    public static final String GROUPE_PARENTS = "Parents";
    public static final String GROUPE_PERSONNEL = "Personnel";
    public static final String GROUPE_AUTRES = "Autres";

    public static final String GROUPE_ADMIN = "Administrateur";
    public static final String GROUPE_PARENTS_ETAB = "Parents de ";

    public static final String EMAIL_SUFFIXE = "@portail.example";

}
