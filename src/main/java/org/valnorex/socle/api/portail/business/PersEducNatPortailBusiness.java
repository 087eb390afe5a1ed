package org.valnorex.socle.api.portail.business;

import java.util.List;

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
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Contract for staff lookups in the portal layer. Every method declares both
 * ServiceTechniqueException and ServiceFonctionnelleException, so callers must catch or rethrow
 * both. Many methods take two or more Long ids next to each other, and a call with them swapped
 * still compiles, so check argument order against the declaration.
 */
public interface PersEducNatPortailBusiness {

    /**
     * Renvoie l'objet métier correspondant à l'enseignant d'identifiant
     * <code>enseignantId</code>
     *
     * @param enseignantId id de l'enseignant
     * @return DTO reprénetant l'objet
     */
    public PersEducNatDto getPersEducNatDto(Long enseignantId, String codePorteurProjetStr)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * La personne est un permanent
     *
     * @param persEducNatId id de la personne
     * @return true si la personne est un permanent false sinon
     */
    public boolean isPersEducNatPresent(Long persEducNatId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie le nombre d'enseignants dans l'établissement d'id
     * <code>etabId</code> et avec le status
     *
     * @param etabId l'id de l'établissement
     * @param profil type d'utilisateur recherché
     * @return Le nombre d'enseignants
     */
    public Integer getNombrePersEducNatEtablissement(Long etabId, ProfilEnum profil) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie la liste des rattachements étab/persEducNat correspondant à
     * l'identifiant du dit établissement et au nom <code>nom</code>
     *
     * @param etabId id de l'établissement concerné
     * @param nom    la chaine à matcher avec le nom
     * @param isSupprimeBln  inclure aussi les personnes supprimées logiquement
     * @return List<PersEducNatDto> la liste d'objets métiers
     */
    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementNom(Long etabId, String nom, ProfilEnum profil,
                                                                           boolean isSupprimeBln)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie la liste des enseignants ou personnels lycéens affectés à cette classe
     * @param etablissementId id de l'établissement
     */
    public List<PersEducNatDto> getEnseignantDtoListParClasse(Long etablissementId, String classeStr)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie les enseignants dont le login contient la chaine <code>login</code>
     * @param login
     */
    public PersEducNatDto getPersEducNatDtoByLogin(String login, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException;

      /**
     * Renvoie les enseignants dont le mail contient la chaine <code>mail</code>
     * @param mail
     */
    public PersEducNatDto getPersEducNatDtoByMail(String mail, String codePorteurProjetStr) throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des enseignants qui enseignent une matiere
     * rattachée à la descipline de libellé <code>libelleDisciplineStr</code>
     *
     * @param libelleDisciplineStr le libellé de la discipline
     * @return List<PersEducNatDto>
     */
    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementDisciplineLibelle(String libelleDisciplineStr,
                                                                                          Long etablissementId,
                                                                                         ProfilEnum profil)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie la liste des enseignants qui enseignent une matiere du domaine
     * d'id passé en paramètre
     *
     * @param etablissementId
     * @param disciplineId
     * @return List<PersEducNatDto>
     */
    public List<PersEducNatDto> getPersEducNatDtoListParEtablissementDiscipline(Long etablissementId,
                                                                                   Long disciplineId,
                                                                                      ProfilEnum profil)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


     /**
      * Lists an establishment's staff filtered by function id and profile. The arguments go
      * establishment, then criterion, then profile, as in
      * getPersEducNatDtoListParEtablissementDiscipline. etablissementId and fonctionId are both
      * Long, so swapping them still compiles and silently queries the wrong thing.
      */
     public List<PersEducNatDto> getPersEducNatDtoListParEtablissementFonction(Long etablissementId,
                                                                                      Long fonctionId,
                                                                                      ProfilEnum profil)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


      /**
       * Same filter as the id-based variant above, but it selects by the String fonctionLblCt
       * instead of the numeric function id. The argument order differs: criterion,
       * establishment, profile.
       */
      public List<PersEducNatDto> getPersEducNatDtoListParEtablissementFonctionLblCourt(String fonctionLblCt,
                                                                                          Long etablissementId,
                                                                                          ProfilEnum profil)
                throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie true si l'enseignant a la classe comme classe principale
     *
     * @return true si la classe est la classe principale de l'enseignant
     */
    public boolean isEnseignantClassePrincipal(Long enseignantId, Long classeId, Long etablissementId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des disciplines d'un établissement, triés par la colonne disciplineLibelle
     *
     * @param etablissementId id de l'etablissement
     * @return List<DisciplineDto>
     */
    public List<DisciplineDto> getDisciplineList(Long etablissementId, ProfilEnum profil)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie la liste des matières qu'un enseignant enseigne dans cet établissement
     *
     * @param enseignantId    id de l'enseignant
     * @param etablissementId id de l'établissement
     * @return List<MatiereDto>
     */
    public List<MatiereDto> getMatieresParEnseignant(Long enseignantId, Long etablissementId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie la liste des établissements où exerce
     * l'enseignant <code>enseignant</code>
     *
     * @param persEducNatDto objet métier de l'enseignant
     * @return List<Long>
     */
    public List<Long> getEtablissementIdListPourPersEducNatDto(PersEducNatDto persEducNatDto)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie la liste des matières que l'enseignant <code>enseignant</code>
     * enseigne dans un établissement
     *
     * @param enseignantId
     * @return List<RelMatiereEtablissementEnseignantDto>
     */
    public List<RelMatiereEtablissementEnseignantDto> getRelMatiereDtoListParEnseignant(Long enseignantId, String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie la liste des groupes liés à l'enseignant <code>enseignant</code>
     *
     * @param enseignantId
     * @return List<RelGroupeEnseignantDto>
     */
    public List<RelGroupeEnseignantDto> getRelGroupeDtoListParEnseignant(Long enseignantId, String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Takes only the teacher id and porteur code. There is no establishment id here, unlike
     * getMatieresParEnseignant, which takes one.
     */
    public List<CategorieDisciplineDto> getCategorieDisciplineParEnseignant(Long enseignantId, String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des classes liées à l'enseignant <code>enseignant</code>
     *
     * @param enseignantId
     * @return List<ClasseDto>
     */
    public List<ClasseDto> getClassesParEnseignant(Long enseignantId, String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * isEnseignant and isProfPrincipal are boxed Boolean, so null can be passed as a third value
     * besides true and false. What null selects depends on the implementation. The two leading Long
     * ids compile in either order, so keep teacher first and establishment second.
     */
    public List<ClasseDto> getClasseDtoListParEnseignantIdEtablissementId(Long enseignantId, Long etablissementId,
                                                                                            Boolean isEnseignant,
                                                                                            Boolean isProfPrincipal)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Returns RelClasseEnseignantDto relation objects, not ClasseDto. It takes no establishment
     * id. isEnseignant and isProfPrincipal are boxed Boolean, as in the method above, so null is
     * accepted.
     */
    public List<RelClasseEnseignantDto> getRelClasseDtoListParEnseignant(Long enseignantId, Boolean isEnseignant, Boolean isProfPrincipal, String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des mef des classes de l'enseignant
     * <code>enseignantId</code> dans l'établissement
     * <code>etablissementId</code>
     *
     * @param enseignantId
     * @param etablissementId
     * @return List<MefDto>
     */
    public List<MefDto> getMefDtoList(Long enseignantId, Long etablissementId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des directeurs (puisque plusieurs possibles) dans l'établissement
     *
     * @param etablissementId
     * @return List<PersonneDto>
     */
    public List<PersonneDto> getDirecteur(Long etablissementId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des directeur adjoints (puisque plusieurs possibles) dans l'établissement
     *
     * @param etablissementId
     * @return List<PersonneDto>
     */
    public List<PersonneDto> getDirecteurAdjoint(Long etablissementId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Search by directory criteria. The count method below takes the same
     * CriteresRechercheAnnuaireDto type, so one criteria object can feed both the result list and
     * its total.
     */
    public List<PersEducNatDto> recherchePersEducNatDtoList(CriteresRechercheAnnuaireDto criteres)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Returns a boxed Integer. Unboxing a null return into an int throws NullPointerException.
     */
    public Integer rechercheNombrePersEducNat(CriteresRechercheAnnuaireDto criteres)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * The order here is person id first, then establishment id. Both are Long, so a swapped call
     * compiles.
     */
    public List<FonctionDto> getFonctionDtoListParPersEducEtab(Long persEducNatId, Long etablissementId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Fonction qui contacte l'annuaire pour récupérer la liste des enseignants correspondant aux critères <code>CriteresDto  dto</code>.
     *
     * @param critDto
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<PersEducNatDto> getEnseignantListParCriteres(CriteresDto critDto)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Fonction qui appelle l'annuaire pour enregistrer un utilisateur en tant qu'administrateur local d'un établissement
     * @param persEducId
     * @param etabId
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public void ajoutAdministrateurLocal(Long persEducId, Long etabId, Long currentUserId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Fonction qui appelle l'annuaire pour supprimer un utilisateur en tant qu'administrateur local d'un établissement
     * @param persEducId
     * @param etabId
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public void suppAdministrateurLocal(Long persEducId, Long etabId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Returns void, so a failed update only shows up as one of the declared exceptions. The parent
     * counterpart is majMonComptePersRel on PersRelationPortailBusiness.
     */
    public void majMonComptePersEduc(MonCompteDto monCompte)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * PersRelationPortailBusiness declares the same name, parameter type and throws clause. A
     * class that implements both interfaces satisfies both with a single method.
     */
    public void majVisibiliteInfosPersonnelles(VisibiliteMonComptePersoDto  visibiliteMonComptePerso)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Indique si la personne <code>personneId</code> est administrateur local
     * pour le porteur <code>codePorteur</code>
     * @param personneId
     * @param codePorteur
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    @Deprecated
    public boolean isAdministrateurLocal(Long personneId, String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Méthode qui renvoi la liste exhaustive des DTO des personnes ayant
     * le rôle "Administrateur local"
     * @param codePorteur
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    @Deprecated
    public List<PersonneDto> getAdministrateursLocauxList(String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Deprecated. PersonnePortailBusiness declares a non-deprecated method with the same name and
     * three String parameters.
     */
    @Deprecated
    public PersonneDto getAdministrateurLocalParLogin(String login, String password, String codePorteurProjetStr)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Deprecated. PersonnePortailBusiness declares a non-deprecated method with the same name and
     * parameter types.
     */
    @Deprecated
    public List<PersonneDto> getAdministrateurListParLogin(String login, String codePorteurProjetStr)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Deprecated. PersonnePortailBusiness declares a non-deprecated method with the same name and
     * parameter type.
     */
    @Deprecated
    public List<PersonneDto> getAdministrateurListParEtablissement(Long etablissementId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;
}
