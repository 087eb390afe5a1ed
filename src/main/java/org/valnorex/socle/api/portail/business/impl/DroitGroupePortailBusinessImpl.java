/*
 * Gathers groups, diffusion lists and users from three sources and presents them as one portal
 * view: the school-records (scolarité) directory, the administrative group tree and the address
 * book. Most of the work is handed to injected business services. Directory groups become
 * GroupePortailDto through the adapter, while address-book diffusion lists are built by hand with
 * the type LISTE_DIFFUSION, so one result list can mix all three sources. The search and count
 * methods branch first on typeRechercheStr ("annuaire" or null versus "carnet"), then on
 * typeDeGroupeRecherche, which defaults to GROUPE_TOUS. Most methods log functional exceptions at
 * info and technical ones at error, then rethrow them unchanged. All five collaborators arrive
 * through setters and must be injected before any method is called.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.valnorex.socle.api.annuaire.business.CarnetAdressesBusiness;
import org.valnorex.socle.api.annuaire.business.GroupeArbreBusiness;
import org.valnorex.socle.api.annuaire.business.GroupeScolariteBusiness;
import org.valnorex.socle.api.annuaire.business.PersonneBusiness;
import org.valnorex.socle.api.annuaire.business.transactions.AnnuaireTransactional;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheCarnetDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheDroitDto;
import org.valnorex.socle.api.annuaire.dto.DisciplineEtablissementDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.ListeDiffusionDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelListeDiffusionUtilisateurDto;
import org.valnorex.socle.api.annuaire.dto.UtilisateurDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.DroitGroupePortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.api.portail.dto.CriteresPortailRechercheDroitDto;
import org.valnorex.socle.api.portail.dto.GroupePortailDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.adapter.Adapter;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Holds no per-call state: every method works on local variables plus the five injected
 * collaborators. A change in the search methods usually has to be repeated in their twin variants,
 * which follow the same steps.
 */
public class DroitGroupePortailBusinessImpl extends Business implements DroitGroupePortailBusiness
{

  /**
   * Used by every method: functional errors go to info, technical errors to error, and entry
   * traces to debug.
   */
  private final static Logger LOGGER = Logger.getLogger(DroitGroupePortailBusinessImpl.class);

  /**
   * Supplies establishments, filières, fonctions, profile checks, scolarité groups and the
   * directory user search and counts. Most methods of this class delegate to it alone.
   */
  private GroupeScolariteBusiness groupeScolariteBusiness;

  /**
   * Administrative group tree. It supplies local and extended groups, admin-group search and
   * counts, and lookup by id, and is typed GroupeArbreBusiness although the field is named
   * groupeAdminBusiness.
   */
  private GroupeArbreBusiness groupeAdminBusiness;

  /**
   * Address-book service. It returns diffusion lists by member, by creator, by id or by keyword,
   * with or without their member relations.
   */
  private CarnetAdressesBusiness carnetAdressesBusiness;

  /**
   * Turns diffusion-list member ids into PersonneDto records, which is where the names shown for
   * list members come from.
   */
  private PersonneBusiness personneBusiness;

  /**
   * Maps between DTO classes by target type. Every directory group becomes a GroupePortailDto
   * through it, and every portal criteria object becomes a CriteresRechercheDroitDto through it.
   */
  private Adapter adapter;

  /**
   * Forwards the user id, role and porteur code unchanged to the school-records service.
   * Exceptions are only logged here and reach the caller as they were thrown.
   */
  public List<EtablissementDto> getEtablissementDtoListParUtilisateurId(Long utilisateurId,
                                                                        String role,
                                                                        String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      return groupeScolariteBusiness.getEtablissementDtoListParUtilisateurId(utilisateurId, role, codePorteur);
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
  }

  /**
   * Same lookup as getEtablissementDtoListParUtilisateurId but returns only identifiers. Callers
   * can pass them straight to the List<Long> establishment parameters of the other methods here.
   */
  public List<Long> getEtablissementIdListParUtilisateurId(Long utilisateurIdLg,
                                                           String roleStr,
                                                           String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      return groupeScolariteBusiness.getEtablissementIdListParUtilisateurId(utilisateurIdLg, roleStr, codePorteur);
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
  }

  /**
   * Collects every group linked to the user in a fixed order: scolarité groups, then local admin
   * groups, then extended admin groups, then diffusion lists that contain the user. The sources
   * are concatenated with no deduplication between them, so callers relying on unique ids must
   * handle repeats.
   */
  public List<GroupePortailDto> getGroupePortailDtoParUtilisateurId(Long utilisateurId,
                                                                    String role,
                                                                    String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      // One accumulator for all four sources, so the position of each source's block in the result
      // depends on the order of the calls below.
      List<GroupePortailDto> groupePortailDtoList = new ArrayList<>();

      // Get group Scolarite
      List<GroupePortailDto> groupePortailDtoListTmp = adapter.mapToList(
        groupeScolariteBusiness.getGroupeScolariteListParPersonneId(utilisateurId, role, codePorteur),
        GroupePortailDto.class);
      groupePortailDtoList.addAll(groupePortailDtoListTmp);

      // Get groupes Locaux
      groupePortailDtoListTmp = adapter.mapToList(
        groupeAdminBusiness.getListeGroupesLocauxParPersonne(utilisateurId, null, codePorteur),
        GroupePortailDto.class);
      // The local-group call passes null for the establishment list instead of a selection. The
      // role argument used for the scolarité call is not forwarded to either admin-group call.
      groupePortailDtoList.addAll(groupePortailDtoListTmp);

      // Get group Etendus (non locaux) où je suis affecté.
      groupePortailDtoListTmp = adapter.mapToList(
        groupeAdminBusiness.getListeGroupesEtendusParPersonne(utilisateurId, codePorteur),
        GroupePortailDto.class);
      groupePortailDtoList.addAll(groupePortailDtoListTmp);

      // Diffusion lists are found by membership of this user, not by creator. No porteur code is
      // given to this call.
      List<ListeDiffusionDto> listeDiffusionDtoList = carnetAdressesBusiness.getListeDiffusionDtoContenantUtilisateurList(utilisateurId);

      // A null or empty answer adds nothing, and the directory groups gathered above are still
      // returned.
      if (listeDiffusionDtoList != null && listeDiffusionDtoList.size() > 0)
      {
        for (ListeDiffusionDto listeDiffusionDto : listeDiffusionDtoList)
        {
          // The list id becomes groupeId and the label becomes titre, with a fixed description and
          // type LISTE_DIFFUSION. Because of that type string, these entries are dropped by the
          // getGroupeScolariteDto… and getGroupeAdminDto… filters further down and give false in
          // isGroupeAHistoriserPendantBasculeAnnee.
          GroupePortailDto groupePortailDto = new GroupePortailDto();
          groupePortailDto.setGroupeId(listeDiffusionDto.getListeId());
          groupePortailDto.setTitre(listeDiffusionDto.getLibelleStr());
          groupePortailDto.setDescription("Liste de diffusion");
          groupePortailDto.setTypeGroupe("LISTE_DIFFUSION");

          groupePortailDtoList.add(groupePortailDto);
        }
      }

      return groupePortailDtoList;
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
  }

  /**
   * Plain delegation for filières of the given establishments. It takes no user or profile, unlike
   * the overload that follows.
   */
  @Override
  public List<FiliereDto> getFiliereDtoLstParEtablissementId(List<Long> etablissementIdLst) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("entree dans la methode");
      return groupeScolariteBusiness.getFiliereDtoLstParEtablissementId(etablissementIdLst);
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
  }

  /**
   * Overload that also hands the user, the target profile and the porteur code to the scolarité
   * service, which can then narrow filières for that user.
   */
  @Override
  public List<FiliereDto> getFiliereDtoLstParEtablissementId(Long utilisateurId, List<Long> etablissementIdLst, ProfilEnum profilCible, String codePorteurStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("entree dans la methode");
      return groupeScolariteBusiness.getFiliereDtoLstParEtablissementId(utilisateurId, etablissementIdLst, profilCible, codePorteurStr);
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
  }

  /**
   * Delegates the list of target profiles. The two booleans say whether the call comes from the
   * admin console and whether a user search is being prepared; both are passed through untouched.
   */
  @Override
  public List<ProfilEnum> getProfilCibleLst(boolean adminConsoleBln, Long userId, List<Long> etablissmentIdSelectionneLst, boolean isRechercheUtilisateurBln, String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("entree dans la methode");
      return groupeScolariteBusiness.getProfilCibleLst(adminConsoleBln, userId, etablissmentIdSelectionneLst, isRechercheUtilisateurBln, codePorteur);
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
  }

  /**
   * Fonctions for a set of establishments, delegated without any user context.
   */
  @Override
  public List<FonctionDto> getFonctionDtoListParEtablissementsId(List<Long> etablissementIdLst) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("entree dans la methode");
      return groupeScolariteBusiness.getFonctionDtoListParEtablissementsId(etablissementIdLst);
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
  }

  /**
   * Fonctions that the given person may see in the listed establishments, for the given porteur
   * code.
   */
  @Override
  public List<FonctionDto> getFonctionDtoListVisibleParPersonneIdEtablissementIdList(Long personneId, List<Long> etablissementIdList, String codePorteurStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("entree dans la methode");
      return groupeScolariteBusiness.getFonctionDtoListVisibleParPersonneIdEtablissementIdList(personneId, etablissementIdList, codePorteurStr);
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
  }

  /**
   * Fonctions for establishments with a user id but no porteur code, delegated as is.
   */
  @Override
  public List<FonctionDto> getFonctionDtoListParEtablissementsIdListUtilisateurId(Long utilisateurId, List<Long> etablissementIdLst) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("entree dans la methode");
      return groupeScolariteBusiness.getFonctionDtoListParEtablissementsIdListUtilisateurId(utilisateurId, etablissementIdLst);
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
  }

  /**
   * Searches portal groups. For "annuaire" or a null search type it returns scolarité groups
   * first, then admin groups filling what is left of the result limit. For "carnet" it returns the
   * creator's diffusion lists matching the keyword. Any other search type returns an empty list.
   */
  public List<GroupePortailDto> rechercheGroupePortailDtoParCritere(CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto)
    throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      List<GroupePortailDto> groupePortailDtoList = new ArrayList<>();

      // A null search type counts as "annuaire", so callers that never set the type get the
      // directory search.
      if (criteresPortailRechercheDroitDto.getTypeRechercheStr() == null
        || "annuaire".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {
        List<GroupePortailDto> groupePortailDtoListAnnuaire = new ArrayList<>();
        List<GroupePortailDto> groupePortailDtoListAdmin = new ArrayList<>();
        // La recherche cible les deux types de groupe ou un seul
        String typeDeGroupeRechercheCible = criteresPortailRechercheDroitDto.getTypeDeGroupeRecherche();
        // A null group type means both kinds. A value other than GROUPE_TOUS, GROUPE_SCOLARITE or
        // GROUPE_ENT matches neither search below and leaves this branch empty.
        if (typeDeGroupeRechercheCible == null)
          typeDeGroupeRechercheCible = "GROUPE_TOUS";

        // This single mapped criteria object serves both searches. Its limit is lowered after the
        // scolarité step, so the admin search sees only the remaining quota.
        CriteresRechercheDroitDto criteresRechercheDroitDto = adapter.map(criteresPortailRechercheDroitDto, CriteresRechercheDroitDto.class);

        // Group scolarite.
        if ("GROUPE_TOUS".equals(typeDeGroupeRechercheCible)
          || ("GROUPE_SCOLARITE".equals(typeDeGroupeRechercheCible)))
        {
          // import du groupe Scolarité.
          groupePortailDtoListAnnuaire = adapter.mapToList(groupeScolariteBusiness
              .rechercheGroupeScolariteDtoParCritere(criteresRechercheDroitDto),
            GroupePortailDto.class);
          groupePortailDtoList.addAll(groupePortailDtoListAnnuaire);
        }

        // getNbResultatLimite() must not be null because it is unboxed here. Worked example: a
        // limit of 20 with 12 scolarité groups found leaves 8 for the admin search.
        int tailleLimite = criteresRechercheDroitDto.getNbResultatLimite().intValue();

        // The admin step runs when the limit is 0, or when the scolarité groups have not filled
        // the limit. With a limit of 20 and 20 scolarité groups found, 20 - 20 = 0 and admin
        // groups are skipped. When only GROUPE_ENT is requested, the list is still empty here, so
        // the whole limit passes on.
        if (tailleLimite == 0 || (tailleLimite - groupePortailDtoList.size() > 0))
        {
          // GroupeLocal
          criteresRechercheDroitDto.setNbResultatLimite(new Long(tailleLimite - groupePortailDtoList.size()));
          if ("GROUPE_TOUS".equals(typeDeGroupeRechercheCible)
            || ("GROUPE_ENT".equals(typeDeGroupeRechercheCible)))
          {
            groupePortailDtoListAdmin = adapter.mapToList(groupeAdminBusiness.rechercheGroupeAdminDtoParCritere(criteresRechercheDroitDto),
              GroupePortailDto.class);
            groupePortailDtoList.addAll(groupePortailDtoListAdmin);
          }
        }
      }
      // Tested separately from the branch above. A null or "annuaire" type can never equal
      // "carnet", so at most one of the two branches fills the list.
      if ("carnet".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {

        // Diffusion lists are looked up by creator id, porteur code and keyword. nbResultatLimite
        // is not passed, so this branch returns every matching list.
        List<ListeDiffusionDto> listeDiffusionList = carnetAdressesBusiness.getListeDiffusionDtoListe(criteresPortailRechercheDroitDto.getUtilisateurId(),
          criteresPortailRechercheDroitDto.getCodePorteurProjetStr(),
          criteresPortailRechercheDroitDto.getMotClef());

        if (listeDiffusionList != null && listeDiffusionList.size() > 0)
        {
          for (ListeDiffusionDto listeDiffusionDto : listeDiffusionList)
          {
            // Same hand-built conversion as in getGroupePortailDtoParUtilisateurId: list id as
            // groupeId, label as titre, type LISTE_DIFFUSION.
            GroupePortailDto groupePortailDto = new GroupePortailDto();
            groupePortailDto.setGroupeId(listeDiffusionDto.getListeId());
            groupePortailDto.setTitre(listeDiffusionDto.getLibelleStr());
            groupePortailDto.setDescription("Liste de diffusion");
            groupePortailDto.setTypeGroupe("LISTE_DIFFUSION");

            groupePortailDtoList.add(groupePortailDto);
          }
        }
      }

      return groupePortailDtoList;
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
  }

  /**
   * Same steps and limit handling as rechercheGroupePortailDtoParCritere. The only difference is
   * that the scolarité step calls rechercheGroupeScolariteDtoZimbraParCritere. The admin and
   * carnet steps are identical, so a change to the quota logic has to be made in both methods.
   */
  public List<GroupePortailDto> rechercheGroupePortailDtoZimbraParCritere(CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto)
    throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      List<GroupePortailDto> groupePortailDtoList = new ArrayList<>();

      if (criteresPortailRechercheDroitDto.getTypeRechercheStr() == null
        || "annuaire".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {
        List<GroupePortailDto> groupePortailDtoListAnnuaire = new ArrayList<>();
        List<GroupePortailDto> groupePortailDtoListAdmin = new ArrayList<>();
        // La recherche cible les deux types de groupe ou un seul
        String typeDeGroupeRechercheCible = criteresPortailRechercheDroitDto.getTypeDeGroupeRecherche();
        if (typeDeGroupeRechercheCible == null)
          typeDeGroupeRechercheCible = "GROUPE_TOUS";

        CriteresRechercheDroitDto criteresRechercheDroitDto = adapter.map(criteresPortailRechercheDroitDto, CriteresRechercheDroitDto.class);

        // Group scolarite.
        if ("GROUPE_TOUS".equals(typeDeGroupeRechercheCible)
          || ("GROUPE_SCOLARITE".equals(typeDeGroupeRechercheCible)))
        {
          // import du groupe Scolarité.
          groupePortailDtoListAnnuaire = adapter.mapToList(groupeScolariteBusiness
              .rechercheGroupeScolariteDtoZimbraParCritere(criteresRechercheDroitDto),
            GroupePortailDto.class);
          groupePortailDtoList.addAll(groupePortailDtoListAnnuaire);
        }

        // Same unboxing precondition and quota arithmetic as the other search: a limit of 10 with
        // 4 scolarité results leaves 6 for the admin search.
        int tailleLimite = criteresRechercheDroitDto.getNbResultatLimite().intValue();

        if (tailleLimite == 0 || (tailleLimite - groupePortailDtoList.size() > 0))
        {
          // GroupeLocal
          criteresRechercheDroitDto.setNbResultatLimite(new Long(tailleLimite - groupePortailDtoList.size()));
          if ("GROUPE_TOUS".equals(typeDeGroupeRechercheCible)
            || ("GROUPE_ENT".equals(typeDeGroupeRechercheCible)))
          {
            groupePortailDtoListAdmin = adapter.mapToList(groupeAdminBusiness.rechercheGroupeAdminDtoParCritere(criteresRechercheDroitDto),
              GroupePortailDto.class);
            groupePortailDtoList.addAll(groupePortailDtoListAdmin);
          }
        }
      }
      // Address-book branch identical to the other search; the porteur code, creator and keyword
      // are the only inputs.
      if ("carnet".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {

        List<ListeDiffusionDto> listeDiffusionList = carnetAdressesBusiness.getListeDiffusionDtoListe(criteresPortailRechercheDroitDto.getUtilisateurId(),
          criteresPortailRechercheDroitDto.getCodePorteurProjetStr(),
          criteresPortailRechercheDroitDto.getMotClef());

        if (listeDiffusionList != null && listeDiffusionList.size() > 0)
        {
          for (ListeDiffusionDto listeDiffusionDto : listeDiffusionList)
          {
            GroupePortailDto groupePortailDto = new GroupePortailDto();
            groupePortailDto.setGroupeId(listeDiffusionDto.getListeId());
            groupePortailDto.setTitre(listeDiffusionDto.getLibelleStr());
            groupePortailDto.setDescription("Liste de diffusion");
            groupePortailDto.setTypeGroupe("LISTE_DIFFUSION");

            groupePortailDtoList.add(groupePortailDto);
          }
        }
      }

      return groupePortailDtoList;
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
  }


  /**
   * Counts what rechercheGroupePortailDtoParCritere would find, using the same branch choice.
   * Unlike that search, the limit is never reduced between sources. With a limit of 20, 15
   * scolarité groups and 10 admin groups give a count of 25, while the search hands only the
   * remaining 5 to its admin query.
   */
  public int countGroupePortailDtoParCritere(CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto)
    throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      int nbTotal = 0;

      if (criteresPortailRechercheDroitDto.getTypeRechercheStr() == null
        || "annuaire".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {

        // Both counts start at 0, so a group type matching neither test gives a total of 0 for the
        // directory branch.
        int nbGroupePortailAnnuaire = 0;
        int nbGroupePortailAdmin = 0;

        // La recherche cible les deux types de groupe ou un seul
        String typeDeGroupeRechercheCible = criteresPortailRechercheDroitDto.getTypeDeGroupeRecherche();
        if (typeDeGroupeRechercheCible == null)
          typeDeGroupeRechercheCible = "GROUPE_TOUS";

        // Group scolarité.
        if ("GROUPE_TOUS".equals(typeDeGroupeRechercheCible)
          || ("GROUPE_SCOLARITE".equals(typeDeGroupeRechercheCible)))
        {
          // Each source gets its own freshly mapped criteria, so nothing set by one count call can
          // leak into the other.
          CriteresRechercheDroitDto criteresRechercheDroitDto = adapter.map(
            criteresPortailRechercheDroitDto,
            CriteresRechercheDroitDto.class);

          // import du groupe Scolarité.
          nbGroupePortailAnnuaire =
            groupeScolariteBusiness.compteGroupeScolariteDtoParCritere(criteresRechercheDroitDto);
        }

        // GroupeLocal
        if ("GROUPE_TOUS".equals(typeDeGroupeRechercheCible)
          || ("GROUPE_ENT".equals(typeDeGroupeRechercheCible)))
        {
          // The admin count receives a new mapping of the untouched portal criteria, including the
          // caller's keyword and limit.
          CriteresRechercheDroitDto criteresRechercheDroitDto = adapter.map(
            criteresPortailRechercheDroitDto,
            CriteresRechercheDroitDto.class);

          // import du nombre de groupe Admin.
          nbGroupePortailAdmin = groupeAdminBusiness.compteGroupeAdminDtoParCritere(criteresRechercheDroitDto);
        }

        // Plain sum of the two sources; no overlap between scolarité and admin groups is
        // subtracted.
        nbTotal = nbGroupePortailAnnuaire + nbGroupePortailAdmin;
      }

      if ("carnet".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {

        // The carnet count loads the full matching lists and counts them, with the same creator,
        // porteur code and keyword as the search, so both agree for this branch.
        List<ListeDiffusionDto> listeDiffusionList = carnetAdressesBusiness.getListeDiffusionDtoListe(criteresPortailRechercheDroitDto.getUtilisateurId(),
          criteresPortailRechercheDroitDto.getCodePorteurProjetStr(),
          criteresPortailRechercheDroitDto.getMotClef());

        // A null answer adds nothing and leaves the total at 0.
        if (listeDiffusionList != null)
        {
          nbTotal += listeDiffusionList.size();
        }
      }

      return nbTotal;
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
  }

  /**
   * Mirror of countGroupePortailDtoParCritere whose scolarité step calls
   * compteGroupeScolariteDtoZimbraParCritere. The admin count and carnet count are the same calls,
   * so keep the two methods in step.
   */
  public int countGroupePortailDtoZimbraParCritere(CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto)
    throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      int nbTotal = 0;

      if (criteresPortailRechercheDroitDto.getTypeRechercheStr() == null
        || "annuaire".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {

        int nbGroupePortailAnnuaire = 0;
        int nbGroupePortailAdmin = 0;

        // La recherche cible les deux types de groupe ou un seul
        String typeDeGroupeRechercheCible = criteresPortailRechercheDroitDto.getTypeDeGroupeRecherche();
        if (typeDeGroupeRechercheCible == null)
          typeDeGroupeRechercheCible = "GROUPE_TOUS";

        // Group scolarité.
        if ("GROUPE_TOUS".equals(typeDeGroupeRechercheCible)
          || ("GROUPE_SCOLARITE".equals(typeDeGroupeRechercheCible)))
        {
          // Separate mapping per source, as in the other count.
          CriteresRechercheDroitDto criteresRechercheDroitDto = adapter.map(
            criteresPortailRechercheDroitDto,
            CriteresRechercheDroitDto.class);

          // import du groupe Scolarité.
          nbGroupePortailAnnuaire =
            groupeScolariteBusiness.compteGroupeScolariteDtoZimbraParCritere(criteresRechercheDroitDto);
        }

        // GroupeLocal
        if ("GROUPE_TOUS".equals(typeDeGroupeRechercheCible)
          || ("GROUPE_ENT".equals(typeDeGroupeRechercheCible)))
        {
          CriteresRechercheDroitDto criteresRechercheDroitDto = adapter.map(
            criteresPortailRechercheDroitDto,
            CriteresRechercheDroitDto.class);

          // import du nombre de groupe Admin.
          nbGroupePortailAdmin = groupeAdminBusiness.compteGroupeAdminDtoParCritere(criteresRechercheDroitDto);
        }

        // Sum of both sources; 0 for each source that the group type excluded.
        nbTotal = nbGroupePortailAnnuaire + nbGroupePortailAdmin;
      }

      if ("carnet".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {

        List<ListeDiffusionDto> listeDiffusionList = carnetAdressesBusiness.getListeDiffusionDtoListe(criteresPortailRechercheDroitDto.getUtilisateurId(),
          criteresPortailRechercheDroitDto.getCodePorteurProjetStr(),
          criteresPortailRechercheDroitDto.getMotClef());

        if (listeDiffusionList != null)
        {
          nbTotal += listeDiffusionList.size();
        }
      }

      return nbTotal;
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
  }

  /**
   * Searches users. For "annuaire" or a null search type, the scolarité service finds users,
   * taking into account the admin groups loaded first. For "carnet", users come from diffusion
   * lists: either every list of the creator, or one list when dossierId is set. These users are
   * then filtered here by keyword.
   */
  public List<UtilisateurDto> rechercheUtilisateurPortailDtoParCritere(CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto)
    throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      List<UtilisateurDto> utilisateurPortailDtoList = new ArrayList<>();

      if (criteresPortailRechercheDroitDto.getTypeRechercheStr() == null
        || "annuaire".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {
        // Stays empty when only GROUPE_SCOLARITE is requested, and the user search then receives
        // an empty admin-group list.
        List<GroupeAdminDto> groupeAdminDtoList = new ArrayList<>();

        // La recherche cible les deux types de groupe ou un seul
        String typeDeGroupeRechercheCible = "GROUPE_TOUS";
        // Same defaulting as the group searches, written as an override of a preset value instead
        // of a null test afterwards.
        if (criteresPortailRechercheDroitDto.getTypeDeGroupeRecherche() != null)
        {
          typeDeGroupeRechercheCible = criteresPortailRechercheDroitDto.getTypeDeGroupeRecherche();
        }

        // GroupeLocal
        if ("GROUPE_TOUS".equals(typeDeGroupeRechercheCible)
          || ("GROUPE_ENT".equals(typeDeGroupeRechercheCible)))
        {
          // A separate mapping is used because its limit and keyword are overwritten. The criteria
          // given to the user search below keep the caller's values.
          CriteresRechercheDroitDto criteresRechercheDroitDtoTmp = adapter.map(
            criteresPortailRechercheDroitDto,
            CriteresRechercheDroitDto.class);

          // Récupération de tous les groupes administratifs
          criteresRechercheDroitDtoTmp.setNbResultatLimite(new Long(0));
          // Clearing the keyword keeps the search term, which targets people here, from narrowing
          // the admin-group list.
          criteresRechercheDroitDtoTmp.setMotClef("");

          groupeAdminDtoList = groupeAdminBusiness.rechercheGroupeAdminDtoParCritere(criteresRechercheDroitDtoTmp);
        }
        // Fresh mapping carrying the caller's keyword, limit and other criteria unchanged.
        CriteresRechercheDroitDto criteresRechercheDroitDto = adapter.map(
          criteresPortailRechercheDroitDto,
          CriteresRechercheDroitDto.class);

        // The scolarité service receives both the criteria and the admin groups, so the
        // admin-group step must finish before this call.
        utilisateurPortailDtoList.addAll(
          groupeScolariteBusiness.rechercheUtilisateurDtoParCritere(criteresRechercheDroitDto,
            groupeAdminDtoList)
        );
      }


      // Carnet matches are gathered apart and appended at the end, after any directory results
      // (which is none, since the branches are exclusive).
      List<UtilisateurDto> utilisateurDtoListe = new ArrayList<>();
      if ("carnet".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {
        // Without a dossier, every diffusion list of the creator is read with its members, and the
        // keyword filter runs in memory.
        if (null == criteresPortailRechercheDroitDto.getDossierId()) //si on n'a pas précisé un dossier
        {
          // Passing null for the list name asks for all of the creator's lists; the keyword is
          // applied below, not by the address-book service.
          Map<ListeDiffusionDto, List<UtilisateurDto>> listTous = rechercherListeDiffusionAvecUtilisateur(
            criteresPortailRechercheDroitDto.getUtilisateurId(),
            criteresPortailRechercheDroitDto.getCodePorteurProjetStr(),
            null);
          // Lists come out in the insertion order of the LinkedHashMap, which is the order the
          // address book returned them.
          Iterator<ListeDiffusionDto> i = listTous.keySet().iterator();
          while (i.hasNext())
          {
            ListeDiffusionDto listeDiffusionDto = i.next();
            // A null or whitespace-only keyword disables filtering and every member of every list
            // is kept.
            if (null != criteresPortailRechercheDroitDto.getMotClef() && !"".equals(criteresPortailRechercheDroitDto.getMotClef().trim()))
            {
              // Label match is case-sensitive and uses the untrimmed keyword. For keyword "mar", a
              // list labelled "Marché" does not match, because "Mar" starts with a capital M, so
              // its members are filtered one by one instead.
              if (listeDiffusionDto.getLibelleStr() != null && listeDiffusionDto.getLibelleStr().contains(criteresPortailRechercheDroitDto.getMotClef()))
              {
                utilisateurDtoListe.addAll(listTous.get(listeDiffusionDto));
              }
              else
              {
                // Member match ignores case on both sides. For keyword "mar", a member with
                // nomUsage "MARTIN" is kept because "MARTIN" contains "MAR"; a member whose names
                // are both null is never kept.
                for (UtilisateurDto utilisateur : listTous.get(listeDiffusionDto))
                {
                  if ((utilisateur.getNomUsage() != null && utilisateur.getNomUsage().toUpperCase().contains(criteresPortailRechercheDroitDto.getMotClef().toUpperCase()))
                    ||
                    (utilisateur.getPrenom() != null && utilisateur.getPrenom().toUpperCase().contains(criteresPortailRechercheDroitDto.getMotClef().toUpperCase()))
                    )
                  {
                    utilisateurDtoListe.add(utilisateur);
                  }
                }
              }
            }
            else
            {
              // All members are added with no deduplication, so a user belonging to two lists
              // appears twice.
              utilisateurDtoListe.addAll(listTous.get(listeDiffusionDto));
            }
          }

        }
        else
          if (null != criteresPortailRechercheDroitDto.getDossierId()) //si on a précisé un dossier
          {
            // With a dossier, only that list is read, together with its member relations.
            ListeDiffusionDto listeDiffusionDto = carnetAdressesBusiness.getListeDiffusionDtoAvecUtilisateurParId(criteresPortailRechercheDroitDto.getDossierId());

            // A missing list, or one without members, adds nothing and the result stays empty for
            // this branch.
            if (null != listeDiffusionDto && null != listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList() && !listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList().isEmpty())
            {
              List<Long> idList = new ArrayList<>();
              for (RelListeDiffusionUtilisateurDto rel : listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList())
              {
                // Relations without a user id are skipped, so the personne lookup gets only real
                // ids.
                if (rel.getUtilisateurId() != null)
                  idList.add(rel.getUtilisateurId());
              }
              if (!idList.isEmpty())
              {
                // Names are loaded in one call for all members, filtered by the caller's porteur
                // code.
                List<PersonneDto> personneDtoListe = personneBusiness.getPersonneDtoList(
                  idList,
                  criteresPortailRechercheDroitDto.getCodePorteurProjetStr());

                for (PersonneDto personneDto : personneDtoListe)
                {
                  if (null != criteresPortailRechercheDroitDto.getMotClef() && !"".equals(criteresPortailRechercheDroitDto.getMotClef().trim()))
                  {
                    // A person is skipped only when both names are present and neither contains
                    // the keyword, ignoring case. A person missing either name is kept. For
                    // keyword "lu", "DUPONT"/"Lucie" is kept through its first name.
                    if (
                      (personneDto.getNomUsage() != null && !personneDto.getNomUsage().toUpperCase().contains(criteresPortailRechercheDroitDto.getMotClef().toUpperCase()))
                        &&
                        (personneDto.getPrenom() != null && !personneDto.getPrenom().toUpperCase().contains(criteresPortailRechercheDroitDto.getMotClef().toUpperCase()))
                      )
                    {
                      continue;
                    }
                  }

                  // Only the id and the two names are filled in; the other UtilisateurDto fields
                  // stay at their defaults.
                  UtilisateurDto utilisateurDto = new UtilisateurDto();
                  utilisateurDto.setUtilisateurId(personneDto.getPersonneId());
                  utilisateurDto.setNomUsage(personneDto.getNomUsage());
                  utilisateurDto.setPrenom(personneDto.getPrenom());
                  utilisateurDtoListe.add(utilisateurDto);
                }
              }

            }

          }

        utilisateurPortailDtoList.addAll(utilisateurDtoListe);
      }
      return utilisateurPortailDtoList;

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
  }

  /**
   * Recherche les listes de diffusion d'un créateur et, pour chacune, ses utilisateurs.
   */
  public Map<ListeDiffusionDto, List<UtilisateurDto>> rechercherListeDiffusionAvecUtilisateur(
    Long createurIdLg, String codePorteurSt, String nomListeDiffusion)
    throws ServiceTechniqueException, ServiceFonctionnelleException
  {

    if (LOGGER.isDebugEnabled())
    {
      LOGGER.debug(
        "Entrée dans la méthode rechercherListeDiffusionAvecUtilisateur dans le web " +
          "service");
    }
    try
    {

      // A LinkedHashMap keeps the lists in the order the address book returned them, which is the
      // order callers iterate.
      Map<ListeDiffusionDto, List<UtilisateurDto>> utilisateursListeDiffusionDtoMap = new LinkedHashMap<>();
      // nomListeDiffusion is forwarded as given; rechercheUtilisateurPortailDtoParCritere passes
      // null to get all of the creator's lists.
      List<ListeDiffusionDto> listesDiffusionDtoList = carnetAdressesBusiness.getListeDiffusionDtoAvecUtilisateurListe(
        createurIdLg,
        codePorteurSt,
        nomListeDiffusion);
      for (ListeDiffusionDto listeDiffusionDtoIt : listesDiffusionDtoList)
      {
        // One personne lookup per list, so the number of calls grows with the number of lists that
        // have members.
        List<UtilisateurDto> utilisateurDtoListe = rechercherUtilisateurDeListeDiffusion(
          listeDiffusionDtoIt,
          codePorteurSt);
        utilisateursListeDiffusionDtoMap.put(listeDiffusionDtoIt, utilisateurDtoListe);
      }
      return utilisateursListeDiffusionDtoMap;
    }
    catch (ServiceFonctionnelleException sfe)
    {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste)
    {
      // Technical exceptions are rethrown without logging here, unlike in most other methods of
      // this class.
      throw ste;
    }
    catch (org.valnorex.socle.core.utils.exception.Exception e)
    {
      // Any other exception of the socle base type is logged with its stack trace and wrapped in a
      // ServiceTechniqueException that keeps the message and cause.
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
    finally
    {
      // The exit trace is written even when an exception escapes.
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Sortie de la méthode rechercherListeDiffusionAvecUtilisateur " +
          "web service");
      }
    }

  }

  /**
   * Converts the members of one diffusion list into UtilisateurDto entries holding only id and
   * names. aListeDiffusionDto must not be null, and its member relations must already be loaded,
   * as getListeDiffusionDtoAvecUtilisateurListe provides them.
   */
  public List<UtilisateurDto> rechercherUtilisateurDeListeDiffusion(
    ListeDiffusionDto aListeDiffusionDto, String aCodePorteurSt) throws
    ServiceTechniqueException, ServiceFonctionnelleException
  {
    if (LOGGER.isDebugEnabled())
    {
      LOGGER.debug("Entrée dans la méthode rechercherUtilisateurDeListeDiffusion");
    }
    try
    {
      List<UtilisateurDto> utilisateurDtoListe = new ArrayList<>();
      // A list with null or empty relations yields an empty list without calling the personne
      // service.
      if (aListeDiffusionDto.getRelListeDiffusionUtilisateurDtoList() != null && !aListeDiffusionDto.getRelListeDiffusionUtilisateurDtoList().isEmpty())
      {
        List<Long> utilisateurIdListe = new ArrayList<>();
        //Construction de la liste des utilisateurId de la liste de diffusion.
        for (
          RelListeDiffusionUtilisateurDto relListeDiffusionUtilisateurDto
          : aListeDiffusionDto.getRelListeDiffusionUtilisateurDtoList())
        {
          // Relations without a user id are ignored; when every id is null, the personne call is
          // skipped too.
          if (relListeDiffusionUtilisateurDto.getUtilisateurId() != null)
            utilisateurIdListe.add(relListeDiffusionUtilisateurDto.getUtilisateurId());
        }
        if (!utilisateurIdListe.isEmpty())
        {
          // Result order and size follow what getPersonneDtoList returns, not the order of the
          // relations.
          List<PersonneDto> personneDtoListe = personneBusiness.getPersonneDtoList(
            utilisateurIdListe, aCodePorteurSt);
          for (PersonneDto personneDto : personneDtoListe)
          {
            // Same three-field conversion as in the user search, so both paths give callers the
            // same shape of user.
            UtilisateurDto utilisateurDto = new UtilisateurDto();
            utilisateurDto.setUtilisateurId(personneDto.getPersonneId());
            utilisateurDto.setNomUsage(personneDto.getNomUsage());
            utilisateurDto.setPrenom(personneDto.getPrenom());
            utilisateurDtoListe.add(utilisateurDto);
          }
        }
      }
      return utilisateurDtoListe;
    }
    catch (ServiceFonctionnelleException sfe)
    {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste)
    {
      // Rethrown untouched and unlogged; the base-type catch below only sees other socle
      // exceptions.
      throw ste;
    }
    catch (org.valnorex.socle.core.utils.exception.Exception e)
    {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
    finally
    {
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Sortie de la méthode rechercherUtilisateurDeListeDiffusion");
      }
    }
  }


  /**
   * Same admin-group prefetch and criteria mapping as rechercheUtilisateurPortailDtoParCritere,
   * but users come from rechercheUtilisateurDtoZimbraParCritere. The result holds only what that
   * directory call returns.
   */
  public List<UtilisateurDto> rechercheUtilisateurPortailDtoZimbraParCritere(CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto)
    throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      List<UtilisateurDto> utilisateurPortailDtoList = new ArrayList<>();

      if (criteresPortailRechercheDroitDto.getTypeRechercheStr() == null
        || "annuaire".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {
        List<GroupeAdminDto> groupeAdminDtoList = new ArrayList<>();

        // La recherche cible les deux types de groupe ou un seul
        String typeDeGroupeRechercheCible = "GROUPE_TOUS";
        if (criteresPortailRechercheDroitDto.getTypeDeGroupeRecherche() != null)
        {
          typeDeGroupeRechercheCible = criteresPortailRechercheDroitDto.getTypeDeGroupeRecherche();
        }

        // GroupeLocal
        if ("GROUPE_TOUS".equals(typeDeGroupeRechercheCible)
          || ("GROUPE_ENT".equals(typeDeGroupeRechercheCible)))
        {
          // Separate mapping whose limit and keyword are overwritten, leaving the criteria passed
          // to the user search intact.
          CriteresRechercheDroitDto criteresRechercheDroitDtoTmp = adapter.map(
            criteresPortailRechercheDroitDto,
            CriteresRechercheDroitDto.class);

          // Récupération de tous les groupes administratifs
          criteresRechercheDroitDtoTmp.setNbResultatLimite(new Long(0));
          criteresRechercheDroitDtoTmp.setMotClef("");

          groupeAdminDtoList = groupeAdminBusiness.rechercheGroupeAdminDtoParCritere(criteresRechercheDroitDtoTmp);
        }
        CriteresRechercheDroitDto criteresRechercheDroitDto = adapter.map(
          criteresPortailRechercheDroitDto,
          CriteresRechercheDroitDto.class);

        // The admin groups must be loaded before this call, as in the other user search.
        utilisateurPortailDtoList.addAll(
          groupeScolariteBusiness.rechercheUtilisateurDtoZimbraParCritere(criteresRechercheDroitDto,
            groupeAdminDtoList)
        );
      }
      if ("carnet".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {
      }
      return utilisateurPortailDtoList;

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
  }


  /**
   * Counts directory users the way rechercheUtilisateurPortailDtoParCritere finds them: all admin
   * groups are loaded first, then handed with the caller's criteria to
   * compteUtilisateurDtoParCritere. The returned value is that count; it is 0 for a "carnet"
   * search type.
   */
  public int countUtilisateurPortailDtoParCritere(CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto)
    throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      int nbUtilisateur = 0;

      if (criteresPortailRechercheDroitDto.getTypeRechercheStr() == null
        || "annuaire".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {
        List<GroupeAdminDto> groupeAdminDtoList = new ArrayList<>();

        // La recherche cible les deux types de groupe ou un seul
        String typeDeGroupeRechercheCible = "GROUPE_TOUS";
        if (criteresPortailRechercheDroitDto.getTypeDeGroupeRecherche() != null)
        {
          typeDeGroupeRechercheCible = criteresPortailRechercheDroitDto.getTypeDeGroupeRecherche();
        }

        // GroupeLocal
        if ("GROUPE_TOUS".equals(typeDeGroupeRechercheCible)
          || ("GROUPE_ENT".equals(typeDeGroupeRechercheCible)))
        {
          // Fresh mapping with limit 0 and an empty keyword for the group lookup, as in the user
          // search.
          CriteresRechercheDroitDto criteresRechercheDroitDtoTmp = adapter.map(
            criteresPortailRechercheDroitDto,
            CriteresRechercheDroitDto.class);

          // Récupération de tous les groupes administratifs
          criteresRechercheDroitDtoTmp.setNbResultatLimite(new Long(0));
          criteresRechercheDroitDtoTmp.setMotClef("");

          groupeAdminDtoList = groupeAdminBusiness.rechercheGroupeAdminDtoParCritere(criteresRechercheDroitDtoTmp);
        }
        CriteresRechercheDroitDto criteresRechercheDroitDto = adapter.map(
          criteresPortailRechercheDroitDto,
          CriteresRechercheDroitDto.class);

        // The count receives the same admin-group list the search would receive, so search and
        // count stay consistent for the directory branch.
        nbUtilisateur = groupeScolariteBusiness.compteUtilisateurDtoParCritere(
          criteresRechercheDroitDto,
          groupeAdminDtoList);

      }

      if ("carnet".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {
        CriteresRechercheCarnetDto criteresRechercheCarnetDto = new CriteresRechercheCarnetDto();
        criteresRechercheCarnetDto.setMotClefStr(criteresPortailRechercheDroitDto.getMotClef());
        criteresRechercheCarnetDto.setDossierId(criteresPortailRechercheDroitDto.getDossierId());
        criteresRechercheCarnetDto.setUtilisateurEntBln(true);
        criteresRechercheCarnetDto.setEtablissementIdList(criteresPortailRechercheDroitDto.getEtablissementIdList());
        criteresRechercheCarnetDto.setProfilEnumList(criteresPortailRechercheDroitDto.getProfilEnumCibleList());
      }
      return nbUtilisateur;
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
  }

  /**
   * Mirror of countUtilisateurPortailDtoParCritere that counts with
   * compteUtilisateurDtoZimbraParCritere; the admin-group prefetch is identical.
   */
  public int countUtilisateurPortailDtoZimbraParCritere(CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto)
    throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      int nbUtilisateur = 0;

      if (criteresPortailRechercheDroitDto.getTypeRechercheStr() == null
        || "annuaire".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {
        List<GroupeAdminDto> groupeAdminDtoList = new ArrayList<>();

        // La recherche cible les deux types de groupe ou un seul
        String typeDeGroupeRechercheCible = "GROUPE_TOUS";
        if (criteresPortailRechercheDroitDto.getTypeDeGroupeRecherche() != null)
        {
          typeDeGroupeRechercheCible = criteresPortailRechercheDroitDto.getTypeDeGroupeRecherche();
        }

        // GroupeLocal
        if ("GROUPE_TOUS".equals(typeDeGroupeRechercheCible)
          || ("GROUPE_ENT".equals(typeDeGroupeRechercheCible)))
        {
          CriteresRechercheDroitDto criteresRechercheDroitDtoTmp = adapter.map(
            criteresPortailRechercheDroitDto,
            CriteresRechercheDroitDto.class);

          // Récupération de tous les groupes administratifs
          criteresRechercheDroitDtoTmp.setNbResultatLimite(new Long(0));
          criteresRechercheDroitDtoTmp.setMotClef("");

          groupeAdminDtoList = groupeAdminBusiness.rechercheGroupeAdminDtoParCritere(criteresRechercheDroitDtoTmp);
        }
        CriteresRechercheDroitDto criteresRechercheDroitDto = adapter.map(
          criteresPortailRechercheDroitDto,
          CriteresRechercheDroitDto.class);

        // The returned number is this directory count alone.
        nbUtilisateur = groupeScolariteBusiness.compteUtilisateurDtoZimbraParCritere(
          criteresRechercheDroitDto,
          groupeAdminDtoList);

      }

      if ("carnet".equals(criteresPortailRechercheDroitDto.getTypeRechercheStr()))
      {
        CriteresRechercheCarnetDto criteresRechercheCarnetDto = new CriteresRechercheCarnetDto();
        criteresRechercheCarnetDto.setMotClefStr(criteresPortailRechercheDroitDto.getMotClef());
        criteresRechercheCarnetDto.setDossierId(criteresPortailRechercheDroitDto.getDossierId());
        criteresRechercheCarnetDto.setUtilisateurEntBln(true);
        criteresRechercheCarnetDto.setEtablissementIdList(criteresPortailRechercheDroitDto.getEtablissementIdList());
        criteresRechercheCarnetDto.setProfilEnumList(criteresPortailRechercheDroitDto.getProfilEnumCibleList());
      }
      return nbUtilisateur;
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
  }

  /**
   * Disciplines of the listed establishments for the user and porteur code, delegated without
   * change.
   */
  @Override
  public List<DisciplineEtablissementDto> getDisciplineEtablissementList(Long utilisateurId,
                                                                         List<Long> etablissementIdList,
                                                                         String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.getDisciplineEtablissementList(utilisateurId, etablissementIdList, codePorteur);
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
  }

  /**
   * Each of the profile checks that follow asks the scolarité service whether the user holds one
   * profile in the given establishments for the porteur code. They return its answer unchanged.
   */
  public boolean isPersonnelAdministratif(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.isPersonnelAdministratif(userId, etablissementIdList, codePorteurProjetStr);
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
  }

  /**
   * Same delegation pattern for the education-assistant check.
   */
  public boolean isAssistantEducation(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.isAssistantEducation(userId, etablissementIdList, codePorteurProjetStr);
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
  }

  /**
   * Method name spelled isCoordinnateurPedagogique, matching the interface and the scolarité
   * service it calls.
   */
  public boolean isCoordinnateurPedagogique(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.isCoordinnateurPedagogique(userId, etablissementIdList, codePorteurProjetStr);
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
  }

  public boolean isChefTravaux(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.isChefTravaux(userId, etablissementIdList, codePorteurProjetStr);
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
  }

  public boolean isPersonnelSurveillance(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.isPersonnelSurveillance(userId, etablissementIdList, codePorteurProjetStr);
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
  }

  /**
   * Apprentice-centre variant of the pedagogical coordinator check; delegated as is.
   */
  public boolean isCoordonnateurPedagogiqueCfa(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.isCoordonnateurPedagogiqueCfa(userId, etablissementIdList, codePorteurProjetStr);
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
  }


  public boolean isPersonnelDeDirection(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.isPersonnelDeDirection(userId, etablissementIdList, codePorteurProjetStr);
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
  }

  /**
   * Unlike most checks, this one catches the socle base exception type and rethrows it wrapped as
   * a ServiceTechniqueException with the stack trace logged.
   */
  public boolean isPersonnelVieScolaire(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.isPersonnelVieScolaire(userId, etablissementIdList, codePorteurProjetStr);
    }
    catch (org.valnorex.socle.core.utils.exception.Exception e)
    {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Same wrapping catch as isPersonnelVieScolaire.
   */
  public boolean isDocumentaliste(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.isDocumentaliste(userId, etablissementIdList, codePorteurProjetStr);
    }
    catch (org.valnorex.socle.core.utils.exception.Exception e)
    {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }


  /**
   * Back to the usual pattern: functional errors logged at info, technical at error, both rethrown
   * unchanged.
   */
  public boolean isPersonnelOrientation(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.isPersonnelOrientation(userId, etablissementIdList, codePorteurProjetStr);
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
  }

  public boolean isPersonnelDeSante(Long userId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.isPersonnelDeSante(userId, etablissementIdList, codePorteurProjetStr);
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
  }

  /**
   * Same delegation for community staff; arguments pass through untouched.
   */
  public boolean isPersonnelCollectivite(Long userId, List<Long> etablissementIdList,
                                         String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return groupeScolariteBusiness.isPersonnelCollectivite(userId, etablissementIdList, codePorteurProjetStr);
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
  }


  /**
   * Loads the classes linked to a parent in the given establishments and maps them to portal
   * groups. Socle exceptions are logged with stack trace and wrapped as technical ones.
   */
  public List<GroupePortailDto> getClasseLstParent(Long userId,
                                                   List<Long> etablissementIdLst,
                                                   String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("Entrée dans la méthode");
      return adapter.mapToList(
        groupeScolariteBusiness.getClasseLstParent(userId, etablissementIdLst,
          codePorteurProjetStr),
        GroupePortailDto.class);

    }
    catch (org.valnorex.socle.core.utils.exception.Exception e)
    {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Looks up one group by id through getGroupePortailDtoListParIdList, so admin groups, diffusion
   * lists and scolarité groups are all searched. Returns null when nothing matches.
   */
  public GroupePortailDto getGroupePortailDtoParId(Long groupeId) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      // A mutable ArrayList is needed because getGroupePortailDtoListParIdList removes matched ids
      // from the list it receives.
      List<Long> groupePortailIdList = new ArrayList<>();
      groupePortailIdList.add(groupeId);

      List<GroupePortailDto> groupePortailDtoList = getGroupePortailDtoListParIdList(groupePortailIdList);

      // No match gives null rather than an exception, so callers must test the result.
      if (groupePortailDtoList == null || groupePortailDtoList.size() <= 0)
      {
        return null;
      }
      else
      {
        // When several sources return the same id, the first entry wins, and admin groups come
        // first in that list. It is passed through adapter.map once more before returning.
        return adapter.map(groupePortailDtoList.get(0), GroupePortailDto.class);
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
  }

  /**
   * Fills in a default porteur code when none is given, then maps the scolarité groups filtered by
   * fonction label to portal groups.
   */
  @Override
  public List<GroupePortailDto> getGroupeScolariteDeTypeFonctionParCritere(Long utilisateurId,
                                                                           List<Long> etablissementIdList,
                                                                           String libelleFonctionPourFiltre,
                                                                           String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException
  {
    try
    {
      LOGGER.debug("entree dans la methode");
      // défaut sur codePorteur si non précisé
      if (codePorteur == null || "".equals(codePorteur))
      {
        // The parameter is reassigned only inside this call; callers keep their own value.
        codePorteur = "CRIF";
      }

      List<GroupeScolariteDto> groupeScolariteDtoList = groupeScolariteBusiness.getGroupeScolariteDeTypeFonctionParCritere(
        utilisateurId,
        etablissementIdList,
        libelleFonctionPourFiltre,
        codePorteur);

      return adapter.mapToList(groupeScolariteDtoList, GroupePortailDto.class);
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
  }

  /**
   * Establishment ids reached from people, from groups, or both, delegated without change.
   */
  @Override
  public List<Long> getEtablissementIdListParGroupeEtOuPersonneList(List<Long> personneIdList,
                                                                    List<Long> groupeIdList,
                                                                    String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException
  {
    try
    {
      LOGGER.debug("entree dans la methode");

      return groupeScolariteBusiness.getEtablissementIdListParGroupeEtOuPersonneList(personneIdList,
        groupeIdList,
        codePorteur);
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
  }

  /**
   * No try/catch here, so exceptions reach the caller without being logged. Only the scolarité
   * service is asked, so admin groups and diffusion lists are not checked by this method.
   */
  @Override
  public boolean isGroupeExistant(Long groupePortailId) throws ServiceFonctionnelleException, ServiceTechniqueException
  {
    return groupeScolariteBusiness.isGroupeExistant(groupePortailId);
  }

  /**
   * Resolves ids to portal groups in three passes: admin groups, then diffusion lists, then
   * scolarité groups for the ids still unmatched. The caller's list is modified, since matched ids
   * are removed from it, and it must therefore be mutable. Example: ids [10, 11, 12] where 10 is
   * an admin group and nothing else matches; after the first two passes the list holds [11, 12],
   * which go to the scolarité lookup.
   */
  @Deprecated
  public List<GroupePortailDto> getGroupePortailDtoListParIdList(List<Long> groupePortailIdList) throws ServiceFonctionnelleException, ServiceTechniqueException
  {
    try
    {
      List<GroupePortailDto> groupePortailDtoList = new ArrayList<>();

      // Récupération des groupes de l'annuaire Portail
      if (!groupePortailIdList.isEmpty())
      {
        // Admin groups are looked up first, so their entries lead the result.
        groupePortailDtoList.addAll(
          adapter.mapToList(
            groupeAdminBusiness.getGroupeAdminDtoListByIdList(groupePortailIdList),
            GroupePortailDto.class
          )
        );

        // Récupération des listes de diffusion du carnet d'adresses
        List<ListeDiffusionDto> listeDiffusionDtoList = carnetAdressesBusiness.getListeDiffusionDtoParIdList(groupePortailIdList);
        // Diffusion lists found by the same ids are appended with the hand-built LISTE_DIFFUSION
        // conversion.
        if (listeDiffusionDtoList != null && listeDiffusionDtoList.size() > 0)
        {
          for (ListeDiffusionDto listeDiffusionDto : listeDiffusionDtoList)
          {
            GroupePortailDto groupePortailDto = new GroupePortailDto();
            groupePortailDto.setGroupeId(listeDiffusionDto.getListeId());
            groupePortailDto.setTitre(listeDiffusionDto.getLibelleStr());
            groupePortailDto.setDescription("Liste de diffusion");
            groupePortailDto.setTypeGroupe("LISTE_DIFFUSION");

            groupePortailDtoList.add(groupePortailDto);
          }
        }


        // Every id already resolved is removed so the scolarité lookup below only gets leftovers.
        // An id found by both passes appears twice in the result but is removed only once.
        if (!groupePortailDtoList.isEmpty())
        {
          for (GroupePortailDto groupePortailDto : groupePortailDtoList)
          {
            if (groupePortailIdList.contains(groupePortailDto.getGroupeId()))
              groupePortailIdList.remove(groupePortailDto.getGroupeId());
          }
        }
      }
      // Skipped when every id was resolved, or when the input was empty from the start; in that
      // case the method returns an empty list without any service call.
      if (!groupePortailIdList.isEmpty())
      {
        groupePortailDtoList.addAll(
          adapter.mapToList(
            groupeScolariteBusiness.getGroupeScolariteDtoListParIdList(groupePortailIdList),
            GroupePortailDto.class)
        );
      }

      return groupePortailDtoList;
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
  }

  /**
   * Attaches the parent to groups after the parent–child link is validated, delegated to the
   * scolarité service. Exceptions are rethrown after logging, so the failure propagates out of
   * this annotated method.
   */
  @AnnuaireTransactional
  public void rattacheParentGroupesApresValidation(Long parentPersonneId,
                                                   Long enfantPersonneId,
                                                   String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("entree dans la methode");
      groupeScolariteBusiness.rattacheParentGroupesApresValidation(parentPersonneId,
        enfantPersonneId,
        codePorteur);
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
  }

  /**
   * Reverse of rattacheParentGroupesApresValidation, with the same delegation and rethrow.
   */
  @AnnuaireTransactional
  public void detacheParentGroupesApresDevalidation(Long parentPersonneId,
                                                    Long enfantPersonneId,
                                                    String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("entree dans la methode");
      groupeScolariteBusiness.detacheParentGroupesApresDevalidation(parentPersonneId,
        enfantPersonneId,
        codePorteur);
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
  }

  /**
   * Admin-group count for one establishment; isGroupeLocal is handed through as given, null
   * included.
   */
  @Override
  public Long getNombreGroupeAdminParEtablissement(Long etablissementId, Boolean isGroupeLocal) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("entree dans la methode");

      return groupeAdminBusiness.getNombreGroupeAdminParEtablissement(etablissementId,
        isGroupeLocal);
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
  }

  /**
   * Chooses the source by the parity of the id: even ids are tried as admin groups and then as
   * diffusion lists, odd ids go to the scolarité service. groupId must not be null because it is
   * unboxed for the test. Example: 42 is even and goes to the admin path; 17 is odd and goes to
   * scolarité.
   */
  @Deprecated
  public List<PersonneDto> getPersonneDtoListByGroup(Long groupId) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("entree dans la methode");
      // For a negative odd id, such as -3, the remainder is -1, not 0, so it also goes to the
      // scolarité branch.
      if (groupId % 2 == 0)
      {
        //Si paire alors on charge groupeAdmin
        List<PersonneDto> personneDtoList = groupeAdminBusiness.getPersonneDtoListByGroup(groupId);
        // A null or empty admin answer falls through to the diffusion-list lookup with the same
        // id.
        if (personneDtoList != null && personneDtoList.size() >= 1)
        {
          return personneDtoList;
        }
        else
        {
          //Si groupe admin non trouve alors on charge la liste de diffusion
          personneDtoList = new ArrayList<>();
          // The list is read with its member relations so their user ids can be resolved to
          // people.
          ListeDiffusionDto listeDiffusionDto = carnetAdressesBusiness.getListeDiffusionDtoAvecUtilisateurParId(groupId);
          if (listeDiffusionDto != null && listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList() != null
            && listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList().size() > 0)
          {
            List<Long> personneIdList = new ArrayList<>();
            for (RelListeDiffusionUtilisateurDto relListeDiffusionUtilisateurDto : listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList())
            {
              personneIdList.add(relListeDiffusionUtilisateurDto.getUtilisateurId());
            }
            // The porteur code is passed as null here, whereas the other member lookups in this
            // class forward the caller's code.
            personneDtoList.addAll(personneBusiness.getPersonneDtoList(personneIdList, null));
          }
          // Returns an empty list, not null, when neither an admin group nor a list with members
          // was found.
          return personneDtoList;
        }
      }
      else
      {
        //Si impaire on charge le groupScolarite

        return groupeScolariteBusiness.getPersonneDtoListByGroup(groupId);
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
  }

  /**
   * Profile groups of one establishment, mapped to portal groups.
   */
  @Override
  public List<GroupePortailDto> getGroupeScolariteProfilParEtablissementId(Long etablissementIdLg) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      LOGGER.debug("entree dans la methode");
      return adapter.mapToList(
        groupeScolariteBusiness.getGroupeScolariteProfilParEtablissementId(etablissementIdLg),
        GroupePortailDto.class);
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
  }

  /**
   * Keeps only GROUPE_SCOLARITE entries and maps each back to a GroupeScolariteDto. The input must
   * not be null; an empty input gives an empty result.
   */
  @Override
  public List<GroupeScolariteDto> getGroupeScolariteDtoDepuisGroupePortailList(List<GroupePortailDto> groupePortailDtoList)
  {
    LOGGER.debug("entree dans la methode");
    List<GroupeScolariteDto> grpOutlist = new ArrayList<>();

    for (GroupePortailDto groupePortailDto : groupePortailDtoList)
    {
      if ("GROUPE_SCOLARITE".equals(groupePortailDto.getTypeGroupe()))
      {
        grpOutlist.add(adapter.map(groupePortailDto, GroupeScolariteDto.class));
      }
    }

    return grpOutlist;
  }

  /**
   * Keeps every GROUPE_ENT entry, local and extended alike.
   */
  @Override
  public List<GroupeAdminDto> getGroupeAdminDtoDepuisGroupePortailList(List<GroupePortailDto> groupePortailDtoList)
  {
    LOGGER.debug("entree dans la methode");
    List<GroupeAdminDto> grpOutlist = new ArrayList<>();

    for (GroupePortailDto groupePortailDto : groupePortailDtoList)
    {
      if ("GROUPE_ENT".equals(groupePortailDto.getTypeGroupe()))
      {
        grpOutlist.add(adapter.map(groupePortailDto, GroupeAdminDto.class));
      }
    }

    return grpOutlist;

  }

  /**
   * GROUPE_ENT entries whose getGroupeLocal() is true. The && skips that read for other types,
   * whose groupeLocal may never have been set.
   */
  @Override
  public List<GroupeAdminDto> getGroupeAdminDtoLocalDepuisGroupePortailList(List<GroupePortailDto> groupePortailDtoList)
  {
    LOGGER.debug("entree dans la methode");
    List<GroupeAdminDto> grpOutlist = new ArrayList<>();

    for (GroupePortailDto groupePortailDto : groupePortailDtoList)
    {
      if ("GROUPE_ENT".equals(groupePortailDto.getTypeGroupe()) && groupePortailDto.getGroupeLocal())
      {
        grpOutlist.add(adapter.map(groupePortailDto, GroupeAdminDto.class));
      }
    }

    return grpOutlist;

  }


  /**
   * Complement of the local filter among GROUPE_ENT entries. Together the two filters split the
   * admin groups, and each admin group lands in exactly one of them.
   */
  @Override
  public List<GroupeAdminDto> getGroupeAdminDtoEtenduDepuisGroupePortailList(List<GroupePortailDto> groupePortailDtoList)
  {
    LOGGER.debug("entree dans la methode");
    List<GroupeAdminDto> grpOutlist = new ArrayList<>();

    for (GroupePortailDto groupePortailDto : groupePortailDtoList)
    {
      if ("GROUPE_ENT".equals(groupePortailDto.getTypeGroupe()) && !groupePortailDto.getGroupeLocal())
      {
        grpOutlist.add(adapter.map(groupePortailDto, GroupeAdminDto.class));
      }
    }

    return grpOutlist;
  }

  /**
   * Unlike the internal call in getGroupePortailDtoParUtilisateurId, callers can pass an
   * establishment list here. Socle exceptions other than the two service types are wrapped as
   * technical ones.
   */
  @Override
  public List<GroupeAdminDto> getListeGroupesLocauxParPersonne(Long utilisateurId,
                                                               List<Long> etablissementIdList,
                                                               String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      return groupeAdminBusiness.getListeGroupesLocauxParPersonne(utilisateurId, etablissementIdList, codePorteurProjetStr);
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

  /**
   * Extended admin groups the user is assigned to, with the same three-level catch as the local
   * variant.
   */
  @Override
  public List<GroupeAdminDto> getListeGroupesEtendusParPersonne(Long utilisateurId,
                                                                String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      return groupeAdminBusiness.getListeGroupesEtendusParPersonne(utilisateurId, codePorteurProjetStr);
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

  /**
   * Chooses the service from the group type: scolarité groups and GROUPE_ENT groups are each
   * mapped to their own DTO and checked by their own service. Diffusion lists and any other type
   * return false without a service call.
   */
  @Override
  public boolean isGroupeAHistoriserPendantBasculeAnnee(GroupePortailDto groupePortailDto) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      if ("GROUPE_SCOLARITE".equals(groupePortailDto.getTypeGroupe()))
      {
        return groupeScolariteBusiness.isGroupeAHistoriserPendantBasculeAnnee(adapter.map(groupePortailDto, GroupeScolariteDto.class));
      }
      else if ("GROUPE_ENT".equals(groupePortailDto.getTypeGroupe()))
      {
        return groupeAdminBusiness.isGroupeAHistoriserPendantBasculeAnnee(adapter.map(groupePortailDto, GroupeAdminDto.class));
      }
      else
      {
        return false;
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
  }

  /**
   * Establishments including school-complex ones for communication rights, with the optional
   * profile filter passed through.
   */
  @Override
  public List<EtablissementDto> getEtabDtoListAvecCiteScolPourDroitDeComm(Long utilisateurId,
                                                                          String role,
                                                                          String codePorteur,
                                                                          boolean filtreEnFctDuProfil) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {

      return groupeScolariteBusiness.getEtabDtoListAvecCiteScolPourDroitDeComm(utilisateurId, role, codePorteur, filtreEnFctDuProfil);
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
  }

  /**
   * Id-only counterpart of getEtabDtoListAvecCiteScolPourDroitDeComm with the same arguments.
   */
  @Override
  public List<Long> getEtabIdListAvecCiteScolPourDroitDeComm(Long utilisateurId,
                                                             String role,
                                                             String codePorteur,
                                                             boolean filtreEnFctDuProfil) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      return groupeScolariteBusiness.getEtabIdListAvecCiteScolPourDroitDeComm(utilisateurId, role, codePorteur, filtreEnFctDuProfil);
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

  }

  /**
   * Asks whether the person holds the requested profile on the establishments, widened to school
   * complexes, delegated as is.
   */
  @Override
  public boolean isProfilSurEtabListElargieAuxCitesScolaires(Long personneId,
                                                             ProfilEnum profilDemande,
                                                             List<Long> etablissementIdList) throws ServiceTechniqueException, ServiceFonctionnelleException
  {
    try
    {
      return groupeScolariteBusiness.isProfilSurEtabListElargieAuxCitesScolaires(personneId, profilDemande, etablissementIdList);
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
  }

  /**
   * Injection point for the scolarité service; nearly every method dereferences it, so it must be
   * set first.
   */
  public void setGroupeScolariteBusiness(GroupeScolariteBusiness groupeScolariteBusiness)
  {
    this.groupeScolariteBusiness = groupeScolariteBusiness;
  }

  public void setAdapter(Adapter adapter)
  {
    this.adapter = adapter;
  }

  /**
   * Takes a GroupeArbreBusiness, stored in the field named groupeAdminBusiness.
   */
  public void setGroupeAdminBusiness(GroupeArbreBusiness groupeAdminBusiness)
  {
    this.groupeAdminBusiness = groupeAdminBusiness;
  }

  public void setPersonneBusiness(PersonneBusiness personneBusiness)
  {
    this.personneBusiness = personneBusiness;
  }

  /**
   * Needed by every path that touches diffusion lists, including the group lookups by id and by
   * user.
   */
  public void setCarnetAdressesBusiness(CarnetAdressesBusiness carnetAdressesBusiness)
  {
    this.carnetAdressesBusiness = carnetAdressesBusiness;
  }
}
