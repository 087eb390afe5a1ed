package org.valnorex.socle.api.liferay.service.impl;

import java.rmi.RemoteException;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 */
public class WSAccesRessourcesSignetImpl {

    public boolean wsAccesRessourcesSignet(String porteurStr, long idEtablissement, Object[] profilsConsultation, Object[] profilsGestionnaire, long idGestionnaireParDefaut) throws RemoteException {
        throw new UnsupportedOperationException("wsAccesRessourcesSignet");
    }
}
