package org.valnorex.socle.core.business.exception;

import org.valnorex.socle.core.utils.exception.Exception;

/**
 * Stand-in for the platform's core module, which cannot be had: a functional (business rule) error,
 * with its error code.
 */
public class ServiceFonctionnelleException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String code;

    public ServiceFonctionnelleException(String code, String message) {
        super(message, null);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
