package org.valnorex.socle.api.admin.business;

import org.valnorex.socle.api.admin.dto.GestionPageAccueilDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: the business methods this module calls.
 */
public interface PageAccueilBusiness {

    void ajouteGestionPageAccueil(GestionPageAccueilDto gestionPageAccueilDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    GestionPageAccueilDto getGestionPageAccueilDtoParPersonneEtPorteur(Long personneId, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void modifieGestionPageAccueilParPersonneEtPorteur(GestionPageAccueilDto gestionPageAccueilDto) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
