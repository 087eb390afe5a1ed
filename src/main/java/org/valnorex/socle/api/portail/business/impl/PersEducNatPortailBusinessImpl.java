/*
 * Exposes lookups and updates on national-education staff records to the portal layer. Each call
 * is forwarded to an injected PersEducNatBusiness, and its failures are normalised on the way out.
 * Every public method except the setter wraps one delegated call in the same try block. Functional
 * exceptions are logged at info and rethrown, technical ones are logged at error and rethrown, and
 * anything else is logged with its stack trace and rewrapped as ServiceTechniqueException. The two
 * account-update methods read the current staff DTO, overwrite chosen fields from the incoming
 * DTO, then save it. The delegate must be set before any other call.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.annuaire.business.PersEducNatBusiness;
import org.valnorex.socle.api.annuaire.business.transactions.AnnuaireTransactional;
import org.valnorex.socle.api.annuaire.dto.CategorieDisciplineDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CriteresDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.DisciplineDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.annuaire.dto.MefDto;
import org.valnorex.socle.api.annuaire.dto.MonCompteDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelClasseEnseignantDto;
import org.valnorex.socle.api.annuaire.dto.RelGroupeEnseignantDto;
import org.valnorex.socle.api.annuaire.dto.RelMatiereEtablissementEnseignantDto;
import org.valnorex.socle.api.annuaire.dto.VisibiliteMonComptePersoDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.PersEducNatPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Holds no state besides the injected delegate and the static logger, so instances used
 * concurrently share only that delegate. The whole exception contract lives in the repeated
 * try/catch blocks below, so a new method should copy that pattern to give callers the same two
 * exception types.
 */
public class PersEducNatPortailBusinessImpl extends Business
        implements PersEducNatPortailBusiness {

    /**
     * One logger shared by all instances. Functional failures go to info and technical ones to
     * error, which keeps expected business refusals out of error-level logs.
     */
    private static final Logger LOGGER = Logger.getLogger(PersEducNatPortailBusinessImpl.class);

    /**
     * Stays null until setPersEducNatBusiness runs. If it is still null, each method throws a
     * NullPointerException inside its try block. The generic catch then logs it and rethrows it as
     * a ServiceTechniqueException with that exception as cause.
     */
    private PersEducNatBusiness persEducNatBusiness;

    /**
     * Setter injection with no null check. Passing null, or calling this again later, changes the
     * delegate for every later call on this instance.
     */
    public void setPersEducNatBusiness(PersEducNatBusiness persEducNatBusiness) {
        this.persEducNatBusiness = persEducNatBusiness;
    }

    /**
     * Passes the id and porteur code through unchanged and returns the delegate's DTO as it comes.
     * The update methods further down call the delegate's own getPersEducNatDto directly with a
     * null code instead of going through this method.
     */
    public PersEducNatDto getPersEducNatDto(Long persEducNatId, String codePorteurProjetStr)
            throws ServiceTechniqueException, ServiceFonctionnelleException {
        // The try covers only the single delegated call, so every exception the delegate raises
        // passes through one of the three catches below.
        try {
            return persEducNatBusiness.getPersEducNatDto(persEducNatId, codePorteurProjetStr);
        } catch (ServiceFonctionnelleException sfe) {
            // A functional exception is logged at info, message only, and rethrown as the same
            // instance. Callers can therefore still tell a business refusal apart from a technical
            // failure.
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            // A technical exception is logged at error with just its message, since it already
            // carries its own cause. It is rethrown as the same instance rather than wrapped a
            // second time.
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            // Catches whatever else the delegate throws, runtime exceptions included, and logs it
            // with its stack trace. Java picks the first matching catch, so keeping the two
            // specific catches above this one is what stops them being rewrapped. Errors are not
            // Exceptions and pass through uncaught.
            LOGGER.error(e.getMessage(), e);
            // The wrapper reuses the original message and keeps the exception as cause, so only
            // the two declared exception types leave the method.
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Returns the delegate's answer as a primitive boolean, following the same exception path as
     * the lookups.
     */
    public boolean isPersEducNatPresent(Long persEducNatId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.isPersEducNatPresent(persEducNatId);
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
     * The delegate takes a third argument that this method always fills with null, so portal
     * callers cannot supply it. The Integer count is returned exactly as the delegate gives it.
     */
    public Integer getNombrePersEducNatEtablissement(Long etablissementId, ProfilEnum profilEnum) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getNombrePersEducNatEtablissement(etablissementId, profilEnum, null);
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
     * Forwards isSupprimeBln untouched; it is the only method here that passes such a flag. The
     * name filter and profile also go through as given, with no trimming or null handling at this
     * level.
     */
    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementNom(Long etablissementId, String nomStr, ProfilEnum profilEnum, boolean isSupprimeBln) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getPersEducNatDtoListParEtablissementNom(etablissementId, nomStr, profilEnum, isSupprimeBln);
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
     * Identifies the class by a String rather than an id, unlike
     * getClasseDtoListParEnseignantIdEtablissementId further down. The value reaches the delegate
     * exactly as received.
     */
    public List<PersEducNatDto> getEnseignantDtoListParClasse(Long etablissementId, String classeStr) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getEnseignantDtoListParClasse(etablissementId, classeStr);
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
     * Looks the person up by login within the given porteur code. Both strings are forwarded
     * without normalisation, so any case or whitespace rules are left to the delegate.
     */
    public PersEducNatDto getPersEducNatDtoByLogin(String loginPersonneStr, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getPersEducNatDtoByLogin(loginPersonneStr, codePorteurProjetStr);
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
     * Same as the login lookup, but keyed on the mail address. The address and porteur code are
     * forwarded as received.
     */
    public PersEducNatDto getPersEducNatDtoByMail(String mailPersonneStr, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getPersEducNatDtoByMail(mailPersonneStr, codePorteurProjetStr);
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
     * The discipline label comes first and the establishment id second, and they are forwarded in
     * that same order.
     */
    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementDisciplineLibelle(String libelleDisciplineStr, Long etablissementId, ProfilEnum profilEnum) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getPersEducNatDtoListParEtablissementDisciplineLibelle(libelleDisciplineStr, etablissementId, profilEnum);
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
     * The discipline is chosen by id here, whereas the method above uses its label. Both filter by
     * the same profile.
     */
    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementDiscipline(Long etablissementId, Long disciplineId, ProfilEnum profilEnum) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getPersEducNatDtoListParEtablissementDiscipline(etablissementId, disciplineId, profilEnum);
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
     * Filters by function id within one establishment and profile; the three values are forwarded
     * in the order received.
     */
    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementFonction(Long etablissementId, Long fonctionId, ProfilEnum profilEnum) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getPersEducNatDtoListParEtablissementFonction(etablissementId, fonctionId, profilEnum);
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
     * The facade takes the short function label first, but the delegate expects the establishment
     * id first, so the two are swapped on the call below. Because one is a String and the other a
     * Long, a mismatched order would not compile.
     */
    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementFonctionLblCourt(String fonctionLibelleCourtStr, Long etablissementId, ProfilEnum profilEnum) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getPersEducNatDtoListParEtablissementFonctionLblCourt(etablissementId, fonctionLibelleCourtStr, profilEnum);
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
     * The three ids go to the delegate in the order teacher, class, establishment. The boolean
     * result is returned as is.
     */
    public boolean isEnseignantClassePrincipal(Long enseignantId, Long classeId, Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.isEnseignantClassePrincipal(enseignantId, classeId, etablissementId);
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
     * Lists disciplines for one establishment, narrowed by the given profile. Unlike the methods
     * above, it returns DisciplineDto values rather than staff.
     */
    public List<DisciplineDto> getDisciplineList(Long etablissementId, ProfilEnum profilEnum) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getDisciplineList(etablissementId, profilEnum);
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
     * Takes the teacher id first and the establishment id second, matching the delegate's order.
     */
    public List<MatiereDto> getMatieresParEnseignant(Long enseignantId, Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getMatieresParEnseignant(enseignantId, etablissementId);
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
     * This method and the next three are keyed on a teacher id plus a porteur code rather than an
     * establishment id. Each forwards both values as received.
     */
    public List<RelMatiereEtablissementEnseignantDto> getRelMatiereDtoListParEnseignant(Long enseignantId, String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getRelMatiereDtoListParEnseignant(enseignantId, codePorteur);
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
     * Returns the teacher's group relations for the porteur code, following the same exception
     * path as above.
     */
    public List<RelGroupeEnseignantDto> getRelGroupeDtoListParEnseignant(Long enseignantId, String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getRelGroupeDtoListParEnseignant(enseignantId, codePorteur);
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
     * Returns discipline categories for the teacher under the porteur code. The list comes back
     * exactly as the delegate built it.
     */
    public List<CategorieDisciplineDto> getCategorieDisciplineParEnseignant(Long enseignantId, String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getCategorieDisciplineParEnseignant(enseignantId, codePorteur);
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
     * Returns classes for the teacher under the porteur code. The next method does the same by
     * establishment id and adds role flags.
     */
    public List<ClasseDto> getClassesParEnseignant(Long enseignantId, String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getClassesParEnseignant(enseignantId, codePorteur);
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
     * The two Boolean flags are wrapper types and are forwarded as received, null included. How a
     * null flag filters the result is decided by the delegate.
     */
    public List<ClasseDto> getClasseDtoListParEnseignantIdEtablissementId(Long personneId, Long etablissementId, Boolean isEnseignant, Boolean isProfPrincipal) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getClasseDtoListParEnseignantIdEtablissementId(personneId, etablissementId, isEnseignant, isProfPrincipal);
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
     * Uses the same pair of nullable role flags as the method above, but keys on the porteur code
     * and returns relation DTOs instead of classes.
     */
    public List<RelClasseEnseignantDto> getRelClasseDtoListParEnseignant(Long enseignantId, Boolean isEnseignant, Boolean isProfPrincipal, String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getRelClasseDtoListParEnseignant(enseignantId, isEnseignant, isProfPrincipal, codePorteur);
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
     * Forwards the teacher and establishment ids in the order received and returns the delegate's
     * MEF list.
     */
    public List<MefDto> getMefDtoList(Long enseignantId, Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getMefDtoList(enseignantId, etablissementId);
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
     * Returns a list, not a single person, so an establishment may yield more than one director
     * entry.
     */
    public List<PersonneDto> getDirecteur(Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getDirecteur(etablissementId);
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
     * Same shape as getDirecteur, calling the delegate's deputy-director lookup instead.
     */
    public List<PersonneDto> getDirecteurAdjoint(Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getDirecteurAdjoint(etablissementId);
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
     * Takes the same criteria type as rechercheNombrePersEducNat. That method returns a count for
     * those criteria, while this one returns the matching staff list.
     */
    public List<PersEducNatDto> recherchePersEducNatDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.recherchePersEducNatDtoList(criteresRechercheAnnuaireDto);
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
     * Count counterpart of recherchePersEducNatDtoList. The criteria object is passed through
     * without being read or changed here.
     */
    public Integer rechercheNombrePersEducNat(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.rechercheNombrePersEducNat(criteresRechercheAnnuaireDto);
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
     * Returns the functions one staff member holds in one establishment, with the ids forwarded as
     * received.
     */
    public List<FonctionDto> getFonctionDtoListParPersEducEtab(Long persEducId, Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getFonctionDtoListParPersEducEtab(persEducId, etablissementId);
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
     * Uses CriteresDto, a different criteria type from the directory search above, and returns
     * only the delegate's result.
     */
    public List<PersEducNatDto> getEnseignantListParCriteres(CriteresDto criteresDto) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getEnseignantListParCriteres(criteresDto);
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
     * Takes a whole staff DTO rather than an id and returns the establishment ids the delegate
     * derives from it.
     */
    public List<Long> getEtablissementIdListPourPersEducNatDto(PersEducNatDto persEducNatDto) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getEtablissementIdListPourPersEducNatDto(persEducNatDto);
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

    @AnnuaireTransactional
    public void ajoutAdministrateurLocal(Long personneId, Long etablissementId, Long creePar) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            persEducNatBusiness.ajoutAdministrateurLocal(personneId, etablissementId, creePar);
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
     * Annotated like ajoutAdministrateurLocal, and takes only the person and establishment ids.
     */
    @AnnuaireTransactional
    public void suppAdministrateurLocal(Long personneId, Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            persEducNatBusiness.suppAdministrateurLocal(personneId, etablissementId);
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

    @AnnuaireTransactional
    public void majMonComptePersEduc(MonCompteDto monCompteDto) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            // A null DTO makes the method return silently, without reading, saving or throwing.
            if (monCompteDto != null) {
                // Loads the current record by the DTO's person id with a null porteur code. If
                // this lookup returned null, the next setter would throw a NullPointerException,
                // which the generic catch turns into a ServiceTechniqueException.
                PersEducNatDto persEducNatDto = persEducNatBusiness.getPersEducNatDto(monCompteDto.getPersonneId(), null);
                // Each of the ten setters runs unconditionally. An empty field in the incoming DTO
                // is therefore passed on as it is rather than skipped, and the loaded value is not
                // kept.
                persEducNatDto.setAlias(monCompteDto.getAlias());
                // The password value is copied exactly as supplied; any processing of it is left
                // to the delegate's save.
                persEducNatDto.setMotPasse(monCompteDto.getMotPasse());
                persEducNatDto.setEmail(monCompteDto.getEmail());
                persEducNatDto.setEmailRedirection(monCompteDto.getEmailRedirection());
                persEducNatDto.setQuestionSecrete(monCompteDto.getQuestionSecrete());
                persEducNatDto.setReponseSecrete(monCompteDto.getReponseSecrete());
                persEducNatDto.setTelephonePersonnel(monCompteDto.getTelephonePersonnel());
                persEducNatDto.setTelephonePortable(monCompteDto.getTelephonePortable());
                persEducNatDto.setTelephoneProfessionnel(monCompteDto.getTelephoneProfessionnel());
                persEducNatDto.setPhoto(monCompteDto.getPhoto());
                // Saves the whole loaded DTO, so fields this method did not touch go back to the
                // delegate with the values just read.
                persEducNatBusiness.majPersEducNatDto(persEducNatDto);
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
     * Follows the same read-modify-write pattern as majMonComptePersEduc, but only for the five
     * visibility settings.
     */
    @AnnuaireTransactional
    public void majVisibiliteInfosPersonnelles(VisibiliteMonComptePersoDto visibiliteMonComptePersoDto) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            // A null DTO is a silent no-op here as well.
            if (visibiliteMonComptePersoDto != null) {
                // Loads the record by the DTO's person id with a null porteur code, as the account
                // update does.
                PersEducNatDto persEducNatDto = persEducNatBusiness.getPersEducNatDto(visibiliteMonComptePersoDto.getPersonneId(), null);
                // The five visibility values are copied one for one, with no defaulting, so the
                // incoming DTO must carry all five.
                persEducNatDto.setPersoDataVisibleEleve(visibiliteMonComptePersoDto.getPersoDataVisibleEleve());
                persEducNatDto.setPersoDataVisibleEnseignant(visibiliteMonComptePersoDto.getPersoDataVisibleEnseignant());
                persEducNatDto.setPersoDataVisibleNonEnseign(visibiliteMonComptePersoDto.getPersoDataVisibleNonEnseign());
                persEducNatDto.setPersoDataVisiblePersreleleve(visibiliteMonComptePersoDto.getPersoDataVisiblePersreleleve());
                persEducNatDto.setPersoDataVisibleInvite(visibiliteMonComptePersoDto.getPersoDataVisibleInvite());
                // Saves the full DTO. Only the five visibility fields differ from what was just
                // read.
                persEducNatBusiness.majPersEducNatDto(persEducNatDto);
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
     * Indique si la personne est administrateur local pour le porteur de projet donné
     *
     * @param personneId l'identifiant de la personne
     * @param codePorteur le code du porteur du projet
     * @return true si la personne est administrateur local
     * @throws ServiceTechniqueException       dans le cas d'une erreur technique
     * @throws ServiceFonctionnelleException
     */
    @Deprecated
    public boolean isAdministrateurLocal(Long personneId, String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException {
        // Forwards both values unchanged, with the same exception path as the non-deprecated
        // methods.
        try {
            return persEducNatBusiness.isAdministrateurLocal(personneId, codePorteur);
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
     * Recherche l'ensemble des administrateurs locaux pour un porteur de projet donné
     *
     * @param codePorteur
     * @return la liste des administrateurs locaux
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    @Deprecated
    public List<PersonneDto> getAdministrateursLocauxList(String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException {
        // Passes the porteur code through unchanged and returns the delegate's list as is.
        try {
            return persEducNatBusiness.getAdministrateursLocauxList(codePorteur);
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
     * Récupère un administrateur local
     * identifié par son login et son mot de passe
     *
     * @param login le login de l'administrateur
     * @param password le mot de passe
     * @param codePorteurProjetStr le code du porteur du projet
     * @return le PersonneDto correspondant
     */
    @Deprecated
    public PersonneDto getAdministrateurLocalParLogin(String login, String password, String codePorteurProjetStr)  throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            // The delegate method is named getAdministrateurLocaLParLogin, with a capital L before
            // Par, unlike this method's name. Login, password and porteur code are forwarded in
            // that order.
            return persEducNatBusiness.getAdministrateurLocaLParLogin(login,password,codePorteurProjetStr);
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
     * Unlike the method above, it takes no password and returns a list, so one login may match
     * several entries.
     */
    @Deprecated
    public List<PersonneDto> getAdministrateurListParLogin(String login, String codePorteurProjetStr)  throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            return persEducNatBusiness.getAdministrateurListParLogin(login,codePorteurProjetStr);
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
     * Recherche l'ensemble des administrateurs locaux d'un etablissement donné
     *
     * @param etablissementId l'identifiant de l'établissement
     * @return la liste des personnes
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    @Deprecated
    public List<PersonneDto> getAdministrateurListParEtablissement(Long etablissementId)
        throws ServiceTechniqueException, ServiceFonctionnelleException {
        try {
            // Forwards the establishment id and returns the delegate's list, with the same
            // exception handling as every other method here.
            return persEducNatBusiness.getAdministrateurListParEtablissement(etablissementId);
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
