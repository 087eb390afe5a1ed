/*
 * Portal-side facade for distribution lists that forwards every operation to the
 * CarnetAdressesBusiness set through the single setter. It creates, updates, deletes and queries
 * lists, their member users and the link between a user and an entity. No method reads or changes
 * state of its own, and arguments go to the delegate unchanged and in the same order. Each method
 * applies the same logging and exception translation, so callers only ever see
 * ServiceFonctionnelleException or ServiceTechniqueException.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.annuaire.business.CarnetAdressesBusiness;
import org.valnorex.socle.api.annuaire.dto.ListeDiffusionDto;
import org.valnorex.socle.api.portail.business.CarnetAdressesPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Implementation par defaut de la facade exposee aux clients
 *
 * @see CarnetAdressesPortailBusiness
 */
public class CarnetAdressesPortailBusinessImpl extends Business implements CarnetAdressesPortailBusiness {

    private static final Logger LOGGER = Logger.getLogger(CarnetAdressesPortailBusinessImpl.class);
    /**
     * The only collaborator. Any call made before setCarnetAdressesBusiness has run fails with a
     * NullPointerException, which is caught and rethrown wrapped as a ServiceTechniqueException.
     */
    private CarnetAdressesBusiness carnetAdressesBusiness;

    /**
     * Returns the Long the delegate produces for the new list, typically used as its identifier by
     * callers. This class neither checks nor changes the DTO first, so a null DTO reaches the
     * delegate as is.
     */
    @Override
    public Long ajouterListeDiffusionDto(ListeDiffusionDto listeDiffusionDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            return carnetAdressesBusiness.ajouterListeDiffusionDto(listeDiffusionDto);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            // Keeps the original exception as the cause and copies its message. For example, a
            // NullPointerException with a null message becomes a ServiceTechniqueException whose
            // message is null, with the NullPointerException as its cause.
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Returns nothing on success. Whether an unknown or null id is an error is decided entirely by
     * the delegate, since it receives the id unchecked.
     */
    @Override
    public void supprimerListeDiffusionParId(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            carnetAdressesBusiness.supprimerListeDiffusionParId(id);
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
     * Forwards the whole DTO for update. Which fields are written and how a missing list is
     * reported depend on the delegate.
     */
    @Override
    public void modifierListeDiffusionDto(ListeDiffusionDto listeDiffusionDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            carnetAdressesBusiness.modifierListeDiffusionDto(listeDiffusionDto);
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
     * Passes the list id and the user id list as given. A null or empty user list is not filtered
     * here, so its meaning depends on the delegate.
     */
    @Override
    public void modifierUtilisateurListDansListeDiffusion(Long id, List<Long> listUtilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            carnetAdressesBusiness.modifierUtilisateurListDansListeDiffusion(id, listUtilisateurId);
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
     * The throws clause lists the technical exception first, but that order has no effect: the
     * catch clauses below still handle the functional exception first. owner and entiteId keep
     * their positions in the delegate call.
     */
    @Override
    public void supprimerLienUtilisateurEntFiche(Long owner, Long entiteId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            carnetAdressesBusiness.supprimerLienUtilisateurEntFiche(owner, entiteId);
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
     * The owner, type and name filters are forwarded untouched. The returned list is exactly the
     * delegate's object, with no copy, sorting or null replacement here.
     */
    @Override
    public List<ListeDiffusionDto> getListeDiffusionDtoListe(Long owner, String type, String nom) throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            return carnetAdressesBusiness.getListeDiffusionDtoListe(owner, type, nom);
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
     * A null result from the delegate is returned as null and is not turned into an exception.
     */
    @Override
    public ListeDiffusionDto getListeDiffusionDtoParId(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            return carnetAdressesBusiness.getListeDiffusionDtoParId(id);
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
     * Single-list lookup by listeId that returns whatever DTO the delegate builds for it, with no
     * post-processing here.
     */
    @Override
    public ListeDiffusionDto getListeDiffusionDtoAvecUtilisateurParId(Long listeId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            return carnetAdressesBusiness.getListeDiffusionDtoAvecUtilisateurParId(listeId);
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
     * The id list is handed over in one call, so any batching, ordering or handling of duplicate
     * ids is up to the delegate.
     */
    @Override
    public List<ListeDiffusionDto> getListeDiffusionDtoParIdList(List<Long> listeIds) throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            return carnetAdressesBusiness.getListeDiffusionDtoParIdList(listeIds);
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
     * Same filter arguments as getListeDiffusionDtoListe, with typeSearch in place of type, but
     * routed to the delegate's variant that includes users.
     */
    @Override
    public List<ListeDiffusionDto> getListeDiffusionDtoAvecUtilisateurListe(Long owner, String typeSearch, String nom) throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            return carnetAdressesBusiness.getListeDiffusionDtoAvecUtilisateurListe(owner, typeSearch, nom);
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
     * Looks up the lists that hold the given user, by member id rather than by owner.
     */
    @Override
    public List<ListeDiffusionDto> getListeDiffusionDtoContenantUtilisateurList(Long utilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            return carnetAdressesBusiness.getListeDiffusionDtoContenantUtilisateurList(utilisateurId);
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
     * Deletes by creator id. The separate method below handles membership rows, so removing a user
     * fully may take both calls.
     */
    @Override
    public void supprimerListeDiffusionParCreateurId(Long utilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            carnetAdressesBusiness.supprimerListeDiffusionParCreateurId(utilisateurId);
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
     * Removes only the user-to-list relations for the given user id, through the delegate.
     */
    @Override
    public void supprimerRelListeDiffusionUtilisateurParUtilisateureId(Long utilisateurId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            carnetAdressesBusiness.supprimerRelListeDiffusionUtilisateurParUtilisateureId(utilisateurId);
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
     * Injection point for the delegate. Unlike the other portal facades in this package that
     * expose a getter, this class only offers the setter.
     */
    public void setCarnetAdressesBusiness(CarnetAdressesBusiness carnetAdressesBusiness) {
        this.carnetAdressesBusiness = carnetAdressesBusiness;
    }
}
