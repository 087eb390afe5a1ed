/*
 * Exposes person-related portal operations by forwarding each call to an injected PersonneBusiness
 * and putting a uniform exception policy around it. Functional exceptions are logged at info level
 * and rethrown, technical exceptions are logged at error level and rethrown, and any other
 * exception is logged with its stack trace and wrapped in a ServiceTechniqueException. The two
 * accessibility checks do more than forward. They load the searching person, then run up to three
 * rights searches through DroitGroupePortailBusiness, under the roles "UT", "CD" and "AL" in that
 * order, and return true at the first result whose id matches. Both collaborators come in through
 * setters and must be set before any business method is called.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.valnorex.socle.api.annuaire.business.PersonneBusiness;
import org.valnorex.socle.api.annuaire.business.transactions.AnnuaireTransactional;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.PersonneBean;
import org.valnorex.socle.api.annuaire.dto.PersonneDonneesPersoDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.UtilisateurDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.DroitGroupePortailBusiness;
import org.valnorex.socle.api.portail.business.PersonnePortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.api.portail.dto.CriteresPortailRechercheDroitDto;
import org.valnorex.socle.api.portail.dto.GroupePortailDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

public class PersonnePortailBusinessImpl extends Business implements
        PersonnePortailBusiness {
  /**
   * Shared by every method: info level for functional exceptions and missing persons, error level
   * for technical and unexpected failures.
   */
  private static final Logger  LOGGER = Logger.getLogger(PersonnePortailBusinessImpl.class);

  /**
   * Target of every public business method here, including the person lookups inside the
   * accessibility checks; set only through setPersonneBusiness.
   */
  private PersonneBusiness     personneBusiness;

  /**
   * Used only by the three private search helpers, which compute the reachable establishments and
   * run the user or group searches.
   */
  private DroitGroupePortailBusiness droitGroupePortailBusiness;

  public boolean authenticate(String login, String password)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    // The result is whatever personneBusiness decides; no credential check happens in this class.
    try {
      LOGGER.debug("entree dans la methode");
      return personneBusiness.authenticate(login, password);
    }
    catch (ServiceFonctionnelleException sfe) {
      // The catch order matters: the two service exceptions are caught before Exception, so they
      // are rethrown as the same objects rather than wrapped a second time. Functional failures
      // are logged by message only, at info level.
      LOGGER.info(sfe.getMessage());
      throw sfe;
    } catch (ServiceTechniqueException ste) {
      // Technical failures are logged at error level without a stack trace, since the exception is
      // rethrown unchanged to the caller.
      LOGGER.error(ste.getMessage());
      throw ste;
    } catch (Exception e) {
      // Anything else, for example a NullPointerException when personneBusiness was never set, is
      // logged with its stack trace and converted. Callers therefore only ever see the two
      // declared exception types.
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }


  /**
   * Forwards the id and date unchanged, with no null check here, so a null id or date reaches
   * personneBusiness as given.
   */
  @AnnuaireTransactional
  public void majDateConnexionPersonneId(Long personneId,
      Date dateDerniereConnexion) throws ServiceTechniqueException,
      ServiceFonctionnelleException {
    try {
      LOGGER.debug("entree dans la methode");
      personneBusiness.majDateConnexionPersonneId(personneId,
          dateDerniereConnexion);
    }
    catch (ServiceFonctionnelleException sfe) {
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

  public PersonneDto getPersonneDto(Long personneId, String codePorteurStr)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      LOGGER.debug("entree dans la methode");
      // codePorteurStr is passed through untouched and selects the scope in which personneBusiness
      // builds the person.
      return personneBusiness.getPersonneDto(personneId,
              codePorteurStr);
    }
    catch (ServiceFonctionnelleException sfe) {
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

  public boolean isPersonnePresente(Long personneId)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      LOGGER.debug("entree dans la methode");
      // The presence test is delegated entirely to personneBusiness; this method adds only logging
      // and exception conversion.
      return personneBusiness.isPersonnePresente(personneId);
    }
    catch (ServiceFonctionnelleException sfe) {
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

  public List<PersonneDto> getPersonneDtoList(List<Long> utilisateurIdList,
          String codePorteurStr) throws ServiceTechniqueException,
          ServiceFonctionnelleException {
    try {
      LOGGER.debug("entree dans la methode");
      // The id list goes to personneBusiness as given; empty lists, null entries and duplicate ids
      // are left for it to handle.
      return personneBusiness.getPersonneDtoList(
              utilisateurIdList, codePorteurStr);
    }
    catch (ServiceFonctionnelleException sfe) {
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
   *
   * {@inheritDoc}
   *
   */
  @AnnuaireTransactional
  public String genereLoginUnique(String nom, String prenom)
      throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      // Unlike the methods above, there is no entry debug log here; the exception handling is the
      // same.
      return personneBusiness.genereLoginUnique(nom,prenom);
    }
    catch (ServiceFonctionnelleException sfe) {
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
   *
   * {@inheritDoc}
   *
   */
  public List<String> getLoginUnique(String login, String prenom,
      String nom, Long identifiant) throws ServiceTechniqueException,
      ServiceFonctionnelleException {
    try {
      // All four criteria are forwarded in this order, and the result list comes straight from
      // personneBusiness.
      return personneBusiness.getLoginUnique(login, prenom, nom, identifiant);
    }
    catch (ServiceFonctionnelleException sfe) {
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
   * {@inheritDoc }
   * @throws ServiceFonctionnelleException
   * @throws ServiceTechniqueException
   *
   */
  @AnnuaireTransactional
  public String genereMotDePassePrincipal() throws ServiceTechniqueException,
      ServiceFonctionnelleException {
    try {
      // Takes no input; the password is produced entirely by personneBusiness, and this wrapper
      // only converts failures.
      return personneBusiness.genereMotDePassePrincipal();
    }
    catch (ServiceFonctionnelleException sfe) {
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
   * {@inheritDoc }
   * 
   */
  @AnnuaireTransactional
  public String genereMotDePasseSecondaire() throws ServiceTechniqueException,
      ServiceFonctionnelleException {
    try {
      // Same wrapping as the principal password method, delegating to the secondary generator.
      return personneBusiness.genereMotDePasseSecondaire();
    }
    catch (ServiceFonctionnelleException sfe) {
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

  public PersonneDto getInfoConnectionPersonneFromLogin(String login)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      LOGGER.debug("entree dans la methode");
      // The login-based isPersonneAccessible calls this same personneBusiness method directly, not
      // through this wrapper, and treats a null result as an unknown person.
      return personneBusiness.getInfoConnectionPersonneFromLogin(login);
    }
    catch (ServiceFonctionnelleException sfe) {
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


  /* (non-Javadoc)
	 * @see org.valnorex.socle.api.portail.business.PersonnePortailBusiness#isPersonneAutoriseeSurPorteur(java.lang.Long, java.lang.String, java.lang.String)
	 */
  public boolean isPersonneAutoriseeSurPorteur(Long personneId,
          String role,
          String codePorteur) throws ServiceTechniqueException,
          ServiceFonctionnelleException {
    try {
      LOGGER.debug("entree dans la methode");
      // The role and porteur code are forwarded unchanged; the authorization rule itself lives in
      // personneBusiness.
      return personneBusiness.isPersonneAutoriseeSurPorteur(personneId,
              role, codePorteur);
    }
    catch (ServiceFonctionnelleException sfe) {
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
   *
   * {@inheritDoc}
   */
  public boolean isPersonneAccessible(String loginPersonneChercheur,
          String loginPersonneRecherchee,
          String codePorteur)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      LOGGER.debug("entree dans la methode isPersonneAccessible");
      // The searcher's login is resolved to an id first, because the rights searches work on ids.
      PersonneDto personneChercheurDto =
              personneBusiness.
              getInfoConnectionPersonneFromLogin(loginPersonneChercheur);
      // An unknown login makes the answer false instead of raising an exception, so callers cannot
      // tell a missing person from a denied one.
      if (personneChercheurDto == null) {
        LOGGER.info("Personne (chercheur) inexistante :" + loginPersonneChercheur);
        return false;
      }

      Long personneChercheurId = personneChercheurDto.getPersonneId();


      // The target is resolved only after the searcher exists, so an unknown searcher never
      // triggers the second lookup.
      PersonneDto personneRechercheeDto =
              personneBusiness.
              getInfoConnectionPersonneFromLogin(loginPersonneRecherchee);
      if (personneRechercheeDto == null) {
        LOGGER.info("Personne (recherchée) inexistante :" + loginPersonneRecherchee);
        return false;
      }

      Long personneRechercheeId = personneRechercheeDto.getPersonneId();

      // Delegates to the Long overload, which loads both persons again with getPersonneDto in the
      // porteur scope. A service exception raised there is logged once by that overload and once
      // more by the catches below.
      return isPersonneAccessible(personneChercheurId,
              personneRechercheeId,
              codePorteur);
    }
    catch (ServiceFonctionnelleException sfe) {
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
   *
   * {@inheritDoc}
   */
  public boolean isPersonneAccessible(Long personneChercheurId,
          Long personneRechercheeId,
          String codePorteur)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {

      // The searcher is loaded in the porteur scope. Besides the null test, its profiles later
      // decide whether the "CD" search runs.
      PersonneDto personneChercheurDto = personneBusiness.getPersonneDto(personneChercheurId, codePorteur);
      // A missing searcher gives false without running any rights search.
      if (personneChercheurDto == null) {
        LOGGER.info("Personne (chercheur) inexistante :" + personneChercheurId);
        return false;
      }

      PersonneDto personneRechercheeDto =
              personneBusiness.
              getPersonneDto(personneRechercheeId, codePorteur);
      // A missing target also gives false, before any search is made.
      if (personneRechercheeDto == null) {
        LOGGER.info("Personne (recherchée) inexistante :" + personneRechercheeId);
        return false;
      }

      // The target id is unboxed once, so each loop below compares primitive longs rather than
      // Long references. Comparing Long objects with == could fail for equal ids outside the small
      // cached range.
      long personneRechercheeIdlg = personneRechercheeId.longValue();
      // The target's usage name becomes the search keyword. This narrows each rights search to
      // users matching that name, and the id comparison still makes the final decision.
      String motClef = personneRechercheeDto.getNomUsage();

      // recherche des utilisateurs que cette personne peut atteindre par
      // utilisateur "Elève enseignant" ...
      List<UtilisateurDto> getAllAccessibleUtilisateurDtoList =
              getAllAccessibleRestreintMotCle(personneChercheurId,
              "UT",
              codePorteur, motClef);
      // Example: searcher 7 and target 42; the "UT" search returns users 15 and 42, so the loop
      // returns true at the second entry and neither the "CD" nor the "AL" search runs. A user
      // with a null id would throw here and be wrapped by the last catch.
      for (UtilisateurDto utilisateurDto : getAllAccessibleUtilisateurDtoList) {
        long utilisateurId = utilisateurDto.getUtilisateurId().longValue();
        if (utilisateurId == personneRechercheeIdlg) {
          return true;
        }
      }
      // recherche des utilisateurs que cette personne peut atteindre en tant
      // qu'administrateur
      if (personneChercheurDto.
              isProfilPourAuMoinsUnEtab(ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR)) {
        // The "CD" search runs only when the searcher holds the administrator profile in at least
        // one establishment. A match found only in this wider search still grants access.
        getAllAccessibleUtilisateurDtoList =
                getAllAccessibleRestreintMotCle(personneChercheurId,
                "CD",
                codePorteur, motClef);
        for (UtilisateurDto utilisateurDto : getAllAccessibleUtilisateurDtoList) {
          long utilisateurId = utilisateurDto.getUtilisateurId().longValue();
          if (utilisateurId == personneRechercheeIdlg) {
            return true;
          }
        }
      }
      // recherche en tant qu'administrateur local
      if (isAdministrateurLocal(personneChercheurId, codePorteur)) {
        getAllAccessibleUtilisateurDtoList =
                getAllAccessibleRestreintMotCle(personneChercheurId,
                "AL",
                codePorteur, motClef);
        for (UtilisateurDto utilisateurDto : getAllAccessibleUtilisateurDtoList) {
          long utilisateurId = utilisateurDto.getUtilisateurId().longValue();
          if (utilisateurId == personneRechercheeIdlg) {
            return true;
          }
        }
      }
      // Reached only when none of the searches that ran contained the target id.
      return false;
    }
    catch (ServiceFonctionnelleException sfe) {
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

  public boolean isGroupeAccessible(Long personneChercheurId,
          Long groupRechercheeId,
          String codePorteur)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    // Same three-step pattern as the person check, but searching groups. There is no keyword, so
    // each search returns every group reachable under the role.
    try {
      PersonneDto personneChercheurDto =
              personneBusiness.
              getPersonneDto(personneChercheurId, codePorteur);
      // An unknown searcher gives false before any group search is made.
      if (personneChercheurDto == null) {
        LOGGER.info("Personne (chercheur) inexistante :" + personneChercheurId);
        return false;
      }

      // recherche des groupes que cette personne peut atteindre par
      // utilisateur "Elève enseignant" ...
      List<GroupePortailDto> getAllAccessibleGroupeDtoList =
              getAllAccessibleGroupeDto(personneChercheurId,
              "UT",
              codePorteur);
      // Each "UT" group search merges "annuaire" and "carnet" results, so a group can appear
      // twice; that does not change the membership answer. A null groupRechercheeId throws here,
      // and the exception is wrapped by the last catch.
      for (GroupePortailDto groupeDto : getAllAccessibleGroupeDtoList) {
        if (groupeDto.getGroupeId().longValue() ==
                groupRechercheeId.longValue()) {
          return true;
        }
      }
      // recherche des groupes que cette personne peut atteindre en tant
      // qu'administrateur
      if (personneChercheurDto.
              isProfilPourAuMoinsUnEtab(ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR)) {
        // As for persons, the "CD" group search is gated on the administrator profile in at least
        // one establishment.
        getAllAccessibleGroupeDtoList =
                getAllAccessibleGroupeDto(personneChercheurId,
                "CD",
                codePorteur);
        for (GroupePortailDto groupeDto : getAllAccessibleGroupeDtoList) {
          if (groupeDto.getGroupeId().longValue() ==
                  groupRechercheeId.longValue()) {
            return true;
          }
        }
      }
      // recherche en tant qu'administrateur local
      if (isAdministrateurLocal(personneChercheurId, codePorteur)) {
        // The "AL" group search is gated on isAdministrateurLocal, independently of the profile
        // test above.
        getAllAccessibleGroupeDtoList =
                getAllAccessibleGroupeDto(personneChercheurId,
                "AL",
                codePorteur);
        for (GroupePortailDto groupeDto : getAllAccessibleGroupeDtoList) {
          if (groupeDto.getGroupeId().longValue() == groupRechercheeId.longValue()) {
            return true;
          }
        }
      }
      // False means no search that ran returned a group with the requested id.
      return false;
    }
    catch (ServiceFonctionnelleException sfe) {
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

  /*
   * PRIVATES
   */
  private List<GroupePortailDto> getAllAccessibleGroupeDto (Long utilisateurId,
                                                            String role,
                                                            String codePorteur)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    // This helper has no try block, so its exceptions reach the calling method's catches. The
    // establishments come from the searcher's communication rights for the given role, with the
    // final flag set to true.
    List<Long> etablissementIdList =
            droitGroupePortailBusiness.
            getEtabIdListAvecCiteScolPourDroitDeComm(utilisateurId, role,
                                                     codePorteur, true);
    // An empty keyword applies no name filter, so the searches can return every reachable group.
    String motClef = "";
    String typeDeGroupeRecherche = "GROUPE_TOUS";
    List<String> filiereList = new ArrayList<String>();
    List<String> fonctionList = new ArrayList<String>();
    // The search targets pupils, teachers, parents, staff and guests together.
    List<ProfilEnum> profileEnumCibleList = new ArrayList<ProfilEnum>();
    profileEnumCibleList.add(ProfilEnum.PROFIL_ELEVE);
    profileEnumCibleList.add(ProfilEnum.PROFIL_ENSEIGNANT);
    profileEnumCibleList.add(ProfilEnum.PROFIL_PARENT);
    profileEnumCibleList.add(ProfilEnum.PROFIL_PERSONNEL);
    profileEnumCibleList.add(ProfilEnum.PROFIL_INVITE);

    CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto =
            new CriteresPortailRechercheDroitDto();
    // The first search is of type "annuaire"; the same criteria object is reused later for a
    // second search type.
    criteresPortailRechercheDroitDto.setTypeRechercheStr("annuaire");
    criteresPortailRechercheDroitDto.setUtilisateurId(utilisateurId);
    criteresPortailRechercheDroitDto.setEtablissementIdList(etablissementIdList);
    criteresPortailRechercheDroitDto.setMotClef(motClef);
    criteresPortailRechercheDroitDto.setFiliereList(filiereList);
    criteresPortailRechercheDroitDto.setFonctionList(fonctionList);
    criteresPortailRechercheDroitDto.setTypeDeGroupeRecherche(typeDeGroupeRecherche);
    criteresPortailRechercheDroitDto.setProfilEnumCibleList(profileEnumCibleList);
    criteresPortailRechercheDroitDto.setRolePersonneDemandeur(role);
    criteresPortailRechercheDroitDto.setCodePorteurProjetStr(codePorteur);
    // Each search is capped at 10000 results.
    criteresPortailRechercheDroitDto.setNbResultatLimite(new Long(10000l));
    // This flag is set only in the group searches, not in the two user search helpers.
    criteresPortailRechercheDroitDto.setIsVerificationMailAutorise(true);
    List<GroupePortailDto> groupePortailDtoList =
            droitGroupePortailBusiness.
            rechercheGroupePortailDtoParCritere(criteresPortailRechercheDroitDto);


    // Only the search type changes, so the "carnet" search uses exactly the same filters. Its
    // results are appended to the list returned by the first search, so that list must accept
    // additions.
    criteresPortailRechercheDroitDto.setTypeRechercheStr("carnet");
    groupePortailDtoList.addAll(droitGroupePortailBusiness.
                                rechercheGroupePortailDtoParCritere(criteresPortailRechercheDroitDto));
    return groupePortailDtoList;
  }

  private List<UtilisateurDto> getAllAccessibleUtilisateurDto(Long utilisateurId,
                                                              String role,
                                                              String codePorteur)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    // Builds the same criteria as the group helper: empty keyword, the same five target profiles
    // and the same 10000 cap. It does not set a search type or the mail verification flag, and it
    // runs a single user search.
    List<Long> etablissementIdList =
            droitGroupePortailBusiness.
            getEtabIdListAvecCiteScolPourDroitDeComm(utilisateurId, role,
                                                     codePorteur, true);
    String motClef = "";
    String typeDeGroupeRecherche = "GROUPE_TOUS";
    List<String> filiereList = new ArrayList<String>();
    List<String> fonctionList = new ArrayList<String>();
    List<ProfilEnum> profileEnumCibleList = new ArrayList<ProfilEnum>();
    profileEnumCibleList.add(ProfilEnum.PROFIL_ELEVE);
    profileEnumCibleList.add(ProfilEnum.PROFIL_ENSEIGNANT);
    profileEnumCibleList.add(ProfilEnum.PROFIL_PARENT);
    profileEnumCibleList.add(ProfilEnum.PROFIL_PERSONNEL);
    profileEnumCibleList.add(ProfilEnum.PROFIL_INVITE);

    CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto =
            new CriteresPortailRechercheDroitDto();
    criteresPortailRechercheDroitDto.setUtilisateurId(utilisateurId);
    criteresPortailRechercheDroitDto.setEtablissementIdList(etablissementIdList);
    criteresPortailRechercheDroitDto.setMotClef(motClef);
    criteresPortailRechercheDroitDto.setFiliereList(filiereList);
    criteresPortailRechercheDroitDto.setFonctionList(fonctionList);
    criteresPortailRechercheDroitDto.setTypeDeGroupeRecherche(typeDeGroupeRecherche);
    criteresPortailRechercheDroitDto.setProfilEnumCibleList(profileEnumCibleList);
    criteresPortailRechercheDroitDto.setRolePersonneDemandeur(role);
    criteresPortailRechercheDroitDto.setCodePorteurProjetStr(codePorteur);
    criteresPortailRechercheDroitDto.setNbResultatLimite(new Long(10000l));

    return droitGroupePortailBusiness.
            rechercheUtilisateurPortailDtoParCritere(criteresPortailRechercheDroitDto);
  }

  private List<UtilisateurDto> getAllAccessibleRestreintMotCle(Long utilisateurId,
                                                               String role,
                                                               String codePorteur,
                                                               String motClef)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    // Same user search as the helper above, except that the caller supplies the keyword and the
    // establishment-selected flag is set to false. The person accessibility check passes the
    // target's usage name as the keyword.
    List<Long> etablissementIdList =
            droitGroupePortailBusiness.
            getEtabIdListAvecCiteScolPourDroitDeComm(utilisateurId, role,
                                                     codePorteur, true);
    String typeDeGroupeRecherche = "GROUPE_TOUS";
    List<String> filiereList = new ArrayList<String>();
    List<String> fonctionList = new ArrayList<String>();
    List<ProfilEnum> profileEnumCibleList = new ArrayList<ProfilEnum>();
    profileEnumCibleList.add(ProfilEnum.PROFIL_ELEVE);
    profileEnumCibleList.add(ProfilEnum.PROFIL_ENSEIGNANT);
    profileEnumCibleList.add(ProfilEnum.PROFIL_PARENT);
    profileEnumCibleList.add(ProfilEnum.PROFIL_PERSONNEL);
    profileEnumCibleList.add(ProfilEnum.PROFIL_INVITE);

    CriteresPortailRechercheDroitDto criteresPortailRechercheDroitDto =
            new CriteresPortailRechercheDroitDto();
    criteresPortailRechercheDroitDto.setUtilisateurId(utilisateurId);
    criteresPortailRechercheDroitDto.setEtablissementIdList(etablissementIdList);
    // Set to false only in this helper; the other two helpers leave this field untouched.
    criteresPortailRechercheDroitDto.setEtablissementSelectionne(false);
    // The caller's keyword is passed as given; a null usage name from the caller reaches the
    // search criteria unchanged.
    criteresPortailRechercheDroitDto.setMotClef(motClef);
    criteresPortailRechercheDroitDto.setFiliereList(filiereList);
    criteresPortailRechercheDroitDto.setFonctionList(fonctionList);
    criteresPortailRechercheDroitDto.setTypeDeGroupeRecherche(typeDeGroupeRecherche);
    criteresPortailRechercheDroitDto.setProfilEnumCibleList(profileEnumCibleList);
    criteresPortailRechercheDroitDto.setRolePersonneDemandeur(role);
    criteresPortailRechercheDroitDto.setCodePorteurProjetStr(codePorteur);
    // A matching user beyond the first 10000 results does not appear in the returned list.
    criteresPortailRechercheDroitDto.setNbResultatLimite(new Long(10000l));

    return droitGroupePortailBusiness.
            rechercheUtilisateurPortailDtoParCritere(criteresPortailRechercheDroitDto);
  }

  
  /* (non-Javadoc)
   * @see org.valnorex.socle.api.portail.business.PersonnePortailBusiness#isAdministrateurLocal(java.lang.Long, java.lang.String)
   */
  public boolean isAdministrateurLocal(Long personneId, String codePorteur)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      // Both accessibility checks use this method as the gate for their "AL" searches, so any
      // failure is logged here before the check logs it again.
      return personneBusiness.isAdministrateurLocal(personneId, codePorteur);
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


  /* (non-Javadoc)
   * @see org.valnorex.socle.api.portail.business.PersonnePortailBusiness#getAdministrateursLocauxList(java.lang.String)
   */
  public List<PersonneDto> getAdministrateursLocauxList(String codePorteur)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      // Returns personneBusiness's list for the porteur as is, with no filtering or copying in
      // this class.
      return personneBusiness.getAdministrateursLocauxList(codePorteur);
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
   *
   * @param login
   * @param password
   * @param codePorteurProjetStr
   * @return
   * @throws ServiceTechniqueException
   * @throws ServiceFonctionnelleException
   */
   public PersonneDto getAdministrateurLocalParLogin(String login,String password, String codePorteurProjetStr)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      // Forwards login, password and porteur code to getAdministrateurLocaLParLogin; any check on
      // the credentials happens there.
      return personneBusiness.getAdministrateurLocaLParLogin(login, password, codePorteurProjetStr);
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
    *
    * @param login
    * @param codePorteurProjetStr
    * @return
    * @throws ServiceTechniqueException
    * @throws ServiceFonctionnelleException
    */
   public List<PersonneDto> getAdministrateurListParLogin(String login, String codePorteurProjetStr)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      // The login and porteur code are forwarded together; the result list comes straight from
      // personneBusiness.
      return personneBusiness.getAdministrateurListParLogin(login,codePorteurProjetStr);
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
   *
   * @param etablissementId
   * @return
   * @throws ServiceTechniqueException
   * @throws ServiceFonctionnelleException
   */
   public List<PersonneDto> getAdministrateurListParEtablissement(Long etablissementId)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      // Lookup by establishment only, with no porteur code involved.
      return personneBusiness.getAdministrateurListParEtablissement(etablissementId);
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
   * 
   * @param personneId
   * @return
   * @throws ServiceTechniqueException
   * @throws ServiceFonctionnelleException
   */
  public PersonneDonneesPersoDto getDonneesPersoById(Long personneId) throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      // Single-id lookup of personal data; personneBusiness decides what an unknown id returns.
      return personneBusiness.getDonneesPersoById(personneId);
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
   * 
   * @param personneIdList
   * @return
   * @throws ServiceTechniqueException
   * @throws ServiceFonctionnelleException
   */
  public List<PersonneDonneesPersoDto> getDonneesPersoByIdList(List<Long> personneIdList) throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      // The whole id list goes to personneBusiness in one call, so no per-id loop or per-id
      // failure handling exists here.
      return personneBusiness.getDonneesPersoByIdList(personneIdList);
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
   * 
   * @param personneLogin
   * @return
   * @throws ServiceTechniqueException
   * @throws ServiceFonctionnelleException
   */
  public PersonneDonneesPersoDto getDonneesPersoByLogin(String personneLogin) throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      // Same lookup as getDonneesPersoById, keyed by login.
      return personneBusiness.getDonneesPersoByLogin(personneLogin);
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
   * 
   * @param personneIdLg
   * @return
   * @throws ServiceTechniqueException
   * @throws ServiceFonctionnelleException
   */
  public EtablissementDto getEtablissementDtoRattachement(Long personneIdLg) throws ServiceTechniqueException, ServiceFonctionnelleException{
    try {
      // Returns the person's attachment establishment exactly as computed by personneBusiness.
      return personneBusiness.getEtablissementDtoRattachement(personneIdLg);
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
   * 
   * @param emailAafStr
   * @return
   * @throws ServiceTechniqueException
   * @throws ServiceFonctionnelleException
   */
 public List<PersonneDto> getPersonneDtoListParEmailAaf(String emailAafStr) throws ServiceTechniqueException, ServiceFonctionnelleException {
   try {
      // Several persons can be returned for one address, hence the list result.
      return personneBusiness.getPersonneDtoListParEmailAaf(emailAafStr);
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

  public List<PersonneBean> recherchePersonAnnuaire(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto, PersonneDto personneDtoUtilisateur, String utilisateurConnecteType) throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      // Unlike the methods above, there is only a catch for Exception here, so a functional
      // exception from the search is also wrapped as technical and logged with a stack trace.
      return personneBusiness.recherchePersonneAnnuaire(criteresRechercheAnnuaireDto, personneDtoUtilisateur, utilisateurConnecteType);
    } catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  public List<PersonneBean> construirePersonneBean(Object personne) throws ServiceTechniqueException {
    try {
      // Accepts any object and forwards it untouched; every failure, whatever its kind, becomes a
      // ServiceTechniqueException, the only exception type this method declares.
      return personneBusiness.construirePersonneBean(personne);
    } catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * @param personneBusiness
   *            the personneBusiness to set
   */
  public void setPersonneBusiness (PersonneBusiness personneBusiness) {
    // Must be called before any business method; otherwise each call fails, and the failure
    // surfaces as a wrapped ServiceTechniqueException.
    this.personneBusiness = personneBusiness;
  }

  /**
   * @param droitGroupePortailBusiness the droitGroupePortailBusiness to set
   */
  public void setDroitGroupePortailBusiness(DroitGroupePortailBusiness droitGroupePortailBusiness) {
    // Needed by the accessibility checks only; the plain forwarding methods never touch it.
    this.droitGroupePortailBusiness = droitGroupePortailBusiness;
  }


}
