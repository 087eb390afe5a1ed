package org.valnorex.socle.api.liferay.service.impl;

import java.rmi.RemoteException;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 */
public class WSMajXitiImpl {

    public boolean wsMajXiti(long idEtablissement, long code_collectivite, long code_etablissement) throws RemoteException {
        throw new UnsupportedOperationException("wsMajXiti");
    }
}
