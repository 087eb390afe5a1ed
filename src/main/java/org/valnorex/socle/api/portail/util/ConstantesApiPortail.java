/*
 * Holds the Spring context file path, identical in value to
 * Constantes.FICHIER_APPLICATION_CONTEXT.
 */
package org.valnorex.socle.api.portail.util;

public final class ConstantesApiPortail {

    public static final String FICHIER_APPLICATION_CONTEXT = "spring/applicationContext_api-portail.xml";
}
