package org.valnorex.socle.api.portail.business;

import org.valnorex.socle.api.annuaire.dto.MonCompteDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface AdministrateurPortailBusiness {

    /**
     * Met à jour en base de données l'établissement de connexion de la personne reçue en paramètre.
     *
     * @param administrateurId   l'identifiant de l'administrateur à mettre à jour
     * @param etablissementId    l'identifiant de l'établissement de connexion
     */
    void majEtablissementConnexion(Long administrateurId, Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Met à jour le compte d'un administrateur, corps enseignant et  assistant d'éducation.
     *
     * @param monCompte le compte à mettre à jour
     */
    void majMonCompteAdmin(MonCompteDto monCompte) throws ServiceTechniqueException, ServiceFonctionnelleException;
}
