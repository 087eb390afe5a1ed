/*
 * Forwards to a java.util.logging logger per class name: debug is FINE, error SEVERE.
 */
package org.valnorex.socle.core.utils.log;

import java.util.logging.Level;

/**
 * Stand-in for the platform's core module, which cannot be had: a logger handing on to
 * java.util.logging.
 */
public final class Logger {

    private final java.util.logging.Logger logger;

    private Logger(java.util.logging.Logger logger) {
        this.logger = logger;
    }

    public static Logger getLogger(Class<?> classe) {
        return new Logger(java.util.logging.Logger.getLogger(classe.getName()));
    }

    public void debug(String message) {
        logger.fine(message);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void error(String message) {
        logger.severe(message);
    }

    public void error(String message, Throwable throwable) {
        logger.log(Level.SEVERE, message, throwable);
    }

    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
    }
}
