package org.valnorex.socle.api.annuaire.business;

import java.util.Date;
import java.util.List;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.PersonneBean;
import org.valnorex.socle.api.annuaire.dto.PersonneDonneesPersoDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface PersonneBusiness {

    boolean authenticate(String login, String password) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneBean> construirePersonneBean(Object personne) throws ServiceFonctionnelleException, ServiceTechniqueException;

    String genereLoginUnique(String nom, String prenom) throws ServiceFonctionnelleException, ServiceTechniqueException;

    String genereMotDePassePrincipal() throws ServiceFonctionnelleException, ServiceTechniqueException;

    String genereMotDePasseSecondaire() throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getAdministrateurListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getAdministrateurListParLogin(String login, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    PersonneDto getAdministrateurLocaLParLogin(String login, String password, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getAdministrateursLocauxList(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    PersonneDonneesPersoDto getDonneesPersoById(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDonneesPersoDto> getDonneesPersoByIdList(List<Long> personneIdList) throws ServiceFonctionnelleException, ServiceTechniqueException;

    PersonneDonneesPersoDto getDonneesPersoByLogin(String personneLogin) throws ServiceFonctionnelleException, ServiceTechniqueException;

    org.valnorex.socle.api.annuaire.dto.EtablissementDto getEtablissementDtoRattachement(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException;

    PersonneDto getInfoConnectionPersonneFromLogin(String login) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<String> getLoginUnique(String login, String prenom, String nom, Long identifiant) throws ServiceFonctionnelleException, ServiceTechniqueException;

    PersonneDto getPersonneDto(Long utilisateurIdLg, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getPersonneDtoList(List<Long> idList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getPersonneDtoListParEmailAaf(String emailAafStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isAdministrateurLocal(Long personneId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isPersonneAutoriseeSurPorteur(Long personneId, String role, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isPersonnePresente(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void majDateConnexionPersonneId(Long personneId, Date dateDerniereConnexion) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneBean> recherchePersonneAnnuaire(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto, PersonneDto personneDtoUtilisateur, String utilisateurConnecteType) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimeLiensPersonne(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimePersonnePhyInfosCommunes(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getCorrespondantDeploiementListParPorteur(String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
