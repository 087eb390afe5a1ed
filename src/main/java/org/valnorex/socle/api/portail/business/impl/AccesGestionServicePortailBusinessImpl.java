/*
 * Decides which portal services a user may reach, using the person record, the user's type, the
 * user's establishments and each service's per-establishment access settings. Both public
 * isAutoriseAccesService overloads load the person and resolve a missing type through
 * recuperationTypeUtilisateur (CD, AL or UT), then hand over to the private overload. That
 * overload grants access if any listed establishment allows it.
 * getListServiceDetailAutoriseParUtilisateur applies the same profile rules to build the whole
 * list of allowed services. Only type UT is filtered by profile, and all collaborators arrive
 * through setters and must be injected before any call.
 */
package org.valnorex.socle.api.portail.business.impl;

import com.googlecode.ehcache.annotations.Cacheable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.valnorex.socle.api.admin.business.AccesGestionServiceBusiness;
import org.valnorex.socle.api.admin.business.ServicesCategorieBusiness;
import org.valnorex.socle.api.admin.dto.AccesGestionServiceDto;
import org.valnorex.socle.api.admin.dto.FTPGestionDto;
import org.valnorex.socle.api.admin.dto.ServiceDto;
import org.valnorex.socle.api.admin.utils.ServiceEnum;
import org.valnorex.socle.api.annuaire.business.EtablissementBusiness;
import org.valnorex.socle.api.annuaire.business.PersEducNatBusiness;
import org.valnorex.socle.api.annuaire.business.PersonneBusiness;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.AccesGestionServicePortailBusiness;
import org.valnorex.socle.api.portail.business.DroitGroupePortailBusiness;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.constantes.NomAppliEnum;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * <p>
 * Implémentation de l'interface {@link AccesGestionServicePortailBusiness}
 * </p>
 *
 *
 */
public class AccesGestionServicePortailBusinessImpl implements AccesGestionServicePortailBusiness
{
    /**
     * Logger de la classe
     */
    private static final Logger LOGGER = Logger.getLogger(AccesGestionServicePortailBusinessImpl.class);

    /**
     * Supplies the per-establishment access settings (profile flags and function labels), the
     * default creator of a service and the FTP settings.
     */
    private AccesGestionServiceBusiness accesGestionServiceBusiness;

    /**
     * Resolves the establishment ids of a user when the caller supplies none.
     */
    private DroitGroupePortailBusiness droitGroupePortailBusiness;

    /**
     * Lists the services attached to an establishment or to a porteur, and says whether a service
     * is active on an establishment.
     */
    private ServicesCategorieBusiness serviceCategorieBusiness;

    /**
     * Loads the person record and answers the local-administrator, administrator and
     * deployment-correspondent lookups.
     */
    private PersonneBusiness personneBusiness;

    /**
     * Gives a staff member's functions on an establishment and an establishment's directors.
     */
    private PersEducNatBusiness persEducNatBusiness;

    /**
     * Used only to reach the porteur of an establishment when searching for a deployment
     * correspondent.
     */
    private EtablissementBusiness etablissementBusiness;


    /**
     * <p>
     * Liste des Service de l'utilisateur. S'il n'est pas connecté, liste vide. <br>
     * Throws <br>
     * Exception en cas de problème technique
     * </p>
     *
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     */
    @Cacheable(cacheName = "cacheDroits")
    public List<ServiceDto> getListServiceDetailAutoriseParUtilisateur(Long utilisateurIdLg,
                                                                       String utilisateurTypeStr,
                                                                       String codePorteurStr,
                                                                       List<Long> etablissementIdList)
            throws ServiceTechniqueException, ServiceFonctionnelleException
    {
        // The ehcache annotation caches the result in cacheDroits keyed on all four arguments, so
        // a repeated call may not reach this code and rights changes may show late. The method has
        // three stages: it builds the union of services over all establishments, reads each
        // service's access settings per establishment, and keeps the services the user's profiles
        // allow. With no establishment at all, it returns every porteur service except scolarité.
        try
        {
            LOGGER.debug("entree dans la methode getListServiceDetailAutoriseParUtilisateur");
            PersonneDto personneDto = null;
            if (utilisateurIdLg != null)
            {
                // With no user id the person stays null, and only the CD-without-id case below can
                // then go on; otherwise the empty list is returned.
                personneDto = personneBusiness.getPersonneDto(utilisateurIdLg, codePorteurStr); // throws ServiceTechniqueException, ServiceFonctionnelleException
            }
            List<ServiceDto> listServicesDetailsAutorises = new ArrayList<ServiceDto>();

            boolean isCDSansId = false;
            // A deployment correspondent can be served without an id if the type is CD, compared
            // ignoring case, and an establishment list is given. Example: id null, type "cd" and
            // list [12] set the flag; type "CD" with an empty list does not.
            if (utilisateurIdLg == null && "CD".equalsIgnoreCase(utilisateurTypeStr) &&
                    etablissementIdList != null && etablissementIdList.size() != 0)
            {
                isCDSansId = true;
            }

            if (personneDto != null || isCDSansId)
            {
                // The type is resolved only when missing. A CD-without-id call always carries a
                // non-empty type, so recuperationTypeUtilisateur is only ever given a non-null
                // person here.
                if ((utilisateurTypeStr == null) || ("".equals(utilisateurTypeStr)))
                {
                    utilisateurTypeStr = recuperationTypeUtilisateur(personneDto, codePorteurStr);
                }

                // Recuperation de la liste des établissement de l'utilisateurs
                if((etablissementIdList == null) || (etablissementIdList.size() == 0))
                {
                    // A caller-supplied list always wins; establishments are looked up only when
                    // it is null or empty.
                    LOGGER.debug("recuperation des etablissements de l'utilisateur, userId : " + utilisateurIdLg + " type de l'utiisateur : " + utilisateurTypeStr + " code porteur : " + codePorteurStr);
                    etablissementIdList = droitGroupePortailBusiness.getEtablissementIdListParUtilisateurId(utilisateurIdLg, utilisateurTypeStr, codePorteurStr); // throws ServiceTechniqueException, ServiceFonctionnelleException
                }

                // Recuperation de tous les service rattaches aux etablissements
                List<ServiceDto> listServicesDetailsEtab = null;

                if((etablissementIdList != null && etablissementIdList.size() != 0) || isCDSansId)
                {
                    // The first establishment's service list becomes the accumulator, and later
                    // establishments add only the services whose id is not yet present. Example:
                    // establishment 1 gives services 10 and 20 and establishment 2 gives 20 and
                    // 30, so the union is 10, 20, 30, with 20 taken from establishment 1.
                    for (Long etablissementId : etablissementIdList)
                    {
                        if (listServicesDetailsEtab == null)
                        {
                            LOGGER.debug("recuperation des services pour le premier etablissement");
                            listServicesDetailsEtab = serviceCategorieBusiness.getServiceDetailDtoParEtablissement(etablissementId, codePorteurStr); // throws ServiceTechniqueException, ServiceFonctionnelleException
                        }
                        else
                        {
                            LOGGER.debug("ajout des services des autres etablissements");
                            List<ServiceDto> servicesDtoTempList = serviceCategorieBusiness.getServiceDetailDtoParEtablissement(etablissementId, codePorteurStr); // throws ServiceTechniqueException, ServiceFonctionnelleException
                            for (ServiceDto serviceTempDto : servicesDtoTempList)
                            {
                                // Scans the whole accumulated list for each new service, comparing
                                // ids with equals.
                                boolean serviceExist = false;
                                for (ServiceDto serviceDto : listServicesDetailsEtab)
                                {
                                    if (serviceDto.getServiceId().equals(serviceTempDto.getServiceId()))
                                    {
                                        serviceExist = true;
                                    }
                                }
                                if (!serviceExist)
                                {
                                    listServicesDetailsEtab.add(serviceTempDto);
                                }
                            }
                        }
                    }

                    // Construction de la map des services par identifiant et de la liste des identifiants
                    Map<Long, ServiceDto> mapServicesEtabParId = new HashMap<Long, ServiceDto>();
                    // listServiceId feeds the settings query below. The map turns each settings
                    // row, keyed by service id, back into the service detail collected above.
                    List<Long> listServiceId = new ArrayList<Long>();
                    for (ServiceDto serviceDto : listServicesDetailsEtab)
                    {
                        mapServicesEtabParId.put(new Long(serviceDto.getServiceId()), serviceDto);
                        listServiceId.add(new Long(serviceDto.getServiceId()));

                    }

                    // Recuppération des services selon le type d'utilisateur
                    // (autre, aministrateur, eleve, etc.)
                    List<AccesGestionServiceDto> listAccesService = new ArrayList<AccesGestionServiceDto>();


                    // Passage de la liste des établissements pour comptabiliser les acces par établissement
                    for (Long etablissementId : etablissementIdList)
                    {
                        LOGGER.debug("recuperation du paramétrage des services");
                        // Settings are read per establishment, so a service can be allowed through
                        // any one of the user's establishments. The list from the previous
                        // establishment is replaced, not merged.
                        listAccesService = accesGestionServiceBusiness.getListeParametragePourListServiceId(etablissementId, listServiceId); // throws ServiceTechniqueException, ServiceFonctionnelleException

                        for (AccesGestionServiceDto accesGestionServiceDto : listAccesService)
                        {
                            // Skips a service already granted through an earlier establishment,
                            // which keeps the result free of duplicates; this works because the
                            // map hands back the same instance for a given id.
                            if (!listServicesDetailsAutorises.contains(mapServicesEtabParId.get(accesGestionServiceDto.getServiceId())))
                            {
                                // Init
                                boolean isAccesService = false;

                                // Only type UT goes through the profile checks; CD, AL or any
                                // other non-null type receives every service that has a settings
                                // row on one of its establishments.
                                if (utilisateurTypeStr.equals("UT"))
                                {

                                    // Contrôle des listes blanches de chaque service
                                    // Si l'utilisateur possède le droit d'accès à au moins 1 établissements
                                    // alors acces au service

                                    if (accesGestionServiceDto != null)
                                    {
                                        // Invité
                                        if (personneDto.isProfilEtab(ProfilEnum.PROFIL_INVITE, etablissementId))
                                        {
                                            // Each profile the person holds on this establishment
                                            // ORs in its own flag, so one matching profile is
                                            // enough. Example: a person who is both parent and
                                            // teacher here gets the service if either
                                            // isParentAccesBln or isEnseignantAccesBln is true.
                                            isAccesService = isAccesService ||
                                                    accesGestionServiceDto.isAutreAccesBln();
                                        }
                                        // Elève
                                        if (personneDto.isProfilEtab(ProfilEnum.PROFIL_ELEVE, etablissementId))
                                        {
                                            isAccesService = isAccesService ||
                                                    accesGestionServiceDto.isEleveAccesBln();
                                        }
                                        // Enseignant
                                        if (personneDto.isProfilEtab(ProfilEnum.PROFIL_ENSEIGNANT, etablissementId))
                                        {
                                            isAccesService = isAccesService ||
                                                    accesGestionServiceDto.isEnseignantAccesBln();
                                        }
                                        // Parents
                                        if (personneDto.isProfilEtab(ProfilEnum.PROFIL_PARENT, etablissementId))
                                        {
                                            isAccesService = isAccesService ||
                                                    accesGestionServiceDto.isParentAccesBln();
                                        }
                                        // Personnels
                                        if (personneDto.isProfilEtab(ProfilEnum.PROFIL_PERSONNEL, etablissementId))
                                        {
                                            // Scolarité
                                            if (!accesGestionServiceDto.getServiceId().equals(ServiceEnum.SERVICE_SCOLARITE.getServiceId()) &&
                                                    !accesGestionServiceDto.getServiceId().equals(ServiceEnum.SERVICE_STATISTIQUES.getServiceId()) &&
                                                    !accesGestionServiceDto.getServiceId().equals(ServiceEnum.SERVICE_OUTILS_REGION.getServiceId()))
                                            {
                                                // For staff, the personnel flag decides every
                                                // service except scolarité, statistiques and outils
                                                // région. Those three are decided by the person's
                                                // functions on this establishment instead.
                                                isAccesService = isAccesService ||
                                                        accesGestionServiceDto.isPersonnelAccesBln();
                                            }
                                            else
                                            {
                                                // cas spécifique de la scolarité
                                                LOGGER.debug("Acces Statistique et Scolarite par fonction");
                                                // Example: if the settings list labels A and B and
                                                // one of the staff member's functions here has short
                                                // label B, access is granted whatever
                                                // isPersonnelAccesBln says. An empty label list
                                                // leaves these three services to the other profiles
                                                // only.
                                                List<String> fonctionList = accesGestionServiceDto.getFonctionLibelleList();
                                                for (String fonction : fonctionList)
                                                {
                                                    // The function list depends only on the person and
                                                    // the establishment, so each label iteration loads
                                                    // the same list.
                                                    List<FonctionDto> fonctionDtoList =
                                                            persEducNatBusiness.getFonctionDtoListParPersEducEtab(personneDto.getPersonneId(),
                                                                                                                  etablissementId);
                                                    for (FonctionDto fonctionDto : fonctionDtoList)
                                                    {
                                                        LOGGER.debug("Fonction de l'utilisateur : " +
                                                                             fonctionDto);
                                                        if (fonctionDto.getLibelleCourt().equals(fonction))
                                                        {
                                                            // autoriser acces service scolarite
                                                            isAccesService = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // Non-UT types skip every profile check for a service that has
                                    // a settings row.
                                    isAccesService = true;
                                }

                                if (isAccesService)
                                {
                                    // Adds the detail collected in the first stage for this
                                    // service id.
                                    listServicesDetailsAutorises.add(mapServicesEtabParId.get(accesGestionServiceDto.getServiceId()));
                                }
                            }
                        }
                    }
                }
                else
                {
                    // pour une personne sans etablissement
                    LOGGER.debug("pour une personne sans etablissement");
                    // No establishment was found or given: every service of the porteur is
                    // returned except scolarité, which is matched through the string form of its
                    // id.
                    listServicesDetailsEtab = serviceCategorieBusiness.getServiceDetailDtoParPorteur(codePorteurStr);
                    for (ServiceDto serviceDto : listServicesDetailsEtab)
                    {
                        if (!ServiceEnum.SERVICE_SCOLARITE.getServiceId().toString().equals(serviceDto.getServiceId()))
                        {
                            listServicesDetailsAutorises.add(serviceDto);
                        }
                    }
                }
            }

            // The list is empty when no person was found and the CD-without-id case did not apply.
            return listServicesDetailsAutorises;
        } catch (ServiceFonctionnelleException sfe)
        {
            // Functional errors are logged at info and technical ones at error, and both are
            // rethrown unchanged. Any other exception, such as a runtime one, is logged with its
            // stack trace and wrapped in a ServiceTechniqueException, so callers only ever see the
            // two declared types. The other methods here use the same pattern.
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }


    /**
     * <p>
     * Indique si l'utilisateur a accès ou non au service courant. <br>
     * Par défaut, et si l'utilisateur ne peut pas accéder au service sur cette liste d'etablissement, accès refusé. <br>
     * Throws Exception en cas de problème technique <br>
     * </p>
     *
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     */
    @Cacheable(cacheName = "cacheDroits")
    public boolean isAutoriseAccesService(NomAppliEnum nomAppliEnum,
                                          Long utilisateurIdLg,
                                          String utilisateurTypeStr,
                                          String codePorteurStr) throws ServiceTechniqueException, ServiceFonctionnelleException
    {
        // Cached in cacheDroits on its four arguments. Unlike the overload below, it always
        // computes the establishment list itself from the user id and the resolved type.
        try {
            LOGGER.debug("entree dans la methode isAutoriseAccesService, SANS la liste etablissement");
            PersonneDto personneDto = personneBusiness.getPersonneDto(utilisateurIdLg,codePorteurStr); // throws ServiceTechniqueException, ServiceFonctionnelleException
            // An unknown user is refused before any type or establishment lookup.
            if (personneDto == null) {return false;}

            //si un un sous type d'utilisateur est demandé il est pris en compte.
            // sinon on commance par déterminer le type de l'utilisateur
            if ((utilisateurTypeStr == null) || ("".equals(utilisateurTypeStr)))
            {
                LOGGER.debug("recuperation du type de l'utilisateur");
                // A type supplied by the caller is kept as given, so passing "UT", "AL" or "CD"
                // overrides what the person's profiles would produce.
                utilisateurTypeStr = recuperationTypeUtilisateur(personneDto, codePorteurStr);
            }

            //ensuite on commence par déterminer la liste des établissements du personne
            LOGGER.debug("recuperation de la liste etablissement");
            // This lookup runs before the empty service-name test, so its exceptions propagate
            // even when the application would be granted anyway.
            List<Long> etablissementIdList = droitGroupePortailBusiness.getEtablissementIdListParUtilisateurId(utilisateurIdLg, utilisateurTypeStr, codePorteurStr); // throws ServiceTechniqueException, ServiceFonctionnelleException

            // An application whose service name is the empty string is tied to no service and is
            // granted to every person that getPersonneDto finds.
            if ("".equals(nomAppliEnum.getServiceStr())) {
                return true;
            }
            else
            {
                // The application's service name is mapped to a ServiceEnum, and the shared
                // private check makes the decision.
                return isAutoriseAccesService(ServiceEnum.getServiceEnumParNom(nomAppliEnum.getServiceStr()), personneDto, utilisateurTypeStr, codePorteurStr, etablissementIdList);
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
     * <p>
     * Indique si l'utilisateur a accès ou non au service courant. <br>
     * Par défaut, et si l'utilisateur ne peut pas accéder au service sur cette liste d'etablissement, accès refusé. <br>
     * Throws Exception en cas de problème technique <br>
     * </p>
     *
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     */
    @Cacheable(cacheName = "cacheDroits")
    public boolean isAutoriseAccesService(NomAppliEnum nomAppliEnum,
                                          Long utilisateurIdLg,
                                          String utilisateurTypeStr,
                                          String codePorteurStr,
                                          List<Long> etablissementIdList) throws ServiceTechniqueException, ServiceFonctionnelleException
    {
        // Same as the overload above, except that the caller supplies the establishments. A null
        // or empty list is passed on unchanged and ends in the private overload's fallback branch.
        try {
            LOGGER.debug("entree dans la methode isAutoriseAccesService, avec la liste etablissement");
            PersonneDto personneDto = personneBusiness.getPersonneDto(utilisateurIdLg,codePorteurStr); // throws ServiceTechniqueException, ServiceFonctionnelleException
            if (personneDto == null) {return false;}

            //
            // si le TypeUtilisateur est null ou vide le type devient la résultante du processus d'identification du type
            //
            if ((utilisateurTypeStr == null) || ("".equals(utilisateurTypeStr)))
            {
                LOGGER.debug("recuperation du type de l'utilisateur");
                utilisateurTypeStr= recuperationTypeUtilisateur(personneDto,codePorteurStr);
            }

            // No establishment lookup happens here, so an empty service name returns true after
            // only the person and type lookups.
            if ("".equals(nomAppliEnum.getServiceStr())) {
                return true;
            }
            else
            {
                return isAutoriseAccesService(ServiceEnum.getServiceEnumParNom(nomAppliEnum.getServiceStr()), personneDto,utilisateurTypeStr, codePorteurStr,etablissementIdList);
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
     * <p>
     * Indique si l'utilisateur a accès ou non au service courant. <br>
     * Par défaut, et si l'utilisateur ne peut pas accéder au service sur cette liste d'etablissement, accès refusé. <br>
     * </p>
     *
     * @param serviceEnum les informations sur le service à contrôler
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException Exception en cas de problème technique
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     */
    private boolean isAutoriseAccesService(ServiceEnum serviceEnum,
                                           PersonneDto personneDto,
                                           String utilisateurTypeStr,
                                           String codePorteurStr,
                                           List<Long> etablissementIdList) throws ServiceTechniqueException, ServiceFonctionnelleException
    {
        // Access is granted if the service passes on at least one establishment. isAccesService
        // starts false and is only ever set to true or ORed, so once granted it stays granted for
        // the remaining establishments.
        try
        {
            LOGGER.debug("entree dans la methode PRIVE isAutoriseAccesService");
            boolean isAccesService = false;

            // Establishments are checked only when the list is non-empty and the person has no
            // deletion date. Every other case falls to the else branch below, which refuses a
            // person who has a deletion date.
            if (etablissementIdList != null && etablissementIdList.size() != 0 && personneDto != null && personneDto.getDateSuppression() == null)
            {
                for (Long etablissementId : etablissementIdList)
                {
                    LOGGER.debug("recherche si le service est actif pour l'etablissement : " + etablissementId);
                    // An establishment where the service is inactive is skipped whatever the
                    // user's type. Even a CD or AL user is refused when the service is inactive on
                    // all of their listed establishments.
                    boolean isServiceActif = serviceCategorieBusiness.isServiceActifParEtablissement(serviceEnum.getServiceId(), etablissementId, codePorteurStr); // throws ServiceTechniqueException, ServiceFonctionnelleException

                    if (isServiceActif)
                    {
                        if (utilisateurTypeStr.equals("UT"))
                        {
                            AccesGestionServiceDto serviceAccesGestionDto = null;

                            // Contrôle des listes blanches de chaque service
                            // Si l'utilisateur possède le droit d'accès à au moins 1 établissements
                            // alors acces au service

                            LOGGER.debug("récuperation du paramétrage du service");
                            // A null result means the service has no settings row here, and this
                            // establishment then grants nothing to a UT user.
                            serviceAccesGestionDto = getParametragePourService(etablissementId, serviceEnum.getServiceId()); // throws ServiceTechniqueException, ServiceFonctionnelleException

                            if (serviceAccesGestionDto != null)
                            {
                                // Invité
                                if (personneDto.isProfilEtab(ProfilEnum.PROFIL_INVITE, etablissementId))
                                {
                                    // Example: a UT person with the invité and élève profiles on
                                    // establishment 7, where the settings say autre false and
                                    // élève true, is granted by the élève check.
                                    isAccesService = isAccesService ||
                                            serviceAccesGestionDto.isAutreAccesBln();
                                }
                                // Elève
                                if (personneDto.isProfilEtab(ProfilEnum.PROFIL_ELEVE, etablissementId))
                                {
                                    isAccesService = isAccesService ||
                                            serviceAccesGestionDto.isEleveAccesBln();
                                }
                                // Enseignant
                                if (personneDto.isProfilEtab(ProfilEnum.PROFIL_ENSEIGNANT, etablissementId))
                                {
                                    isAccesService = isAccesService ||
                                            serviceAccesGestionDto.isEnseignantAccesBln();
                                }
                                // Parents
                                if (personneDto.isProfilEtab(ProfilEnum.PROFIL_PARENT, etablissementId))
                                {
                                    isAccesService = isAccesService ||
                                            serviceAccesGestionDto.isParentAccesBln();
                                }
                                // Personnels
                                if (personneDto.isProfilEtab(ProfilEnum.PROFIL_PERSONNEL, etablissementId))
                                {
                                    // Scolarité
                                    if (!serviceEnum.equals(ServiceEnum.SERVICE_SCOLARITE) &&
                                            !serviceEnum.equals(ServiceEnum.SERVICE_STATISTIQUES) &&
                                            !serviceEnum.equals(ServiceEnum.SERVICE_OUTILS_REGION))
                                    {
                                        // This branch compares the service as an enum constant,
                                        // whereas the list method compares ids.
                                        isAccesService = isAccesService ||
                                                serviceAccesGestionDto.isPersonnelAccesBln();
                                    }
                                    else
                                    {
                                        // Si scolarité, on analyse la caractéristique de la fonction
                                        // de l'utilisateur sur l'établissement
                                        List<String> fonctionList = serviceAccesGestionDto.getFonctionLibelleList();
                                        // Access is granted when a label in the settings equals
                                        // the short label of one of the person's functions on this
                                        // establishment; a settings list with no labels grants
                                        // nothing through this path.
                                        for (String fonction : fonctionList)
                                        {
                                            List<FonctionDto> fonctionDtoList = persEducNatBusiness.getFonctionDtoListParPersEducEtab(personneDto.getPersonneId(), etablissementId);

                                            for (FonctionDto fonctionDto : fonctionDtoList)
                                            {
                                                LOGGER.info("Fonction : " + fonctionDto);
                                                if (fonctionDto.getLibelleCourt().equals(fonction))
                                                {
                                                    // autoriser acces à ce service
                                                    isAccesService = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else
                        {
                            // administrateur ou inconnu.
                            isAccesService = true;
                        }
                    }

                }
            }
            else
            {
                // No establishment to check: every service except scolarité is granted, unless
                // the person has a deletion date. If serviceEnum is null here, equals returns
                // false and access is granted.
                if ((personneDto == null || personneDto.getDateSuppression() == null) && !ServiceEnum.SERVICE_SCOLARITE.equals(serviceEnum))
                {
                    // pour une personne sans etablissement
                    isAccesService = true;
                }
            }

            // The result is false when no active establishment had a matching rule, or when the
            // fallback refused a person with a deletion date or the scolarité service.
            return isAccesService;
        } catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    // Détermine le type d'utilisateur : CD, AL ou UT
    private String recuperationTypeUtilisateur(PersonneDto personneDto,
                                               String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException
    {

        // The checks run in order: a person with the administrator profile on any establishment is
        // CD even if also a local administrator, and a person who is neither becomes UT.
        // personneDto must not be null, and every caller here checks it before the call.
        try
        {
            String utilisateurTypeStr = null;

            if (personneDto.isProfilPourAuMoinsUnEtab(ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR))
            {
                utilisateurTypeStr = "CD";
            }
            else if (personneBusiness.isAdministrateurLocal(personneDto.getPersonneId(), codePorteur))
            {
                // Local administration is looked up by person id and porteur code, so the same
                // person can be AL under one porteur and UT under another.
                utilisateurTypeStr = "AL";
            }
            else
            {
                utilisateurTypeStr = "UT";
            }

            return utilisateurTypeStr;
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
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    public AccesGestionServiceDto getParametragePourService(Long etablissementId,
                                                            Long serviceId) throws ServiceTechniqueException, ServiceFonctionnelleException
    {
        try {
            // Wraps the settings lookup for one service on one establishment with the shared
            // logging and exception conversion. Callers treat a null result as no settings.
            return accesGestionServiceBusiness.getParametragePourService(etablissementId, serviceId);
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

    public Long getCreateurParDefautIdParEtablissementEtService(Long etablissementId,
                                                                NomAppliEnum nomAppliEnum) throws ServiceTechniqueException, ServiceFonctionnelleException
    {
        // Returns the person id of the default creator for an application on an establishment, or
        // null when none can be found.
        try {

            // Message d'accueil : directeur, sinon administrateur, sinon correspondant de déploiement
            if (NomAppliEnum.WEB_MSGACCUEIL.equals(nomAppliEnum)) {
                // For the welcome message the fallbacks run in order, and the first person of the
                // first non-empty list wins: director, then establishment administrator, then a
                // deployment correspondent of the establishment's porteur. Example: with no
                // director and two administrators, the first administrator's id is returned.
                List<PersonneDto> personneDtoDirecteurList = persEducNatBusiness.getDirecteur(etablissementId);
                if (personneDtoDirecteurList != null && personneDtoDirecteurList.size() > 0) {
                    return personneDtoDirecteurList.get(0).getPersonneId();
                }
                else
                {
                    List<PersonneDto> personneDtoAdminList = personneBusiness.getAdministrateurListParEtablissement(etablissementId);
                    if (personneDtoAdminList != null && personneDtoAdminList.size() > 0) {
                        return personneDtoAdminList.get(0).getPersonneId();
                    }
                    else
                    {
                        // Recherche du correspondant de déploiement
                        EtablissementDto etablissementDto = etablissementBusiness.getEtablissementDto(etablissementId);
                        // Without an establishment record or a porteur, the correspondent search
                        // is skipped and null is returned.
                        if (etablissementDto != null && etablissementDto.getPorteurDto() != null)
                        {
                            List<PersonneDto> personneDtoCDList = personneBusiness.getCorrespondantDeploiementListParPorteur(etablissementDto.getPorteurDto().getCode());
                            if (personneDtoCDList != null && personneDtoCDList.size() > 0)
                            {
                                return personneDtoCDList.get(0).getPersonneId();
                            }
                        }
                        return null;
                    }
                }
            }
            else if (NomAppliEnum.WEB_BOTICELY.equals(nomAppliEnum)) {
                // This application is mapped straight to the web creation service instead of going
                // through its service name.
                return accesGestionServiceBusiness.getCreateurParDefautIdParEtablissementEtService(etablissementId, ServiceEnum.SERVICE_CREATION_WEB);
            }
            else {
                // Autre cas
                ServiceEnum serviceEnum = ServiceEnum.getServiceEnumParNom(nomAppliEnum.getServiceStr());
                // An application whose service name matches no ServiceEnum has no default creator.
                if (serviceEnum == null)
                {
                     return null;
                }
                else
                {
                    return accesGestionServiceBusiness.getCreateurParDefautIdParEtablissementEtService(etablissementId, serviceEnum);
                }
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

    public FTPGestionDto getFTPDtoParEtablissement(Long educId) throws ServiceTechniqueException, ServiceFonctionnelleException
    {
        // Delegates without the logging and wrapping used elsewhere, so any exception reaches the
        // caller unchanged and unlogged.
        return accesGestionServiceBusiness.getFTPDtoParEtablissement(educId);
    }

    /**
     * Setter injection: every collaborator stays null until its setter runs, and the methods above
     * use them without null checks.
     */
    public void setAccesGestionServiceBusiness(AccesGestionServiceBusiness accesGestionServiceBusiness)
    {
        this.accesGestionServiceBusiness = accesGestionServiceBusiness;
    }

    public void setDroitGroupePortailBusiness(DroitGroupePortailBusiness droitGroupePortailBusiness)
    {
        this.droitGroupePortailBusiness = droitGroupePortailBusiness;
    }

    public void setPersonneBusiness(PersonneBusiness personneBusiness)
    {
        this.personneBusiness = personneBusiness;
    }

    public void setServiceCategorieBusiness(ServicesCategorieBusiness serviceCategorieBusiness)
    {
        this.serviceCategorieBusiness = serviceCategorieBusiness;
    }

    public void setPersEducNatBusiness(PersEducNatBusiness persEducNatBusiness)
    {
        this.persEducNatBusiness = persEducNatBusiness;
    }

    public void setEtablissementBusiness(EtablissementBusiness etablissementBusiness)
    {
        this.etablissementBusiness = etablissementBusiness;
    }
}
