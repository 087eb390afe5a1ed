package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.annuaire.dto.AutreDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.MonCompteDto;
import org.valnorex.socle.api.annuaire.dto.VisibiliteMonComptePersoDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface AutrePortailBusiness {

    /**
     * Recupère un dto autre par son identifiant.
     * @param id identifiant de l'autre
     *
     * @return Le DTO autre
     */
    public AutreDto getAutreDtoParId(Long id) throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Recupère la liste des dtos autre rattachés à un établissement.
     * @param etablissementId identifiant de l'établissement
     *
     * @return La liste des dtos autres
     */
    public List<AutreDto> getAutreDtoListParEtablissement(Long etablissementId) throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Recherche un ou plusieurs autre par leur nom rattaché à un établissement
     *
     * @param nom
     * @param etablissementId
     * @param isSupprimeBln  renvoi également les invités supprimés logiquement
     * @return liste des personnes rechechées
     * @throws ServiceTechniqueException
     */
    public List<AutreDto> getAutreDtoListParNomParEtablissement(String nom, Long etablissementId,
                                                                boolean isSupprimeBln) throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Recherche un ou plusieurs autre par leur nom sur un porteur
     *
     * @param nomFamille
     * @param codePorteur le code du porteur
     * @return liste des personnes rechechées
     * @throws ServiceTechniqueException
     */
    public List<AutreDto> getAutreDtoListParNom(String nomFamille, String codePorteur) throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * Recupère la liste des identifiants des établissements rattachés à un autre.
     * @param autreId identifiant de l'autre
     *
     * @return La liste des identifiants des établissements
     */
    public List<Long> getEtablissementListParIdAutre(Long autreId) throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Recherche du nombre d'autres rattachés à un établissement.
     *
     * @param etablissementId identifiant de l'établissement recherché
     *
     * @return Retourne le nombre d'autres rattachés à un établissement
     * @throws ServiceTechniqueException En cas d'erreur technique
     */
    public Integer getNombreAutresParEtablissement(Long etablissementId)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * Cherche des comptes invités dans le LDAP selon des critères.
     *
     * @param criteres criteres de recherche
     *
     * @return nombre de comptes invités
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    Integer rechercheNombreInvite(CriteresRechercheAnnuaireDto criteres)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Cherche des personnes dans le LDAP selon des critères.
     *
     * @param criteres criteres de recherche
     *
     * @return liste des comptes invités
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    List<AutreDto> rechercheInviteDtoList(CriteresRechercheAnnuaireDto criteres)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * supprimer l'établissement d'un invité
     *
     * @param personneId
     * @param etabSuppId
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException
     *
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     *
     */
    void suppInviteEtab(Long personneId, Long etabSuppId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * ajouter l'établissement d'un invité
     *
     * @param personneId
     * @param etabAjoutId
     * @throws org.valnorex.socle.core.business.exception.ServiceTechniqueException
     *
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException
     *
     */
    void ajoutInviteEtab(Long personneId, Long etabAjoutId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * <p>
     * Met à jour le compte d'un invité.
     * </p>
     *
     * @param monCompte le compte à mettre à jour
     */
    void majMonCompteInvite(MonCompteDto monCompte)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Met à jour la visibilité des informations personelles liées au compte utilisateur.
     *
     * @param visibilite
     */
    void majVisibiliteInfosPersonnelles(VisibiliteMonComptePersoDto visibilite)
            throws ServiceTechniqueException, ServiceFonctionnelleException;
}
