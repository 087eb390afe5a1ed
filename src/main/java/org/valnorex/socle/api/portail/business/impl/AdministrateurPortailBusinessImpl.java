/*
 * Portal-side entry point for administrator accounts: each public method forwards to the injected
 * directory administrator service and runs under the directory transaction annotation. Both
 * methods share one error policy. Functional errors are logged at info and rethrown as they are.
 * Technical errors are logged at error and rethrown. Any other exception of the core Exception
 * type is logged with its stack trace and rethrown wrapped in a ServiceTechniqueException. The
 * delegate must be set through its setter before either method is called.
 */
package org.valnorex.socle.api.portail.business.impl;

import org.valnorex.socle.api.annuaire.business.AdministrateurBusiness;
import org.valnorex.socle.api.annuaire.business.transactions.AnnuaireTransactional;
import org.valnorex.socle.api.annuaire.dto.AdministrateurDto;
import org.valnorex.socle.api.annuaire.dto.MonCompteDto;
import org.valnorex.socle.api.portail.business.AdministrateurPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

public class AdministrateurPortailBusinessImpl extends Business implements AdministrateurPortailBusiness
{

    private static final Logger LOGGER = Logger.getLogger(AdministrateurPortailBusinessImpl.class);


    /**
     * Directory-side delegate that does the real lookup and persistence; it stays null until
     * setAdministrateurAnnuaireBusiness is called, and both methods dereference it without a
     * check.
     */
    private AdministrateurBusiness administrateurAnnuaireBusiness;

    @AnnuaireTransactional
    public void majEtablissementConnexion(Long administrateurId, Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try
        {
            // Both ids are passed through unchanged; nothing here checks for null, so validating
            // them is left to the delegate.
            administrateurAnnuaireBusiness.majEtablissementConnexion(administrateurId, etablissementId);
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (org.valnorex.socle.core.utils.exception.Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            // Wrapping keeps the original exception as the cause, so callers only ever see the two
            // service exception types declared in the signature.
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    @AnnuaireTransactional
    public void majMonCompteAdmin(MonCompteDto monCompteDto) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try
        {
            // A null DTO makes the method return silently, with no lookup and no save.
            if (monCompteDto != null) {

                // The lookup below converts getPersonneId() with toString, so a null person id
                // throws before anything is loaded. The returned DTO is then dereferenced without
                // a null check.
                AdministrateurDto administrateurDto;

                // recupère l'administrateur
                administrateurDto = administrateurAnnuaireBusiness.getAdministrateurDtoParId(monCompteDto.getPersonneId().toString());
                // Eight account fields from the form overwrite the stored ones, null values
                // included; every other field of the loaded administrator keeps its stored value
                // when it is saved back.
                administrateurDto.setAlias(monCompteDto.getAlias());
                administrateurDto.setMotPasse(monCompteDto.getMotPasse());
                administrateurDto.setEmail(monCompteDto.getEmail());
                administrateurDto.setEmailRedirection(monCompteDto.getEmailRedirection());
                administrateurDto.setQuestionSecrete(monCompteDto.getQuestionSecrete());
                administrateurDto.setReponseSecrete(monCompteDto.getReponseSecrete());
                administrateurDto.setTelephonePersonnel(monCompteDto.getTelephonePersonnel());
                administrateurDto.setTelephonePortable(monCompteDto.getTelephonePortable());

                // sauvegarde les modifs
                administrateurAnnuaireBusiness.saveOrUpdateAdministrateur(administrateurDto);
            }
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (org.valnorex.socle.core.utils.exception.Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    // Injecteurs
    public void setAdministrateurAnnuaireBusiness(AdministrateurBusiness administrateurAnnuaireBusiness) {
        this.administrateurAnnuaireBusiness = administrateurAnnuaireBusiness;
    }
}
