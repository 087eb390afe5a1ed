package org.valnorex.socle.api.admin.business.impl;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.admin.business.SignetPorteurAdminBusiness;
import org.valnorex.socle.api.admin.dto.CategorieLienDto;
import org.valnorex.socle.api.admin.dto.LienUtileDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: SignetPorteurAdminBusiness computed from the shared store.
 * <p>
 * Table "categoriesLiens": CategorieLienDto, a category of a porteur's bookmarks (id, codePorteur,
 * libelleStr; its lienUtileDtoList is left empty there). Table "liensUtiles": LienUtileDto, a
 * bookmark of a category (categorieId, urlStr).
 */
public class SignetPorteurAdminBusinessImpl implements SignetPorteurAdminBusiness {

    public static final String TABLE_CATEGORIES_LIENS = "categoriesLiens";

    public static final String TABLE_LIENS_UTILES = "liensUtiles";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * The porteur's categories that hold bookmarks, each a copy carrying its bookmarks.
     */
    public List<CategorieLienDto> getListCategoriesDtoAvecLiensParPorteur(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<CategorieLienDto> categorieLienDtoList = new ArrayList<CategorieLienDto>();
        for (CategorieLienDto categorieLienDto : getListCategoriesDtoParPorteur(codePorteur)) {
            List<LienUtileDto> lienUtileDtoList = getListLiensDtoParCategorie(categorieLienDto.getId());
            if (!lienUtileDtoList.isEmpty()) {
                CategorieLienDto categorieAvecLiens = new CategorieLienDto();
                categorieAvecLiens.setId(categorieLienDto.getId());
                categorieAvecLiens.setCodePorteur(categorieLienDto.getCodePorteur());
                categorieAvecLiens.setLibelleStr(categorieLienDto.getLibelleStr());
                categorieAvecLiens.setLienUtileDtoList(lienUtileDtoList);
                categorieLienDtoList.add(categorieAvecLiens);
            }
        }
        return categorieLienDtoList;
    }

    /**
     * The porteur's categories.
     */
    public List<CategorieLienDto> getListCategoriesDtoParPorteur(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<CategorieLienDto> categorieLienDtoList = new ArrayList<CategorieLienDto>();
        for (CategorieLienDto categorieLienDto : store.<CategorieLienDto>table(TABLE_CATEGORIES_LIENS)) {
            if (categorieLienDto.getCodePorteur() != null && categorieLienDto.getCodePorteur().equals(codePorteur)) {
                categorieLienDtoList.add(categorieLienDto);
            }
        }
        return categorieLienDtoList;
    }

    /**
     * The bookmarks of the category.
     */
    public List<LienUtileDto> getListLiensDtoParCategorie(Long categorieId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<LienUtileDto> lienUtileDtoList = new ArrayList<LienUtileDto>();
        for (LienUtileDto lienUtileDto : store.<LienUtileDto>table(TABLE_LIENS_UTILES)) {
            if (lienUtileDto.getCategorieId() != null && lienUtileDto.getCategorieId().equals(categorieId)) {
                lienUtileDtoList.add(lienUtileDto);
            }
        }
        return lienUtileDtoList;
    }
}
