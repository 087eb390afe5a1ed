package org.valnorex.socle.api.liferay.service.impl;

import java.rmi.RemoteException;

import org.valnorex.socle.api.liferay.dto.DemandePortailDto;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 * Records the profiles of the "creationSiteWeb" service in the table "portailAccesCommunication" (see PortailLiferay).
 */
public class WSAccesCommunicationCreationSiteWebImpl {

    public boolean wsAccesCommunicationCreationSiteWeb(String porteurStr, long idEtablissement, Object[] profilsConsultation) throws RemoteException {
        DemandePortailDto demande = PortailLiferay.demande(porteurStr, idEtablissement, "creationSiteWeb", null);
        demande.setProfilsConsultation(PortailLiferay.profils(profilsConsultation));
        return PortailLiferay.enregistrer("portailAccesCommunication", demande);
    }
}
