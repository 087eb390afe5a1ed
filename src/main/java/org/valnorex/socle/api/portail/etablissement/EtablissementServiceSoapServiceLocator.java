/*
 * Axis client service that builds EtablissementServiceSoap stubs from a changeable default address
 * and a configurable WSDD port name. getPlugin_ENT_EtablissementService parses the stored address
 * and hands it to the URL overload, which creates the binding stub and sets the port name on it.
 * The generic JAX-RPC methods getPort, getPorts and setEndpointAddress map onto this single port
 * and reject other interfaces or port names.
 */
package org.valnorex.socle.api.portail.etablissement;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

/**
 * Localisateur du service SOAP des établissements.
 */
public class EtablissementServiceSoapServiceLocator extends Service implements EtablissementServiceSoapService {
  
  public EtablissementServiceSoapServiceLocator() {
  }
  
  
  public EtablissementServiceSoapServiceLocator(EngineConfiguration config) {
    super(config);
  }
  
  public EtablissementServiceSoapServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
    super(wsdlLoc, sName);
  }
  
  // Adresse du service Plugin_ENT_EtablissementService
  private String Plugin_ENT_EtablissementService_address = "http://10.84.15.128:8080/ent-portlet/api/axis/Plugin_ENT_EtablissementService";
  
  public String getPlugin_ENT_EtablissementServiceAddress() {
    return Plugin_ENT_EtablissementService_address;
  }
  
  // Nom WSDD du service Plugin_ENT_EtablissementService
  private String Plugin_ENT_EtablissementServiceWSDDServiceName = "Plugin_ENT_EtablissementService";
  
  public String getPlugin_ENT_EtablissementServiceWSDDServiceName() {
    return Plugin_ENT_EtablissementServiceWSDDServiceName;
  }
  
  public void setPlugin_ENT_EtablissementServiceWSDDServiceName(String name) {
    Plugin_ENT_EtablissementServiceWSDDServiceName = name;
  }
  
  /**
   * A malformed stored address is reported as ServiceException rather than MalformedURLException,
   * which matches the declared throws clause.
   */
  public EtablissementServiceSoap getPlugin_ENT_EtablissementService() throws ServiceException {
    URL endpoint;
    try {
      endpoint = new URL(Plugin_ENT_EtablissementService_address);
    }
    catch (MalformedURLException e) {
      throw new ServiceException(e);
    }
    return getPlugin_ENT_EtablissementService(endpoint);
  }
  
  /**
   * Builds a new stub on every call; an AxisFault during construction returns null instead of
   * throwing, so callers such as the proxy receive null in that case.
   */
  public EtablissementServiceSoap getPlugin_ENT_EtablissementService(URL portAddress) throws ServiceException {
    try {
      Plugin_ENT_EtablissementServiceSoapBindingStub _stub = new Plugin_ENT_EtablissementServiceSoapBindingStub(portAddress,
              this);
      _stub.setPortName(getPlugin_ENT_EtablissementServiceWSDDServiceName());
      return _stub;
    }
    catch (AxisFault e) {
      return null;
    }
  }
  
  public void setPlugin_ENT_EtablissementServiceEndpointAddress(String address) {
    Plugin_ENT_EtablissementService_address = address;
  }
  
  
  // Renvoie le stub correspondant à l'interface donnée, ou lève une ServiceException s'il n'y en a pas
  public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
    try {
      // isAssignableFrom also accepts EtablissementServiceSoap itself; a null interface argument
      // throws NullPointerException here, which the catch below wraps.
      if (EtablissementServiceSoap.class.isAssignableFrom(serviceEndpointInterface)) {
        Plugin_ENT_EtablissementServiceSoapBindingStub _stub = new Plugin_ENT_EtablissementServiceSoapBindingStub(new URL(Plugin_ENT_EtablissementService_address),
                this);
        _stub.setPortName(getPlugin_ENT_EtablissementServiceWSDDServiceName());
        return _stub;
      }
    }
    catch (Throwable t) {
      // Any failure, including a malformed stored address, is rethrown as ServiceException
      // wrapping the cause.
      throw new ServiceException(t);
    }
    throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null"
            : serviceEndpointInterface.getName()));
  }
  
  // Renvoie le stub pour le port donné, ou à défaut celui de l'interface donnée
  public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
    // With no port name, the stub is chosen by the interface alone.
    if (portName == null) {
      return getPort(serviceEndpointInterface);
    }
    String inputPortName = portName.getLocalPart();
    // Only the local part is compared, so the QName's namespace is ignored.
    if ("Plugin_ENT_EtablissementService".equals(inputPortName)) {
      return getPlugin_ENT_EtablissementService();
    }
    else  {
    // For any other port name the interface decides the stub, and the requested QName then
    // replaces the WSDD port name that getPort set.
    Remote _stub = getPort(serviceEndpointInterface);
    ((Stub)_stub).setPortName(portName);
    return _stub;
    }
  }
  
  public QName getServiceName() {
    return new QName("urn:http.service.entservice.portlet.ent.logica.fr", "EtablissementServiceSoapService");
  }
  
  private HashSet ports = null;
  
  public Iterator getPorts() {
    // The set is built once, on the first call, and reused afterwards; it holds exactly one port
    // name.
    if (ports == null) {
      ports = new HashSet();
      ports.add(new QName("urn:http.service.entservice.portlet.ent.logica.fr", "Plugin_ENT_EtablissementService"));
    }
    return ports.iterator();
  }
  
  
  /**
   * Only the one known port name is accepted. Stubs already created keep the URL they were built
   * with, so only stubs made afterwards use the new address.
   */
  public void setEndpointAddress(String portName, String address) throws ServiceException {
    if ("Plugin_ENT_EtablissementService".equals(portName)) {
      setPlugin_ENT_EtablissementServiceEndpointAddress(address);
    }
    else  {
    throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
    }
  }
  
  public void setEndpointAddress(QName portName, String address) throws ServiceException {
    // A null QName throws NullPointerException here, before any port check.
    setEndpointAddress(portName.getLocalPart(), address);
  }
  
}
