package org.valnorex.socle.api.admin.utils;

/**
 * Stand-in for the platform's admin module, which cannot be had: the codes of the public page's
 * colour charts and column layouts, as the admin screens store them.
 */
public final class Constantes {

    public static final Long CHARTE_GRAPHIQUE_GLOBE = 1L;
    public static final Long CHARTE_GRAPHIQUE_BLEU = 2L;
    public static final Long CHARTE_GRAPHIQUE_CIEL = 3L;
    public static final Long CHARTE_GRAPHIQUE_GLOBE_BLEU = 4L;
    public static final Long CHARTE_GRAPHIQUE_GLOBE_MAUVE = 5L;
    public static final Long CHARTE_GRAPHIQUE_GLOBE_TAUPE = 6L;

    public static final Long ORGANISATION_DEUX_COLONNE_40_60 = 2L;
    public static final Long ORGANISATION_DEUX_COLONNE_60_40 = 3L;

    private Constantes() {
    }
}
