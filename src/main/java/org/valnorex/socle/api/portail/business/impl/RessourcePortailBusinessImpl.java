/*
 * Exposes the portal-side operations on resources and resource mappings. Each call is forwarded to
 * an injected RessourceBusiness, and its result is returned untouched. Every public operation
 * applies the same exception mapping: a ServiceFonctionnelleException is logged at info and
 * rethrown as is, a ServiceTechniqueException is logged at error and rethrown, and anything else
 * is logged with its stack trace and wrapped in a new ServiceTechniqueException. Only the three
 * mapping write methods carry @AdminTransactional; the reads do not. setRessourceBusiness must run
 * before any other method, because every call dereferences that field.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.admin.business.RessourceBusiness;
import org.valnorex.socle.api.admin.business.transactions.AdminTransactional;
import org.valnorex.socle.api.admin.dto.MappingRessourceDto;
import org.valnorex.socle.api.admin.dto.RessourceDto;
import org.valnorex.socle.api.admin.dto.RessourceSSODto;
import org.valnorex.socle.api.portail.business.RessourcePortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Classe d'implementation du service metier RessourceBusiness : ressources externes au portail
 *
 */
public class RessourcePortailBusinessImpl extends Business implements
                                                                RessourcePortailBusiness {

    private static final Logger LOGGER = Logger.getLogger(RessourcePortailBusinessImpl.class) ;

    /**
     * Sole collaborator, set only through setRessourceBusiness. While it is null, each business
     * method fails with a NullPointerException, which the generic catch turns into a
     * ServiceTechniqueException.
     */
    private RessourceBusiness ressourceBusiness ;


    /**
     * Retourne la liste des ressources du portail
     * pour le porteur et le type de ressource
     *
     * @param typeRessourceStr
     * @param codePorteurStr
     * @return List<RessourceDto>
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<RessourceDto> getRessourcePortailDtoList(
            String typeRessourceStr, String codePorteurStr) throws
            ServiceTechniqueException,
            ServiceFonctionnelleException {
        LOGGER.debug(
                "Entree dans getRessourcePortailDtoList.");
        try {

            // Arguments are passed through unchecked, so the delegate alone decides whether a null
            // or unknown type or holder code is accepted or rejected.
            return ressourceBusiness.getRessourceDtoList(typeRessourceStr, codePorteurStr) ;

        } catch (ServiceFonctionnelleException sfe) {
            // Functional failures are logged at info level without a stack trace and rethrown
            // unchanged, so callers still see the original exception type and message.
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            // Technical failures already have a declared type, so only their message is logged at
            // error level before they are rethrown as is.
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            // Any other exception, runtime ones included, is logged with its stack trace and
            // wrapped, so the method only ever throws its two declared checked types. The wrapper
            // keeps both the original message and the cause.
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Retourne la liste des ressources accessibles pour un user d'un porteur
     *
     * @param typeRessourceStr
     * @param codePorteurStr
     * @param etablissementIdList
     * @return List<RessourceDto>
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<RessourceDto> getRessourceAccessiblePortailDtoList(
            String typeRessourceStr,  List<Long> etablissementIdList, String codePorteurStr) throws
            ServiceTechniqueException,
            ServiceFonctionnelleException {
        LOGGER.debug(
                "Entree dans getRessourceAccessiblePortailDtoList.");
        try {

            // The establishment id list is passed as is; this layer applies no filtering of its
            // own, so what counts as accessible is decided entirely by the delegate.
            return ressourceBusiness.getRessourceDtoAccessibleList(typeRessourceStr, etablissementIdList, codePorteurStr) ;

        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }


    /**
     * Retourne le MappingRessourceDto pour un code donne
     * @param mappingRessourceDto
     * @return MappingRessourceDto
     * @throws ServiceTechniqueException
     */
    public MappingRessourceDto getMappingRessourceDto(MappingRessourceDto mappingRessourceDto) throws ServiceTechniqueException, ServiceFonctionnelleException  {
        LOGGER.debug("Entree dans la methode getMappingRessourceDto.");

        try {
            // The DTO acts as the lookup argument, and the caller receives whatever instance the
            // delegate returns, which may differ from the one passed in.
            return ressourceBusiness.getMappingRessourceDto(mappingRessourceDto);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Ajoute un MappingRessource
     * @param mappingRessourceDto
     * @throws ServiceTechniqueException
     */
    @AdminTransactional
    public void ajouterMappingRessource(MappingRessourceDto mappingRessourceDto) throws ServiceTechniqueException, ServiceFonctionnelleException  {
        LOGGER.debug("Entree dans la methode ajouterMappingRessource.");

        try {
            // The add, modify and delete wrappers return nothing, so success is signalled only by
            // the absence of an exception.
            ressourceBusiness.ajouterMappingRessource(mappingRessourceDto);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }
    

    /**
     * Modifie un MappingRessource
     * @param mappingRessourceDto
     * @throws ServiceTechniqueException
     */
    @AdminTransactional
    public void modifierMappingRessource(MappingRessourceDto mappingRessourceDto) throws ServiceTechniqueException, ServiceFonctionnelleException  {
        LOGGER.debug("Entree dans la methode ajouterMappingRessource.");

        try {
            // Same delegation and exception mapping as ajouterMappingRessource, but forwarding to
            // the delegate's modify operation.
            ressourceBusiness.modifierMappingRessource(mappingRessourceDto);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Supprime un MappingRessource
     * @param mappingRessourceDto
     * @throws ServiceTechniqueException
     */
    @AdminTransactional
    public void supprimerMappingRessource(MappingRessourceDto mappingRessourceDto) throws ServiceTechniqueException, ServiceFonctionnelleException  {
        LOGGER.debug("Entree dans la methode supprimerMappingRessource.");

        try {
            // Deletion is delegated entirely; this layer does not check beforehand that the
            // mapping exists.
            ressourceBusiness.supprimerMappingRessource(mappingRessourceDto);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Returns the SSO resources of one establishment straight from the delegate. Unlike the
     * methods above, it writes no entry debug log.
     */
    public List<RessourceSSODto> getRessourceSSODtoListParEtablissement(
            Long etablissementId) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            return ressourceBusiness.getRessourceSSODtoListParEtablissement(etablissementId) ;
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    
    
    /**
     * Same shape as the previous method but calls the delegate's active-only variant, so any
     * filtering on the active state happens in RessourceBusiness.
     */
    public List<RessourceSSODto> getRessourceSSOActifDtoListParEtablissement(
            Long etablissementId) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            return ressourceBusiness.getRessourceSSOActifDtoListParEtablissement(etablissementId) ;
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    

    /**
     * Injection point for the delegate; this class offers no getter for it.
     */
    public void setRessourceBusiness(RessourceBusiness ressourceBusiness) {
        this.ressourceBusiness = ressourceBusiness;
    }


}
