package org.valnorex.socle.api.annuaire.business.impl;

import static org.valnorex.socle.api.annuaire.business.impl.DonneesPersonnes.*;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.annuaire.business.EleveBusiness;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CodeActivationParentDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.LienPersonneEleveDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: EleveBusiness computed from the shared store.
 * <p>
 * Pupils are the "eleves" records (EleveDto, keyed by personneId, with their class in classeId and their
 * MEF in mefId); a pupil is in an establishment when its "personnes" entry holds the pupil profile there
 * (see DonneesPersonnes). Classes come from "classes", parents from "liensPersonneEleve" (a link is
 * "selected" when valide is true). Activation codes are the table "codesActivation" (CodeActivationParentDto:
 * codeActivation, eleveId, personneId of the parent it was given to, valide), shared with
 * PersRelationBusinessImpl.
 */
public class EleveBusinessImpl implements EleveBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    private ClasseDto classeDeLEleve(Long eleveId) {
        EleveDto eleveDto = parId(store.<EleveDto>table("eleves"), eleveId, EleveDto::getPersonneId);
        return eleveDto == null ? null : parId(store.<ClasseDto>table("classes"), eleveDto.getClasseId(), ClasseDto::getClasseId);
    }

    /**
     * The pupil's class when it is in the establishment (any for a null id); an empty list otherwise.
     */
    public List<ClasseDto> getClasseDtoListParEleveIdEtablissementId(Long personneId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<ClasseDto> classeDtoList = new ArrayList<ClasseDto>();
        ClasseDto classeDto = classeDeLEleve(personneId);
        if (classeDto != null && (etablissementId == null || etablissementId.equals(classeDto.getEtablissementId()))) {
            classeDtoList.add(copie(classeDto));
        }
        return classeDtoList;
    }

    /**
     * The pupil's class when its establishment is on the porteur; an empty list otherwise.
     */
    public List<ClasseDto> getClasseParEleve(Long eleveId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<ClasseDto> classeDtoList = new ArrayList<ClasseDto>();
        ClasseDto classeDto = classeDeLEleve(eleveId);
        if (classeDto != null && etablissementSurPorteur(store, classeDto.getEtablissementId(), codePorteur)) {
            classeDtoList.add(copie(classeDto));
        }
        return classeDtoList;
    }

    public EleveDto getEleveDto(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return copie(parId(store.<EleveDto>table("eleves"), eleveId, EleveDto::getPersonneId));
    }

    /**
     * The pupils of the establishment whose name starts with eleveNomStr; logically deleted ones too
     * when isSupprimeBln.
     */
    public List<EleveDto> getEleveDtoListParEtablissementEleveNom(Long etablissementId, String eleveNomStr, boolean isSupprimeBln) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "eleves", (EleveDto e) -> correspond(store, e.getPersonneId(), e.getNomUsage(), etablissementId, eleveNomStr,
                isSupprimeBln, ProfilEnum.PROFIL_ELEVE));
    }

    private List<EleveDto> elevesDuParent(Long parentId, String codePorteur, boolean selectionnesSeulement) {
        List<EleveDto> eleveDtoList = new ArrayList<EleveDto>();
        for (LienPersonneEleveDto lien : store.<LienPersonneEleveDto>table("liensPersonneEleve")) {
            EleveDto eleveDto = parId(store.<EleveDto>table("eleves"), lien.getEleveId(), EleveDto::getPersonneId);
            if (parentId != null && parentId.equals(lien.getPersonneId()) && eleveDto != null
                    && (!selectionnesSeulement || Boolean.TRUE.equals(lien.getValide()))
                    && surPorteur(store, lien.getEleveId(), codePorteur)) {
                eleveDtoList.add(copie(eleveDto));
            }
        }
        return eleveDtoList;
    }

    /**
     * The pupils linked to the parent, on the porteur.
     */
    public List<EleveDto> getEleveDtoListParParent(Long parentId, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return elevesDuParent(parentId, codePorteurProjetStr, false);
    }

    /**
     * The pupil the activation code was made for, or null. Its etablissementDto, when the record holds
     * none, is the stored establishment where its "personnes" entry holds the pupil profile.
     */
    public EleveDto getEleveDtoParCodeActivation(String codeActivationEleveStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (CodeActivationParentDto code : store.<CodeActivationParentDto>table("codesActivation")) {
            if (codeActivationEleveStr != null && codeActivationEleveStr.equals(code.getCodeActivation())) {
                EleveDto eleveDto = getEleveDto(code.getEleveId());
                List<Long> etablissementIdList = etablissementIds(personne(store, code.getEleveId()), ProfilEnum.PROFIL_ELEVE);
                if (eleveDto != null && eleveDto.getEtablissementDto() == null && !etablissementIdList.isEmpty()) {
                    eleveDto.setEtablissementDto(copie(etablissement(store, etablissementIdList.get(0))));
                }
                return eleveDto;
            }
        }
        return null;
    }

    /**
     * The pupils linked to the parent by a validated link, on the porteur.
     */
    public List<EleveDto> getEleveDtoSelectionneListParParent(Long parentId, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return elevesDuParent(parentId, codePorteurProjetStr, true);
    }

    /**
     * The pupils, not logically deleted, of the class, in the establishment and of the MEF when these
     * are given.
     */
    public List<EleveDto> getEleveListParClasse(Long classeId, Long etablissementId, Long mefId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "eleves", (EleveDto e) -> classeId != null && classeId.equals(e.getClasseId())
                && (mefId == null || mefId.equals(e.getMefId())) && !estSupprimee(personne(store, e.getPersonneId()))
                && (etablissementId == null || aProfil(store, e.getPersonneId(), etablissementId, ProfilEnum.PROFIL_ELEVE)));
    }

    /**
     * The number of pupils, not logically deleted, of the establishment.
     */
    public Integer getNombreElevesParEtablissement(Long etablissementId, Object objet) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getEleveDtoListParEtablissementEleveNom(etablissementId, null, false).size();
    }

    /**
     * True when the pupil is stored and not logically deleted.
     */
    public boolean isElevePresent(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return parId(store.<EleveDto>table("eleves"), eleveId, EleveDto::getPersonneId) != null && !estSupprimee(personne(store, eleveId));
    }

    /**
     * Replaces the stored pupil of the same personneId (adds it when there is none).
     */
    public void majEleveDto(EleveDto eleveDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        remplacerFiche(store, "eleves", eleveDto, EleveDto::getPersonneId, eleveDto.getMotPasse());
    }

    public List<EleveDto> rechercheEleveDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "eleves", (EleveDto e) -> correspond(store, e.getPersonneId(), e.getNomUsage(), e.getPrenom(),
                criteresRechercheAnnuaireDto, ProfilEnum.PROFIL_ELEVE));
    }

    public Integer rechercheNombreEleve(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return rechercheEleveDtoList(criteresRechercheAnnuaireDto).size();
    }

    /**
     * Removes the pupil's record and its activation codes.
     */
    public void suppPhysiqueEleveDto(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        supprimer(store, "codesActivation", personneIdLg, CodeActivationParentDto::getEleveId);
        supprimer(store, "eleves", personneIdLg, EleveDto::getPersonneId);
    }
}
