package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.annuaire.dto.ListeDiffusionDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface CarnetAdressesPortailBusiness {


    /**
     * Ajoute une liste de diffusion.
     *
     * @param listeDiffusionDto les données correspondant à la liste de diffusion à ajouter
     * @return l'identifiant de la liste de diffusion ajoutée
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     * @throws ServiceTechniqueException     en cas d'erreur technique
     */
    public Long ajouterListeDiffusionDto(ListeDiffusionDto listeDiffusionDto)
            throws ServiceFonctionnelleException,
            ServiceTechniqueException;


    /**
     * Supprime une liste de diffusion.
     *
     * @param listeDiffusionId l'identifiant de la liste de diffusion à supprimer
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     * @throws ServiceTechniqueException     en cas d'erreur technique
     */
    public void supprimerListeDiffusionParId(Long listeDiffusionId)
            throws ServiceFonctionnelleException,
            ServiceTechniqueException;


    /**
     * Modifie la liste de diffusion spécifiée.
     *
     * @param listeDiffusionDto la liste de diffusion à modifier
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     * @throws ServiceTechniqueException     en cas d'erreur technique
     */
    public void modifierListeDiffusionDto(ListeDiffusionDto listeDiffusionDto)
            throws ServiceFonctionnelleException,
            ServiceTechniqueException;


    /**
     * Ajoute des utilisateurs dans la liste de diffusion de l'id spécifié.
     *
     * @param listeDiffusionId l'identifiant de la liste d edifusion à modifier
     * @param idUList          la liste des utilisateurs à ajouter
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     * @throws ServiceTechniqueException     en cas d'erreur technique
     */
    public void modifierUtilisateurListDansListeDiffusion(Long listeDiffusionId,
                                                          List<Long> idUList)
            throws ServiceFonctionnelleException,
            ServiceTechniqueException;


    /**
     * Supprime le lien entre un propriétaire et une entité de son carnet d'adresses.
     *
     * @param owner    identifiant du propriétaire
     * @param entiteId identifiant de l'entité à détacher
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     * @throws ServiceTechniqueException     en cas d'erreur technique
     */
    public void supprimerLienUtilisateurEntFiche(Long owner,
                                                 Long entiteId)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Recupère les listes de diffusion en fonction du propriétaire, du type
     * et du nom spécifiés.
     *
     * @param utilisateurId identifiant de la personne
     * @param type          le type de recherche
     * @param nom           le nom des listes recherchées
     * @return Une liste de ListeDiffusionDto
     * @throws ServiceTechniqueException     en cas d'erreur technique
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     */
    public List<ListeDiffusionDto> getListeDiffusionDtoListe(Long utilisateurId, String type, String nom)
            throws ServiceFonctionnelleException,
            ServiceTechniqueException;


    /**
     * Recupère un ListeDiffusionDto par son identifiant.
     *
     * @param listeDiffusionId
     * @return
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     * @throws ServiceTechniqueException     en cas d'erreur technique
     */
    public ListeDiffusionDto getListeDiffusionDtoParId(Long listeDiffusionId)
            throws ServiceFonctionnelleException,
            ServiceTechniqueException;


    /**
     * Recypère la liste des listes de diffusion selon leur identifiant.
     *
     * @param listeDiffusionId liste des identifiant des listes de diffusion
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     * @throws ServiceTechniqueException     en cas d'erreur technique
     */
    public List<ListeDiffusionDto> getListeDiffusionDtoParIdList(List<Long> listeDiffusionId)
            throws ServiceFonctionnelleException,
            ServiceTechniqueException;


    /**
     * Recupère la liste des DTO avec l'ensemble des membres des listes de diffusion
     *
     * @param utilisateurId identifiant de la personne
     * @param typeSearch    le type de recherche
     * @param nom           le nom des listes recherchées
     * @return Une liste de ListeDiffusionDto
     * @throws ServiceTechniqueException     en cas d'erreur technique
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     */
    public List<ListeDiffusionDto> getListeDiffusionDtoAvecUtilisateurListe(Long utilisateurId,
                                                                            String typeSearch,
                                                                            String nom)
            throws ServiceFonctionnelleException,
            ServiceTechniqueException;

    /**
     * Recupère les listes de diffusion (sans les utilisateurs) dans lesquelles se
     * trouve l'utilisateur spécifié
     *
     * @param utilisateurId utilisateur
     * @return Une liste de ListeDiffusionDto
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     * @throws ServiceTechniqueException     en cas d'erreur technique
     */
    public List<ListeDiffusionDto> getListeDiffusionDtoContenantUtilisateurList(Long utilisateurId)
            throws ServiceFonctionnelleException,
            ServiceTechniqueException;


    /**
     * Recupere une listeDiffusionDto identifiée par son Id avec les UtilisateurDto rattachés.
     *
     * @param listeDiffusionId identifiant de la liste de diffusion
     * @return une listeDiffusionDto avec ses UtilisateurDto associés
     * @throws ServiceFonctionnelleException
     * @throws ServiceTechniqueException
     */
    public ListeDiffusionDto getListeDiffusionDtoAvecUtilisateurParId(Long listeDiffusionId)
            throws ServiceFonctionnelleException,
            ServiceTechniqueException;


    /**
     * Effectue la suppression en cascade des listes de diffusion créées par un utilisateur
     *
     * @param utilisateurId identifiant de l'utilisateur
     * @throws ServiceTechniqueException     en cas d'erreur technique
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     */
    public void supprimerListeDiffusionParCreateurId(Long utilisateurId)
            throws ServiceFonctionnelleException,
            ServiceTechniqueException;


    /**
     * Effectue la suppression des liens entre un utilisateur et les listes de diffusion
     *
     * @param utilisateurId
     * @throws ServiceTechniqueException     en cas d'erreur technique
     * @throws ServiceFonctionnelleException en cas d'erreur fonctionnelle
     */
    public void supprimerRelListeDiffusionUtilisateurParUtilisateureId(Long utilisateurId)
            throws ServiceFonctionnelleException,
            ServiceTechniqueException;
}
