package org.valnorex.socle.api.admin.business.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.valnorex.socle.api.admin.business.RelationsPersonneBusiness;
import org.valnorex.socle.api.admin.dto.AccesGestionServiceDto;
import org.valnorex.socle.api.admin.dto.GestionPageAccueilDto;
import org.valnorex.socle.api.admin.dto.GestionPagePubliqueDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: RelationsPersonneBusiness computed from the shared store.
 * <p>
 * Removes what the admin tables say of a person in each establishment of the map (establishment id
 * to the person's profile there): the person's editor right on the establishment's public page
 * ("pagesPubliques"), its place as default content creator in the establishment's access rules
 * ("accesGestionServices"), and its home-page settings on the establishment's porteur
 * ("gestionPagesAccueil", porteur read from the shared table "etablissements"). Every such record
 * goes, whatever the profile; establishments outside the map are left as they are.
 */
public class RelationsPersonneBusinessImpl implements RelationsPersonneBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public void supprimeLiensPersonne(Long personneIdLg, HashMap<Long,String> deletingUserProfil) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (Map.Entry<Long, String> etablissementProfil : deletingUserProfil.entrySet()) {
            Long etablissementId = etablissementProfil.getKey();
            for (GestionPagePubliqueDto gestionPagePubliqueDto : store.<GestionPagePubliqueDto>table(PagePubliqueBusinessImpl.TABLE_PAGES_PUBLIQUES)) {
                if (etablissementId.equals(gestionPagePubliqueDto.getEtablissementId()) && gestionPagePubliqueDto.getEditeurIdList() != null) {
                    List<Long> editeurIdList = new ArrayList<Long>(gestionPagePubliqueDto.getEditeurIdList());
                    editeurIdList.remove(personneIdLg);
                    gestionPagePubliqueDto.setEditeurIdList(editeurIdList);
                }
            }
            for (AccesGestionServiceDto accesGestionServiceDto : store.<AccesGestionServiceDto>table(AccesGestionServiceBusinessImpl.TABLE_ACCES_GESTION_SERVICES)) {
                if (etablissementId.equals(accesGestionServiceDto.getEtablissementId()) && personneIdLg.equals(accesGestionServiceDto.getCreateurParDefautId())) {
                    accesGestionServiceDto.setCreateurParDefautId(null);
                }
            }
            for (EtablissementDto etablissementDto : store.<EtablissementDto>table("etablissements")) {
                if (etablissementId.equals(etablissementDto.getEtablissementId()) && etablissementDto.getPorteurDto() != null) {
                    String codePorteur = etablissementDto.getPorteurDto().getCode();
                    store.<GestionPageAccueilDto>table(PageAccueilBusinessImpl.TABLE_GESTION_PAGES_ACCUEIL).removeIf(
                            gestionPageAccueilDto -> personneIdLg.equals(gestionPageAccueilDto.getPersonneId())
                                    && codePorteur != null && codePorteur.equals(gestionPageAccueilDto.getCodePorteur()));
                }
            }
        }
        store.sauver();
    }
}
