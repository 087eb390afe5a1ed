package org.valnorex.socle.api.annuaire.business.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.valnorex.socle.api.annuaire.business.GroupeArbreBusiness;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheDroitDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.PorteurDto;
import org.valnorex.socle.api.annuaire.dto.RelGroupeAdminUtilisateurDto;
import org.valnorex.socle.api.annuaire.dto.RelPersonneProfilDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: GroupeArbreBusiness computed from the shared store.
 * <p>
 * Table "groupesAdmin": GroupeAdminDto, the groups the administrators create (typeGroupe "GROUPE_ENT"): groupeId (even, by
 * the portail's rule), titre, groupeLocal (true: a group of one establishment, etablissementDto; false: an extended group
 * of a porteur, porteurDto), historisable (archived at the school-year rollover), and the personneId of its members in
 * membreIdList. The porteur of a group is its porteurDto, else that of its establishment ("etablissements").
 * <p>
 * A criteria search keeps the groups that are local to one of the listed establishments or extended to the porteur
 * codePorteurProjetStr (null list, null or empty code: no restriction), that have a member holding one of the target profiles
 * ("personnes"; null list: any), and whose title contains the keyword (case ignored; null or empty: any). A positive
 * nbResultatLimite cuts the list; 0 or null means no limit. Counts ignore the limit.
 */
public class GroupeArbreBusinessImpl implements GroupeArbreBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public int compteGroupeAdminDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return rechercher(criteresRechercheDroitDto).size();
    }

    public List<GroupeAdminDto> getGroupeAdminDtoListByIdList(List<Long> groupePortailIdList) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<GroupeAdminDto> groupeAdminDtoList = new ArrayList<GroupeAdminDto>();
        for (GroupeAdminDto groupeAdminDto : groupes()) {
            if (groupePortailIdList != null && groupePortailIdList.contains(groupeAdminDto.getGroupeId())) {
                groupeAdminDtoList.add(groupeAdminDto);
            }
        }
        return groupeAdminDtoList;
    }

    /**
     * The extended groups of the porteur that have the person as a member.
     */
    public List<GroupeAdminDto> getListeGroupesEtendusParPersonne(Long personneId, String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<GroupeAdminDto> groupeAdminDtoList = new ArrayList<GroupeAdminDto>();
        for (GroupeAdminDto groupeAdminDto : groupes()) {
            if (!Boolean.TRUE.equals(groupeAdminDto.getGroupeLocal()) && estMembre(groupeAdminDto, personneId)
                    && surPorteur(groupeAdminDto, valeurStr)) {
                groupeAdminDtoList.add(groupeAdminDto);
            }
        }
        return groupeAdminDtoList;
    }

    /**
     * The local groups of the porteur that have the person as a member, in the listed establishments (null list: any).
     */
    public List<GroupeAdminDto> getListeGroupesLocauxParPersonne(Long personneId, List<Long> listeEtablissementId, String valeurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<GroupeAdminDto> groupeAdminDtoList = new ArrayList<GroupeAdminDto>();
        for (GroupeAdminDto groupeAdminDto : groupes()) {
            if (Boolean.TRUE.equals(groupeAdminDto.getGroupeLocal()) && estMembre(groupeAdminDto, personneId)
                    && (listeEtablissementId == null || listeEtablissementId.contains(etablissementId(groupeAdminDto)))
                    && surPorteur(groupeAdminDto, valeurStr)) {
                groupeAdminDtoList.add(groupeAdminDto);
            }
        }
        return groupeAdminDtoList;
    }

    /**
     * The number of groups of the establishment, local or extended as asked (null: both).
     */
    public Long getNombreGroupeAdminParEtablissement(Long etablissementId, Boolean isGroupeLocal) throws ServiceFonctionnelleException, ServiceTechniqueException {
        long nombre = 0;
        for (GroupeAdminDto groupeAdminDto : groupes()) {
            if (etablissementId != null && etablissementId.equals(etablissementId(groupeAdminDto))
                    && (isGroupeLocal == null || isGroupeLocal.equals(Boolean.TRUE.equals(groupeAdminDto.getGroupeLocal())))) {
                nombre++;
            }
        }
        return nombre;
    }

    /**
     * The members of the group, as stored in "personnes" (an unknown group has none).
     */
    public List<PersonneDto> getPersonneDtoListByGroup(Long groupId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<PersonneDto> personneDtoList = new ArrayList<PersonneDto>();
        for (GroupeAdminDto groupeAdminDto : getGroupeAdminDtoListByIdList(Collections.singletonList(groupId))) {
            for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
                if (estMembre(groupeAdminDto, personneDto.getPersonneId())) {
                    personneDtoList.add(personneDto);
                }
            }
        }
        return personneDtoList;
    }

    public List<GroupeAdminDto> rechercheGroupeAdminDtoParCritere(CriteresRechercheDroitDto criteresRechercheDroitDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<GroupeAdminDto> groupeAdminDtoList = rechercher(criteresRechercheDroitDto);
        Long limite = criteresRechercheDroitDto.getNbResultatLimite();
        if (limite != null && limite > 0 && groupeAdminDtoList.size() > limite) {
            return new ArrayList<GroupeAdminDto>(groupeAdminDtoList.subList(0, limite.intValue()));
        }
        return groupeAdminDtoList;
    }

    /**
     * Takes the relation's user out of the members of the relation's group.
     */
    public void supprimerRelationGrpAdminUtilisateurParUtilisateur(RelGroupeAdminUtilisateurDto relGroupeAdminUtilisateurDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        Long utilisateurId = relGroupeAdminUtilisateurDto.getUtilisateurDto().getUtilisateurId();
        for (GroupeAdminDto groupeAdminDto : getGroupeAdminDtoListByIdList(Collections.singletonList(relGroupeAdminUtilisateurDto.getGroupeAdminDto().getGroupeId()))) {
            if (groupeAdminDto.getMembreIdList() != null) {
                groupeAdminDto.getMembreIdList().removeIf(membreId -> membreId.equals(utilisateurId));
            }
        }
        store.sauver();
    }

    /**
     * The historisable flag of the stored group of the same id (unknown group: false).
     */
    public boolean isGroupeAHistoriserPendantBasculeAnnee(GroupeAdminDto groupeAdminDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (GroupeAdminDto groupeStocke : getGroupeAdminDtoListByIdList(Collections.singletonList(groupeAdminDto.getGroupeId()))) {
            return Boolean.TRUE.equals(groupeStocke.getHistorisable());
        }
        return false;
    }

    private List<GroupeAdminDto> rechercher(CriteresRechercheDroitDto criteres) {
        List<GroupeAdminDto> groupeAdminDtoList = new ArrayList<GroupeAdminDto>();
        for (GroupeAdminDto groupeAdminDto : groupes()) {
            boolean dansLePerimetre = Boolean.TRUE.equals(groupeAdminDto.getGroupeLocal())
                    ? criteres.getEtablissementIdList() == null || criteres.getEtablissementIdList().contains(etablissementId(groupeAdminDto))
                    : surPorteur(groupeAdminDto, criteres.getCodePorteurProjetStr());
            if (dansLePerimetre && aUnMembreDeProfil(groupeAdminDto, criteres)
                    && (criteres.getMotClef() == null || criteres.getMotClef().isEmpty() || (groupeAdminDto.getTitre() != null
                    && groupeAdminDto.getTitre().toUpperCase().contains(criteres.getMotClef().toUpperCase())))) {
                groupeAdminDtoList.add(groupeAdminDto);
            }
        }
        return groupeAdminDtoList;
    }

    private boolean aUnMembreDeProfil(GroupeAdminDto groupeAdminDto, CriteresRechercheDroitDto criteres) {
        if (criteres.getProfilEnumCibleList() == null) {
            return true;
        }
        for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
            if (estMembre(groupeAdminDto, personneDto.getPersonneId()) && personneDto.getRelPersonneProfilDtoList() != null) {
                for (RelPersonneProfilDto relPersonneProfilDto : personneDto.getRelPersonneProfilDtoList()) {
                    if (criteres.getProfilEnumCibleList().contains(relPersonneProfilDto.getProfilEnum())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private List<GroupeAdminDto> groupes() {
        return store.<GroupeAdminDto>table("groupesAdmin");
    }

    private static boolean estMembre(GroupeAdminDto groupeAdminDto, Long personneId) {
        return personneId != null && groupeAdminDto.getMembreIdList() != null && groupeAdminDto.getMembreIdList().contains(personneId);
    }

    private static Long etablissementId(GroupeAdminDto groupeAdminDto) {
        return groupeAdminDto.getEtablissementDto() == null ? null : groupeAdminDto.getEtablissementDto().getEtablissementId();
    }

    /**
     * True when the group's porteur is the one given (always for a null or empty code).
     */
    private boolean surPorteur(GroupeAdminDto groupeAdminDto, String codePorteur) {
        PorteurDto porteurDto = groupeAdminDto.getPorteurDto();
        return codePorteur == null || codePorteur.isEmpty() || codePorteur.equals(porteurDto != null ? porteurDto.getCode()
                : DonneesPersonnes.codePorteur(store, etablissementId(groupeAdminDto), null));
    }
}
