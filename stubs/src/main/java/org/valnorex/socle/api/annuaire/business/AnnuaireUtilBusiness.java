package org.valnorex.socle.api.annuaire.business;

import java.util.List;
import org.valnorex.socle.api.annuaire.dto.SuiviAlimentationDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface AnnuaireUtilBusiness {

    void determinePersonnesASupprimerPhy() throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<Long> getPersonneIdListASupprimerPhy() throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isDonneePersonnelleVisible(int codeVisibilite, int codeDonnee) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void majSuiviAlimentationDto(SuiviAlimentationDto suiviAlimentationDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    int setVisibiliteDonnneePersonnelle(int codeVisibilite, int codeDonnee, boolean isDonneeCachee) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimerPersonnesInconnues() throws ServiceFonctionnelleException, ServiceTechniqueException;
}
