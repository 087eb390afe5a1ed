package org.valnorex.socle.api.annuaire.business.impl;

import static org.valnorex.socle.api.annuaire.business.impl.DonneesPersonnes.*;

import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.valnorex.socle.api.annuaire.business.PersonneBusiness;
import org.valnorex.socle.api.annuaire.dto.AdministrateurDto;
import org.valnorex.socle.api.annuaire.dto.AutreDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.LienPersonneEleveDto;
import org.valnorex.socle.api.annuaire.dto.ListeDiffusionDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersRelationDto;
import org.valnorex.socle.api.annuaire.dto.PersonneBean;
import org.valnorex.socle.api.annuaire.dto.PersonneDonneesPersoDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelPersonneProfilDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.UtilisateurUtils;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: PersonneBusiness computed from the shared store.
 * <p>
 * Reads the "personnes" table (see DonneesPersonnes for profiles, porteurs and local administrators) and
 * the kind records ("eleves", "persEducNat", "persRelation", "autres", "administrateurs") for personal
 * data. The login and password of a person are PersonneDto.login and motPasse, its AAF e-mail is
 * PersonneDto.email, its last connection date PersonneDto.dateDerniereConnexion. A deployment
 * correspondent ("CD") of a porteur is a person holding the administrator profile in an establishment of
 * that porteur. supprimeLiensPersonne also changes the tables "groupesScolarite" (GroupeScolariteDto) and
 * "groupesAdmin" (GroupeAdminDto), members in membreIdList, "listesDiffusion" (ListeDiffusionDto) and
 * "liensPersonneEleve" (LienPersonneEleveDto).
 */
public class PersonneBusinessImpl implements PersonneBusiness {

    private static final String LETTRES = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private static final SecureRandom HASARD = new SecureRandom();

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * True when a person that is not logically deleted has that login and that password.
     */
    public boolean authenticate(String login, String password) throws ServiceFonctionnelleException, ServiceTechniqueException {
        PersonneDto personneDto = personneParLogin(store, login);
        return personneDto != null && !estSupprimee(personneDto) && password != null && password.equals(personneDto.getMotPasse());
    }

    /**
     * One bean per profile of the person the source names (a PersonneDto or any object with a personneId,
     * a Long id, or a collection of those); a person with no profile gives one bean without one.
     */
    public List<PersonneBean> construirePersonneBean(Object personne) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<PersonneBean> personneBeanList = new ArrayList<PersonneBean>();
        if (personne instanceof Collection) {
            for (Object element : (Collection<?>) personne) {
                personneBeanList.addAll(construirePersonneBean(element));
            }
            return personneBeanList;
        }
        if (personne == null) {
            return personneBeanList;
        }
        Long personneId = personne instanceof Long ? (Long) personne : (Long) new BeanWrapperImpl(personne).getPropertyValue("personneId");
        PersonneDto personneDto = personne(store, personneId);
        if (personneDto != null) {
            for (RelPersonneProfilDto relPersonneProfilDto : profils(personneDto)) {
                personneBeanList.add(bean(personneDto, relPersonneProfilDto));
            }
            if (personneBeanList.isEmpty()) {
                personneBeanList.add(bean(personneDto, null));
            }
        }
        return personneBeanList;
    }

    private PersonneBean bean(PersonneDto personneDto, RelPersonneProfilDto relPersonneProfilDto) {
        PersonneBean personneBean = new PersonneBean();
        personneBean.setPersonneId(personneDto.getPersonneId());
        personneBean.setNomUsage(personneDto.getNomUsage());
        personneBean.setPrenom(personneDto.getPrenom());
        personneBean.setLogin(personneDto.getLogin());
        if (relPersonneProfilDto != null) {
            personneBean.setEtablissementId(etablissementId(relPersonneProfilDto));
            personneBean.setProfilEnum(relPersonneProfilDto.getProfilEnum());
        }
        return personneBean;
    }

    /**
     * The first letter of the first name followed by the name, lower case, without accents or other
     * signs, then 1, 2, ... until no stored person has it.
     */
    public String genereLoginUnique(String nom, String prenom) throws ServiceFonctionnelleException, ServiceTechniqueException {
        String base = loginDesNoms(nom, prenom);
        String login = base;
        for (int i = 1; personneParLoginSansCasse(login) != null; i++) {
            login = base + i;
        }
        return login;
    }

    private static String loginDesNoms(String nom, String prenom) {
        String brut = (prenom == null || prenom.isEmpty() ? "" : prenom.substring(0, 1)) + (nom == null ? "" : nom);
        String login = Normalizer.normalize(brut, Normalizer.Form.NFD).toLowerCase().replaceAll("[^a-z0-9]", "");
        return login.isEmpty() ? "utilisateur" : login;
    }

    private PersonneDto personneParLoginSansCasse(String login) {
        for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
            if (login.equalsIgnoreCase(personneDto.getLogin())) {
                return personneDto;
            }
        }
        return null;
    }

    /**
     * Eight letters and digits.
     */
    public String genereMotDePassePrincipal() throws ServiceFonctionnelleException, ServiceTechniqueException {
        return tirer(8);
    }

    /**
     * Six letters and digits.
     */
    public String genereMotDePasseSecondaire() throws ServiceFonctionnelleException, ServiceTechniqueException {
        return tirer(6);
    }

    private static String tirer(int longueur) {
        StringBuilder motDePasse = new StringBuilder();
        for (int i = 0; i < longueur; i++) {
            motDePasse.append(LETTRES.charAt(HASARD.nextInt(LETTRES.length())));
        }
        return motDePasse.toString();
    }

    public List<PersonneDto> getAdministrateurListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return administrateursLocauxParEtablissement(store, etablissementId);
    }

    /**
     * The local administrators on the porteur whose login starts with the given one.
     */
    public List<PersonneDto> getAdministrateurListParLogin(String login, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return administrateursLocauxParLogin(store, login, codePorteurProjetStr);
    }

    /**
     * The local administrator on the porteur with that login and password, or null.
     */
    public PersonneDto getAdministrateurLocaLParLogin(String login, String password, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return administrateurLocalParLogin(store, login, password, codePorteurProjetStr);
    }

    public List<PersonneDto> getAdministrateursLocauxList(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return administrateursLocaux(store, codePorteur);
    }

    /**
     * Login and names of the "personnes" entry, alias, e-mail and telephones of the person's kind record
     * (pupil, staff, parent, guest or administrator, the first found); null for an unknown person.
     */
    public PersonneDonneesPersoDto getDonneesPersoById(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        PersonneDto personneDto = personne(store, personneId);
        if (personneDto == null) {
            return null;
        }
        PersonneDonneesPersoDto personneDonneesPersoDto = new PersonneDonneesPersoDto();
        Object fiche = fiche(personneId);
        if (fiche != null) {
            BeanUtils.copyProperties(fiche, personneDonneesPersoDto);
        }
        personneDonneesPersoDto.setPersonneId(personneDto.getPersonneId());
        personneDonneesPersoDto.setLogin(personneDto.getLogin());
        personneDonneesPersoDto.setNomUsage(personneDto.getNomUsage());
        personneDonneesPersoDto.setPrenom(personneDto.getPrenom());
        return personneDonneesPersoDto;
    }

    private Object fiche(Long personneId) {
        Object fiche = parId(store.<EleveDto>table("eleves"), personneId, EleveDto::getPersonneId);
        if (fiche == null) {
            fiche = parId(store.<PersEducNatDto>table("persEducNat"), personneId, PersEducNatDto::getPersonneId);
        }
        if (fiche == null) {
            fiche = parId(store.<PersRelationDto>table("persRelation"), personneId, PersRelationDto::getPersonneId);
        }
        if (fiche == null) {
            fiche = parId(store.<AutreDto>table("autres"), personneId, AutreDto::getPersonneId);
        }
        if (fiche == null) {
            fiche = parId(store.<AdministrateurDto>table("administrateurs"), personneId, AdministrateurDto::getPersonneId);
        }
        return fiche;
    }

    /**
     * The personal data of each known person of the list, in its order.
     */
    public List<PersonneDonneesPersoDto> getDonneesPersoByIdList(List<Long> personneIdList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<PersonneDonneesPersoDto> personneDonneesPersoDtoList = new ArrayList<PersonneDonneesPersoDto>();
        for (Long personneId : personneIdList) {
            PersonneDonneesPersoDto personneDonneesPersoDto = getDonneesPersoById(personneId);
            if (personneDonneesPersoDto != null) {
                personneDonneesPersoDtoList.add(personneDonneesPersoDto);
            }
        }
        return personneDonneesPersoDtoList;
    }

    public PersonneDonneesPersoDto getDonneesPersoByLogin(String personneLogin) throws ServiceFonctionnelleException, ServiceTechniqueException {
        PersonneDto personneDto = personneParLogin(store, personneLogin);
        return personneDto == null ? null : getDonneesPersoById(personneDto.getPersonneId());
    }

    /**
     * The establishment of the person's first profile (the stored one when there is), or null.
     */
    public org.valnorex.socle.api.annuaire.dto.EtablissementDto getEtablissementDtoRattachement(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (RelPersonneProfilDto relPersonneProfilDto : profils(personne(store, personneIdLg))) {
            org.valnorex.socle.api.annuaire.dto.EtablissementDto etablissementDto = etablissement(store, etablissementId(relPersonneProfilDto));
            return copie(etablissementDto != null ? etablissementDto : relPersonneProfilDto.getEtablissementDto());
        }
        return null;
    }

    /**
     * The person of that login (with its last connection date), or null.
     */
    public PersonneDto getInfoConnectionPersonneFromLogin(String login) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return copie(personneParLogin(store, login));
    }

    /**
     * The stored logins, of persons other than identifiant, that start with the given login, or, when it
     * is null or empty, with the login made from the names (as genereLoginUnique makes it).
     */
    public List<String> getLoginUnique(String login, String prenom, String nom, Long identifiant) throws ServiceFonctionnelleException, ServiceTechniqueException {
        String debut = login == null || login.isEmpty() ? loginDesNoms(nom, prenom) : login;
        List<String> loginList = new ArrayList<String>();
        for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
            if (personneDto.getLogin() != null && !(identifiant != null && identifiant.equals(personneDto.getPersonneId())) && commencePar(personneDto.getLogin(), debut)) {
                loginList.add(personneDto.getLogin());
            }
        }
        return loginList;
    }

    /**
     * The person when it is on the porteur (any porteur for a null code), or null.
     */
    public PersonneDto getPersonneDto(Long utilisateurIdLg, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        PersonneDto personneDto = personne(store, utilisateurIdLg);
        return personneDto != null && surPorteur(store, personneDto, codePorteurStr) ? copie(personneDto) : null;
    }

    /**
     * getPersonneDto for each id of the list, in its order, leaving out those it gives no person for.
     */
    public List<PersonneDto> getPersonneDtoList(List<Long> idList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<PersonneDto> personneDtoList = new ArrayList<PersonneDto>();
        for (Long personneId : idList) {
            PersonneDto personneDto = getPersonneDto(personneId, codePorteurProjetStr);
            if (personneDto != null) {
                personneDtoList.add(personneDto);
            }
        }
        return personneDtoList;
    }

    /**
     * The persons whose AAF e-mail (PersonneDto.email) is that one, ignoring case.
     */
    public List<PersonneDto> getPersonneDtoListParEmailAaf(String emailAafStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "personnes", (PersonneDto p) -> emailAafStr != null && emailAafStr.equalsIgnoreCase(p.getEmail()));
    }

    public boolean isAdministrateurLocal(Long personneId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return DonneesPersonnes.isAdministrateurLocal(store, personne(store, personneId), codePorteur);
    }

    /**
     * Role "CD": the person holds the administrator profile on the porteur; "AL": it is a local
     * administrator on the porteur; any other role: it holds a profile on the porteur. Never for a
     * logically deleted or unknown person.
     */
    public boolean isPersonneAutoriseeSurPorteur(Long personneId, String role, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        PersonneDto personneDto = personne(store, personneId);
        if (personneDto == null || estSupprimee(personneDto)) {
            return false;
        }
        if ("CD".equalsIgnoreCase(role)) {
            return personneDto.isProfilPourAuMoinsUnEtab(ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR)
                    && surPorteur(store, personneDto, codePorteur, ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR);
        }
        if ("AL".equalsIgnoreCase(role)) {
            return DonneesPersonnes.isAdministrateurLocal(store, personneDto, codePorteur);
        }
        return !profils(personneDto).isEmpty() && surPorteur(store, personneDto, codePorteur);
    }

    public boolean isPersonnePresente(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return estPresente(store, personneId);
    }

    /**
     * Stores the date as the person's last connection date (nothing for an unknown person).
     */
    public void majDateConnexionPersonneId(Long personneId, Date dateDerniereConnexion) throws ServiceFonctionnelleException, ServiceTechniqueException {
        PersonneDto personneDto = personne(store, personneId);
        if (personneDto != null) {
            personneDto.setDateDerniereConnexion(dateDerniereConnexion);
            store.sauver();
        }
    }

    /**
     * One bean per profile that the criteria match (see DonneesPersonnes.correspond); when the
     * connected user is not an administrator ("CD" or "AL"), only profiles in its own establishments.
     */
    public List<PersonneBean> recherchePersonneAnnuaire(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto, PersonneDto personneDtoUtilisateur, String utilisateurConnecteType) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> etablissementsVisibles = personneDtoUtilisateur == null || UtilisateurUtils.isUtilisateurConnecteAdministrateur(utilisateurConnecteType)
                ? null : etablissementIds(personne(store, personneDtoUtilisateur.getPersonneId()));
        List<PersonneBean> personneBeanList = new ArrayList<PersonneBean>();
        for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
            if (!correspond(store, personneDto.getPersonneId(), personneDto.getNomUsage(), personneDto.getPrenom(), criteresRechercheAnnuaireDto)) {
                continue;
            }
            for (RelPersonneProfilDto relPersonneProfilDto : profils(personneDto)) {
                Long etablissementId = etablissementId(relPersonneProfilDto);
                if ((criteresRechercheAnnuaireDto.getProfilEnum() == null || criteresRechercheAnnuaireDto.getProfilEnum() == relPersonneProfilDto.getProfilEnum())
                        && (criteresRechercheAnnuaireDto.getEtablissementId() == null || criteresRechercheAnnuaireDto.getEtablissementId().equals(etablissementId))
                        && etablissementSurPorteur(store, etablissementId, criteresRechercheAnnuaireDto.getCodePorteur())
                        && (etablissementsVisibles == null || etablissementsVisibles.contains(etablissementId))) {
                    personneBeanList.add(bean(personneDto, relPersonneProfilDto));
                }
            }
        }
        return personneBeanList;
    }

    /**
     * Removes the person from the members of the groups ("groupesScolarite", "groupesAdmin") and of the
     * distribution lists ("listesDiffusion"), and removes its parent-pupil links, as parent or as pupil.
     * Its profiles stay.
     */
    public void supprimeLiensPersonne(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (GroupeScolariteDto groupeScolariteDto : store.<GroupeScolariteDto>table("groupesScolarite")) {
            if (groupeScolariteDto.getMembreIdList() != null) {
                groupeScolariteDto.getMembreIdList().remove(personneIdLg);
            }
        }
        for (GroupeAdminDto groupeAdminDto : store.<GroupeAdminDto>table("groupesAdmin")) {
            if (groupeAdminDto.getMembreIdList() != null) {
                groupeAdminDto.getMembreIdList().remove(personneIdLg);
            }
        }
        for (ListeDiffusionDto listeDiffusionDto : store.<ListeDiffusionDto>table("listesDiffusion")) {
            if (listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList() != null) {
                listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList().removeIf(r -> personneIdLg.equals(r.getUtilisateurId()));
            }
        }
        store.<LienPersonneEleveDto>table("liensPersonneEleve").removeIf(l -> personneIdLg.equals(l.getPersonneId()) || personneIdLg.equals(l.getEleveId()));
        store.sauver();
    }

    /**
     * Removes the person's "personnes" entry.
     */
    public void supprimePersonnePhyInfosCommunes(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        supprimer(store, "personnes", personneIdLg, PersonneDto::getPersonneId);
    }

    /**
     * The persons holding the administrator profile in an establishment of the porteur.
     */
    public List<PersonneDto> getCorrespondantDeploiementListParPorteur(String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "personnes", (PersonneDto p) -> p.isProfilPourAuMoinsUnEtab(ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR)
                && surPorteur(store, p, valeurStr, ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR));
    }
}
