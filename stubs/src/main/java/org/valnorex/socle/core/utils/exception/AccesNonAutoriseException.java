package org.valnorex.socle.core.utils.exception;

/**
 * Stand-in for the platform's core module, which cannot be had: raised when the connected user may not
 * run an action.
 */
public class AccesNonAutoriseException extends java.lang.Exception {

    private static final long serialVersionUID = 1L;

    public AccesNonAutoriseException() {
        super("Accès non autorisé");
    }
}
