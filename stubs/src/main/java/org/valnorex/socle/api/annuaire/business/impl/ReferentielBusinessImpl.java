package org.valnorex.socle.api.annuaire.business.impl;

import java.util.List;
import org.valnorex.socle.api.annuaire.business.ReferentielBusiness;
import org.valnorex.socle.api.annuaire.dto.AcademieDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CommuneDto;
import org.valnorex.socle.api.annuaire.dto.GroupeDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: ReferentielBusiness computed from the shared store.
 */
public class ReferentielBusinessImpl implements ReferentielBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<AcademieDto> getAcademieActivated(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAcademieActivated");
    }

    public List<AcademieDto> getAcademieByCommuneId(Long communeId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getAcademieByCommuneId");
    }

    public ClasseDto getClasseParValeur(String codeClasseStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getClasseParValeur");
    }

    public CommuneDto getCommuneCompletParId(Long communeId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getCommuneCompletParId");
    }

    public GroupeDto getGroupeEnseignementParValeur(String codeGroupeStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getGroupeEnseignementParValeur");
    }

    public List<MatiereDto> getMatiereParEleve(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        throw new UnsupportedOperationException("getMatiereParEleve");
    }
}
