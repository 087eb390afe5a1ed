package org.valnorex.socle.api.annuaire.business.impl;

import java.util.List;
import org.valnorex.socle.api.annuaire.business.GroupeArbreBusiness;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheDroitDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelGroupeAdminUtilisateurDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: GroupeArbreBusiness computed from the shared store.
 */
public class GroupeArbreBusinessImpl implements GroupeArbreBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public int compteGroupeAdminDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("compteGroupeAdminDtoParCritere");
    }

    public List<GroupeAdminDto> getGroupeAdminDtoListByIdList(List<Long> groupePortailIdList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getGroupeAdminDtoListByIdList");
    }

    public List<GroupeAdminDto> getListeGroupesEtendusParPersonne(Long personneId, String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListeGroupesEtendusParPersonne");
    }

    public List<GroupeAdminDto> getListeGroupesLocauxParPersonne(Long personneId, List<Long> listeEtablissementId, String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getListeGroupesLocauxParPersonne");
    }

    public Long getNombreGroupeAdminParEtablissement(Long etablissementId, Boolean isGroupeLocal) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getNombreGroupeAdminParEtablissement");
    }

    public List<PersonneDto> getPersonneDtoListByGroup(Long groupId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getPersonneDtoListByGroup");
    }

    public List<GroupeAdminDto> rechercheGroupeAdminDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("rechercheGroupeAdminDtoParCritere");
    }

    public void supprimerRelationGrpAdminUtilisateurParUtilisateur(RelGroupeAdminUtilisateurDto relGroupeAdminUtilisateurDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimerRelationGrpAdminUtilisateurParUtilisateur");
    }

    public boolean isGroupeAHistoriserPendantBasculeAnnee(GroupeAdminDto groupeAdminDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("isGroupeAHistoriserPendantBasculeAnnee");
    }
}
