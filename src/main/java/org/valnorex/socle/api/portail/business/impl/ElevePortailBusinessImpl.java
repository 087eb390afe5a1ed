/*
 * Gives the portal access to student (élève) directory data by forwarding each call to the
 * injected EleveBusiness. Every public method applies the same exception policy. Functional
 * exceptions are logged at info level and rethrown. Technical exceptions are logged at error level
 * and rethrown. Anything else is logged with its stack trace and wrapped in a
 * ServiceTechniqueException, so callers only ever see the two declared types. The two update
 * methods load the stored EleveDto, copy a chosen set of fields from the incoming DTO onto it and
 * save it back. setEleveBusiness must be called before any other method.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.annuaire.business.EleveBusiness;
import org.valnorex.socle.api.annuaire.business.transactions.AnnuaireTransactional;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.MonCompteDto;
import org.valnorex.socle.api.annuaire.dto.VisibiliteMonComptePersoDto;
import org.valnorex.socle.api.portail.business.ElevePortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

public class ElevePortailBusinessImpl extends Business
        implements
            ElevePortailBusiness {

    /**
     * The Constant LOGGER.
     */
    private static final Logger LOGGER = Logger.getLogger(ElevePortailBusinessImpl.class);

    /**
     * Sole collaborator, set through setEleveBusiness and shared by every method; if it is still
     * null, each call fails with a NullPointerException that the catch-all turns into a
     * ServiceTechniqueException.
     */
    private EleveBusiness eleveBusiness;

    public void setEleveBusiness(EleveBusiness eleveBusiness) {
        this.eleveBusiness = eleveBusiness;
    }

    /**
     * Returns exactly what the delegate returns for the id, with no null check or transformation
     * here.
     */
    public EleveDto getEleveDto(Long eleveId) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            return eleveBusiness.getEleveDto(eleveId);
        } catch (ServiceFonctionnelleException sfe) {
            // Functional errors are logged with their message only and rethrown as the same
            // object, so the caller keeps the original type and content.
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
     * Existence check forwarded as is; the boolean comes straight from the delegate.
     */
    public boolean isElevePresent(Long eleveId) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            return eleveBusiness.isElevePresent(eleveId);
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

    public Integer getNombreElevesParEtablissement(Long etablissementId) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            // Always passes null as the second argument, so this portal variant filters by
            // establishment only.
            return eleveBusiness.getNombreElevesParEtablissement(etablissementId,
                    null);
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
     * The name filter and the deleted flag are forwarded unchanged; this class does no trimming or
     * defaulting.
     */
    public List<EleveDto> getEleveDtoListParEtablissementEleveNom(Long etablissementId,
            String eleveNomStr,
            boolean isSupprimeBln) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            return eleveBusiness.getEleveDtoListParEtablissementEleveNom(etablissementId,
                    eleveNomStr,
                    isSupprimeBln);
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
     * Forwards the parent id and the project-owner code; filtering by that code happens in the
     * delegate.
     */
    public List<EleveDto> getEleveDtoListParParent(final Long parentId, String codePorteurProjetStr) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            return eleveBusiness.getEleveDtoListParParent(parentId,
                    codePorteurProjetStr);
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
     * Same arguments as getEleveDtoListParParent, but forwarded to the delegate's "selected"
     * variant.
     */
    public List<EleveDto> getEleveDtoSelectionneListParParent(final Long parentId,
            String codePorteurProjetStr) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            return eleveBusiness.getEleveDtoSelectionneListParParent(parentId,
                    codePorteurProjetStr);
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

    public List<EleveDto> getEleveDtoListParClasse(final Long classeId,
            final Long etablissementId,
            final Long mefId) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            // The delegate method has a different name (getEleveListParClasse); the three ids are
            // passed in the same order.
            return eleveBusiness.getEleveListParClasse(classeId,
                    etablissementId,
                    mefId);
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
     * Returns the classes of one student, scoped by the given owner code.
     */
    public List<ClasseDto> getClasseParEleve(Long eleveId, String codePorteur) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            return eleveBusiness.getClasseParEleve(eleveId,
                    codePorteur);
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
     * Search with the criteria object passed through untouched.
     */
    public List<EleveDto> rechercheEleveDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            return eleveBusiness.rechercheEleveDtoList(criteresRechercheAnnuaireDto);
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
     * Takes the same criteria object as rechercheEleveDtoList, so the count and the list are built
     * from identical filters.
     */
    public Integer rechercheNombreEleve(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            return eleveBusiness.rechercheNombreEleve(criteresRechercheAnnuaireDto);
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
     * The first parameter is named personneId but is passed where the delegate expects the student
     * id.
     */
    public List<ClasseDto> getClasseDtoListParEleveIdEtablissementId(final Long personneId,
            final Long etablissementId) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            return eleveBusiness.getClasseDtoListParEleveIdEtablissementId(personneId,
                    etablissementId);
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
     * The read, the field overlay and the write all happen inside this one annotated method call.
     */
    @AnnuaireTransactional
    public void majMonCompteEleve(MonCompteDto monCompteDto) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            // Mise a jour de l'eleve dans l'annuaire
            if (monCompteDto != null) {
                // If no student matches the id and this returns null, the next line throws a
                // NullPointerException, which the catch-all reports as a technical error.
                EleveDto eleveDto = eleveBusiness.getEleveDto(monCompteDto.getPersonneId());
                // Values are copied without null checks, so a null in monCompteDto overwrites the
                // stored value; fields not listed here keep their stored values.
                eleveDto.setAlias(monCompteDto.getAlias());
                eleveDto.setMotPasse(monCompteDto.getMotPasse());

                eleveDto.setEmail(monCompteDto.getEmail());
                eleveDto.setEmailRedirection(monCompteDto.getEmailRedirection());
                eleveDto.setQuestionSecrete(monCompteDto.getQuestionSecrete());
                eleveDto.setReponseSecrete(monCompteDto.getReponseSecrete());
                eleveDto.setTelephonePersonnel(monCompteDto.getTelephonePersonnel());
                eleveDto.setTelephonePortable(monCompteDto.getTelephonePortable());
                eleveDto.setTelephoneProfessionnel(monCompteDto.getTelephoneProfessionnel());
                eleveDto.setPhoto(monCompteDto.getPhoto());

                // Saves the whole DTO that was loaded above, including the freshly copied account
                // fields.
                eleveBusiness.majEleveDto(eleveDto);
            }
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
     * Follows the same read-copy-save pattern as majMonCompteEleve, but only the visibility flags
     * are touched.
     */
    @AnnuaireTransactional
    public void majVisibiliteInfosPersonnelles(VisibiliteMonComptePersoDto visibiliteMonComptePersoDto) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {

            // Mise a jour de l'eleve dans l'annuaire
            if (visibiliteMonComptePersoDto != null) {
                EleveDto eleveDto = eleveBusiness.getEleveDto(visibiliteMonComptePersoDto.getPersonneId());
                // Each visibility flag is copied one-to-one, five in all, and a null in the
                // incoming DTO replaces the stored flag.
                eleveDto.setPersoDataVisibleEleve(visibiliteMonComptePersoDto.getPersoDataVisibleEleve());
                eleveDto.setPersoDataVisibleEnseignant(visibiliteMonComptePersoDto.getPersoDataVisibleEnseignant());
                eleveDto.setPersoDataVisibleNonEnseign(visibiliteMonComptePersoDto.getPersoDataVisibleNonEnseign());
                eleveDto.setPersoDataVisiblePersreleleve(visibiliteMonComptePersoDto.getPersoDataVisiblePersreleleve());
                eleveDto.setPersoDataVisibleInvite(visibiliteMonComptePersoDto.getPersoDataVisibleInvite());
                // Persists the student with the updated flags; every other field is written back
                // as it was loaded.
                eleveBusiness.majEleveDto(eleveDto);
            }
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
}
// EOF
