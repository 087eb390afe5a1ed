package org.valnorex.socle.core.utils.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the platform's core module, which cannot be had: the application settings, read from
 * a properties file of the classpath named in the core context. A JVM system property of the same
 * name takes precedence, so that one run can point a setting elsewhere.
 */
public class ConfigAppli {

    private final Properties proprietes = new Properties();

    public void setFichier(String fichier) throws IOException {
        try (InputStream in = ConfigAppli.class.getClassLoader().getResourceAsStream(fichier)) {
            if (in == null) {
                throw new IOException("Fichier de configuration introuvable : " + fichier);
            }
            proprietes.load(in);
        }
    }

    public String getProprieteStr(String clef) {
        return System.getProperty(clef, proprietes.getProperty(clef));
    }
}
