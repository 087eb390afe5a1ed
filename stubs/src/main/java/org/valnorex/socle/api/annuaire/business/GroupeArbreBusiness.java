package org.valnorex.socle.api.annuaire.business;

import java.util.List;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheDroitDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelGroupeAdminUtilisateurDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface GroupeArbreBusiness {

    int compteGroupeAdminDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<GroupeAdminDto> getGroupeAdminDtoListByIdList(List<Long> groupePortailIdList) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<GroupeAdminDto> getListeGroupesEtendusParPersonne(Long personneId, String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<GroupeAdminDto> getListeGroupesLocauxParPersonne(Long personneId, List<Long> listeEtablissementId, String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    Long getNombreGroupeAdminParEtablissement(Long etablissementId, Boolean isGroupeLocal) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getPersonneDtoListByGroup(Long groupId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<GroupeAdminDto> rechercheGroupeAdminDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimerRelationGrpAdminUtilisateurParUtilisateur(RelGroupeAdminUtilisateurDto relGroupeAdminUtilisateurDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isGroupeAHistoriserPendantBasculeAnnee(GroupeAdminDto groupeAdminDto) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
