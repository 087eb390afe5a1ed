package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.ConfigFluxDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface BrevesDuNetPortailBusiness {
    /**
     * Recherche la liste des flux rattachés à un établissement et de profil enseignant, responsable ou élève
     *
     * @param etablissementId l'identifiant de l'établissement
     * @return la liste de ConfigFluxDto
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    List<ConfigFluxDto> getListConfigFluxDtoParEtab(Long etablissementId) throws ServiceTechniqueException,
            ServiceFonctionnelleException;
}
