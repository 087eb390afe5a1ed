package org.valnorex.socle.api.annuaire.business.impl;

import static org.valnorex.socle.api.annuaire.business.impl.DonneesPersonnes.*;

import org.valnorex.socle.api.annuaire.business.ConnexionBusiness;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: ConnexionBusiness computed from the shared store.
 * <p>
 * A person counts as connected while its last connection (PersonneDto.dateDerniereConnexion, which
 * PersonneBusiness.majDateConnexionPersonneId sets at each log-in) is less than DUREE_SESSION_MS old.
 */
public class ConnexionBusinessImpl implements ConnexionBusiness {

    /**
     * Thirty minutes.
     */
    public static final long DUREE_SESSION_MS = 30L * 60L * 1000L;

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * The connected persons holding a profile on the porteur code and, when idAdm (the establishment id,
     * as the portail interface names it) is given, in that establishment.
     */
    public int getNombrePersonnesConnectees(String code, Long idAdm) throws ServiceFonctionnelleException, ServiceTechniqueException {
        long depuis = System.currentTimeMillis() - DUREE_SESSION_MS;
        int nombre = 0;
        for (PersonneDto personneDto : store.<PersonneDto>table("personnes")) {
            if (personneDto.getDateDerniereConnexion() != null && personneDto.getDateDerniereConnexion().getTime() > depuis
                    && surPorteur(store, personneDto, code) && (idAdm == null || etablissementIds(personneDto).contains(idAdm))) {
                nombre++;
            }
        }
        return nombre;
    }
}
