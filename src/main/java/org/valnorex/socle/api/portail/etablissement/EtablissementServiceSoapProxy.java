/*
 * Forwards establishment calls to a SOAP stub obtained from
 * EtablissementServiceSoapServiceLocator, and keeps the stub's endpoint address in step with
 * _endpoint. Each constructor builds the stub at once. If an endpoint was given, it is pushed onto
 * the stub; otherwise the stub's default address is read back into _endpoint.
 * getEtablissementServiceSoap and the service method retry that initialisation when the stub is
 * still null.
 */
package org.valnorex.socle.api.portail.etablissement;

import java.rmi.RemoteException;

/**
 * Proxy du service SOAP des établissements.
 */
public class EtablissementServiceSoapProxy implements EtablissementServiceSoap {
  private String _endpoint = null;
  private EtablissementServiceSoap etablissementServiceSoap = null;
  
  public EtablissementServiceSoapProxy() {
    _initEtablissementServiceSoapProxy();
  }
  
  public EtablissementServiceSoapProxy(String endpoint) {
    _endpoint = endpoint;
    _initEtablissementServiceSoapProxy();
  }
  
  private void _initEtablissementServiceSoapProxy() {
    try {
      etablissementServiceSoap = (new EtablissementServiceSoapServiceLocator()).getPlugin_ENT_EtablissementService();
      if (etablissementServiceSoap != null) {
        // A caller-supplied endpoint wins over the locator's default; with none, reading the
        // default back lets getEndpoint report the address actually in use.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)etablissementServiceSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)etablissementServiceSoap)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // With no stub yet, only the field changes, and a later lazy initialisation applies it to the
    // new stub.
    if (etablissementServiceSoap != null)
      ((javax.xml.rpc.Stub)etablissementServiceSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public EtablissementServiceSoap getEtablissementServiceSoap() {
    if (etablissementServiceSoap == null)
      _initEtablissementServiceSoapProxy();
    return etablissementServiceSoap;
  }
  
  public String getFriendlyURLEtablissementByID(String idEtablissementV1) throws RemoteException{
    if (etablissementServiceSoap == null)
      _initEtablissementServiceSoapProxy();
    return etablissementServiceSoap.getFriendlyURLEtablissementByID(idEtablissementV1);
  }
  
  
}
