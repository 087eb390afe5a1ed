package org.valnorex.socle.api.annuaire.business.impl;

import java.util.List;
import org.valnorex.socle.api.annuaire.business.AutreBusiness;
import org.valnorex.socle.api.annuaire.dto.AutreDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: AutreBusiness computed from the shared store.
 */
public class AutreBusinessImpl implements AutreBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public void ajoutLogiqueInvite(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("ajoutLogiqueInvite");
    }

    public void ajouterAutreDto(AutreDto autreDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("ajouterAutreDto");
    }

    public void ajouterRelationEtablissementAutre(Long etabid, Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("ajouterRelationEtablissementAutre");
    }

    public List<AutreDto> getAutreDtoListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAutreDtoListParEtablissement");
    }

    public List<AutreDto> getAutreDtoListParNom(String nomStr, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAutreDtoListParNom");
    }

    public List<AutreDto> getAutreDtoListParNom(String nomStr, boolean isSupprimeBln, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAutreDtoListParNom");
    }

    public List<AutreDto> getAutreDtoListParNomParEtablissement(String nomStr, Long etablissementId, boolean isSupprimeBln) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAutreDtoListParNomParEtablissement");
    }

    public AutreDto getAutreDtoParId(Long idAutre) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAutreDtoParId");
    }

    public List<Long> getEtablissementListParIdAutre(Long id) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getEtablissementListParIdAutre");
    }

    public Integer getNombreAutresParEtablissement(Long educId, Object objet) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getNombreAutresParEtablissement");
    }

    public void majAutreDto(AutreDto autreDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("majAutreDto");
    }

    public List<AutreDto> rechercheInviteDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("rechercheInviteDtoList");
    }

    public Integer rechercheNombreInvite(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("rechercheNombreInvite");
    }

    public void suppLogiqueInvite(Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("suppLogiqueInvite");
    }

    public void supprimerAutreDto(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimerAutreDto");
    }

    public void supprimerRelationEtablissementAutre(Long etabId, Long personneId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("supprimerRelationEtablissementAutre");
    }
}
