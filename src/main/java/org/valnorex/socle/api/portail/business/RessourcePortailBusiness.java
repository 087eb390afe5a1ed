package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.MappingRessourceDto;
import org.valnorex.socle.api.admin.dto.RessourceDto;
import org.valnorex.socle.api.admin.dto.RessourceSSODto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Resource contract. Portal lists are keyed by a String resource type and a String porteur code.
 * Mapping get, add, modify and delete each take a whole MappingRessourceDto. The SSO
 * lookups come in two forms, all and active only.
 */
public interface RessourcePortailBusiness {


    /**
     * Renvoie la liste des DTO des ressources correspondant au type de ressource et au porteur
     *
     * @param typeRessourceStr
     * @return List<RessourceDto> .
     */
    public List<RessourceDto> getRessourcePortailDtoList(String typeRessourceStr, String codePorteurStr)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des DTO des ressources correspondant aux attributs
     * <code>typeRessourceStr</code>, <code>etablissementIdList</code> et <code>codePorteurStr</code>
     * et donc d'office présentes dans l'établissement
     *
     * @param typeRessourceStr
     * @param etablissementIdList
     * @return List<RessourceDto> .
     */
    public List<RessourceDto> getRessourceAccessiblePortailDtoList(String typeRessourceStr, List<Long> etablissementIdList, String codePorteurStr)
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
