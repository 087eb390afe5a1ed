package org.valnorex.socle.api.annuaire.business;

import java.util.List;
import org.valnorex.socle.api.annuaire.dto.ListeDiffusionDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface CarnetAdressesBusiness {

    Long ajouterListeDiffusionDto(ListeDiffusionDto listeDiffusionDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<ListeDiffusionDto> getListeDiffusionDtoAvecUtilisateurListe(Long owner, String typeSearch, String nom) throws ServiceFonctionnelleException, ServiceTechniqueException;

    ListeDiffusionDto getListeDiffusionDtoAvecUtilisateurParId(Long listeId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<ListeDiffusionDto> getListeDiffusionDtoContenantUtilisateurList(Long utilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<ListeDiffusionDto> getListeDiffusionDtoListe(Long owner, String type, String nom) throws ServiceFonctionnelleException, ServiceTechniqueException;

    ListeDiffusionDto getListeDiffusionDtoParId(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<ListeDiffusionDto> getListeDiffusionDtoParIdList(List<Long> listeIds) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void modifierListeDiffusionDto(ListeDiffusionDto listeDiffusionDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void modifierUtilisateurListDansListeDiffusion(Long id, List<Long> listUtilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimerLienUtilisateurEntFiche(Long owner, Long entiteId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimerListeDiffusionParCreateurId(Long utilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimerListeDiffusionParId(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimerRelListeDiffusionUtilisateurParUtilisateureId(Long utilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
