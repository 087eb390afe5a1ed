/*
 * Around advice that lets a call on an annotated target method go ahead only after a read-access
 * check. Each public method reads its own annotation from the intercepted public no-argument
 * method. It may skip the check when the target's treatment selector names an unlisted treatment.
 * Otherwise it pulls the connected user and the values to check from no-argument target methods
 * named in the annotation. It then compares those values with allowed sets from
 * DroitGroupePortailBusiness, and from PagePubliquePortailBusiness for groups, and either proceeds
 * or throws AccesNonAutoriseException. Both collaborators come in through setters, and every
 * method logs and rethrows whatever it catches.
 */
package org.valnorex.socle.api.portail.securite;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.DroitGroupePortailBusiness;
import org.valnorex.socle.api.portail.business.PagePubliquePortailBusiness;
import org.valnorex.socle.api.portail.dto.CriteresPortailRechercheDroitDto;
import org.valnorex.socle.api.portail.dto.GroupePortailDto;
import org.valnorex.socle.api.portail.securite.annotations.Autorise;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseEtabLecture;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseFiliereLecture;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseFonctionLecture;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseGroupeLecture;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseProfilLecture;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseUtilisateurLecture;
import org.valnorex.socle.api.portail.util.ENTConstantesUtil;
import org.valnorex.socle.core.dto.UtilisateurDto;
import org.valnorex.socle.core.utils.UtilisateurUtils;
import org.valnorex.socle.core.utils.exception.AccesNonAutoriseException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Each advice method returns the intercepted method's result cast to String, so the advised
 * methods must return String or null. Any other return type would fail that cast after the target
 * has already run.
 */
public class SecuriteAnnuaire {

    /**
     * Shared by all the catch blocks, which log and then rethrow, so a logged error is still seen
     * by the caller.
     */
    private static final Logger LOGGER = Logger.getLogger(SecuriteAnnuaire.class);

    /**
     * Source of the allowed sets: establishments, profiles, functions, filieres, groups and users.
     * Every check method except isAutorise calls it, so it has to be set before those run.
     */
    private DroitGroupePortailBusiness droitGroupePortailBusiness;

    /**
     * Used only by the group check, to add the groups of establishments where the connected user
     * edits a public page.
     */
    private PagePubliquePortailBusiness pagePubliquePortailBusiness;

    /**
     * Lets the call through only if every establishment id returned by the target is among the
     * establishments the connected user may reach. An empty id list passes, and a null entry in it
     * denies access.
     */
    public String isAutoriseEtabLecture(ProceedingJoinPoint joinPoint) throws Throwable {

        UtilisateurDto utilisateurDto = null;
        List<Long> etabIdList = null;

        // The try covers the whole check and the final proceed, so exceptions raised by the
        // intercepted method itself are logged here too and rethrown unchanged.
        try {
            //On récupère le nom de la méthode invoquée
            String methodeInvoqueeNameStr = joinPoint.getSignature().getName();
            // On récupère la classe de la méthode invoquée
            Class classeInvoquee = joinPoint.getTarget().getClass();
            // On récupère la méthode invoquée
            Method methodeInvoquee = classeInvoquee.getMethod(methodeInvoqueeNameStr, null);
            // On récupère l'annotation sur la méthode invoquée
            AutoriseEtabLecture annotation = methodeInvoquee.getAnnotation(AutoriseEtabLecture.class);

            // Treatment filter: when the annotation lists treatment names, the target's selector
            // is called and the check runs only if its result equals one of them. With {"A","B"}
            // and a selector returning "C", the call proceeds unchecked. An empty list means the
            // check always runs.
            if ( annotation.listeTraitementStr().length > 0 ) {
                // getMethod with no parameter types finds only a public no-argument method of that
                // name, so the selector named in the annotation must have that shape.
                Method choixTraitementMethod = classeInvoquee.getMethod(annotation.methodeChoixTraitementStr(), null);
                // Equality is tested from the annotation's side, so a null selector result matches
                // no listed treatment and the check is skipped.
                String choixTraitementStr = (String) choixTraitementMethod.invoke(joinPoint.getTarget(), null);

                boolean controleAEffectuer = false;

                // The loop does not break on a match, so duplicate treatment names in the
                // annotation change nothing.
                for ( String traitementStr : annotation.listeTraitementStr() ) {
                    if ( traitementStr.equals(choixTraitementStr) ) {
                        controleAEffectuer = true;
                    }
                }

                if ( ! controleAEffectuer ) {
                    // No check applies to this treatment, so the target runs directly with no user
                    // lookup.
                    return (String) joinPoint.proceed();
                }

            }

            // On récupère la méthode qui retourne l'utilisateur connecté et on l'invoque en passant null
            // en paramètre
            Method utilisateurConnecteDtoMethod = classeInvoquee.getMethod(annotation.methodeUtilisateurDto(), null);

            // On récupère l'utilisateur connecté
            utilisateurDto = (UtilisateurDto) utilisateurConnecteDtoMethod.invoke(joinPoint.getTarget(), null);

            // On récupère la méthode qui retourne la liste des établissements à controller et on l'invoque en passant null
            // en paramètre
            Method etabIdListMethod = classeInvoquee.getMethod(annotation.methodeEtabIdList(), null);

            // On récupère la liste des établissements
            etabIdList = (List<Long>) etabIdListMethod.invoke(joinPoint.getTarget(), null);

            // Allowed establishment ids for the connected user, built from the user's id, type and
            // porteur code, with true as the last flag. They are fetched after the requested list,
            // and every requested id is compared against them.
            List<Long> etabAutorisesIdList = droitGroupePortailBusiness.getEtabIdListAvecCiteScolPourDroitDeComm(utilisateurDto.getId(),
                                                                                                                 utilisateurDto.getTypeStr(),
                                                                                                                 utilisateurDto.getCodePorteurStr(),
                                                                                                                 true);

            // Every requested id must match an allowed one. With requested [12, 15] and allowed
            // [12, 13], 12 passes, 15 fails, and the exception is raised before the target runs.
            for ( Long etabId : etabIdList ) {
                boolean etabValideBln = false;

                // A null requested id never becomes valid, so it always denies access.
                if ( etabId != null ) {
                    for ( Long etabAutorisesId : etabAutorisesIdList ) {
                        // Comparing primitive longValue avoids a false mismatch between two
                        // distinct Long objects holding the same number. Null allowed entries are
                        // skipped.
                        if ( etabAutorisesId != null && etabAutorisesId.longValue() == etabId.longValue() ) {
                            etabValideBln = true;
                            break;
                        }
                    }
                }

                if ( ! etabValideBln ) {
                    // The first unmatched id aborts the loop, and the intercepted method is never
                    // invoked.
                    throw new AccesNonAutoriseException();
                }
            }

            // On lance la méthode invoquée si l'accès est autorisé
            return (String) joinPoint.proceed();

        }
        catch (Throwable t) {
            // Only the message is logged, not the stack trace. Reflective invoke wraps a target
            // method's exception in InvocationTargetException, and that wrapper is what
            // propagates.
            LOGGER.error(t.getMessage());
            throw t;
        }
    }

    /**
     * Checks that every requested profile is among the profiles the connected user may target,
     * within the requested establishments. When those are not given, it uses all establishments
     * the user may reach. A null profile list skips the check.
     */
    public String isAutoriseProfilLecture(ProceedingJoinPoint joinPoint) throws Throwable {

        UtilisateurDto utilisateurDto = null;
        List<ProfilEnum> profilList = null;
        List<Long> etabIdList = null;

        try {
            //On récupère le nom de la méthode invoquée
            String methodeInvoqueeNameStr = joinPoint.getSignature().getName();
            // On récupère la classe de la méthode invoquée
            Class classeInvoquee = joinPoint.getTarget().getClass();
            // On récupère la méthode invoquée
            Method methodeInvoquee = classeInvoquee.getMethod(methodeInvoqueeNameStr, null);
            // On récupère l'annotation sur la méthode invoquée
            AutoriseProfilLecture annotation = methodeInvoquee.getAnnotation(AutoriseProfilLecture.class);

            if ( annotation.listeTraitementStr().length > 0 ) {
                Method choixTraitementMethod = classeInvoquee.getMethod(annotation.methodeChoixTraitementStr(), null);
                String choixTraitementStr = (String) choixTraitementMethod.invoke(joinPoint.getTarget(), null);

                boolean controleAEffectuer = false;

                for ( String traitementStr : annotation.listeTraitementStr() ) {
                    if ( traitementStr.equals(choixTraitementStr) ) {
                        controleAEffectuer = true;
                    }
                }

                if ( ! controleAEffectuer ) {
                    return (String) joinPoint.proceed();
                }

            }

            // On récupère la méthode qui retourne l'utilisateur connecté et on l'invoque en passant null
            // en paramètre
            Method utilisateurConnecteDtoMethod = classeInvoquee.getMethod(annotation.methodeUtilisateurDto(), null);

            // On récupère l'utilisateur connecté
            utilisateurDto = (UtilisateurDto) utilisateurConnecteDtoMethod.invoke(joinPoint.getTarget(), null);

            // On récupère la méthode qui retourne la liste des profils à controller et on l'invoque en passant null
            // en paramètre
            Method profilListMethod = classeInvoquee.getMethod(annotation.methodeProfilList(), null);

            // On récupère la liste des profils
            profilList = (List<ProfilEnum>) profilListMethod.invoke(joinPoint.getTarget(), null);

            // A null profile list means the target sets no profile restriction, so the call
            // proceeds. An empty list also passes, because the loop below never runs.
            if ( profilList != null ) {

                // On récupère la méthode qui retourne la liste des établissements à controller et on l'invoque en passant null
                // en paramètre
                Method etabIdListMethod = classeInvoquee.getMethod(annotation.methodeEtabIdList(), null);

                // On récupère la liste des établissements
                etabIdList = (List<Long>) etabIdListMethod.invoke(joinPoint.getTarget(), null);

                // When the target gives no establishments, the allowed profiles are computed over
                // every establishment the user may reach, using the same lookup as the
                // establishment check.
                if (etabIdList == null ) {
                    etabIdList = droitGroupePortailBusiness.getEtabIdListAvecCiteScolPourDroitDeComm(utilisateurDto.getId(),
                                                                                                                         utilisateurDto.getTypeStr(),
                                                                                                                         utilisateurDto.getCodePorteurStr(),
                                                                                                                         true);
                }

                // The allowed profiles depend on whether the user's type counts as administrator,
                // on the establishment list and on the annotation's isProfilUtilisateurBln flag,
                // all passed straight to the business layer.
                List<ProfilEnum> profilEnumAutorisesList = droitGroupePortailBusiness.getProfilCibleLst(UtilisateurUtils.isUtilisateurConnecteAdministrateur(utilisateurDto.getTypeStr()),
                                                                                                        utilisateurDto.getId(),
                                                                                                        etabIdList,
                                                                                                        annotation.isProfilUtilisateurBln(),
                                                                                                        utilisateurDto.getCodePorteurStr());

                // Each requested profile must equal an allowed enum value. A null entry, or any
                // value missing from the allowed list, denies access.
                for ( ProfilEnum profilEnum : profilList ) {
                    boolean profilValideBln = false;

                    if ( profilEnum != null ) {
                        for ( ProfilEnum profilEnumAutorise : profilEnumAutorisesList ) {
                            if ( profilEnumAutorise != null && profilEnumAutorise.equals(profilEnum) ) {
                                profilValideBln = true;
                                break;
                            }
                        }
                    }

                    if ( ! profilValideBln ) {
                        throw new AccesNonAutoriseException();
                    }
                }
            }

            // On lance la méthode invoquée si l'accès est autorisé
            return (String) joinPoint.proceed();

        }
        catch (Throwable t) {
            // The message is logged and the same throwable is rethrown, so callers catch
            // AccesNonAutoriseException or reflective errors directly.
            LOGGER.error(t.getMessage());
            throw t;
        }
    }

    /**
     * Checks requested functions only when the profile returned by the target equals
     * ENTConstantesUtil.PROFIL_PERSONNEL_NON_ENSEIGANT. For any other profile, or a null or empty
     * one, the call proceeds unchecked.
     */
    public String isAutoriseFonctionLecture(ProceedingJoinPoint joinPoint) throws Throwable {

        UtilisateurDto utilisateurDto = null;
        List<String> fonctionList = null;
        List<Long> etabIdList = null;
        String profilStr = null;

        try {
            //On récupère le nom de la méthode invoquée
            String methodeInvoqueeNameStr = joinPoint.getSignature().getName();
            // On récupère la classe de la méthode invoquée
            Class classeInvoquee = joinPoint.getTarget().getClass();
            // On récupère la méthode invoquée
            Method methodeInvoquee = classeInvoquee.getMethod(methodeInvoqueeNameStr, null);
            // On récupère l'annotation sur la méthode invoquée
            AutoriseFonctionLecture annotation = methodeInvoquee.getAnnotation(AutoriseFonctionLecture.class);

            if ( annotation.listeTraitementStr().length > 0 ) {
                Method choixTraitementMethod = classeInvoquee.getMethod(annotation.methodeChoixTraitementStr(), null);
                String choixTraitementStr = (String) choixTraitementMethod.invoke(joinPoint.getTarget(), null);

                boolean controleAEffectuer = false;

                for ( String traitementStr : annotation.listeTraitementStr() ) {
                    if ( traitementStr.equals(choixTraitementStr) ) {
                        controleAEffectuer = true;
                    }
                }

                if ( ! controleAEffectuer ) {
                    return (String) joinPoint.proceed();
                }

            }

            // The profile method is looked up only after the treatment filter, so a skipped
            // treatment never calls it.
            Method profilMethod = classeInvoquee.getMethod(annotation.methodeProfil(), null);

            // On récupère le profil auquel appartient le membre de l'ENT
            profilStr = (String) profilMethod.invoke(joinPoint.getTarget(), null);

            // Null and empty profiles are treated alike: no function check.
            if ( profilStr != null && ! "".equals(profilStr) ) {
                // This condition is the exact opposite of the filiere check's test, so for a given
                // non-empty profile at most one of those two checks applies.
                if ( ENTConstantesUtil.PROFIL_PERSONNEL_NON_ENSEIGANT.equals(profilStr) ) {

                    // On récupère la méthode qui retourne l'utilisateur connecté et on l'invoque en passant null
                    // en paramètre
                    Method utilisateurConnecteDtoMethod = classeInvoquee.getMethod(annotation.methodeUtilisateurDto(), null);

                    // On récupère l'utilisateur connecté
                    utilisateurDto = (UtilisateurDto) utilisateurConnecteDtoMethod.invoke(joinPoint.getTarget(), null);

                    // On récupère la méthode qui retourne la liste des fonction à controller et on l'invoque en passant null
                    // en paramètre
                    Method fonctionListMethod = classeInvoquee.getMethod(annotation.methodeFonctionList(), null);

                    // On récupère la liste des fonction
                    fonctionList = (List<String>) fonctionListMethod.invoke(joinPoint.getTarget(), null);

                    // A null function list means nothing to check. The user is fetched before this
                    // test but used only inside it.
                    if ( fonctionList != null ) {

                        // On récupère la méthode qui retourne la liste des établissements à controller et on l'invoque en passant null
                        // en paramètre
                        Method etabIdListMethod = classeInvoquee.getMethod(annotation.methodeEtabIdList(), null);

                        // On récupère la liste des établissements
                        etabIdList = (List<Long>) etabIdListMethod.invoke(joinPoint.getTarget(), null);

                        // Without explicit establishments, the visible functions are computed over
                        // every establishment the user may reach.
                        if ( etabIdList == null ) {
                            etabIdList = droitGroupePortailBusiness.getEtabIdListAvecCiteScolPourDroitDeComm(utilisateurDto.getId(),
                                                                                                                                 utilisateurDto.getTypeStr(),
                                                                                                                                 utilisateurDto.getCodePorteurStr(),
                                                                                                                                 true);
                        }

                        // Functions visible to this person across the chosen establishments. Each
                        // requested function string is matched against their short labels.
                        List<FonctionDto> fonctionDtoAutorisesList = droitGroupePortailBusiness.getFonctionDtoListVisibleParPersonneIdEtablissementIdList(utilisateurDto.getId(),
                                                                                                                                                          etabIdList,
                                                                                                                                                          utilisateurDto.getCodePorteurStr());


                        // Each requested string must equal some allowed libelleCourt exactly. For
                        // example, "X" passes only if an allowed FonctionDto has short label "X".
                        // Case matters, because String.equals is used.
                        for ( String fonctionStr : fonctionList ) {

                            boolean fonctionValideBln = false;

                            if ( fonctionStr != null ) {
                                for ( FonctionDto fonctionDtoAutorise : fonctionDtoAutorisesList ) {
                                    // Null DTOs and DTOs without a short label are skipped, so
                                    // they can never validate anything.
                                    if ( fonctionDtoAutorise != null && fonctionDtoAutorise.getLibelleCourt() != null &&
                                         fonctionDtoAutorise.getLibelleCourt().equals(fonctionStr) ) {
                                        fonctionValideBln = true;
                                        break;
                                    }
                                }
                            }

                            // One unmatched function denies the whole call before the target runs.
                            if ( ! fonctionValideBln ) {
                                throw new AccesNonAutoriseException();
                            }

                        }

                    }

                }

            }

            // On lance la méthode invoquée si l'accès est autorisé
            return (String) joinPoint.proceed();

        }
        catch (Throwable t) {
            // Logs the message only, then rethrows the original throwable.
            LOGGER.error(t.getMessage());
            throw t;
        }
    }

    /**
     * Checks requested filieres for any non-empty profile other than
     * PROFIL_PERSONNEL_NON_ENSEIGANT. An administrator passes every entry.
     */
    public String isAutoriseFiliereLecture(ProceedingJoinPoint joinPoint) throws Throwable {

        UtilisateurDto utilisateurDto = null;
        List<String> filiereList = null;
        List<Long> etabIdList = null;
        String profilStr = null;

        try {
            //On récupère le nom de la méthode invoquée
            String methodeInvoqueeNameStr = joinPoint.getSignature().getName();
            // On récupère la classe de la méthode invoquée
            Class classeInvoquee = joinPoint.getTarget().getClass();
            // On récupère la méthode invoquée
            Method methodeInvoquee = classeInvoquee.getMethod(methodeInvoqueeNameStr, null);
            // On récupère l'annotation sur la méthode invoquée
            AutoriseFiliereLecture annotation = methodeInvoquee.getAnnotation(AutoriseFiliereLecture.class);

            if ( annotation.listeTraitementStr().length > 0 ) {
                Method choixTraitementMethod = classeInvoquee.getMethod(annotation.methodeChoixTraitementStr(), null);
                String choixTraitementStr = (String) choixTraitementMethod.invoke(joinPoint.getTarget(), null);

                boolean controleAEffectuer = false;

                for ( String traitementStr : annotation.listeTraitementStr() ) {
                    if ( traitementStr.equals(choixTraitementStr) ) {
                        controleAEffectuer = true;
                    }
                }

                if ( ! controleAEffectuer ) {
                    return (String) joinPoint.proceed();
                }

            }

            // The profile is read after the treatment filter and drives both whether the check
            // runs and which profile is passed to the filiere lookup.
            Method profilMethod = classeInvoquee.getMethod(annotation.methodeProfil(), null);

            // On récupère le profil auquel appartient le membre de l'ENT
            profilStr = (String) profilMethod.invoke(joinPoint.getTarget(), null);

            // Null or empty profile: no filiere check, the call proceeds.
            if ( profilStr != null && ! "".equals(profilStr) ) {
                // Negated test: the filiere check covers exactly the non-empty profiles that the
                // function check leaves aside.
                if ( ! ENTConstantesUtil.PROFIL_PERSONNEL_NON_ENSEIGANT.equals(profilStr) ) {

                    // On récupère la méthode qui retourne l'utilisateur connecté et on l'invoque en passant null
                    // en paramètre
                    Method utilisateurConnecteDtoMethod = classeInvoquee.getMethod(annotation.methodeUtilisateurDto(), null);

                    // On récupère l'utilisateur connecté
                    utilisateurDto = (UtilisateurDto) utilisateurConnecteDtoMethod.invoke(joinPoint.getTarget(), null);

                    // On récupère la méthode qui retourne la liste des filière à controller et on l'invoque en passant null
                    // en paramètre
                    Method filiereListMethod = classeInvoquee.getMethod(annotation.methodeFiliereList(), null);

                    // On récupère la liste des filières
                    filiereList = (List<String>) filiereListMethod.invoke(joinPoint.getTarget(), null);

                    // A null filiere list skips the check. An empty one passes, because the loop
                    // does not run.
                    if ( filiereList != null ) {

                        // On récupère la méthode qui retourne la liste des établissements à controller et on l'invoque en passant null
                        // en paramètre
                        Method etabIdListMethod = classeInvoquee.getMethod(annotation.methodeEtabIdList(), null);

                        // On récupère la liste des établissements
                        etabIdList = (List<Long>) etabIdListMethod.invoke(joinPoint.getTarget(), null);

                        // Falls back to all establishments the user may reach when the target
                        // gives none.
                        if ( etabIdList == null ) {
                            etabIdList = droitGroupePortailBusiness.getEtabIdListAvecCiteScolPourDroitDeComm(utilisateurDto.getId(),
                                                                                                                                utilisateurDto.getTypeStr(),
                                                                                                                                utilisateurDto.getCodePorteurStr(),
                                                                                                                                true);
                        }

                        // Allowed filieres are filtered by the profile as well as by the
                        // establishments, using the ProfilEnum that matches profilStr.
                        List<FiliereDto> filiereDtoAutorisesList = droitGroupePortailBusiness.getFiliereDtoLstParEtablissementId(utilisateurDto.getId(),
                                                                                                                                 etabIdList,
                                                                                                                                 ProfilEnum.getProfilEnumByProfilStr(profilStr),
                                                                                                                                 utilisateurDto.getCodePorteurStr());

                        for ( String filiereStr : filiereList ) {
                            // Starting from the administrator flag means an administrator passes
                            // every entry, including null ones. For example, an administrator with
                            // [null] proceeds, while any other user is denied.
                            boolean filiereValideBln = UtilisateurUtils.isUtilisateurConnecteAdministrateur(utilisateurDto.getTypeStr());

                            if ( filiereStr != null ) {
                                for ( FiliereDto filiereDtoAutorise : filiereDtoAutorisesList ) {
                                    // Matches on the full libelle, case-sensitive, skipping null
                                    // DTOs and null labels.
                                    if ( filiereDtoAutorise != null && filiereDtoAutorise.getLibelle() != null &&
                                         filiereDtoAutorise.getLibelle().equals(filiereStr) ) {
                                        filiereValideBln = true;
                                        break;
                                    }
                                }
                            }

                            // For a non-administrator, an unmatched or null filiere stops the call
                            // here.
                            if ( ! filiereValideBln ) {
                                throw new AccesNonAutoriseException();
                            }
                        }
                    }
                }
            }

            // On lance la méthode invoquée si l'accès est autorisé
            return (String) joinPoint.proceed();

        }
        catch (Throwable t) {
            // Message-only logging, then the throwable is rethrown unchanged.
            LOGGER.error(t.getMessage());
            throw t;
        }
    }

    /**
     * Checks that every requested group id is in the union of three sets: groups from the
     * "annuaire" search, scolarite/profile groups of establishments where the user edits a public
     * page, and groups from the "carnet" search.
     */
    public String isAutoriseGroupeLecture(ProceedingJoinPoint joinPoint) throws Throwable {

        UtilisateurDto utilisateurDto = null;
        List<Long> groupeList = null;

        try {

            //On récupère le nom de la méthode invoquée
            String methodeInvoqueeNameStr = joinPoint.getSignature().getName();
            // On récupère la classe de la méthode invoquée
            Class classeInvoquee = joinPoint.getTarget().getClass();
            // On récupère la méthode invoquée
            Method methodeInvoquee = classeInvoquee.getMethod(methodeInvoqueeNameStr, null);
            // On récupère l'annotation sur la méthode invoquée
            AutoriseGroupeLecture annotation = methodeInvoquee.getAnnotation(AutoriseGroupeLecture.class);

            if ( annotation.listeTraitementStr().length > 0 ) {
                Method choixTraitementMethod = classeInvoquee.getMethod(annotation.methodeChoixTraitementStr(), null);
                String choixTraitementStr = (String) choixTraitementMethod.invoke(joinPoint.getTarget(), null);

                boolean controleAEffectuer = false;

                for ( String traitementStr : annotation.listeTraitementStr() ) {
                    if ( traitementStr.equals(choixTraitementStr) ) {
                        controleAEffectuer = true;
                    }
                }

                if ( ! controleAEffectuer ) {
                    return (String) joinPoint.proceed();
                }

            }

            // On récupère la méthode qui retourne l'utilisateur connecté et on l'invoque en passant null
            // en paramètre
            Method utilisateurConnecteDtoMethod = classeInvoquee.getMethod(annotation.methodeUtilisateurDto(), null);

            // On récupère l'utilisateur connecté
            utilisateurDto = (UtilisateurDto) utilisateurConnecteDtoMethod.invoke(joinPoint.getTarget(), null);

            // On récupère la méthode qui retourne la liste des groupes à controller et on l'invoque en passant null
            // en paramètre
            Method groupeListMethod = classeInvoquee.getMethod(annotation.methodeGroupeList(), null);

            // On récupère la liste des groupes
            groupeList = (List<Long>) groupeListMethod.invoke(joinPoint.getTarget(), null);

            // A null group list skips every lookup below, so the call proceeds without querying
            // anything.
            if ( groupeList != null ) {

                // Establishment DTOs the user may reach, reduced to their ids to fill the search
                // criteria.
                List<EtablissementDto> etablissementDtoLst = droitGroupePortailBusiness.getEtabDtoListAvecCiteScolPourDroitDeComm(utilisateurDto.getId(),
                                                                                                                                            utilisateurDto.getTypeStr(),
                                                                                                                                            utilisateurDto.getCodePorteurStr(),
                                                                                                                                            true);

                List<Long> etablissementIdList = new ArrayList<Long>();

                for ( EtablissementDto etablissementDto : etablissementDtoLst ) {
                    etablissementIdList.add(etablissementDto.getEtablissementId());
                }

                // One criteria object serves both group searches; only the search type changes
                // between them.
                CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto = new CriteresPortailRechercheDroitDto();

                criteresPortailRechercheDroitDto.setUtilisateurId(utilisateurDto.getId());
                criteresPortailRechercheDroitDto.setRolePersonneDemandeur(utilisateurDto.getTypeStr());
                criteresPortailRechercheDroitDto.setCodePorteurProjetStr(utilisateurDto.getCodePorteurStr());
                criteresPortailRechercheDroitDto.setEtablissementIdList(etablissementIdList);
                // Filiere and function filters are set to empty lists rather than left unset.
                criteresPortailRechercheDroitDto.setFiliereList(new ArrayList<String>());
                criteresPortailRechercheDroitDto.setFonctionList(new ArrayList<String>());
                // The group type is fixed to "GROUPE_TOUS" for both searches.
                criteresPortailRechercheDroitDto.setTypeDeGroupeRecherche("GROUPE_TOUS");
                // The first search uses type "annuaire"; it is switched to "carnet" before the
                // second search.
                criteresPortailRechercheDroitDto.setTypeRechercheStr("annuaire");

                List<ProfilEnum> profilEnumCibleList = new ArrayList<ProfilEnum>();

                // Every ProfilEnum value is added as a target, so the search is not narrowed by
                // profile.
                for ( ProfilEnum profilEnum : ProfilEnum.values() ) {
                    profilEnumCibleList.add(profilEnum);
                }

                criteresPortailRechercheDroitDto.setProfilEnumCibleList(profilEnumCibleList);
                criteresPortailRechercheDroitDto.setMotClef("");
                // An empty keyword and a result limit of 0 are passed as they are to the business
                // search.
                criteresPortailRechercheDroitDto.setNbResultatLimite(new Long("0"));

                List<GroupePortailDto> groupePortailDtoAutorisesList = droitGroupePortailBusiness.rechercheGroupePortailDtoParCritere(criteresPortailRechercheDroitDto);

                List<Long> groupeIdAutorisesList = new ArrayList<Long>();

                // Only the ids are kept. A group found by several sources appears several times,
                // which is harmless because only membership is tested.
                for ( GroupePortailDto groupePortailDto : groupePortailDtoAutorisesList ) {
                    groupeIdAutorisesList.add(groupePortailDto.getGroupeId());
                }

                // Gestion des établissements où l'utilisateur connecté est editeur de page publique
                List<Long> etablissementIdListEditeurPagePublique = pagePubliquePortailBusiness.getListEtablissementPagePubliqueParPersonne(utilisateurDto.getId());

                // Public-page groups are added only when the person edits a public page for at
                // least one establishment. A null or empty result adds nothing.
                if ( etablissementIdListEditeurPagePublique != null && etablissementIdListEditeurPagePublique.size() > 0 ) {

                    for ( Long etablissementIdEditeurPagePublique : etablissementIdListEditeurPagePublique ) {
                        // One business call per establishment, and its groups are appended to the
                        // same allowed list.
                        List<GroupePortailDto> groupePortailDtoAutorisesListPub = droitGroupePortailBusiness.getGroupeScolariteProfilParEtablissementId(etablissementIdEditeurPagePublique);

                        for ( GroupePortailDto groupePortailDto : groupePortailDtoAutorisesListPub ) {
                            groupeIdAutorisesList.add(groupePortailDto.getGroupeId());
                        }

                    }

                }

                // Gestion des groupes du carnet d'adresse
                criteresPortailRechercheDroitDto.setTypeRechercheStr("carnet");

                // Reuses the same criteria with type "carnet" and reassigns the result variable.
                // Both search results are already copied into groupeIdAutorisesList.
                groupePortailDtoAutorisesList = droitGroupePortailBusiness.rechercheGroupePortailDtoParCritere(criteresPortailRechercheDroitDto);

                for ( GroupePortailDto groupePortailDto : groupePortailDtoAutorisesList ) {
                    groupeIdAutorisesList.add(groupePortailDto.getGroupeId());
                }

                // Each requested id must appear in the union. A null id, or one absent from all
                // three sources, denies the call.
                for ( Long groupeId : groupeList ) {
                    boolean groupeValideBln = false;

                    if ( groupeId != null ) {
                        for ( Long groupeIdAutorise : groupeIdAutorisesList ) {
                            // Long.equals compares values, so equal ids held in different Long
                            // objects still match.
                            if ( groupeIdAutorise != null && groupeIdAutorise.equals(groupeId) ) {
                                groupeValideBln = true;
                                break;
                            }
                        }
                    }

                    if ( ! groupeValideBln ) {
                        throw new AccesNonAutoriseException();
                    }
                }

            }

            // On lance la méthode invoquée si l'accès est autorisé
            return (String) joinPoint.proceed();

        }
        catch (Throwable t) {
            // Unlike the other checks, this one passes the throwable to the logger along with its
            // message, not the message alone.
            LOGGER.error(t.getMessage(), t);
            throw t;
        }
    }

    /**
     * Checks that every requested user id is the connected user or a user found by a directory
     * search over the establishments that user may reach. A null list skips the check.
     */
    public String isAutoriseUtilisateurLecture(ProceedingJoinPoint joinPoint) throws Throwable {

        UtilisateurDto utilisateurDto = null;
        List<Long> utilisateurList = null;

        try {

            //On récupère le nom de la méthode invoquée
            String methodeInvoqueeNameStr = joinPoint.getSignature().getName();
            // On récupère la classe de la méthode invoquée
            Class classeInvoquee = joinPoint.getTarget().getClass();
            // On récupère la méthode invoquée
            Method methodeInvoquee = classeInvoquee.getMethod(methodeInvoqueeNameStr, null);
            // On récupère l'annotation sur la méthode invoquée
            AutoriseUtilisateurLecture annotation = methodeInvoquee.getAnnotation(AutoriseUtilisateurLecture.class);

            if ( annotation.listeTraitementStr().length > 0 ) {
                Method choixTraitementMethod = classeInvoquee.getMethod(annotation.methodeChoixTraitementStr(), null);
                String choixTraitementStr = (String) choixTraitementMethod.invoke(joinPoint.getTarget(), null);

                boolean controleAEffectuer = false;

                for ( String traitementStr : annotation.listeTraitementStr() ) {
                    if ( traitementStr.equals(choixTraitementStr) ) {
                        controleAEffectuer = true;
                    }
                }

                if ( ! controleAEffectuer ) {
                    return (String) joinPoint.proceed();
                }
            }

            // On récupère la méthode qui retourne l'utilisateur connecté et on l'invoque en passant null
            // en paramètre
            Method utilisateurConnecteDtoMethod = classeInvoquee.getMethod(annotation.methodeUtilisateurDto(), null);

            // On récupère l'utilisateur connecté
            utilisateurDto = (UtilisateurDto) utilisateurConnecteDtoMethod.invoke(joinPoint.getTarget(), null);

            // On récupère la méthode qui retourne la liste des utilisateur à controller et on l'invoque en passant null
            // en paramètre
            Method utilisateurListMethod = classeInvoquee.getMethod(annotation.methodeUtilisateurList(), null);

            // On récupère la liste des utilisateurs
            utilisateurList = (List<Long>) utilisateurListMethod.invoke(joinPoint.getTarget(), null);

            // With a null list there is no search and no check; the call proceeds.
            if ( utilisateurList != null ) {

                // Establishment ids for the criteria come from the same DTO lookup as the group
                // check.
                List<EtablissementDto> etablissementDtoLst = droitGroupePortailBusiness.getEtabDtoListAvecCiteScolPourDroitDeComm(utilisateurDto.getId(),
                                                                                                                                            utilisateurDto.getTypeStr(),
                                                                                                                                            utilisateurDto.getCodePorteurStr(),
                                                                                                                                            true);

                List<Long> etablissementIdList = new ArrayList<Long>();

                for ( EtablissementDto etablissementDto : etablissementDtoLst ) {
                    etablissementIdList.add(etablissementDto.getEtablissementId());
                }

                // The criteria mirror the group check's, except that no search type string is set.
                CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto = new CriteresPortailRechercheDroitDto();

                criteresPortailRechercheDroitDto.setUtilisateurId(utilisateurDto.getId());
                criteresPortailRechercheDroitDto.setRolePersonneDemandeur(utilisateurDto.getTypeStr());
                criteresPortailRechercheDroitDto.setCodePorteurProjetStr(utilisateurDto.getCodePorteurStr());
                criteresPortailRechercheDroitDto.setEtablissementIdList(etablissementIdList);
                criteresPortailRechercheDroitDto.setFiliereList(new ArrayList<String>());
                criteresPortailRechercheDroitDto.setFonctionList(new ArrayList<String>());
                // The group type is "GROUPE_TOUS" and every profile value is a target, as in the
                // group search.
                criteresPortailRechercheDroitDto.setTypeDeGroupeRecherche("GROUPE_TOUS");

                List<ProfilEnum> profilEnumCibleList = new ArrayList<ProfilEnum>();

                for ( ProfilEnum profilEnum : ProfilEnum.values() ) {
                    profilEnumCibleList.add(profilEnum);
                }

                criteresPortailRechercheDroitDto.setProfilEnumCibleList(profilEnumCibleList);
                criteresPortailRechercheDroitDto.setMotClef("");
                criteresPortailRechercheDroitDto.setNbResultatLimite(new Long("0"));

                // The search returns the annuaire package's UtilisateurDto, so the fully qualified
                // name keeps it apart from the imported core UtilisateurDto of the connected user.
                List<org.valnorex.socle.api.annuaire.dto.UtilisateurDto> utilisateurDtoAutorisesList = droitGroupePortailBusiness.rechercheUtilisateurPortailDtoParCritere(criteresPortailRechercheDroitDto);

                List<Long> utilisateurIdAutorisesList = new ArrayList<Long>();

                // Only the user ids of the search results are compared.
                for ( org.valnorex.socle.api.annuaire.dto.UtilisateurDto utilisateurDtoAutorise : utilisateurDtoAutorisesList ) {
                    utilisateurIdAutorisesList.add(utilisateurDtoAutorise.getUtilisateurId());
                }

                // Every requested id must pass. A null id always denies.
                for ( Long utilisateurId : utilisateurList ) {
                    boolean utilisateurValideBln = false;

                    if ( utilisateurId != null ) {
                        // The connected user's own id is accepted without consulting the search
                        // result. For example, user 7 asking for [7] passes even when the search
                        // returns nothing.
                        if ( utilisateurId.equals(utilisateurDto.getId()) ) {
                            utilisateurValideBln = true;
                        }
                        else {
                            // Other ids must appear among the search results.
                            for ( Long utilisateurIdAutorise : utilisateurIdAutorisesList ) {
                                if ( utilisateurIdAutorise != null && utilisateurIdAutorise.equals(utilisateurId) ) {
                                    utilisateurValideBln = true;
                                    break;
                                }
                            }
                        }
                    }

                    // One unmatched user id denies the whole call.
                    if ( ! utilisateurValideBln ) {
                        throw new AccesNonAutoriseException();
                    }
                }

            }

            // On lance la méthode invoquée si l'accès est autorisé
            return (String) joinPoint.proceed();

        }
        catch (Throwable t) {
            // Logs the message only, then rethrows.
            LOGGER.error(t.getMessage());
            throw t;
        }
    }

    /**
     * Leaves the decision to the target itself: after the treatment filter, it calls the public
     * no-argument method named by methodeControle, which must return Boolean, and proceeds only on
     * true. No business collaborator is used.
     */
    public String isAutorise(ProceedingJoinPoint joinPoint) throws Throwable {

        try {
            //On récupère le nom de la méthode invoquée
            String methodeInvoqueeNameStr = joinPoint.getSignature().getName();
            // On récupère la classe de la méthode invoquée
            Class classeInvoquee = joinPoint.getTarget().getClass();
            // On récupère la méthode invoquée
            Method methodeInvoquee = classeInvoquee.getMethod(methodeInvoqueeNameStr, null);
            // On récupère l'annotation sur la méthode invoquée
            Autorise annotation = methodeInvoquee.getAnnotation(Autorise.class);

            if ( annotation.listeTraitementStr().length > 0 ) {
                Method choixTraitementMethod = classeInvoquee.getMethod(annotation.methodeChoixTraitementStr(), null);
                String choixTraitementStr = (String) choixTraitementMethod.invoke(joinPoint.getTarget(), null);

                boolean controleAEffectuer = false;

                for ( String traitementStr : annotation.listeTraitementStr() ) {
                    if ( traitementStr.equals(choixTraitementStr) ) {
                        controleAEffectuer = true;
                    }
                }

                if ( ! controleAEffectuer ) {
                    return (String) joinPoint.proceed();
                }
            }

            // On récupère la méthode du controle
            Method controleMethod = classeInvoquee.getMethod(annotation.methodeControle(), null);

            // On récupère le retour de la méthode de controle
            Boolean retourControleMethodeBln = (Boolean) controleMethod.invoke(joinPoint.getTarget(), null);

            // A false result throws AccesNonAutoriseException, and the intercepted method does not
            // run.
            if ( ! retourControleMethodeBln ) {
                throw new AccesNonAutoriseException();
            }

            // On lance la méthode invoquée si l'accès est autorisé
            return (String) joinPoint.proceed();

        }
        catch (Throwable t) {
            // The denial or any reflective error is logged by message and rethrown unchanged.
            LOGGER.error(t.getMessage());
            throw t;
        }
    }

    /**
     * Setter injection of the main business collaborator. Every check except isAutorise
     * dereferences it, so it must be set before those checks run.
     */
    public void setDroitGroupePortailBusiness(DroitGroupePortailBusiness droitGroupePortailBusiness) {
        this.droitGroupePortailBusiness = droitGroupePortailBusiness;
    }

    /**
     * Needed only by isAutoriseGroupeLecture, which asks it for the establishments where the user
     * edits public pages.
     */
    public void setPagePubliquePortailBusiness(PagePubliquePortailBusiness pagePubliquePortailBusiness) {
        this.pagePubliquePortailBusiness = pagePubliquePortailBusiness;
    }
}
