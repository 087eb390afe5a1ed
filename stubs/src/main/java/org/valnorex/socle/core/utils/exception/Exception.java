package org.valnorex.socle.core.utils.exception;

/**
 * Stand-in for the platform's core module, which cannot be had: the root of the framework's checked
 * exceptions.
 */
public class Exception extends java.lang.Exception {

    private static final long serialVersionUID = 1L;

    public Exception(String message, Throwable cause) {
        super(message, cause);
    }
}
