package org.valnorex.socle.api.portail.etablissement;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Interface du service SOAP des établissements.
 */
public interface EtablissementServiceSoap extends Remote {
  /**
   * A transport or server failure during the remote call surfaces as RemoteException.
   */
  String getFriendlyURLEtablissementByID(String idEtablissementV1) throws RemoteException;
}
