package org.valnorex.socle.api.admin.business.impl;

import java.util.List;
import java.util.Objects;
import org.valnorex.socle.api.admin.business.PageAccueilBusiness;
import org.valnorex.socle.api.admin.dto.GestionPageAccueilDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: PageAccueilBusiness computed from the shared store.
 * <p>
 * Table "gestionPagesAccueil": GestionPageAccueilDto, the home-page settings of a person on a porteur
 * (personneId, codePorteur, pageDemarrageStr).
 */
public class PageAccueilBusinessImpl implements PageAccueilBusiness {

    public static final String TABLE_GESTION_PAGES_ACCUEIL = "gestionPagesAccueil";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public void ajouteGestionPageAccueil(GestionPageAccueilDto gestionPageAccueilDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        store.<GestionPageAccueilDto>table(TABLE_GESTION_PAGES_ACCUEIL).add(gestionPageAccueilDto);
        store.sauver();
    }

    /**
     * The settings of the person on the porteur, or null.
     */
    public GestionPageAccueilDto getGestionPageAccueilDtoParPersonneEtPorteur(Long personneId, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (GestionPageAccueilDto gestionPageAccueilDto : store.<GestionPageAccueilDto>table(TABLE_GESTION_PAGES_ACCUEIL)) {
            if (Objects.equals(gestionPageAccueilDto.getPersonneId(), personneId) && Objects.equals(gestionPageAccueilDto.getCodePorteur(), codePorteurStr)) {
                return gestionPageAccueilDto;
            }
        }
        return null;
    }

    /**
     * Puts the settings in place of the stored ones of the same person and porteur; without stored
     * ones, nothing changes.
     */
    public void modifieGestionPageAccueilParPersonneEtPorteur(GestionPageAccueilDto gestionPageAccueilDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<GestionPageAccueilDto> gestionPageAccueilDtoList = store.table(TABLE_GESTION_PAGES_ACCUEIL);
        GestionPageAccueilDto stocke = getGestionPageAccueilDtoParPersonneEtPorteur(gestionPageAccueilDto.getPersonneId(), gestionPageAccueilDto.getCodePorteur());
        if (stocke != null) {
            gestionPageAccueilDtoList.set(gestionPageAccueilDtoList.indexOf(stocke), gestionPageAccueilDto);
            store.sauver();
        }
    }
}
