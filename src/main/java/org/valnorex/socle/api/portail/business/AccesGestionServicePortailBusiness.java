package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.AccesGestionServiceDto;
import org.valnorex.socle.api.admin.dto.FTPGestionDto;
import org.valnorex.socle.api.admin.dto.ServiceDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.constantes.NomAppliEnum;

public interface AccesGestionServicePortailBusiness {

    /**
     * Indique si l'utilisateur est autorise a acceder au service donne via le type d'utilisateur specifie.
     *
     * @param nomAppli           le nom du service.
     * @param utilisateurId      l'identifiant de l'utilisateur.
     * @param utilisateurTypeStr le type d'utilisateur (CD, AL ou UT), determine s'il est null ou vide.
     * @param codePorteur        porteur du profile utilise.
     * @return <b>true</b> si l'utilisateur est autorise / <b>false</b> dans le cas contraire.
     * @throws ServiceFonctionnelleException
     * @throws ServiceTechniqueException
     */
    boolean isAutoriseAccesService(NomAppliEnum nomAppli, Long utilisateurId, String utilisateurTypeStr, String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Indique si l'utilisateur est autorise a acceder au service donne via le type d'utilisateur specifie pour un etablissement particulier.
     *
     * @param nomAppli           le nom du service.
     * @param utilisateurId      l'identifiant de l'utilisateur.
     * @param utilisateurTypeStr le type d'utilisateur (CD, AL ou UT), determine s'il est null ou vide.
     * @param codePorteur        porteur du profile utilise.
     * @param etablissementList  liste des identifiants d'etablissements.
     * @return <b>true</b> si l'utilisateur est autorise / <b>false</b> dans le cas contraire.
     * @throws ServiceFonctionnelleException
     * @throws ServiceTechniqueException
     */
    boolean isAutoriseAccesService(NomAppliEnum nomAppli, Long utilisateurId, String utilisateurTypeStr, String codePorteur, List<Long> etablissementList) throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Recupere la liste des services auxquels l'utilisateur peut acceder via un type d'utilisateur specifie pour un etablissement particulier.
     *
     * @param utilisateurId      l'identifiant de l'utilisateur.
     * @param utilisateurTypeStr le type d'utilisateur (CD, AL ou UT), determine s'il est null ou vide.
     * @param codePorteur        porteur du profile utilise.
     * @param etablissementList  liste des identifiants d'etablissements.
     * @return Liste des ServiceDto.
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    List<ServiceDto> getListServiceDetailAutoriseParUtilisateur(Long utilisateurId, String utilisateurTypeStr, String codePorteur, List<Long> etablissementList) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Recherche le parametrage d'acces pour l'etablissement donne et le service.
     *
     * @param etablissementId Identifiant de l'etablissement.
     * @param serviceId       Identifiant du service.
     * @return Un objet de type AccesGestionServiceDto.
     * @throws ServiceTechniqueException
     * @throws ServiceFonctionnelleException
     */
    AccesGestionServiceDto getParametragePourService(Long etablissementId, Long serviceId) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Recupere l'identifiant du createur par defaut pour un etablissement et un service donnes.
     *
     * @param etablissementId Identifiant de l'etablissement.
     * @param nomAppli        Prefixe identifiant le service.
     * @return L'identifiant du createur par defaut. Null si aucun createur n'a ete trouve.
     */
    Long getCreateurParDefautIdParEtablissementEtService(Long etablissementId, NomAppliEnum nomAppli) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Recherche un objet FTPGestion associe à un etablissement.
     *
     * @param etablissementId Identifiant de l'etablissement.
     * @return Un objet de type FTPGestionDto ou null si aucun objet n'a ete trouve.
     */
    FTPGestionDto getFTPDtoParEtablissement(Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException;
}
