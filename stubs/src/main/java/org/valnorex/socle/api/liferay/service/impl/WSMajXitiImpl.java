package org.valnorex.socle.api.liferay.service.impl;

import java.rmi.RemoteException;

import org.valnorex.socle.api.liferay.dto.DemandePortailDto;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 * Records the Xiti codes of an establishment in the table "portailXiti" (see PortailLiferay).
 */
public class WSMajXitiImpl {

    public boolean wsMajXiti(long idEtablissement, long code_collectivite, long code_etablissement) throws RemoteException {
        DemandePortailDto demande = PortailLiferay.demande(null, idEtablissement, null, null);
        demande.setCodeCollectivite(code_collectivite);
        demande.setCodeEtablissement(code_etablissement);
        return PortailLiferay.enregistrer("portailXiti", demande);
    }
}
