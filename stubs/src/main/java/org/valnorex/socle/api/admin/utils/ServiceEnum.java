package org.valnorex.socle.api.admin.utils;

/**
 * Stand-in for the platform's admin module, which cannot be had: the portal's services, each with its
 * id and its name.
 */
public enum ServiceEnum {

    SERVICE_MSGACCUEIL(1L, "msgaccueil"),
    SERVICE_BLOG(2L, "blog"),
    SERVICE_BREVES_DU_NET(3L, "breves-du-net"),
    SERVICE_CREATION_WEB(4L, "creation-web"),
    SERVICE_FORUM(5L, "forum"),
    SERVICE_SIGNET(6L, "signet"),
    SERVICE_ACTUALITE(7L, "actualite"),
    SERVICE_LOGOS(8L, "logos"),
    SERVICE_ACCUEIL_NOTES_ABSENCES(9L, "accueil-notes-absences"),
    SERVICE_NOTES_ABSENCES(10L, "notes-absences"),
    SERVICE_CAHIER_DE_TEXTES(11L, "cahier-de-textes"),
    SERVICE_MESSAGERIE(12L, "messagerie"),
    SERVICE_ESPACE_TRAVAIL(13L, "espace-travail"),
    SERVICE_CHAT(14L, "chat"),
    SERVICE_ANNUAIRE(15L, "annuaire"),
    SERVICE_STATISTIQUES(16L, "statistiques"),
    SERVICE_RESERVATION_MATERIEL(17L, "reservation-materiel"),
    SERVICE_AGENDA(18L, "agenda"),
    SERVICE_RESSOURCE_NUMERIQUE(19L, "ressource-numerique"),
    SERVICE_GIBII(20L, "gibii"),
    SERVICE_SCOLARITE(21L, "scolarite"),
    SERVICE_CATALOGUE(22L, "catalogue"),
    SERVICE_CARNET_ADRESSES(23L, "carnet-adresses"),
    SERVICE_VISIONNEURS(24L, "visionneurs"),
    SERVICE_FTP(25L, "ftp"),
    SERVICE_BCDI(26L, "bcdi"),
    SERVICE_TD_BASE(27L, "td-base"),
    SERVICE_ABSENCES(28L, "absences"),
    SERVICE_WEBCONFERENCE(29L, "webconference"),
    SERVICE_WEBCLASSEUR(30L, "webclasseur"),
    SERVICE_OUTILS_REGION(31L, "outils-region");

    private final Long serviceId;
    private final String nom;

    ServiceEnum(Long serviceId, String nom) {
        this.serviceId = serviceId;
        this.nom = nom;
    }

    public Long getServiceId() {
        return serviceId;
    }

    /**
     * The service of that name, or null for an unknown name.
     */
    public static ServiceEnum getServiceEnumParNom(String nom) {
        for (ServiceEnum serviceEnum : values()) {
            if (serviceEnum.nom.equals(nom)) {
                return serviceEnum;
            }
        }
        return null;
    }
}
