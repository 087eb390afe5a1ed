package org.valnorex.socle.api.liferay.service.impl;

import java.rmi.RemoteException;

import org.valnorex.socle.api.liferay.dto.DemandePortailDto;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 * Records the profiles of the "actualite" service in the table "portailAccesCommunication"
 * (see PortailLiferay).
 */
public class WSAccesCommunicationActualiteImpl {

    public boolean wsAccesCommunicationActualite(String porteurStr, long idEtablissement, Object[] profilsGestionnaire, long idGestionnaireParDefaut) throws RemoteException {
        DemandePortailDto demande = PortailLiferay.demande(porteurStr, idEtablissement, "actualite", null);
        demande.setProfilsGestion(PortailLiferay.profils(profilsGestionnaire));
        demande.setGestionnaireId(idGestionnaireParDefaut);
        return PortailLiferay.enregistrer("portailAccesCommunication", demande);
    }
}
