package org.valnorex.socle.api.annuaire.business.impl;

import static org.valnorex.socle.api.annuaire.business.impl.DonneesPersonnes.*;

import org.valnorex.socle.api.annuaire.business.AdministrateurBusiness;
import org.valnorex.socle.api.annuaire.dto.AdministrateurDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: AdministrateurBusiness computed from the shared store.
 * <p>
 * Administrators are the "administrateurs" records (AdministrateurDto, keyed by personneId, given here as
 * a String); the establishment an administrator works in is AdministrateurDto.etablissementConnexionId.
 */
public class AdministrateurBusinessImpl implements AdministrateurBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    private AdministrateurDto fiche(Long administrateurId) {
        return parId(store.<AdministrateurDto>table("administrateurs"), administrateurId, AdministrateurDto::getPersonneId);
    }

    /**
     * Stores the establishment as the administrator's connection establishment (nothing for an unknown
     * administrator).
     */
    public void majEtablissementConnexion(Long administrateurId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        AdministrateurDto administrateurDto = fiche(administrateurId);
        if (administrateurDto != null) {
            administrateurDto.setEtablissementConnexionId(etablissementId);
            store.sauver();
        }
    }

    /**
     * Replaces the stored administrator of the same personneId, or adds it.
     */
    public void saveOrUpdateAdministrateur(AdministrateurDto administrateurDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        remplacerFiche(store, "administrateurs", administrateurDto, AdministrateurDto::getPersonneId, administrateurDto.getMotPasse());
    }

    public void supprimerAdministrateurParId(String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        supprimer(store, "administrateurs", Long.valueOf(valeurStr), AdministrateurDto::getPersonneId);
    }

    public AdministrateurDto getAdministrateurDtoParId(String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return copie(fiche(Long.valueOf(valeurStr)));
    }
}
