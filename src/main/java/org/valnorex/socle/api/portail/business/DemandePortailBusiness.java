package org.valnorex.socle.api.portail.business;

import org.valnorex.socle.api.admin.dto.DemandeDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface DemandePortailBusiness {

     /**
     * Sauvegarde un DemandeDto.
     *
     * @param demandeDto le DemandeDto à sauvegarder
     * @return Retourne l'identifiant
     */
    Long saveDemandeDto(final DemandeDto demandeDto) throws ServiceTechniqueException,
            ServiceFonctionnelleException;


    /**
     * @return l'identifiant de la demande suivant
     */
    String getDemandeIdSuivant() throws ServiceTechniqueException,
            ServiceFonctionnelleException;

}
