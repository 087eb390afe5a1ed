package org.valnorex.socle.core.utils;

/**
 * Stand-in for the platform's core module, which cannot be had: rules on the connected user.
 */
public final class UtilisateurUtils {

    private UtilisateurUtils() {
    }

    /**
     * The user types are those the portail code derives: "CD" (administrator profile), "AL" (local
     * administrator) and "UT" (any other user). The first two are administrators; like the portail's
     * own "CD" test, the comparison ignores case.
     */
    public static boolean isUtilisateurConnecteAdministrateur(String typeUtilisateurStr) {
        return "CD".equalsIgnoreCase(typeUtilisateurStr) || "AL".equalsIgnoreCase(typeUtilisateurStr);
    }
}
