package org.valnorex.socle.api.liferay.service.impl;

import java.rmi.RemoteException;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 */
public class WSActivationBreveDuNetImpl {

    public boolean wsActivationBreveDuNet(String porteurStr, long idEtablissement, boolean activation) throws RemoteException {
        throw new UnsupportedOperationException("wsActivationBreveDuNet");
    }
}
