package org.valnorex.socle.api.admin.business;

import java.util.List;
import org.valnorex.socle.api.admin.dto.CategorieLienDto;
import org.valnorex.socle.api.admin.dto.LienUtileDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: the business methods this module calls.
 */
public interface SignetPorteurAdminBusiness {

    List<CategorieLienDto> getListCategoriesDtoAvecLiensParPorteur(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<CategorieLienDto> getListCategoriesDtoParPorteur(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<LienUtileDto> getListLiensDtoParCategorie(Long categorieId) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
