/*
 * Exposes PersRelation lookups, searches and updates to the portal layer by forwarding each call
 * to the injected PersRelationBusiness. GroupeScolariteBusiness and EleveBusiness are used only
 * when a person-pupil link is validated or unvalidated. Most methods wrap the delegate call in the
 * same try/catch. Functional exceptions are logged at info and rethrown, technical ones are logged
 * at error and rethrown, and any other exception is logged with its stack trace and wrapped in a
 * ServiceTechniqueException. The three collaborators arrive through setters and must be set before
 * the methods that use them run. The two account-update methods read the stored record, overwrite
 * chosen fields and write the record back.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.annuaire.business.EleveBusiness;
import org.valnorex.socle.api.annuaire.business.GroupeScolariteBusiness;
import org.valnorex.socle.api.annuaire.business.PersRelationBusiness;
import org.valnorex.socle.api.annuaire.business.transactions.AnnuaireTransactional;
import org.valnorex.socle.api.annuaire.dto.CodeActivationParentDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EleveAvecCodeActivationDto;
import org.valnorex.socle.api.annuaire.dto.LienPersonneEleveDto;
import org.valnorex.socle.api.annuaire.dto.MonCompteDto;
import org.valnorex.socle.api.annuaire.dto.PersRelationDto;
import org.valnorex.socle.api.annuaire.dto.VisibiliteMonComptePersoDto;
import org.valnorex.socle.api.portail.business.PersRelationPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * @see PersRelationPortailBusiness
 */
public class PersRelationPortailBusinessImpl extends Business implements PersRelationPortailBusiness {
    // Logger
    private static final Logger LOGGER = Logger.getLogger(PersRelationPortailBusinessImpl.class);

    // Référence vers Business
    private PersRelationBusiness persRelationBusiness;
    /**
     * Used only by majValidationRelationPersonneEleve to attach or detach groups; it is injected
     * through setGroupeScolariteBusiness and stays null until that setter runs.
     */
    private GroupeScolariteBusiness groupeScolariteBusiness;
    /**
     * Used only by majValidationRelationPersonneEleve, after the group change; it is injected
     * through setEleveBusiness and stays null until then.
     */
    private EleveBusiness eleveBusiness;

    /**
     * @param persRelationBusiness injection
     */
    public void setPersRelationBusiness(PersRelationBusiness persRelationBusiness) {
        // Every other method dereferences this field, so it must be injected before any call;
        // until then calls fail with NullPointerException, which is wrapped as
        // ServiceTechniqueException where a generic catch exists.
        this.persRelationBusiness = persRelationBusiness;
    }

    /**
     * {@inheritDoc}
     */
    public PersRelationDto getPersRelationDto(Long persRelationId) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        // The catch order matters: the two service exceptions are caught first so they pass
        // through as the same instances, and only other exceptions reach the generic catch that
        // wraps them.
        try {
            LOGGER.debug("entree dans la methode");
            return persRelationBusiness.getPersRelationDto(persRelationId);

        } catch (ServiceFonctionnelleException sfe) {
            // Functional exceptions are logged at info level with their message only, without a
            // stack trace.
            LOGGER.info(sfe.getMessage());
            throw sfe;

        } catch (ServiceTechniqueException ste) {
            // The same instance is rethrown, so callers keep the delegate's message and exception
            // type.
            LOGGER.error(ste.getMessage());
            throw ste;

        } catch (Exception e) {
            // The original exception is kept as the cause of the new ServiceTechniqueException, so
            // its stack trace survives the wrapping.
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public boolean isPersRelationPresent(Long persRelationId) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        // The boolean comes straight from the delegate, with the same logging and rethrow scheme
        // as getPersRelationDto.
        try {
            LOGGER.debug("entree dans la methode");
            return persRelationBusiness.isPersRelationPresent(persRelationId);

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
    public List<PersRelationDto> getParentListParClasse(Long etablissementId, Long classeId, Long mefId)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        // Unlike the two lookups above, no entry debug line is logged here; the three identifiers
        // are passed unchanged and the list is returned exactly as the delegate builds it.
        try {
            return persRelationBusiness.getParentListParClasse(etablissementId, classeId, mefId);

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
    public List<PersRelationDto> getParentListParClasseAvecLienValide(Long etablissementId, Long classeId, Long mefId)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        // Takes the same arguments as getParentListParClasse but calls a different delegate
        // method, getParentListParClasseAvecLienValide; any selection of links is done there, not
        // in this class.
        try {
            return persRelationBusiness.getParentListParClasseAvecLienValide(etablissementId, classeId, mefId);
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

    public Integer getNombreParentsParEtablissement(Long etablissementId)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            // The second delegate argument is always null, so callers cannot narrow the count
            // through this method.
            return persRelationBusiness.getNombreParentsParEtablissement(etablissementId, null);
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
    public List<PersRelationDto> getParentListParEleve(Long eleveId) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        // eleveId gets no null check here, so how a null is treated is up to the delegate.
        try {
            return persRelationBusiness.getParentListParEleve(eleveId);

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
    public List<PersRelationDto> getParentListParEtablissementNom(Long etablissementId, String nomStr, boolean isSupprimeBln) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            // nomStr is neither trimmed nor checked for null or empty before the delegate sees it;
            // isSupprimeBln is forwarded as is.
            return persRelationBusiness.getParentListParEtablissementNom(etablissementId, nomStr, isSupprimeBln);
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
    public List<PersRelationDto> recherchePersRelationDtoList(
            CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            // A null or empty codePorteur is replaced by "CRIF" before the search. For example,
            // criteria with codePorteur "" leave here with "CRIF", while "ABC" is kept, and a
            // blank " " is not treated as empty. The value is written back into the caller's DTO,
            // so the caller sees it after the call. A null criteria object fails at getCodePorteur
            // and is wrapped as ServiceTechniqueException.
            String codePorteur = criteresRechercheAnnuaireDto.getCodePorteur();
            if (codePorteur == null || "".equals(codePorteur)) {
                // TODO à améliorer...
                codePorteur = "CRIF";
            }
            criteresRechercheAnnuaireDto.setCodePorteur(codePorteur);
            return persRelationBusiness.recherchePersRelationDtoList(criteresRechercheAnnuaireDto);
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
    public Integer rechercheNombrePersRelation(
            CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto
    )
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            // Defaults codePorteur exactly as recherchePersRelationDtoList does, so a count and a
            // list built from the same criteria use the same porteur; keep the two methods in step
            // when changing either one.
            String codePorteur = criteresRechercheAnnuaireDto.getCodePorteur();
            if (codePorteur == null || "".equals(codePorteur)) {
                // TODO à améliorer...
                codePorteur = "CRIF";
            }
            criteresRechercheAnnuaireDto.setCodePorteur(codePorteur);
            return persRelationBusiness.rechercheNombrePersRelation(criteresRechercheAnnuaireDto);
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
    @AnnuaireTransactional
    public void majValidationRelationPersonneEleve(Long personneId,
                                                   Long eleveId, Boolean etatValidation,
                                                   String codePorteur) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            // The link flag is updated first. etatValidation then selects attaching (true) or
            // detaching (false) the person in the pupil's groups, and codePorteur is passed along
            // to both.
            persRelationBusiness.majLienPersonneEleveValideByEleveIdPersonneId(personneId,
                    eleveId, etatValidation);
            // etatValidation is a Boolean unboxed here. A null value throws NullPointerException
            // after the link update above has already been called, and the generic catch wraps it
            // as ServiceTechniqueException.
            if (etatValidation)
                groupeScolariteBusiness.rattacheParentGroupesApresValidation(
                        personneId, eleveId, codePorteur);
            else
                groupeScolariteBusiness.detacheParentGroupesApresDevalidation(
                        personneId, eleveId, codePorteur);
            eleveBusiness.getEleveDtoSelectionneListParParent(personneId,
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
     * {@inheritDoc}
     */
    public List<LienPersonneEleveDto> getLienPersonneEleveDto(
            Long personneId, Long eleveId)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            // Both ids go to the delegate unchanged, and no filtering or sorting is applied to the
            // returned list.
            return persRelationBusiness.getLienPersonneEleveDto(personneId, eleveId);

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
    public List<LienPersonneEleveDto> getLienPersonneEleveDtoParPersonneId(
            Long personneId)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            // Person-only variant of getLienPersonneEleveDto, with identical exception handling.
            return persRelationBusiness.getLienPersonneEleveDtoParPersonneId(personneId);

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
    public List<PersRelationDto> getPersRelationDtoSelectionneListParEleve(
            Long eleveId) throws ServiceTechniqueException,
            ServiceFonctionnelleException {
        try {
            // The list is returned as the delegate builds it, with no entry log, unlike
            // getPersRelationDto.
            return persRelationBusiness.getPersRelationDtoSelectionneListParEleve(eleveId);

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
    @AnnuaireTransactional
    public void majMonComptePersRel(MonCompteDto monCompteDto)
            throws ServiceTechniqueException, ServiceFonctionnelleException {

        try {
            // A null monCompteDto makes the method a no-op: nothing is read or written and no
            // exception is raised.
            if (monCompteDto != null) {
                // This is a read-modify-write, so fields not copied below keep their stored
                // values. If the lookup returns null, the first setter throws
                // NullPointerException, which is wrapped as ServiceTechniqueException.
                PersRelationDto persRelationDto = persRelationBusiness.getPersRelationDto(monCompteDto.getPersonneId());
                // Each copied value replaces the loaded one as is, nulls included; no field is
                // skipped when the incoming value is null.
                persRelationDto.setAlias(monCompteDto.getAlias());
                persRelationDto.setMotPasse(monCompteDto.getMotPasse());
                persRelationDto.setEmail(monCompteDto.getEmail());
                persRelationDto.setEmailRedirection(monCompteDto.getEmailRedirection());
                persRelationDto.setQuestionSecrete(monCompteDto.getQuestionSecrete());
                persRelationDto.setReponseSecrete(monCompteDto.getReponseSecrete());
                persRelationDto.setTelephonePersonnel(monCompteDto.getTelephonePersonnel());
                persRelationDto.setTelephonePortable(monCompteDto.getTelephonePortable());
                persRelationDto.setTelephoneProfessionnel(monCompteDto.getTelephoneProfessionnel());
                persRelationDto.setPhoto(monCompteDto.getPhoto());
                // A single write persists all ten copied fields together with the untouched ones.
                persRelationBusiness.majPersRelationDto(persRelationDto);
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
     * {@inheritDoc}
     */
    @AnnuaireTransactional
    public void majVisibiliteInfosPersonnelles(
            VisibiliteMonComptePersoDto visibiliteMonComptePersoDto)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            // Follows the same null no-op and read-modify-write pattern as majMonComptePersRel,
            // but replaces only the five visibility flags.
            if (visibiliteMonComptePersoDto != null) {

                PersRelationDto persRelationDto = persRelationBusiness.getPersRelationDto(visibiliteMonComptePersoDto.getPersonneId());
                persRelationDto.setPersoDataVisibleEleve(visibiliteMonComptePersoDto.getPersoDataVisibleEleve());
                persRelationDto.setPersoDataVisibleEnseignant(visibiliteMonComptePersoDto.getPersoDataVisibleEnseignant());
                persRelationDto.setPersoDataVisibleNonEnseign(visibiliteMonComptePersoDto.getPersoDataVisibleNonEnseign());
                persRelationDto.setPersoDataVisiblePersreleleve(visibiliteMonComptePersoDto.getPersoDataVisiblePersreleleve());
                persRelationDto.setPersoDataVisibleInvite(visibiliteMonComptePersoDto.getPersoDataVisibleInvite());
                // Other fields of the loaded record, such as alias or contact details, are written
                // back unchanged.
                persRelationBusiness.majPersRelationDto(persRelationDto);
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

    public void setGroupeScolariteBusiness(
            GroupeScolariteBusiness groupeScolariteBusiness) {
        this.groupeScolariteBusiness = groupeScolariteBusiness;
    }

    public void setEleveBusiness(EleveBusiness eleveBusiness) {
        this.eleveBusiness = eleveBusiness;
    }

    /**
     * {@inheritDoc}
     */
    public List<CodeActivationParentDto> getCodeActivationParentListParCodeActivation(String codeActivation, String nom, String prenom, String codePostal) throws
            ServiceFonctionnelleException, ServiceTechniqueException {
        // Neither this method nor the next three has a try/catch: delegate exceptions propagate
        // unlogged, and unchecked ones are not wrapped into ServiceTechniqueException.
        return persRelationBusiness.getCodeActivationParentListParCodeActivation(codeActivation, nom, prenom, codePostal);
    }

    /**
     * {@inheritDoc}
     */
    public List<EleveAvecCodeActivationDto> getEleveAvecCodeActivationValideParParentList(Long identifiantParentLng)
            throws ServiceFonctionnelleException, ServiceTechniqueException {
        return persRelationBusiness.getEleveAvecCodeActivationValideParParentList(identifiantParentLng);
    }

    /**
     * {@inheritDoc}
     */
    public void validerCodeActivation(String codeActivation, Long idParent) throws ServiceFonctionnelleException, ServiceTechniqueException {
        // The code and the parent id are forwarded unchanged; any check of the code happens in the
        // delegate.
        persRelationBusiness.validerCodeActivation(codeActivation, idParent);
    }

    /**
     * {@inheritDoc}
     */
    public void invaliderCodeActivation(String codeActivation, Long idParent) throws ServiceFonctionnelleException, ServiceTechniqueException {
        // Counterpart of validerCodeActivation, taking the same arguments and letting exceptions
        // propagate unwrapped in the same way.
        persRelationBusiness.invaliderCodeActivation(codeActivation, idParent);
    }
}
