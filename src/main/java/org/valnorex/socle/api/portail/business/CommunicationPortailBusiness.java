package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.PageBlancheDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface CommunicationPortailBusiness {

    /**
     * Recherche la liste des droits d'accé des groupes d'un établissement à l'annuaire
     *
     * @param etablissementId l'établissement recherché
     * @return la liste des droits d'accès
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    public List<PageBlancheDto> parametreAnnuaireDroitsConsultation(long etablissementId)
            throws ServiceTechniqueException,
            ServiceFonctionnelleException;
}
