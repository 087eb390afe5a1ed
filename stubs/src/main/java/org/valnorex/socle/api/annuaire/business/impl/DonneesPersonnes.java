package org.valnorex.socle.api.annuaire.business.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import org.springframework.util.SerializationUtils;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelPersonneProfilDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.bouchon.Store;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the rules the person
 * stand-ins (PersonneBusinessImpl, EleveBusinessImpl, PersEducNatBusinessImpl, PersRelationBusinessImpl,
 * AutreBusinessImpl, AdministrateurBusinessImpl, AnnuaireUtilBusinessImpl, ConnexionBusinessImpl) share; the
 * establishment and porteur rules serve the structure and group stand-ins too.
 * <ul>
 * <li>A person belongs to an establishment under a profile when its "personnes" entry holds that profile
 * for that establishment (relPersonneProfilDtoList); it is logically deleted when that entry has a
 * dateSuppression.</li>
 * <li>The porteur of an establishment is the code of its porteurDto, read from the "etablissements" table
 * (by etablissementId), or else from the EtablissementDto held by the profile. A person is on a porteur
 * when one of its profiles is in an establishment of that porteur; a null or empty code means any
 * porteur.</li>
 * <li>A local administrator holds the ids of the establishments it administers in
 * PersonneDto.etablissementAdminLocalIdList.</li>
 * <li>A person's password is held by its "personnes" entry, which log-in reads; saving a kind's record
 * with a password sets it there too.</li>
 * <li>What a stand-in returns is a copy: a caller changes the store only through a write method.</li>
 * </ul>
 */
final class DonneesPersonnes {

    private DonneesPersonnes() {
    }

    /**
     * A deep copy (null gives null).
     */
    @SuppressWarnings("unchecked")
    static <T> T copie(T objet) {
        return objet == null ? null : (T) SerializationUtils.deserialize(SerializationUtils.serialize(objet));
    }

    static <T> List<T> copies(List<T> objets) {
        List<T> resultat = new ArrayList<T>();
        for (T objet : objets) {
            resultat.add(copie(objet));
        }
        return resultat;
    }

    /**
     * The stored item whose id is the given one, or null.
     */
    static <T> T parId(List<T> table, Long id, Function<T, Long> idDe) {
        if (id == null) {
            return null;
        }
        for (T item : table) {
            if (id.equals(idDe.apply(item))) {
                return item;
            }
        }
        return null;
    }

    /**
     * Replaces the stored item of the same id by a copy of the given one, or adds it.
     */
    static <T> void remplacer(Store store, String nomTable, T dto, Function<T, Long> idDe) {
        List<T> table = store.table(nomTable);
        T ancien = parId(table, idDe.apply(dto), idDe);
        if (ancien != null) {
            table.set(table.indexOf(ancien), copie(dto));
        } else {
            table.add(copie(dto));
        }
        store.sauver();
    }

    /**
     * Removes the stored items of that id; true when there was one.
     */
    static <T> boolean supprimer(Store store, String nomTable, Long id, Function<T, Long> idDe) {
        List<T> table = store.table(nomTable);
        boolean supprime = table.removeIf(item -> id != null && id.equals(idDe.apply(item)));
        store.sauver();
        return supprime;
    }

    /**
     * Saves a kind's record of a person ("eleves", "persEducNat", ...); the password it carries, when set, is
     * the person's own: its "personnes" entry gets it too, so that log-in sees the change.
     */
    static <T> void remplacerFiche(Store store, String nomTable, T fiche, Function<T, Long> idDe, String motPasse) {
        PersonneDto personneDto = personne(store, idDe.apply(fiche));
        if (personneDto != null && motPasse != null) {
            personneDto.setMotPasse(motPasse);
        }
        remplacer(store, nomTable, fiche, idDe);
    }

    static PersonneDto personne(Store store, Long personneId) {
        return parId(store.<PersonneDto>table("personnes"), personneId, PersonneDto::getPersonneId);
    }

    static PersonneDto personneParLogin(Store store, String login) {
        for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
            if (login != null && login.equals(personneDto.getLogin())) {
                return personneDto;
            }
        }
        return null;
    }

    static boolean estSupprimee(PersonneDto personneDto) {
        return personneDto != null && personneDto.getDateSuppression() != null;
    }

    /**
     * Stored and not logically deleted.
     */
    static boolean estPresente(Store store, Long personneId) {
        PersonneDto personneDto = personne(store, personneId);
        return personneDto != null && !estSupprimee(personneDto);
    }

    static List<RelPersonneProfilDto> profils(PersonneDto personneDto) {
        if (personneDto == null || personneDto.getRelPersonneProfilDtoList() == null) {
            return new ArrayList<RelPersonneProfilDto>();
        }
        return personneDto.getRelPersonneProfilDtoList();
    }

    static Long etablissementId(RelPersonneProfilDto relPersonneProfilDto) {
        return relPersonneProfilDto.getEtablissementDto() == null ? null : relPersonneProfilDto.getEtablissementDto().getEtablissementId();
    }

    /**
     * The stored establishment of that id, or null.
     */
    static EtablissementDto etablissement(Store store, Long etablissementId) {
        return parId(store.<EtablissementDto>table("etablissements"), etablissementId, EtablissementDto::getEtablissementId);
    }

    static String codePorteur(Store store, Long etablissementId, EtablissementDto etablissementDto) {
        EtablissementDto stocke = etablissement(store, etablissementId);
        EtablissementDto source = stocke != null ? stocke : etablissementDto;
        return source == null || source.getPorteurDto() == null ? null : source.getPorteurDto().getCode();
    }

    /**
     * True when the establishment is on the porteur (always for a null or empty code).
     */
    static boolean etablissementSurPorteur(Store store, Long etablissementId, String codePorteur) {
        return codePorteur == null || codePorteur.isEmpty() || codePorteur.equals(codePorteur(store, etablissementId, null));
    }

    /**
     * True when one of the person's profiles (of the given kinds, any kind when none is given) is in
     * an establishment of the porteur; always for a null or empty code.
     */
    static boolean surPorteur(Store store, PersonneDto personneDto, String codePorteur, ProfilEnum... profilEnums) {
        if (codePorteur == null || codePorteur.isEmpty()) {
            return true;
        }
        for (RelPersonneProfilDto relPersonneProfilDto : profils(personneDto)) {
            if (estDuProfil(relPersonneProfilDto, profilEnums)
                    && codePorteur.equals(codePorteur(store, etablissementId(relPersonneProfilDto), relPersonneProfilDto.getEtablissementDto()))) {
                return true;
            }
        }
        return false;
    }

    static boolean surPorteur(Store store, Long personneId, String codePorteur) {
        return surPorteur(store, personne(store, personneId), codePorteur);
    }

    private static boolean estDuProfil(RelPersonneProfilDto relPersonneProfilDto, ProfilEnum... profilEnums) {
        if (profilEnums == null || profilEnums.length == 0) {
            return true;
        }
        for (ProfilEnum profilEnum : profilEnums) {
            if (profilEnum == relPersonneProfilDto.getProfilEnum()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the person holds one of the profiles (any when none is given) in the establishment
     * (any establishment when it is null).
     */
    static boolean aProfil(Store store, Long personneId, Long etablissementId, ProfilEnum... profilEnums) {
        for (RelPersonneProfilDto relPersonneProfilDto : profils(personne(store, personneId))) {
            if (estDuProfil(relPersonneProfilDto, profilEnums)
                    && (etablissementId == null || etablissementId.equals(etablissementId(relPersonneProfilDto)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The establishments where the person holds one of the profiles (any when none is given), each once.
     */
    static List<Long> etablissementIds(PersonneDto personneDto, ProfilEnum... profilEnums) {
        List<Long> etablissementIdList = new ArrayList<Long>();
        for (RelPersonneProfilDto relPersonneProfilDto : profils(personneDto)) {
            Long etablissementId = etablissementId(relPersonneProfilDto);
            if (estDuProfil(relPersonneProfilDto, profilEnums) && etablissementId != null && !etablissementIdList.contains(etablissementId)) {
                etablissementIdList.add(etablissementId);
            }
        }
        return etablissementIdList;
    }

    /**
     * Adds the profile in the establishment to the stored person, unless it holds it already.
     */
    static void ajouterProfil(Store store, PersonneDto personneDto, Long etablissementId, ProfilEnum profilEnum) {
        if (personneDto.getRelPersonneProfilDtoList() == null) {
            personneDto.setRelPersonneProfilDtoList(new ArrayList<RelPersonneProfilDto>());
        }
        if (!aProfil(store, personneDto.getPersonneId(), etablissementId, profilEnum)) {
            EtablissementDto etablissementDto = etablissement(store, etablissementId);
            if (etablissementDto == null) {
                etablissementDto = new EtablissementDto();
                etablissementDto.setEtablissementId(etablissementId);
            }
            RelPersonneProfilDto relPersonneProfilDto = new RelPersonneProfilDto();
            relPersonneProfilDto.setEtablissementDto(etablissementDto);
            relPersonneProfilDto.setProfilEnum(profilEnum);
            personneDto.getRelPersonneProfilDtoList().add(relPersonneProfilDto);
        }
    }

    /**
     * True when the name starts with the given beginning, ignoring case (always for a null or empty
     * beginning).
     */
    static boolean commencePar(String nom, String debut) {
        return debut == null || debut.isEmpty() || (nom != null && nom.toUpperCase().startsWith(debut.toUpperCase()));
    }

    /**
     * The filter of the directory searches: the person is not logically deleted, holds one of the
     * profiles (the criteria's profilEnum when it is set) in the criteria's establishment (any when it is
     * null) and on its porteur, and its names start with the criteria's nom and prenom.
     */
    static boolean correspond(Store store, Long personneId, String nom, String prenom, CriteresRechercheAnnuaireDto criteres,
            ProfilEnum... profilEnums) {
        PersonneDto personneDto = personne(store, personneId);
        if (personneDto == null || estSupprimee(personneDto)) {
            return false;
        }
        ProfilEnum[] profilsCherches = criteres.getProfilEnum() != null ? new ProfilEnum[] {criteres.getProfilEnum()} : profilEnums;
        return aProfil(store, personneId, criteres.getEtablissementId(), profilsCherches)
                && surPorteur(store, personneDto, criteres.getCodePorteur(), profilsCherches)
                && commencePar(nom, criteres.getNom()) && commencePar(prenom, criteres.getPrenom());
    }

    /**
     * The filter of the per-establishment lists: the person holds one of the profiles in the
     * establishment, its name starts with nom, and it is not logically deleted unless avecSupprimes.
     */
    static boolean correspond(Store store, Long personneId, String nomUsage, Long etablissementId, String nom, boolean avecSupprimes,
            ProfilEnum... profilEnums) {
        PersonneDto personneDto = personne(store, personneId);
        return personneDto != null && (avecSupprimes || !estSupprimee(personneDto))
                && aProfil(store, personneId, etablissementId, profilEnums) && commencePar(nomUsage, nom);
    }

    /**
     * Copies of the stored items that pass the filter.
     */
    static <T> List<T> filtrer(Store store, String nomTable, Predicate<T> filtre) {
        List<T> resultat = new ArrayList<T>();
        for (T item : store.<T>table(nomTable)) {
            if (filtre.test(item)) {
                resultat.add(copie(item));
            }
        }
        return resultat;
    }

    // Local administrators

    static boolean isAdministrateurLocal(Store store, PersonneDto personneDto, String codePorteur) {
        if (personneDto == null || personneDto.getEtablissementAdminLocalIdList() == null) {
            return false;
        }
        for (Long etablissementId : personneDto.getEtablissementAdminLocalIdList()) {
            if (etablissementSurPorteur(store, etablissementId, codePorteur)) {
                return true;
            }
        }
        return false;
    }

    static List<PersonneDto> administrateursLocaux(Store store, String codePorteur) {
        return filtrer(store, "personnes", (PersonneDto p) -> isAdministrateurLocal(store, p, codePorteur));
    }

    static List<PersonneDto> administrateursLocauxParLogin(Store store, String login, String codePorteur) {
        return filtrer(store, "personnes", (PersonneDto p) -> isAdministrateurLocal(store, p, codePorteur) && commencePar(p.getLogin(), login));
    }

    static PersonneDto administrateurLocalParLogin(Store store, String login, String motPasse, String codePorteur) {
        PersonneDto personneDto = personneParLogin(store, login);
        if (personneDto != null && isAdministrateurLocal(store, personneDto, codePorteur) && motPasse != null
                && motPasse.equals(personneDto.getMotPasse())) {
            return copie(personneDto);
        }
        return null;
    }

    static List<PersonneDto> administrateursLocauxParEtablissement(Store store, Long etablissementId) {
        return filtrer(store, "personnes", (PersonneDto p) -> p.getEtablissementAdminLocalIdList() != null
                && p.getEtablissementAdminLocalIdList().contains(etablissementId));
    }
}
