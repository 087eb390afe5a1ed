package org.valnorex.socle.api.liferay.service.impl;

import java.rmi.RemoteException;

import org.valnorex.socle.api.liferay.dto.DemandePortailDto;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 * Records the service switched on or off in the table "portailServices" (see PortailLiferay); an empty code
 * is not taken.
 */
public class WSActivationServiceImpl {

    public boolean wsActivationService(String porteurStr, long idEtablissement, String codeService, boolean activation) throws RemoteException {
        if (codeService == null || codeService.isEmpty()) {
            // No code names no service: nothing to switch.
            return false;
        }
        DemandePortailDto demande = PortailLiferay.demande(porteurStr, idEtablissement, codeService, null);
        demande.setActif(activation);
        return PortailLiferay.enregistrer("portailServices", demande);
    }
}
