/*
 * Portal-side service that forwards each call to an AnnuaireUtilBusiness set through a setter and
 * returns its result unchanged. Errors follow one pattern in every method: functional exceptions
 * are logged at info and rethrown as they are, technical exceptions are logged at error without a
 * stack trace and rethrown, and anything else is logged with its stack trace and wrapped in a
 * ServiceTechniqueException. The setter must be called before any other method; otherwise the
 * delegate is null and the resulting NullPointerException comes out wrapped as a technical
 * exception.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.annuaire.business.AnnuaireUtilBusiness;
import org.valnorex.socle.api.portail.business.AnnuaireUtilPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Implémentation de {@code AnnuaireUtilPortailBusiness} déléguant à {@code AnnuaireUtilBusiness}.
 *
 * @see org.valnorex.socle.api.portail.business.AnnuaireUtilPortailBusiness
 *
 */
public class AnnuaireUtilPortailBusinessImpl extends Business implements AnnuaireUtilPortailBusiness {

    /**
     * logger.
     */
    private static final Logger LOGGER =
            Logger.getLogger(AnnuaireUtilPortailBusinessImpl.class);

    /**
     * service metier
     */
    private AnnuaireUtilBusiness annuaireUtilBusiness;

    @Override
    public boolean isDonneePersonnelleVisible(int codeVisibilite, int codeDonnee) throws ServiceTechniqueException,
                                                              ServiceFonctionnelleException {
        try {
            // The visibility answer comes straight from the delegate; no check is added here.
            return annuaireUtilBusiness.isDonneePersonnelleVisible(codeVisibilite, codeDonnee);
        } catch (ServiceFonctionnelleException sfe) {
                 // Functional errors are logged only at info level and without a stack trace,
                 // since they are rethrown unchanged for the caller to handle.
                 LOGGER.info(sfe.getMessage());
                 throw sfe;
         } catch  (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    @Override
    public int setVisibiliteDonnneePersonnelle(int codeVisibilite, int codeDonnee, boolean isDonneeCachee)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            // The int returned by the delegate is passed back untouched; this layer gives it no
            // meaning of its own.
            return annuaireUtilBusiness.setVisibiliteDonnneePersonnelle(codeVisibilite,
                    codeDonnee,
                    isDonneeCachee);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch  (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * This setter is the only place the delegate is assigned, and there is no null check.
     */
    public void setAnnuaireUtilBusiness(AnnuaireUtilBusiness annuaireUtilBusiness) {
        this.annuaireUtilBusiness = annuaireUtilBusiness;
    }

    @Override
    public List<Long> getPersonneIdListASupprimerPhy() throws ServiceFonctionnelleException, ServiceTechniqueException {
        try {
            // The delegate's list is returned as is, without copying or filtering.
            return annuaireUtilBusiness.getPersonneIdListASupprimerPhy();
        } catch (ServiceFonctionnelleException sfe) {
                 LOGGER.info(sfe.getMessage());
                 throw sfe;
         } catch  (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        }catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }
}
