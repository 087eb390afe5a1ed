/*
 * Exposes reference-data lookups to the portal layer by forwarding each call to the injected
 * ReferentielBusiness: a class by code, a teaching group by code, and the subjects for a pupil.
 * Each method logs an entry debug line. Functional exceptions are logged at info and rethrown, and
 * other failures are logged at error. The subject lookup differs from the other two in how it
 * treats technical exceptions.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.annuaire.business.ReferentielBusiness;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.GroupeDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.portail.business.ReferentielPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * @see ReferentielPortailBusiness
 */
public class ReferentielPortailBusinessImpl extends Business implements ReferentielPortailBusiness {
    // Logger
    private static final Logger LOGGER = Logger.getLogger(ReferentielPortailBusinessImpl.class);

    // Référence vers Business
    private ReferentielBusiness referentielAnnuaireBusiness;

    /**
     * {@inheritDoc}
     */
    public ClasseDto getClasseParValeur(String codeClasseStr) throws ServiceTechniqueException, ServiceFonctionnelleException {

        // The code string is passed unchanged; a null or unknown code is left to the delegate.
        try {
            LOGGER.debug("entree dans la methode");

            return referentielAnnuaireBusiness.getClasseParValeur(codeClasseStr);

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
     * {@inheritDoc}
     */
    public GroupeDto getGroupeEnseignementParValeur(String codeGroupeStr) throws ServiceTechniqueException, ServiceFonctionnelleException {

        // Mirrors getClasseParValeur: technical exceptions are rethrown as the same instance, and
        // only other exceptions are wrapped.
        try {
            LOGGER.debug("entree dans la methode");

            return referentielAnnuaireBusiness.getGroupeEnseignementParValeur(codeGroupeStr);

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
     * {@inheritDoc}
     */
    public List<MatiereDto> getMatiereParEleve(Long eleveId) throws ServiceTechniqueException, ServiceFonctionnelleException {

        // Only functional exceptions are rethrown as is here. A ServiceTechniqueException from the
        // delegate falls into the generic catch and is wrapped in a new ServiceTechniqueException
        // with itself as cause, unlike the two lookups above.
        try {
            LOGGER.debug("entree dans la methode");

            return referentielAnnuaireBusiness.getMatiereParEleve(eleveId);

        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;

        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }

    }

    /**
     * @param referentielAnnuaireBusiness injection
     */
    public void setReferentielAnnuaireBusiness(ReferentielBusiness referentielAnnuaireBusiness) {
        // Every lookup dereferences this field, so it must be injected before the first call;
        // otherwise the NullPointerException is wrapped as ServiceTechniqueException.
        this.referentielAnnuaireBusiness = referentielAnnuaireBusiness;
    }


}
