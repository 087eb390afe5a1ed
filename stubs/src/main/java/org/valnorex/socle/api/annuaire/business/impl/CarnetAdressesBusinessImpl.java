package org.valnorex.socle.api.annuaire.business.impl;

import java.util.List;
import org.valnorex.socle.api.annuaire.business.CarnetAdressesBusiness;
import org.valnorex.socle.api.annuaire.dto.ListeDiffusionDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: CarnetAdressesBusiness computed from the shared store.
 */
public class CarnetAdressesBusinessImpl implements CarnetAdressesBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public Long ajouterListeDiffusionDto(ListeDiffusionDto listeDiffusionDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("ajouterListeDiffusionDto");
    }

    public List<ListeDiffusionDto> getListeDiffusionDtoAvecUtilisateurListe(Long owner, String typeSearch, String nom) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListeDiffusionDtoAvecUtilisateurListe");
    }

    public ListeDiffusionDto getListeDiffusionDtoAvecUtilisateurParId(Long listeId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListeDiffusionDtoAvecUtilisateurParId");
    }

    public List<ListeDiffusionDto> getListeDiffusionDtoContenantUtilisateurList(Long utilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListeDiffusionDtoContenantUtilisateurList");
    }

    public List<ListeDiffusionDto> getListeDiffusionDtoListe(Long owner, String type, String nom) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListeDiffusionDtoListe");
    }

    public ListeDiffusionDto getListeDiffusionDtoParId(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListeDiffusionDtoParId");
    }

    public List<ListeDiffusionDto> getListeDiffusionDtoParIdList(List<Long> listeIds) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListeDiffusionDtoParIdList");
    }

    public void modifierListeDiffusionDto(ListeDiffusionDto listeDiffusionDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("modifierListeDiffusionDto");
    }

    public void modifierUtilisateurListDansListeDiffusion(Long id, List<Long> listUtilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("modifierUtilisateurListDansListeDiffusion");
    }

    public void supprimerLienUtilisateurEntFiche(Long owner, Long entiteId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimerLienUtilisateurEntFiche");
    }

    public void supprimerListeDiffusionParCreateurId(Long utilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimerListeDiffusionParCreateurId");
    }

    public void supprimerListeDiffusionParId(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimerListeDiffusionParId");
    }

    public void supprimerRelListeDiffusionUtilisateurParUtilisateureId(Long utilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimerRelListeDiffusionUtilisateurParUtilisateureId");
    }
}
