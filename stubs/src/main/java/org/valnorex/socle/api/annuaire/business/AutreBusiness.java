package org.valnorex.socle.api.annuaire.business;

import java.util.List;
import org.valnorex.socle.api.annuaire.dto.AutreDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface AutreBusiness {

    void ajoutLogiqueInvite(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void ajouterAutreDto(AutreDto autreDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void ajouterRelationEtablissementAutre(Long etabid, Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<AutreDto> getAutreDtoListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<AutreDto> getAutreDtoListParNom(String nomStr, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<AutreDto> getAutreDtoListParNom(String nomStr, boolean isSupprimeBln, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<AutreDto> getAutreDtoListParNomParEtablissement(String nomStr, Long etablissementId, boolean isSupprimeBln) throws ServiceFonctionnelleException, ServiceTechniqueException;

    AutreDto getAutreDtoParId(Long idAutre) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<Long> getEtablissementListParIdAutre(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException;

    Integer getNombreAutresParEtablissement(Long educId, Object objet) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void majAutreDto(AutreDto autreDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<AutreDto> rechercheInviteDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    Integer rechercheNombreInvite(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void suppLogiqueInvite(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimerAutreDto(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void supprimerRelationEtablissementAutre(Long etabId, Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
