package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Spécification du service d'accès à l'entité {@code AnnuaireUtil}.
 * 
 */
public interface AnnuaireUtilPortailBusiness {

    /**
     * Retourne {@code true} si la donnée personnelle est visible.
     *
     * @param codeVisibilite le code de visibilité
     * @param codeDonnee   le code de la donnée
     * @return              {@code true} si la donnée est visible, {@code false} sinon.
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
    boolean isDonneePersonnelleVisible(int codeVisibilite, int codeDonnee)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Modifie la visibilité d'une donnée personnelle.
     *
     * @param codeVisibilite   le code de visibilité
     * @param codeDonnee       le code de la donnée
     * @param isDonneeCachee   un booléen à vrai si la donnée doit être masquée
     *                         à faux sinon.
     * @return              le résultat de la mise à jour
     * @throws ServiceTechniqueException en cas d'erreur
     * @throws ServiceFonctionnelleException en cas d'erreur
     */
    int setVisibiliteDonnneePersonnelle(int codeVisibilite, int codeDonnee, boolean isDonneeCachee)
            throws ServiceTechniqueException,
    ServiceFonctionnelleException;

    /**
     * Retourne la liste des personnes qui n'ont plus de lien dans l'annuaire et qui peuvent être supprimées
     * physiquement.
     *
     * @return la liste des identifiants des personnes à supprimer
     * @throws org.valnorex.socle.core.business.exception.ServiceFonctionnelleException   ServiceFonctionnelleException
     * @throws ServiceTechniqueException ServiceTechniqueException
     */
    List<Long> getPersonneIdListASupprimerPhy() throws ServiceFonctionnelleException,
    ServiceTechniqueException;

}
