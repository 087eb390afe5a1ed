package org.valnorex.socle.api.annuaire.business.impl;

import static org.valnorex.socle.api.annuaire.business.impl.DonneesPersonnes.*;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.annuaire.business.AnnuaireUtilBusiness;
import org.valnorex.socle.api.annuaire.dto.AdministrateurDto;
import org.valnorex.socle.api.annuaire.dto.AutreDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersRelationDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.SuiviAlimentationDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: AnnuaireUtilBusiness computed from the shared store.
 * <p>
 * The table "suivisAlimentation" holds SuiviAlimentationDto keyed by dataIdLg (a person id): a person
 * selected for physical deletion has one with prevuDeSupprimerPhysiquement true; the batch then replaces
 * it with the record of the deletion (majSuiviAlimentationDto, prevuDeSupprimerPhysiquement false).
 * A visibility code is the sum of the codes (powers of two) of the personal data items that are hidden.
 */
public class AnnuaireUtilBusinessImpl implements AnnuaireUtilBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * Selects for physical deletion every logically deleted person not selected yet.
     */
    public void determinePersonnesASupprimerPhy() throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> dejaSelectionnees = getPersonneIdListASupprimerPhy();
        for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
            if (estSupprimee(personneDto) && !dejaSelectionnees.contains(personneDto.getPersonneId())) {
                SuiviAlimentationDto suiviAlimentationDto = new SuiviAlimentationDto();
                suiviAlimentationDto.setDataIdLg(personneDto.getPersonneId());
                suiviAlimentationDto.setPrevuDeSupprimerPhysiquement(true);
                store.<SuiviAlimentationDto>table("suivisAlimentation").add(suiviAlimentationDto);
            }
        }
        store.sauver();
    }

    /**
     * The ids of the persons selected for physical deletion.
     */
    public List<Long> getPersonneIdListASupprimerPhy() throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> personneIdList = new ArrayList<Long>();
        for (SuiviAlimentationDto suiviAlimentationDto : store.<SuiviAlimentationDto>table("suivisAlimentation")) {
            if (suiviAlimentationDto.isPrevuDeSupprimerPhysiquement()) {
                personneIdList.add(suiviAlimentationDto.getDataIdLg());
            }
        }
        return personneIdList;
    }

    /**
     * True when the data item's code is not among the hidden ones of the visibility code.
     */
    public boolean isDonneePersonnelleVisible(int codeVisibilite, int codeDonnee) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return (codeVisibilite & codeDonnee) == 0;
    }

    /**
     * Replaces the tracking record of the same dataIdLg, or adds it.
     */
    public void majSuiviAlimentationDto(SuiviAlimentationDto suiviAlimentationDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        remplacer(store, "suivisAlimentation", suiviAlimentationDto, SuiviAlimentationDto::getDataIdLg);
    }

    /**
     * The visibility code with the data item hidden (isDonneeCachee) or shown.
     */
    public int setVisibiliteDonnneePersonnelle(int codeVisibilite, int codeDonnee, boolean isDonneeCachee) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return isDonneeCachee ? codeVisibilite | codeDonnee : codeVisibilite & ~codeDonnee;
    }

    /**
     * Removes the persons with no profile: their "personnes" entry, their kind records and their
     * selection for physical deletion.
     */
    public void supprimerPersonnesInconnues() throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> inconnues = new ArrayList<Long>();
        for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
            if (profils(personneDto).isEmpty()) {
                inconnues.add(personneDto.getPersonneId());
            }
        }
        for (Long personneId : inconnues) {
            supprimer(store, "personnes", personneId, PersonneDto::getPersonneId);
            supprimer(store, "eleves", personneId, EleveDto::getPersonneId);
            supprimer(store, "persEducNat", personneId, PersEducNatDto::getPersonneId);
            supprimer(store, "persRelation", personneId, PersRelationDto::getPersonneId);
            supprimer(store, "autres", personneId, AutreDto::getPersonneId);
            supprimer(store, "administrateurs", personneId, AdministrateurDto::getPersonneId);
            store.<SuiviAlimentationDto>table("suivisAlimentation").removeIf(s -> s.isPrevuDeSupprimerPhysiquement() && personneId.equals(s.getDataIdLg()));
        }
        store.sauver();
    }
}
