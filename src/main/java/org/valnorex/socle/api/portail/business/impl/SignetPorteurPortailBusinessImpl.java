/*
 * Lets the portal read a holder's bookmark categories and the links under a category. Each call is
 * forwarded to an injected SignetPorteurAdminBusiness, and its lists are returned unchanged. All
 * three read methods apply the same exception mapping: ServiceFonctionnelleException is logged at
 * info and rethrown, ServiceTechniqueException is logged at error and rethrown, and any other
 * exception is logged with its stack trace and wrapped in a new ServiceTechniqueException. No
 * method here writes data.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.admin.business.SignetPorteurAdminBusiness;
import org.valnorex.socle.api.admin.dto.CategorieLienDto;
import org.valnorex.socle.api.admin.dto.LienUtileDto;
import org.valnorex.socle.api.portail.business.SignetPorteurPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Classe d'implementation du service metier SignetPorteurBusiness
 *
 */
public class SignetPorteurPortailBusinessImpl extends Business implements SignetPorteurPortailBusiness {

    private static final Logger LOGGER = Logger.getLogger(SignetPorteurPortailBusinessImpl.class) ;

    /**
     * Set through setSignetPorteurAdminBusiness and read back by getSignetPorteurBusiness. If it
     * is left unset, every business call fails with a wrapped NullPointerException.
     */
    private SignetPorteurAdminBusiness signetPorteurAdminBusiness ;

    public List<CategorieLienDto> getListCategoriesDtoParPorteur(String codePorteur) throws
            ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            // The holder code is passed through unchecked, and the categories come back exactly as
            // the delegate builds them.
            return signetPorteurAdminBusiness.getListCategoriesDtoParPorteur(codePorteur);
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

    public List<LienUtileDto> getListLiensDtoParCategorie(Long categorieId) throws
            ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            // Takes a category id and forwards it unchanged, null included.
            return signetPorteurAdminBusiness.getListLiensDtoParCategorie(categorieId);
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
     * Retour la liste des categories associees a des liens non vide par porteur
     *
     * @param codePorteur
     * @return List<CategorieLienDto>
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<CategorieLienDto> getListCategoriesDtoAvecLiensParPorteur(
            String codePorteur) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            // Unlike getListCategoriesDtoParPorteur, this variant asks the delegate only for
            // categories that have links, so the filtering on non-empty link sets happens there,
            // not here.
            return signetPorteurAdminBusiness.getListCategoriesDtoAvecLiensParPorteur(
                    codePorteur);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            // Runtime failures, such as a missing delegate, reach this branch and leave as a
            // ServiceTechniqueException carrying the original message and cause.
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * @return {@link SignetPorteurPortailBusinessImpl#signetPorteurAdminBusiness}
     */
    public SignetPorteurAdminBusiness getSignetPorteurBusiness() {
        // Returns the same delegate reference that the setter stored.
        return signetPorteurAdminBusiness ;
    }

    /**
     * @param signetPorteurAdminBusiness {@link SignetPorteurPortailBusinessImpl#signetPorteurAdminBusiness}
     */
    public void setSignetPorteurAdminBusiness(
            SignetPorteurAdminBusiness signetPorteurAdminBusiness) {
        this.signetPorteurAdminBusiness = signetPorteurAdminBusiness ;
    }
}
