package org.valnorex.socle.core.business.exception;

import org.valnorex.socle.core.utils.exception.Exception;

/**
 * Stand-in for the platform's core module, which cannot be had: a technical error.
 */
public class ServiceTechniqueException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServiceTechniqueException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceTechniqueException(String message) {
        super(message, null);
    }
}
