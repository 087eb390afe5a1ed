package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.ServiceAutreDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Services are keyed two ways here: by a String establishment id in getListServiceActifParEtablissement,
 * and by a List of Long establishment ids in isServiceActifPourEtablissementList. getServiceParNom is the
 * only member without a porteur code parameter.
 */
public interface ServiceCategoriePortailBusiness {

    /**
     * Renvoie la liste des services autres actifs pour l'établissement.
     *
     * @param etablissementIdStr l'id de l'établissement, en chaîne
     * @return List de ServiceAutreDto
     */
    public List<ServiceAutreDto> getListServiceActifParEtablissement(String etablissementIdStr, String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie <code>true</code> si le service est actif pour une des personnes de
     * <code>etablissementIds</code>
     * <p>
     * Dans l'orpheus, la personne est l'établissement porteur du service
     *
     * @param serviceId le service à tester
     * @param etablissementIds la liste des établissements/personnes
     * @return true si le service est actif
     */
    public boolean isServiceActifPourEtablissementList(Long serviceId, List<Long> etablissementIds, String codePorteurStr) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie l'objet métier correspondant au nom du service <code>nom</code>
     *
     * @param nom du service
     * @return DTO reprénetant l'objet
     */
    public ServiceAutreDto getServiceParNom(String nom)  throws ServiceTechniqueException, ServiceFonctionnelleException;

}
