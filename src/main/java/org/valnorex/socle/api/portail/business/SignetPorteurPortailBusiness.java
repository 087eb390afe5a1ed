package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.CategorieLienDto;
import org.valnorex.socle.api.admin.dto.LienUtileDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Link categories are keyed by a String porteurId, and links by a Long categorieId.
 * getListCategoriesDtoAvecLiensParPorteur returns the categories already carrying their links in
 * one result.
 */
public interface SignetPorteurPortailBusiness {


    /**
     * Renvoie la liste des categories de liens relatives à un porteur
     *
     * @param porteurId
     * @return List<CategorieLienDto>
     */
    public List<CategorieLienDto> getListCategoriesDtoParPorteur(String porteurId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des liens relatifs à un porteur et une categorie
     *
     * @param categorieId
     * @return List<LienUtileDto>
     */
    public List<LienUtileDto> getListLiensDtoParCategorie(Long categorieId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des categories de liens avec la liste des liens relatifs à un porteur
     *
     * @param porteurId
     * @return List<CategorieLienDto>
     */
    public List<CategorieLienDto> getListCategoriesDtoAvecLiensParPorteur(String porteurId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

}
