package org.valnorex.socle.api.annuaire.business.impl;

import java.util.Date;
import java.util.List;
import org.valnorex.socle.api.annuaire.business.PersonneBusiness;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.PersonneBean;
import org.valnorex.socle.api.annuaire.dto.PersonneDonneesPersoDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: PersonneBusiness computed from the shared store.
 */
public class PersonneBusinessImpl implements PersonneBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public boolean authenticate(String login, String password) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("authenticate");
    }

    public List<PersonneBean> construirePersonneBean(Object personne) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("construirePersonneBean");
    }

    public String genereLoginUnique(String nom, String prenom) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("genereLoginUnique");
    }

    public String genereMotDePassePrincipal() throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("genereMotDePassePrincipal");
    }

    public String genereMotDePasseSecondaire() throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("genereMotDePasseSecondaire");
    }

    public List<PersonneDto> getAdministrateurListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAdministrateurListParEtablissement");
    }

    public List<PersonneDto> getAdministrateurListParLogin(String login, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAdministrateurListParLogin");
    }

    public PersonneDto getAdministrateurLocaLParLogin(String login, String password, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAdministrateurLocaLParLogin");
    }

    public List<PersonneDto> getAdministrateursLocauxList(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAdministrateursLocauxList");
    }

    public PersonneDonneesPersoDto getDonneesPersoById(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getDonneesPersoById");
    }

    public List<PersonneDonneesPersoDto> getDonneesPersoByIdList(List<Long> personneIdList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getDonneesPersoByIdList");
    }

    public PersonneDonneesPersoDto getDonneesPersoByLogin(String personneLogin) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getDonneesPersoByLogin");
    }

    public org.valnorex.socle.api.annuaire.dto.EtablissementDto getEtablissementDtoRattachement(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtablissementDtoRattachement");
    }

    public PersonneDto getInfoConnectionPersonneFromLogin(String login) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getInfoConnectionPersonneFromLogin");
    }

    public List<String> getLoginUnique(String login, String prenom, String nom, Long identifiant) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getLoginUnique");
    }

    public PersonneDto getPersonneDto(Long utilisateurIdLg, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersonneDto");
    }

    public List<PersonneDto> getPersonneDtoList(List<Long> idList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersonneDtoList");
    }

    public List<PersonneDto> getPersonneDtoListParEmailAaf(String emailAafStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersonneDtoListParEmailAaf");
    }

    public boolean isAdministrateurLocal(Long personneId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isAdministrateurLocal");
    }

    public boolean isPersonneAutoriseeSurPorteur(Long personneId, String role, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isPersonneAutoriseeSurPorteur");
    }

    public boolean isPersonnePresente(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isPersonnePresente");
    }

    public void majDateConnexionPersonneId(Long personneId, Date dateDerniereConnexion) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("majDateConnexionPersonneId");
    }

    public List<PersonneBean> recherchePersonneAnnuaire(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto, PersonneDto personneDtoUtilisateur, String utilisateurConnecteType) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("recherchePersonneAnnuaire");
    }

    public void supprimeLiensPersonne(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimeLiensPersonne");
    }

    public void supprimePersonnePhyInfosCommunes(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimePersonnePhyInfosCommunes");
    }

    public List<PersonneDto> getCorrespondantDeploiementListParPorteur(String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getCorrespondantDeploiementListParPorteur");
    }
}
