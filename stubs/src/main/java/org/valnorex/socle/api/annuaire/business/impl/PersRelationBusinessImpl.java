package org.valnorex.socle.api.annuaire.business.impl;

import static org.valnorex.socle.api.annuaire.business.impl.DonneesPersonnes.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.valnorex.socle.api.annuaire.business.PersRelationBusiness;
import org.valnorex.socle.api.annuaire.dto.CodeActivationParentDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EleveAvecCodeActivationDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.LienPersonneEleveDto;
import org.valnorex.socle.api.annuaire.dto.PersRelationDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: PersRelationBusiness computed from the shared store.
 * <p>
 * Parents are the "persRelation" records (PersRelationDto, keyed by personneId, with the postcode of
 * their address in codePostal); a parent is in an establishment when its "personnes" entry holds the
 * parent profile there. Parent-pupil links are "liensPersonneEleve" (a link is "selected" when valide is
 * true); pupils come from "eleves". Activation codes are the table "codesActivation"
 * (CodeActivationParentDto: codeActivation, eleveId of the pupil, personneId of the parent it was given
 * to, valide), shared with EleveBusinessImpl.
 */
public class PersRelationBusinessImpl implements PersRelationBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    private PersRelationDto fiche(Long personneId) {
        return parId(store.<PersRelationDto>table("persRelation"), personneId, PersRelationDto::getPersonneId);
    }

    /**
     * The codes equal to codeActivation given to a parent whose name, first name and postcode are the
     * given ones (ignoring case; a null value matches any).
     */
    public List<CodeActivationParentDto> getCodeActivationParentListParCodeActivation(String codeActivation, String nom, String prenom, String codePostal) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "codesActivation", (CodeActivationParentDto c) -> {
            PersRelationDto parent = fiche(c.getPersonneId());
            return codeActivation != null && codeActivation.equals(c.getCodeActivation()) && parent != null
                    && egal(nom, parent.getNomUsage()) && egal(prenom, parent.getPrenom()) && egal(codePostal, parent.getCodePostal());
        });
    }

    private static boolean egal(String attendu, String valeur) {
        return attendu == null || attendu.equalsIgnoreCase(valeur);
    }

    /**
     * The pupils, with their code, of the parent's validated activation codes.
     */
    public List<EleveAvecCodeActivationDto> getEleveAvecCodeActivationValideParParentList(Long identifiantParentLng) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<EleveAvecCodeActivationDto> eleveAvecCodeActivationDtoList = new ArrayList<EleveAvecCodeActivationDto>();
        for (CodeActivationParentDto code : store.<CodeActivationParentDto>table("codesActivation")) {
            EleveDto eleveDto = parId(store.<EleveDto>table("eleves"), code.getEleveId(), EleveDto::getPersonneId);
            if (identifiantParentLng != null && identifiantParentLng.equals(code.getPersonneId()) && Boolean.TRUE.equals(code.getValide()) && eleveDto != null) {
                EleveAvecCodeActivationDto eleveAvecCodeActivationDto = new EleveAvecCodeActivationDto();
                eleveAvecCodeActivationDto.setCodeActivation(code.getCodeActivation());
                eleveAvecCodeActivationDto.setEleveDto(copie(eleveDto));
                eleveAvecCodeActivationDtoList.add(eleveAvecCodeActivationDto);
            }
        }
        return eleveAvecCodeActivationDtoList;
    }

    public List<LienPersonneEleveDto> getLienPersonneEleveDto(Long personneId, Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "liensPersonneEleve", (LienPersonneEleveDto l) -> personneId != null && personneId.equals(l.getPersonneId())
                && eleveId != null && eleveId.equals(l.getEleveId()));
    }

    public List<LienPersonneEleveDto> getLienPersonneEleveDtoParPersonneId(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "liensPersonneEleve", (LienPersonneEleveDto l) -> personneId != null && personneId.equals(l.getPersonneId()));
    }

    /**
     * The number of parents, not logically deleted, of the establishment.
     */
    public Integer getNombreParentsParEtablissement(Long etablissementId, Object objet) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getParentListParEtablissementNom(etablissementId, null, false).size();
    }

    /**
     * The parents, each once, linked to a pupil that passes the filter, by a validated link when
     * valideSeulement.
     */
    private List<PersRelationDto> parents(Predicate<EleveDto> filtreEleve, boolean valideSeulement) {
        List<PersRelationDto> persRelationDtoList = new ArrayList<PersRelationDto>();
        List<Long> vus = new ArrayList<Long>();
        for (LienPersonneEleveDto lien : store.<LienPersonneEleveDto>table("liensPersonneEleve")) {
            EleveDto eleveDto = parId(store.<EleveDto>table("eleves"), lien.getEleveId(), EleveDto::getPersonneId);
            PersRelationDto persRelationDto = fiche(lien.getPersonneId());
            if (eleveDto != null && persRelationDto != null && filtreEleve.test(eleveDto) && (!valideSeulement || Boolean.TRUE.equals(lien.getValide()))
                    && !vus.contains(persRelationDto.getPersonneId())) {
                vus.add(persRelationDto.getPersonneId());
                persRelationDtoList.add(copie(persRelationDto));
            }
        }
        return persRelationDtoList;
    }

    private Predicate<EleveDto> eleveDeLaClasse(Long etablissementId, Long classeId, Long mefId) {
        return e -> classeId != null && classeId.equals(e.getClasseId()) && (mefId == null || mefId.equals(e.getMefId()))
                && (etablissementId == null || aProfil(store, e.getPersonneId(), etablissementId, ProfilEnum.PROFIL_ELEVE));
    }

    /**
     * The parents of the pupils of the class (in the establishment, of the MEF when given).
     */
    public List<PersRelationDto> getParentListParClasse(Long etablissementId, Long classeId, Long mefId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return parents(eleveDeLaClasse(etablissementId, classeId, mefId), false);
    }

    /**
     * As getParentListParClasse, through validated links only.
     */
    public List<PersRelationDto> getParentListParClasseAvecLienValide(Long etablissementId, Long classeId, Long mefId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return parents(eleveDeLaClasse(etablissementId, classeId, mefId), true);
    }

    public List<PersRelationDto> getParentListParEleve(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return parents(e -> eleveId != null && eleveId.equals(e.getPersonneId()), false);
    }

    /**
     * The parents of the establishment whose name starts with nomStr; logically deleted ones too when
     * isSupprimeBln.
     */
    public List<PersRelationDto> getParentListParEtablissementNom(Long etablissementId, String nomStr, boolean isSupprimeBln) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "persRelation", (PersRelationDto p) -> correspond(store, p.getPersonneId(), p.getNomUsage(), etablissementId, nomStr,
                isSupprimeBln, ProfilEnum.PROFIL_PARENT));
    }

    public PersRelationDto getPersRelationDto(Long persRelationId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return copie(fiche(persRelationId));
    }

    /**
     * The parents linked to the pupil by a validated link.
     */
    public List<PersRelationDto> getPersRelationDtoSelectionneListParEleve(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return parents(e -> eleveId != null && eleveId.equals(e.getPersonneId()), true);
    }

    private CodeActivationParentDto code(String codeActivation, Long idParent) throws ServiceFonctionnelleException {
        for (CodeActivationParentDto code : store.<CodeActivationParentDto>table("codesActivation")) {
            if (codeActivation != null && codeActivation.equals(code.getCodeActivation()) && idParent != null && idParent.equals(code.getPersonneId())) {
                return code;
            }
        }
        throw new ServiceFonctionnelleException("CODE_ACTIVATION_INCONNU", "Code d'activation inconnu pour le parent " + idParent);
    }

    /**
     * Marks the parent's code as no longer valid; an unknown code is refused with a
     * ServiceFonctionnelleException.
     */
    public void invaliderCodeActivation(String codeActivation, Long idParent) throws ServiceFonctionnelleException, ServiceTechniqueException {
        code(codeActivation, idParent).setValide(Boolean.FALSE);
        store.sauver();
    }

    /**
     * True when the parent is stored and not logically deleted.
     */
    public boolean isPersRelationPresent(Long persRelationId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return fiche(persRelationId) != null && !estSupprimee(personne(store, persRelationId));
    }

    /**
     * Sets valide on the links between the parent and the pupil.
     */
    public void majLienPersonneEleveValideByEleveIdPersonneId(Long personneId, Long eleveId, Boolean etatValidation) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (LienPersonneEleveDto lien : store.<LienPersonneEleveDto>table("liensPersonneEleve")) {
            if (personneId != null && personneId.equals(lien.getPersonneId()) && eleveId != null && eleveId.equals(lien.getEleveId())) {
                lien.setValide(etatValidation);
            }
        }
        store.sauver();
    }

    /**
     * Replaces the stored parent of the same personneId (adds it when there is none).
     */
    public void majPersRelationDto(PersRelationDto persRelationDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        remplacerFiche(store, "persRelation", persRelationDto, PersRelationDto::getPersonneId, persRelationDto.getMotPasse());
    }

    public Integer rechercheNombrePersRelation(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return recherchePersRelationDtoList(criteresRechercheAnnuaireDto).size();
    }

    public List<PersRelationDto> recherchePersRelationDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "persRelation", (PersRelationDto p) -> correspond(store, p.getPersonneId(), p.getNomUsage(), p.getPrenom(),
                criteresRechercheAnnuaireDto, ProfilEnum.PROFIL_PARENT));
    }

    /**
     * Removes the parent's record and the activation codes given to it.
     */
    public void suppPhysiquePersRelationDto(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        supprimer(store, "codesActivation", personneIdLg, CodeActivationParentDto::getPersonneId);
        supprimer(store, "persRelation", personneIdLg, PersRelationDto::getPersonneId);
    }

    /**
     * Marks the parent's code as valid; an unknown code is refused with a ServiceFonctionnelleException.
     */
    public void validerCodeActivation(String codeActivation, Long idParent) throws ServiceFonctionnelleException, ServiceTechniqueException {
        code(codeActivation, idParent).setValide(Boolean.TRUE);
        store.sauver();
    }
}
