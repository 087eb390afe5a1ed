package org.valnorex.socle.api.annuaire.util;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the profiles a person
 * holds in an establishment, with their codes.
 */
public enum ProfilEnum {

    PROFIL_ELEVE("ELEVE"),
    PROFIL_ENSEIGNANT("ENSEIGNANT"),
    PROFIL_PERSONNEL("PERSONNEL_NON_ENSEIGNANT"),
    PROFIL_PARENT("PERSONNE_REL_ELEVE"),
    PROFIL_INVITE("INVITE"),
    PROFIL_UTILISATEUR_ADMINISTRATEUR("ADMINISTRATEUR");

    private final String profilStr;

    ProfilEnum(String profilStr) {
        this.profilStr = profilStr;
    }

    public String getProfilStr() {
        return profilStr;
    }

    /**
     * The profile of that code, or null for an unknown code.
     */
    public static ProfilEnum getProfilEnumByProfilStr(String profilStr) {
        for (ProfilEnum profilEnum : values()) {
            if (profilEnum.profilStr.equals(profilStr)) {
                return profilEnum;
            }
        }
        return null;
    }
}
