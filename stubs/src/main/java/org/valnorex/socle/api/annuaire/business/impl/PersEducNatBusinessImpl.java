/*
 * Answers staff-directory queries by filtering the tables of the Store set through setStore;
 * record lookups read that Store, so it must be set first. Many queries go through personnels,
 * which keeps the records whose person matches the establishment and profile, then applies a
 * per-method predicate on functions, disciplines or class assignments; relClasses and classes turn
 * assignment rows into distinct classes. The local-administrator methods edit the establishment
 * list on the PersonneDto and then call store.sauver. Unqualified helpers such as filtrer,
 * correspond and personne come from the static import of DonneesPersonnes.
 */
package org.valnorex.socle.api.annuaire.business.impl;

import static org.valnorex.socle.api.annuaire.business.impl.DonneesPersonnes.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.springframework.beans.BeanUtils;
import org.valnorex.socle.api.annuaire.business.PersEducNatBusiness;
import org.valnorex.socle.api.annuaire.dto.CategorieDisciplineDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CriteresDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.DisciplineDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.annuaire.dto.MefDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelClasseEnseignantDto;
import org.valnorex.socle.api.annuaire.dto.RelGroupeEnseignantDto;
import org.valnorex.socle.api.annuaire.dto.RelMatiereEtablissementEnseignantDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: PersEducNatBusiness computed from the shared store.
 * <p>
 * Staff members are the "persEducNat" records (PersEducNatDto, keyed by personneId): their functions per
 * establishment in fonctionDtoList, their disciplines per establishment in categorieDisciplineDtoList
 * (CategorieDisciplineDto: disciplineId, libelle, etablissementId). A staff member is in an establishment
 * when its "personnes" entry holds the teacher or non-teaching profile there (a null ProfilEnum argument
 * means either). A director holds the function of short label "DIR" in the establishment, a deputy
 * director the one of short label "DIRADJ". Teaching assignments are the tables "relClassesEnseignant"
 * (RelClasseEnseignantDto: enseignantId, etablissementId, classeId of "classes", enseignant and
 * profPrincipal flags, mefDto), "relGroupesEnseignant" (RelGroupeEnseignantDto) and "relMatieresEnseignant"
 * (RelMatiereEtablissementEnseignantDto with its matiereDto). Local administrators: see DonneesPersonnes;
 * who granted the right (creePar) is not kept.
 */
public class PersEducNatBusinessImpl implements PersEducNatBusiness {

    public static final String LIBELLE_COURT_DIRECTEUR = "DIR";

    public static final String LIBELLE_COURT_DIRECTEUR_ADJOINT = "DIRADJ";

    private static final ProfilEnum[] PROFILS_PERSONNEL = {ProfilEnum.PROFIL_ENSEIGNANT, ProfilEnum.PROFIL_PERSONNEL};

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    private static ProfilEnum[] profils(ProfilEnum profilEnum) {
        return profilEnum == null ? PROFILS_PERSONNEL : new ProfilEnum[] {profilEnum};
    }

    private PersEducNatDto fiche(Long personneId) {
        return parId(store.<PersEducNatDto>table("persEducNat"), personneId, PersEducNatDto::getPersonneId);
    }

    /**
     * Copies of the staff members, not logically deleted, holding the profile in the establishment, that
     * pass the filter.
     */
    private List<PersEducNatDto> personnels(Long etablissementId, ProfilEnum profilEnum, Predicate<PersEducNatDto> filtre) {
        return filtrer(store, "persEducNat", (PersEducNatDto p) -> correspond(store, p.getPersonneId(), p.getNomUsage(), etablissementId, null,
                false, profils(profilEnum)) && filtre.test(p));
    }

    /**
     * Grants the local-administrator right on the establishment to a staff member; a person with no
     * staff record is refused with a ServiceFonctionnelleException.
     */
    public void ajoutAdministrateurLocal(Long personneId, Long etablissementId, Long creePar) throws ServiceFonctionnelleException, ServiceTechniqueException {
        PersonneDto personneDto = personne(store, personneId);
        if (fiche(personneId) == null || personneDto == null) {
            throw new ServiceFonctionnelleException("PERSONNEL_INCONNU", "La personne " + personneId + " n'est pas un personnel de l'annuaire");
        }
        if (personneDto.getEtablissementAdminLocalIdList() == null) {
            personneDto.setEtablissementAdminLocalIdList(new ArrayList<Long>());
        }
        if (!personneDto.getEtablissementAdminLocalIdList().contains(etablissementId)) {
            personneDto.getEtablissementAdminLocalIdList().add(etablissementId);
        }
        store.sauver();
    }

    public List<PersonneDto> getAdministrateurListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return administrateursLocauxParEtablissement(store, etablissementId);
    }

    public List<PersonneDto> getAdministrateurListParLogin(String login, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return administrateursLocauxParLogin(store, login, codePorteurProjetStr);
    }

    public PersonneDto getAdministrateurLocaLParLogin(String login, String password, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return administrateurLocalParLogin(store, login, password, codePorteurProjetStr);
    }

    public List<PersonneDto> getAdministrateursLocauxList(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return administrateursLocaux(store, codePorteur);
    }

    /**
     * The teacher's disciplines in the establishments of the porteur.
     */
    public List<CategorieDisciplineDto> getCategorieDisciplineParEnseignant(Long enseignantId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<CategorieDisciplineDto> categorieDisciplineDtoList = new ArrayList<CategorieDisciplineDto>();
        PersEducNatDto persEducNatDto = fiche(enseignantId);
        if (persEducNatDto != null && persEducNatDto.getCategorieDisciplineDtoList() != null) {
            for (CategorieDisciplineDto categorieDisciplineDto : persEducNatDto.getCategorieDisciplineDtoList()) {
                if (etablissementSurPorteur(store, categorieDisciplineDto.getEtablissementId(), codePorteur)) {
                    categorieDisciplineDtoList.add(copie(categorieDisciplineDto));
                }
            }
        }
        return categorieDisciplineDtoList;
    }

    private static boolean drapeau(Boolean attendu, Boolean valeur) {
        return attendu == null || attendu.equals(Boolean.TRUE.equals(valeur));
    }

    /**
     * The teacher's class assignments, in the establishment (any for null) and on the porteur, whose
     * flags are the given ones (a null flag: either).
     */
    private List<RelClasseEnseignantDto> relClasses(Long enseignantId, Long etablissementId, String codePorteur, Boolean isEnseignant, Boolean isProfPrincipal) {
        return filtrer(store, "relClassesEnseignant", (RelClasseEnseignantDto r) -> enseignantId != null && enseignantId.equals(r.getEnseignantId())
                && (etablissementId == null || etablissementId.equals(r.getEtablissementId()))
                && etablissementSurPorteur(store, r.getEtablissementId(), codePorteur)
                && drapeau(isEnseignant, r.getEnseignant()) && drapeau(isProfPrincipal, r.getProfPrincipal()));
    }

    private List<ClasseDto> classes(List<RelClasseEnseignantDto> relClasseEnseignantDtoList) {
        List<ClasseDto> classeDtoList = new ArrayList<ClasseDto>();
        List<Long> vues = new ArrayList<Long>();
        for (RelClasseEnseignantDto relClasseEnseignantDto : relClasseEnseignantDtoList) {
            ClasseDto classeDto = parId(store.<ClasseDto>table("classes"), relClasseEnseignantDto.getClasseId(), ClasseDto::getClasseId);
            if (classeDto != null && !vues.contains(classeDto.getClasseId())) {
                vues.add(classeDto.getClasseId());
                classeDtoList.add(copie(classeDto));
            }
        }
        return classeDtoList;
    }

    public List<ClasseDto> getClasseDtoListParEnseignantIdEtablissementId(Long personneId, Long etablissementId, Boolean isEnseignant, Boolean isProfPrincipal) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return classes(relClasses(personneId, etablissementId, null, isEnseignant, isProfPrincipal));
    }

    public List<ClasseDto> getClassesParEnseignant(Long enseignantId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return classes(relClasses(enseignantId, null, codePorteur, null, null));
    }

    private List<PersonneDto> parFonction(Long etablissementId, String libelleCourt) {
        List<PersonneDto> personneDtoList = new ArrayList<PersonneDto>();
        for (PersEducNatDto persEducNatDto : personnels(etablissementId, null, p -> aFonction(p, etablissementId, f -> libelleCourt.equals(f.getLibelleCourt())))) {
            personneDtoList.add(copie(personne(store, persEducNatDto.getPersonneId())));
        }
        return personneDtoList;
    }

    private static boolean aFonction(PersEducNatDto persEducNatDto, Long etablissementId, Predicate<FonctionDto> filtre) {
        if (persEducNatDto.getFonctionDtoList() != null) {
            for (FonctionDto fonctionDto : persEducNatDto.getFonctionDtoList()) {
                if ((etablissementId == null || etablissementId.equals(fonctionDto.getEtablissementId())) && filtre.test(fonctionDto)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean aDiscipline(PersEducNatDto persEducNatDto, Long etablissementId, Predicate<CategorieDisciplineDto> filtre) {
        if (persEducNatDto.getCategorieDisciplineDtoList() != null) {
            for (CategorieDisciplineDto categorieDisciplineDto : persEducNatDto.getCategorieDisciplineDtoList()) {
                if ((etablissementId == null || etablissementId.equals(categorieDisciplineDto.getEtablissementId())) && filtre.test(categorieDisciplineDto)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The persons holding the "DIR" function in the establishment.
     */
    public List<PersonneDto> getDirecteur(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return parFonction(etablissementId, LIBELLE_COURT_DIRECTEUR);
    }

    /**
     * The persons holding the "DIRADJ" function in the establishment.
     */
    public List<PersonneDto> getDirecteurAdjoint(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return parFonction(etablissementId, LIBELLE_COURT_DIRECTEUR_ADJOINT);
    }

    /**
     * The disciplines, each once, that the staff members of the profile hold in the establishment, as
     * DisciplineDto with the like-named properties of the CategorieDisciplineDto copied.
     */
    public List<DisciplineDto> getDisciplineList(Long etablissementId, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<DisciplineDto> disciplineDtoList = new ArrayList<DisciplineDto>();
        List<Long> vues = new ArrayList<Long>();
        for (PersEducNatDto persEducNatDto : personnels(etablissementId, profilEnum, p -> true)) {
            for (CategorieDisciplineDto categorieDisciplineDto : getCategorieDisciplineParEnseignant(persEducNatDto.getPersonneId(), null)) {
                if (categorieDisciplineDto.getEtablissementId() != null && categorieDisciplineDto.getEtablissementId().equals(etablissementId)
                        && !vues.contains(categorieDisciplineDto.getDisciplineId())) {
                    vues.add(categorieDisciplineDto.getDisciplineId());
                    DisciplineDto disciplineDto = new DisciplineDto();
                    BeanUtils.copyProperties(categorieDisciplineDto, disciplineDto);
                    disciplineDtoList.add(disciplineDto);
                }
            }
        }
        return disciplineDtoList;
    }

    /**
     * The teachers assigned in the establishment to the class of that label.
     */
    public List<PersEducNatDto> getEnseignantDtoListParClasse(Long etablissementId, String classeStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return personnels(etablissementId, ProfilEnum.PROFIL_ENSEIGNANT, p -> {
            for (ClasseDto classeDto : classes(relClasses(p.getPersonneId(), etablissementId, null, null, null))) {
                if (classeStr != null && classeStr.equals(classeDto.getLibelle())) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The teachers of the criteria's establishment (any when null), assigned to its class (any when
     * null), whose name starts with its nom.
     */
    public List<PersEducNatDto> getEnseignantListParCriteres(CriteresDto criteresDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return personnels(criteresDto.getEtablissementId(), ProfilEnum.PROFIL_ENSEIGNANT, p -> commencePar(p.getNomUsage(), criteresDto.getNom())
                && (criteresDto.getClasseId() == null || relClasses(p.getPersonneId(), criteresDto.getEtablissementId(), null, null, null).stream()
                        .anyMatch(r -> criteresDto.getClasseId().equals(r.getClasseId()))));
    }

    /**
     * The establishments where the staff member holds the teacher or non-teaching profile.
     */
    public List<Long> getEtablissementIdListPourPersEducNatDto(PersEducNatDto persEducNatDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return etablissementIds(personne(store, persEducNatDto.getPersonneId()), PROFILS_PERSONNEL);
    }

    /**
     * The staff member's functions in the establishment.
     */
    public List<FonctionDto> getFonctionDtoListParPersEducEtab(Long personneId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<FonctionDto> fonctionDtoList = new ArrayList<FonctionDto>();
        PersEducNatDto persEducNatDto = fiche(personneId);
        if (persEducNatDto != null && persEducNatDto.getFonctionDtoList() != null) {
            for (FonctionDto fonctionDto : persEducNatDto.getFonctionDtoList()) {
                if (etablissementId != null && etablissementId.equals(fonctionDto.getEtablissementId())) {
                    fonctionDtoList.add(copie(fonctionDto));
                }
            }
        }
        return fonctionDtoList;
    }

    /**
     * The subjects the teacher is assigned to in the establishment.
     */
    public List<MatiereDto> getMatieresParEnseignant(Long enseignantId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<MatiereDto> matiereDtoList = new ArrayList<MatiereDto>();
        for (RelMatiereEtablissementEnseignantDto rel : store.<RelMatiereEtablissementEnseignantDto>table("relMatieresEnseignant")) {
            if (enseignantId != null && enseignantId.equals(rel.getEnseignantId()) && etablissementId != null
                    && etablissementId.equals(rel.getEtablissementId()) && rel.getMatiereDto() != null) {
                matiereDtoList.add(copie(rel.getMatiereDto()));
            }
        }
        return matiereDtoList;
    }

    /**
     * The MEF of the teacher's class assignments in the establishment, each once (by mefId).
     */
    public List<MefDto> getMefDtoList(Long enseignantId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<MefDto> mefDtoList = new ArrayList<MefDto>();
        for (RelClasseEnseignantDto rel : store.<RelClasseEnseignantDto>table("relClassesEnseignant")) {
            if (enseignantId != null && enseignantId.equals(rel.getEnseignantId()) && etablissementId != null
                    && etablissementId.equals(rel.getEtablissementId()) && rel.getMefDto() != null && parId(mefDtoList, rel.getMefDto().getMefId(), MefDto::getMefId) == null) {
                mefDtoList.add(rel.getMefDto());
            }
        }
        return copies(mefDtoList);
    }

    /**
     * The number of staff members, not logically deleted, of the profile in the establishment.
     */
    public Integer getNombrePersEducNatEtablissement(Long etablissementId, ProfilEnum profilEnum, Object objet) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return personnels(etablissementId, profilEnum, p -> true).size();
    }

    /**
     * The staff member when it is on the porteur (any for a null code), or null.
     */
    public PersEducNatDto getPersEducNatDto(Long persEducNatId, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        PersEducNatDto persEducNatDto = fiche(persEducNatId);
        return persEducNatDto != null && surPorteur(store, persEducNatId, codePorteurProjetStr) ? copie(persEducNatDto) : null;
    }

    public PersEducNatDto getPersEducNatDtoByLogin(String loginPersonneStr, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        PersonneDto personneDto = personneParLogin(store, loginPersonneStr);
        return personneDto == null ? null : getPersEducNatDto(personneDto.getPersonneId(), codePorteurProjetStr);
    }

    /**
     * The first staff member on the porteur whose e-mail is that one, ignoring case, or null.
     */
    public PersEducNatDto getPersEducNatDtoByMail(String mailPersonneStr, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (PersEducNatDto persEducNatDto : store.<PersEducNatDto>table("persEducNat")) {
            if (mailPersonneStr != null && mailPersonneStr.equalsIgnoreCase(persEducNatDto.getEmail())
                    && surPorteur(store, persEducNatDto.getPersonneId(), codePorteurProjetStr)) {
                return copie(persEducNatDto);
            }
        }
        return null;
    }

    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementDiscipline(Long etablissementId, Long disciplineId, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return personnels(etablissementId, profilEnum, p -> aDiscipline(p, etablissementId, d -> disciplineId != null && disciplineId.equals(d.getDisciplineId())));
    }

    /**
     * As getPersEducNatDtoListParEtablissementDiscipline, on the discipline's label (ignoring case).
     */
    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementDisciplineLibelle(String libelleDisciplineStr, Long etablissementId, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return personnels(etablissementId, profilEnum, p -> aDiscipline(p, etablissementId, d -> libelleDisciplineStr != null && libelleDisciplineStr.equalsIgnoreCase(d.getLibelle())));
    }

    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementFonction(Long etablissementId, Long fonctionId, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return personnels(etablissementId, profilEnum, p -> aFonction(p, etablissementId, f -> fonctionId != null && fonctionId.equals(f.getFonctionId())));
    }

    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementFonctionLblCourt(Long etablissementId, String fonctionLibelleCourtStr, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return personnels(etablissementId, profilEnum, p -> aFonction(p, etablissementId, f -> fonctionLibelleCourtStr != null && fonctionLibelleCourtStr.equals(f.getLibelleCourt())));
    }

    /**
     * The staff members of the profile in the establishment whose name starts with nomStr; logically
     * deleted ones too when isSupprimeBln.
     */
    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementNom(Long etablissementId, String nomStr, ProfilEnum profilEnum, boolean isSupprimeBln) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "persEducNat", (PersEducNatDto p) -> correspond(store, p.getPersonneId(), p.getNomUsage(), etablissementId, nomStr,
                isSupprimeBln, profils(profilEnum)));
    }

    public List<RelClasseEnseignantDto> getRelClasseDtoListParEnseignant(Long enseignantId, Boolean isEnseignant, Boolean isProfPrincipal, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return relClasses(enseignantId, null, codePorteur, isEnseignant, isProfPrincipal);
    }

    public List<RelGroupeEnseignantDto> getRelGroupeDtoListParEnseignant(Long enseignantId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "relGroupesEnseignant", (RelGroupeEnseignantDto r) -> enseignantId != null && enseignantId.equals(r.getEnseignantId())
                && etablissementSurPorteur(store, r.getEtablissementId(), codePorteur));
    }

    public List<RelMatiereEtablissementEnseignantDto> getRelMatiereDtoListParEnseignant(Long enseignantId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "relMatieresEnseignant", (RelMatiereEtablissementEnseignantDto r) -> enseignantId != null && enseignantId.equals(r.getEnseignantId())
                && etablissementSurPorteur(store, r.getEtablissementId(), codePorteur));
    }

    public boolean isAdministrateurLocal(Long personneId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return DonneesPersonnes.isAdministrateurLocal(store, personne(store, personneId), codePorteur);
    }

    /**
     * True when the teacher is the main teacher (profPrincipal) of the class in the establishment.
     */
    public boolean isEnseignantClassePrincipal(Long enseignantId, Long classeId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return relClasses(enseignantId, etablissementId, null, null, Boolean.TRUE).stream().anyMatch(r -> classeId != null && classeId.equals(r.getClasseId()));
    }

    /**
     * True when the staff member is stored and not logically deleted.
     */
    public boolean isPersEducNatPresent(Long persEducNatId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return fiche(persEducNatId) != null && !estSupprimee(personne(store, persEducNatId));
    }

    /**
     * Replaces the stored staff member of the same personneId (adds it when there is none).
     */
    public void majPersEducNatDto(PersEducNatDto persEducNatDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        remplacerFiche(store, "persEducNat", persEducNatDto, PersEducNatDto::getPersonneId, persEducNatDto.getMotPasse());
    }

    public Integer rechercheNombrePersEducNat(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return recherchePersEducNatDtoList(criteresRechercheAnnuaireDto).size();
    }

    public List<PersEducNatDto> recherchePersEducNatDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "persEducNat", (PersEducNatDto p) -> correspond(store, p.getPersonneId(), p.getNomUsage(), p.getPrenom(),
                criteresRechercheAnnuaireDto, PROFILS_PERSONNEL));
    }

    /**
     * Takes the local-administrator right on the establishment away.
     */
    public void suppAdministrateurLocal(Long personneId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        PersonneDto personneDto = personne(store, personneId);
        if (personneDto != null && personneDto.getEtablissementAdminLocalIdList() != null) {
            personneDto.getEtablissementAdminLocalIdList().remove(etablissementId);
            store.sauver();
        }
    }

    /**
     * Removes the staff member's record and its teaching assignments.
     */
    public void suppPhysiquePersEducNatDto(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        supprimer(store, "relClassesEnseignant", personneIdLg, RelClasseEnseignantDto::getEnseignantId);
        supprimer(store, "relGroupesEnseignant", personneIdLg, RelGroupeEnseignantDto::getEnseignantId);
        supprimer(store, "relMatieresEnseignant", personneIdLg, RelMatiereEtablissementEnseignantDto::getEnseignantId);
        supprimer(store, "persEducNat", personneIdLg, PersEducNatDto::getPersonneId);
    }
}
