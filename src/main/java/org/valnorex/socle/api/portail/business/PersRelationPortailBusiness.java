package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.annuaire.dto.CodeActivationParentDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EleveAvecCodeActivationDto;
import org.valnorex.socle.api.annuaire.dto.LienPersonneEleveDto;
import org.valnorex.socle.api.annuaire.dto.MonCompteDto;
import org.valnorex.socle.api.annuaire.dto.PersRelationDto;
import org.valnorex.socle.api.annuaire.dto.VisibiliteMonComptePersoDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Contract for parent lookups, parent–student links and activation codes. The activation-code
 * methods list the two exceptions in the opposite order from the rest. The order of a throws
 * clause has no effect in Java.
 */
public interface PersRelationPortailBusiness {


    /**
     * Renvoie l'objet métier correspondant au parent d'identifiant
     * <code>relationId</code>
     *
     * @param relationId id du parent
     * @return DTO reprénetant l'objet
     */
    public PersRelationDto getPersRelationDto(Long relationId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie true si l'identifiant est celui d'un parent
     *
     * @param relationId id de la relation
     * @return true si l'identifiant est celui d'un parent false sinon
     */
    public boolean isPersRelationPresent(Long relationId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des relations (parents) correspondant à
     * l'identifiant de la classe <code>classeId</code>
     * et à la mef <code>mefId</code>
     *
     * @param classeId id de la classe concernée
     * @return List<PersRelationDto> la liste d'objets métiers
     */
    public List<PersRelationDto> getParentListParClasse(Long etabId, Long classeId, Long mefId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des relations (parents) correspondant à
     * l'identifiant de la classe <code>classeId</code>
     * et à la mef <code>mefId</code>
     *
     * @param classeId id de la classe concernée
     * @param mefId id de la mef
     * @return List<PersRelationDto> la liste d'objets métiers
     */
    public List<PersRelationDto> getParentListParClasseAvecLienValide(Long etabId, Long classeId, Long mefId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie le nombre de parents dans l'établissement d'id
     * <code>etabId</code>
     *
     * @param etabId l'id de l'établissement
     * @return Le nombre de parents
     */
    public Integer getNombreParentsParEtablissement(Long etabId) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie la liste des relations (parents) correspondant à
     * l'identifiant de l'élève <code>eleveId</code>
     *
     * @param eleveId identifiant de l'élève'
     * @return List<PersRelationDto> la liste d'objets métiers
     */
    public List<PersRelationDto> getParentListParEleve(Long eleveId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie la liste des rattachements étab/persRelation correspondant à
     * l'identifiant du dit établissement et au nom <code>nom</code>
     *
     * @param etabId id de l'établissement concerné
     * @param nom    la chaine à matcher avec le nom
     * @param isSupprimeBln  inclure aussi les parents supprimés logiquement
     * @return List<PersRelationDto> la liste d'objets métiers
     */
    public List<PersRelationDto> getParentListParEtablissementNom(Long etabId, String nom,
                                                                        boolean isSupprimeBln)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Fonction qui permet d'obtenir une liste de parent à partir de critères de recherche.
     *
     * @param criteres
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<PersRelationDto> recherchePersRelationDtoList(CriteresRechercheAnnuaireDto criteres)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /* le parent et l'élève sont valides ACATI */
    public void majValidationRelationPersonneEleve(Long personneId, Long eleveId, Boolean valide, String codePorteur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Returns a list even when both the person id and the student id are given, so more than one
     * link for the same pair can be represented. Both ids are Long, so keep the person first.
     */
    public List<LienPersonneEleveDto> getLienPersonneEleveDto(Long idPers, Long idEleve)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * The same link lookup, keyed only by the person id.
     */
    public List<LienPersonneEleveDto> getLienPersonneEleveDtoParPersonneId(Long idPers)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Count counterpart of recherchePersRelationDtoList; it takes the same criteria type. The
     * result is a boxed Integer, so unboxing a null return throws NullPointerException.
     */
    public Integer rechercheNombrePersRelation(CriteresRechercheAnnuaireDto criteres)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Takes the same single Long student id as getParentListParEleve, so the two methods cannot be
     * told apart by their arguments; pick by name.
     */
    public List<PersRelationDto> getPersRelationDtoSelectionneListParEleve(Long idEleve)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Parent counterpart of majMonComptePersEduc. It returns void, so failures only show up as
     * exceptions.
     */
    public void majMonComptePersRel(MonCompteDto monCompte)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Same name, parameter type and throws clause as in PersEducNatPortailBusiness, so one
     * implementation can serve both interfaces.
     */
    public void majVisibiliteInfosPersonnelles(VisibiliteMonComptePersoDto visibiliteMonComptePerso)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * All four parameters are String, so any reordering compiles. The order is code, nom,
     * prenom, codePostal.
     */
    public List<CodeActivationParentDto> getCodeActivationParentListParCodeActivation(String code,
                                                                                        String nom,
                                                                                        String prenom,
                                                                                        String codePostal)
            throws ServiceFonctionnelleException, ServiceTechniqueException;

    /**
     * Keyed by the parent's relation id and returns students paired with their activation codes.
     */
    public List<EleveAvecCodeActivationDto> getEleveAvecCodeActivationValideParParentList(Long relationId)
                throws ServiceFonctionnelleException, ServiceTechniqueException;


    /**
     * Takes the same arguments as invaliderCodeActivation. It returns void, so an unknown or
     * rejected code only shows up as an exception.
     */
    public void validerCodeActivation(String code, Long relationId)
        throws ServiceFonctionnelleException, ServiceTechniqueException;

    /**
     * Mirror of validerCodeActivation, with the same argument order: code, then relation id.
     */
    public void invaliderCodeActivation(String code, Long relationId)
            throws ServiceFonctionnelleException, ServiceTechniqueException;



}
