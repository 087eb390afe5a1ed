package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.MappingRessourceDto;
import org.valnorex.socle.api.admin.dto.RessourceDto;
import org.valnorex.socle.api.admin.dto.RessourceSSODto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Resource contract. Portal lists are keyed by a String porteurId.
 * getRessourceAccessiblePortailDtoList takes a List of Long even though its parameter name is
 * singular. Mapping get, add, modify and delete each take a whole MappingRessourceDto. The SSO
 * lookups come in two forms, all and active only.
 */
public interface RessourcePortailBusiness {


    /**
     * Renvoie la liste des DTO des ressources correspondant au porteurId de la ressource
     *
     * @param porteurId
     * @return List<RessourceDto> .
     */
    public List<RessourceDto> getRessourcePortailDtoList(String porteurId, String uid)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des DTO des ressources correspondant aux attributs
     * <code>porteurId</code> et <code>etablissementId</code>
     * et donc d'office présentes dans l'établissement
     *
     * @param porteurId
     * @param etablissementId
     * @return List<RessourceDto> .
     */
    public List<RessourceDto> getRessourceAccessiblePortailDtoList(String porteurId, List<Long> etablissementId, String uid)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Récupére le DTO correspondant
     * à la ressource présente à l'adresse <code>url</code>
     *
     * @param mappingRessourceDto
     */
    public MappingRessourceDto getMappingRessourceDto(MappingRessourceDto mappingRessourceDto)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Enregistre la ressource dont les caractéristiques sont contenues
     * dans <code>mappingRessourceDto</code>
     *
     * @param mappingRessourceDto
     */
    public void ajouterMappingRessource(MappingRessourceDto mappingRessourceDto)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Update la ressource dont les caractéristiques sont contenues
     * dans <code>mappingRessourceDto</code>
     *
     * @param mappingRessourceDto
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public void modifierMappingRessource(MappingRessourceDto mappingRessourceDto)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Delete la ressource dont les caractéristiques sont contenues
     * dans <code>mappingRessourceDto</code>
     *
     * @param mappingRessourceDto
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public void supprimerMappingRessource(MappingRessourceDto mappingRessourceDto)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie la liste des ressources SSO d'un établissement
     * @param etabId
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<RessourceSSODto> getRessourceSSODtoListParEtablissement(Long etabId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie la liste des ressources SSO actives d'un établissement
     * @param etabId
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<RessourceSSODto> getRessourceSSOActifDtoListParEtablissement(Long etabId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;
}
