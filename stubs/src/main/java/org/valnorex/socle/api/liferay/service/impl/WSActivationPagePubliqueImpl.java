package org.valnorex.socle.api.liferay.service.impl;

import java.rmi.RemoteException;

import org.valnorex.socle.api.liferay.dto.DemandePortailDto;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 * Records the public page switched on or off in the table "portailServices" under the code
 * "pagePublique" (see PortailLiferay).
 */
public class WSActivationPagePubliqueImpl {

    public boolean wsActivationPagePublique(String porteurStr, long idEtablissement, boolean activation) throws RemoteException {
        DemandePortailDto demande = PortailLiferay.demande(porteurStr, idEtablissement, "pagePublique", null);
        demande.setActif(activation);
        return PortailLiferay.enregistrer("portailServices", demande);
    }
}
