package org.valnorex.socle.api.liferay.service.impl;

import java.rmi.RemoteException;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 */
public class WSAccesCommunicationCreationSiteWebImpl {

    public boolean wsAccesCommunicationCreationSiteWeb(String porteurStr, long idEtablissement, Object[] profilsConsultation) throws RemoteException {
        throw new UnsupportedOperationException("wsAccesCommunicationCreationSiteWeb");
    }
}
