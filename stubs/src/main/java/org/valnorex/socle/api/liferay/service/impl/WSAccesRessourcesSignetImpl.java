package org.valnorex.socle.api.liferay.service.impl;

import java.rmi.RemoteException;

import org.valnorex.socle.api.liferay.dto.DemandePortailDto;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 * Records the profiles of the "signet" service in the table "portailAccesCommunication" (see PortailLiferay).
 */
public class WSAccesRessourcesSignetImpl {

    public boolean wsAccesRessourcesSignet(String porteurStr, long idEtablissement, Object[] profilsConsultation, Object[] profilsGestionnaire, long idGestionnaireParDefaut) throws RemoteException {
        DemandePortailDto demande = PortailLiferay.demande(porteurStr, idEtablissement, "signet", null);
        demande.setProfilsConsultation(PortailLiferay.profils(profilsConsultation));
        demande.setProfilsGestion(PortailLiferay.profils(profilsGestionnaire));
        demande.setGestionnaireId(idGestionnaireParDefaut);
        return PortailLiferay.enregistrer("portailAccesCommunication", demande);
    }
}
