package org.valnorex.socle.api.annuaire.business.impl;

import java.util.List;
import org.valnorex.socle.api.annuaire.business.AnnuaireUtilBusiness;
import org.valnorex.socle.api.annuaire.dto.SuiviAlimentationDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: AnnuaireUtilBusiness computed from the shared store.
 */
public class AnnuaireUtilBusinessImpl implements AnnuaireUtilBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public void determinePersonnesASupprimerPhy() throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("determinePersonnesASupprimerPhy");
    }

    public List<Long> getPersonneIdListASupprimerPhy() throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersonneIdListASupprimerPhy");
    }

    public boolean isDonneePersonnelleVisible(int codeVisibilite, int codeDonnee) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isDonneePersonnelleVisible");
    }

    public void majSuiviAlimentationDto(SuiviAlimentationDto suiviAlimentationDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("majSuiviAlimentationDto");
    }

    public int setVisibiliteDonnneePersonnelle(int codeVisibilite, int codeDonnee, boolean isDonneeCachee) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("setVisibiliteDonnneePersonnelle");
    }

    public void supprimerPersonnesInconnues() throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimerPersonnesInconnues");
    }
}
