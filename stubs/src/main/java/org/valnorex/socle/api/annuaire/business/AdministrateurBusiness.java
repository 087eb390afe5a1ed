package org.valnorex.socle.api.annuaire.business;

import org.valnorex.socle.api.annuaire.dto.AdministrateurDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface AdministrateurBusiness {

    void majEtablissementConnexion(Long administrateurId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void saveOrUpdateAdministrateur(AdministrateurDto administrateurDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimerAdministrateurParId(String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    AdministrateurDto getAdministrateurDtoParId(String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
