package org.valnorex.socle.api.annuaire.business.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.valnorex.socle.api.annuaire.business.CarnetAdressesBusiness;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.ListeDiffusionDto;
import org.valnorex.socle.api.annuaire.dto.RelListeDiffusionUtilisateurDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: CarnetAdressesBusiness computed from the shared store.
 * <p>
 * Table "listesDiffusion": ListeDiffusionDto (listeId, libelleStr, createurId: its owner, and its members as
 * RelListeDiffusionUtilisateurDto in relListeDiffusionUtilisateurDtoList). The methods without "AvecUtilisateur" in their
 * name return copies without the members. Lists share the id space of the admin groups (even ids, as the portail's
 * getPersonneDtoListByGroup expects): a new list gets the next even id above every group and list id. A search by
 * owner keeps the lists whose label contains the name given (case ignored; null: all); the type argument does not filter.
 */
public class CarnetAdressesBusinessImpl implements CarnetAdressesBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public Long ajouterListeDiffusionDto(ListeDiffusionDto listeDiffusionDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        long max = 0;
        for (GroupeAdminDto groupeAdminDto : store.<GroupeAdminDto>table("groupesAdmin")) {
            max = Math.max(max, valeur(groupeAdminDto.getGroupeId()));
        }
        for (GroupeScolariteDto groupeScolariteDto : store.<GroupeScolariteDto>table("groupesScolarite")) {
            max = Math.max(max, valeur(groupeScolariteDto.getGroupeId()));
        }
        for (ListeDiffusionDto autreListeDiffusionDto : listes()) {
            max = Math.max(max, valeur(autreListeDiffusionDto.getListeId()));
        }
        listeDiffusionDto.setListeId(max + 2 - max % 2);
        if (listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList() == null) {
            listeDiffusionDto.setRelListeDiffusionUtilisateurDtoList(new ArrayList<RelListeDiffusionUtilisateurDto>());
        }
        listes().add(listeDiffusionDto);
        store.sauver();
        return listeDiffusionDto.getListeId();
    }

    public List<ListeDiffusionDto> getListeDiffusionDtoAvecUtilisateurListe(Long owner, String typeSearch, String nom) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<ListeDiffusionDto> listeDiffusionDtoList = new ArrayList<ListeDiffusionDto>();
        for (ListeDiffusionDto listeDiffusionDto : listes()) {
            if (owner != null && owner.equals(listeDiffusionDto.getCreateurId())
                    && (nom == null || (listeDiffusionDto.getLibelleStr() != null && listeDiffusionDto.getLibelleStr().toUpperCase().contains(nom.toUpperCase())))) {
                listeDiffusionDtoList.add(listeDiffusionDto);
            }
        }
        return listeDiffusionDtoList;
    }

    public ListeDiffusionDto getListeDiffusionDtoAvecUtilisateurParId(Long listeId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (ListeDiffusionDto listeDiffusionDto : listes()) {
            if (listeId != null && listeId.equals(listeDiffusionDto.getListeId())) {
                return listeDiffusionDto;
            }
        }
        return null;
    }

    public List<ListeDiffusionDto> getListeDiffusionDtoContenantUtilisateurList(Long utilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<ListeDiffusionDto> listeDiffusionDtoList = new ArrayList<ListeDiffusionDto>();
        for (ListeDiffusionDto listeDiffusionDto : listes()) {
            if (membres(listeDiffusionDto).contains(utilisateurId)) {
                listeDiffusionDtoList.add(sansMembres(listeDiffusionDto));
            }
        }
        return listeDiffusionDtoList;
    }

    public List<ListeDiffusionDto> getListeDiffusionDtoListe(Long owner, String type, String nom) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<ListeDiffusionDto> listeDiffusionDtoList = new ArrayList<ListeDiffusionDto>();
        for (ListeDiffusionDto listeDiffusionDto : getListeDiffusionDtoAvecUtilisateurListe(owner, type, nom)) {
            listeDiffusionDtoList.add(sansMembres(listeDiffusionDto));
        }
        return listeDiffusionDtoList;
    }

    public ListeDiffusionDto getListeDiffusionDtoParId(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException {
        ListeDiffusionDto listeDiffusionDto = getListeDiffusionDtoAvecUtilisateurParId(id);
        return listeDiffusionDto == null ? null : sansMembres(listeDiffusionDto);
    }

    public List<ListeDiffusionDto> getListeDiffusionDtoParIdList(List<Long> listeIds) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<ListeDiffusionDto> listeDiffusionDtoList = new ArrayList<ListeDiffusionDto>();
        for (ListeDiffusionDto listeDiffusionDto : listes()) {
            if (listeIds != null && listeIds.contains(listeDiffusionDto.getListeId())) {
                listeDiffusionDtoList.add(sansMembres(listeDiffusionDto));
            }
        }
        return listeDiffusionDtoList;
    }

    /**
     * Sets the label (and the members, when the DTO carries some) of the stored list of the same id.
     */
    public void modifierListeDiffusionDto(ListeDiffusionDto listeDiffusionDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        ListeDiffusionDto listeStockee = getListeDiffusionDtoAvecUtilisateurParId(listeDiffusionDto.getListeId());
        if (listeStockee != null) {
            listeStockee.setLibelleStr(listeDiffusionDto.getLibelleStr());
            if (listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList() != null) {
                listeStockee.setRelListeDiffusionUtilisateurDtoList(listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList());
            }
            store.sauver();
        }
    }

    /**
     * Replaces the members of the list by the given users.
     */
    public void modifierUtilisateurListDansListeDiffusion(Long id, List<Long> listUtilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        ListeDiffusionDto listeStockee = getListeDiffusionDtoAvecUtilisateurParId(id);
        if (listeStockee != null) {
            List<RelListeDiffusionUtilisateurDto> relList = new ArrayList<RelListeDiffusionUtilisateurDto>();
            for (Long utilisateurId : listUtilisateurId) {
                RelListeDiffusionUtilisateurDto relListeDiffusionUtilisateurDto = new RelListeDiffusionUtilisateurDto();
                relListeDiffusionUtilisateurDto.setUtilisateurId(utilisateurId);
                relList.add(relListeDiffusionUtilisateurDto);
            }
            listeStockee.setRelListeDiffusionUtilisateurDtoList(relList);
            store.sauver();
        }
    }

    /**
     * Takes the user entiteId out of every list the owner created.
     */
    public void supprimerLienUtilisateurEntFiche(Long owner, Long entiteId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (ListeDiffusionDto listeDiffusionDto : getListeDiffusionDtoAvecUtilisateurListe(owner, null, null)) {
            retirerMembre(listeDiffusionDto, entiteId);
        }
        store.sauver();
    }

    public void supprimerListeDiffusionParCreateurId(Long utilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (Iterator<ListeDiffusionDto> iterator = listes().iterator(); iterator.hasNext();) {
            if (utilisateurId != null && utilisateurId.equals(iterator.next().getCreateurId())) {
                iterator.remove();
            }
        }
        store.sauver();
    }

    public void supprimerListeDiffusionParId(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (Iterator<ListeDiffusionDto> iterator = listes().iterator(); iterator.hasNext();) {
            if (id != null && id.equals(iterator.next().getListeId())) {
                iterator.remove();
            }
        }
        store.sauver();
    }

    public void supprimerRelListeDiffusionUtilisateurParUtilisateureId(Long utilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (ListeDiffusionDto listeDiffusionDto : listes()) {
            retirerMembre(listeDiffusionDto, utilisateurId);
        }
        store.sauver();
    }

    private List<ListeDiffusionDto> listes() {
        return store.<ListeDiffusionDto>table("listesDiffusion");
    }

    private static List<Long> membres(ListeDiffusionDto listeDiffusionDto) {
        List<Long> membreIdList = new ArrayList<Long>();
        if (listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList() != null) {
            for (RelListeDiffusionUtilisateurDto rel : listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList()) {
                membreIdList.add(rel.getUtilisateurId());
            }
        }
        return membreIdList;
    }

    private static void retirerMembre(ListeDiffusionDto listeDiffusionDto, Long utilisateurId) {
        if (listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList() != null) {
            listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList().removeIf(rel -> utilisateurId != null && utilisateurId.equals(rel.getUtilisateurId()));
        }
    }

    private static ListeDiffusionDto sansMembres(ListeDiffusionDto listeDiffusionDto) {
        ListeDiffusionDto copie = new ListeDiffusionDto();
        copie.setListeId(listeDiffusionDto.getListeId());
        copie.setLibelleStr(listeDiffusionDto.getLibelleStr());
        copie.setCreateurId(listeDiffusionDto.getCreateurId());
        return copie;
    }

    private static long valeur(Long id) {
        return id == null ? 0 : id;
    }
}
