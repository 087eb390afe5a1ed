package org.valnorex.socle.api.liferay.service.impl;

import java.rmi.RemoteException;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 */
public class WSParametragePagePubliqueImpl {

    public void majIsEditeurPagePublique(boolean editeurBln, Long idPersonne, String codePorteur, Long idEtablissement) throws RemoteException {
        throw new UnsupportedOperationException("majIsEditeurPagePublique");
    }

    public boolean wsParametragePagePublique(String porteurStr, long idEtablissement, String codeCouleur, String codeLayout, Long[] idEditeurs, String url, Object[] servicesActives) throws RemoteException {
        throw new UnsupportedOperationException("wsParametragePagePublique");
    }
}
