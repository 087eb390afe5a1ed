package org.valnorex.socle.api.annuaire.business.impl;

import static org.valnorex.socle.api.annuaire.business.impl.DonneesPersonnes.*;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.valnorex.socle.api.annuaire.business.AutreBusiness;
import org.valnorex.socle.api.annuaire.dto.AutreDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: AutreBusiness computed from the shared store.
 * <p>
 * Guests are the "autres" records (AutreDto, keyed by personneId). A guest is attached to an
 * establishment when its "personnes" entry holds the guest profile there; a logical deletion sets the
 * deletion date on both the AutreDto and the PersonneDto, a restoration clears both.
 */
public class AutreBusinessImpl implements AutreBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    private AutreDto fiche(Long personneId) {
        return parId(store.<AutreDto>table("autres"), personneId, AutreDto::getPersonneId);
    }

    private void dateSuppression(Long personneId, Date dateSuppression) {
        AutreDto autreDto = fiche(personneId);
        if (autreDto != null) {
            autreDto.setDateSuppression(dateSuppression);
        }
        PersonneDto personneDto = personne(store, personneId);
        if (personneDto != null) {
            personneDto.setDateSuppression(dateSuppression);
        }
        store.sauver();
    }

    /**
     * Restores a logically deleted guest.
     */
    public void ajoutLogiqueInvite(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        dateSuppression(personneId, null);
    }

    /**
     * Stores the guest, and a "personnes" entry with its id and names when it has none; a null guest
     * adds nothing.
     */
    public void ajouterAutreDto(AutreDto autreDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        if (autreDto == null) {
            return;
        }
        store.<AutreDto>table("autres").add(copie(autreDto));
        if (personne(store, autreDto.getPersonneId()) == null) {
            PersonneDto personneDto = new PersonneDto();
            personneDto.setPersonneId(autreDto.getPersonneId());
            personneDto.setNomUsage(autreDto.getNomUsage());
            personneDto.setPrenom(autreDto.getPrenom());
            personneDto.setDateSuppression(autreDto.getDateSuppression());
            store.<PersonneDto>table("personnes").add(personneDto);
        }
        store.sauver();
    }

    /**
     * Gives the person the guest profile in the establishment (nothing for a person with no "personnes"
     * entry).
     */
    public void ajouterRelationEtablissementAutre(Long etabid, Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        PersonneDto personneDto = personne(store, personneId);
        if (personneDto != null) {
            ajouterProfil(store, personneDto, etabid, ProfilEnum.PROFIL_INVITE);
            store.sauver();
        }
    }

    /**
     * The guests, not logically deleted, of the establishment.
     */
    public List<AutreDto> getAutreDtoListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getAutreDtoListParNomParEtablissement(null, etablissementId, false);
    }

    /**
     * The guests, not logically deleted, on the porteur whose name starts with nomStr.
     */
    public List<AutreDto> getAutreDtoListParNom(String nomStr, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getAutreDtoListParNom(nomStr, false, codePorteur);
    }

    /**
     * The guests on the porteur whose name starts with nomStr; logically deleted ones too when
     * isSupprimeBln.
     */
    public List<AutreDto> getAutreDtoListParNom(String nomStr, boolean isSupprimeBln, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "autres", (AutreDto a) -> correspond(store, a.getPersonneId(), a.getNomUsage(), null, nomStr, isSupprimeBln, ProfilEnum.PROFIL_INVITE)
                && surPorteur(store, personne(store, a.getPersonneId()), codePorteur, ProfilEnum.PROFIL_INVITE));
    }

    /**
     * The guests of the establishment whose name starts with nomStr; logically deleted ones too when
     * isSupprimeBln.
     */
    public List<AutreDto> getAutreDtoListParNomParEtablissement(String nomStr, Long etablissementId, boolean isSupprimeBln) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "autres", (AutreDto a) -> correspond(store, a.getPersonneId(), a.getNomUsage(), etablissementId, nomStr, isSupprimeBln,
                ProfilEnum.PROFIL_INVITE));
    }

    public AutreDto getAutreDtoParId(Long idAutre) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return copie(fiche(idAutre));
    }

    /**
     * The establishments where the person holds the guest profile (an empty list when none).
     */
    public List<Long> getEtablissementListParIdAutre(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return new ArrayList<Long>(etablissementIds(personne(store, id), ProfilEnum.PROFIL_INVITE));
    }

    /**
     * The number of guests, not logically deleted, of the establishment.
     */
    public Integer getNombreAutresParEtablissement(Long educId, Object objet) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getAutreDtoListParEtablissement(educId).size();
    }

    /**
     * Replaces the stored guest of the same personneId (adds it when there is none).
     */
    public void majAutreDto(AutreDto autreDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        remplacerFiche(store, "autres", autreDto, AutreDto::getPersonneId, autreDto.getMotPasse());
    }

    public List<AutreDto> rechercheInviteDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return filtrer(store, "autres", (AutreDto a) -> correspond(store, a.getPersonneId(), a.getNomUsage(), a.getPrenom(), criteresRechercheAnnuaireDto,
                ProfilEnum.PROFIL_INVITE));
    }

    public Integer rechercheNombreInvite(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return rechercheInviteDtoList(criteresRechercheAnnuaireDto).size();
    }

    /**
     * Deletes the guest logically: its deletion date becomes now.
     */
    public void suppLogiqueInvite(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        dateSuppression(personneId, new Date());
    }

    /**
     * Removes the guest's record.
     */
    public void supprimerAutreDto(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        supprimer(store, "autres", personneIdLg, AutreDto::getPersonneId);
    }

    /**
     * Takes the guest profile in the establishment away from the person.
     */
    public void supprimerRelationEtablissementAutre(Long etabId, Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        PersonneDto personneDto = personne(store, personneId);
        if (personneDto != null) {
            profils(personneDto).removeIf(r -> r.getProfilEnum() == ProfilEnum.PROFIL_INVITE && etabId != null && etabId.equals(etablissementId(r)));
            store.sauver();
        }
    }
}
