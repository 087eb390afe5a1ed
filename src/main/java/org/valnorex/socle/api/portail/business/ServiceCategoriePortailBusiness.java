package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.ServiceAutreDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Services are keyed two ways here: by a String uai in getListServiceActifParEtablissement, and by
 * a List of Long establishment ids in isServiceActifPourEtablissementList. getServiceParNom is the
 * only member without a uid parameter.
 */
public interface ServiceCategoriePortailBusiness {

    /**
     * Renvoie la liste des services autres actifs pour l'établissement.
     *
     * @param uai le UAI de l'établissement
     * @return List de ServiceAutreDto
     */
    public List<ServiceAutreDto> getListServiceActifParEtablissement(String uai, String uid) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie <code>true</code> si le service est actif pour une des personnes de
     * <code>etablissementIds</code>
     * <p>
     * Dans l'orpheus, la personne est l'établissement porteur du service
     *
     * @param __serviceId le service à tester
     * @param etablissementIds la liste des établissements/personnes
     * @return true si le service est actif
     */
    public boolean isServiceActifPourEtablissementList(Long __serviceId, List<Long> etablissementIds, String uid) throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * Renvoie l'objet métier correspondant au nom du service <code>nom</code>
     *
     * @param nom du service
     * @return DTO reprénetant l'objet
     */
    public ServiceAutreDto getServiceParNom(String nom)  throws ServiceTechniqueException, ServiceFonctionnelleException;

}
