/*
 * Calls one remote SOAP operation that takes an establishment identifier as a string and returns a
 * string. Its operation description is built once in a static block and shared by every instance.
 * The constructor only records the service and the endpoint. Each call to
 * getFriendlyURLEtablissementByID builds a fresh Call from that service, sets it up from the
 * shared description and from the port settings inherited from Stub, and sends the single
 * argument.
 */
package org.valnorex.socle.api.portail.etablissement;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.soap.SOAPConstants;

/**
 * Stub Axis (liaison SOAP RPC/encoded) du service Plugin_ENT_EtablissementService.
 */
public class Plugin_ENT_EtablissementServiceSoapBindingStub extends Stub implements EtablissementServiceSoap {

  private static final String NAMESPACE = "urn:http.service.entservice.portlet.ent.logica.fr";

  /**
   * The XML Schema string type, used both for the single parameter and for the return value.
   */
  private static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");

  // Description de l'unique opération du service
  private static final OperationDesc OPERATION_GET_FRIENDLY_URL = new OperationDesc();

  static {
    OPERATION_GET_FRIENDLY_URL.setName("getFriendlyURLEtablissementByID");
    // The two false flags are the Axis in-header and out-header flags, so the identifier travels
    // in the SOAP body.
    OPERATION_GET_FRIENDLY_URL.addParameter(new ParameterDesc(new QName("", "idEtablissementV1"), ParameterDesc.IN,
            XSD_STRING, String.class, false, false));
    OPERATION_GET_FRIENDLY_URL.setReturnType(XSD_STRING);
    OPERATION_GET_FRIENDLY_URL.setReturnClass(String.class);
    // Name of the response element that Axis reads the returned string from.
    OPERATION_GET_FRIENDLY_URL.setReturnQName(new QName("", "getFriendlyURLEtablissementByIDReturn"));
    OPERATION_GET_FRIENDLY_URL.setStyle(Style.RPC);
    OPERATION_GET_FRIENDLY_URL.setUse(Use.ENCODED);
  }

  public Plugin_ENT_EtablissementServiceSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
    // With no service given, a default Axis client service is created, so createCall below always
    // has one.
    if (service == null) {
      super.service = new org.apache.axis.client.Service();
    }
    else {
      super.service = service;
    }
    ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
    super.cachedEndpoint = endpointURL;
  }

  public String getFriendlyURLEtablissementByID(String idEtablissementV1) throws RemoteException {
    // A stub built with a null endpoint fails here, before any Call is created.
    if (super.cachedEndpoint == null) {
      throw new org.apache.axis.NoEndPointException();
    }
    Call _call;
    try {
      // A new Call is created for each invocation, so the settings below apply to that call and
      // not to the shared service.
      _call = (Call) super.service.createCall();
    }
    catch (javax.xml.rpc.ServiceException e) {
      // AxisFault is a RemoteException, so the declared throws clause covers this failure.
      throw new AxisFault("Failure trying to get the Call object", e);
    }
    // L'adresse de l'appel est celle du port (la propriété javax.xml.rpc.service.endpoint.address la remplace)
    _call.setTargetEndpointAddress(super.cachedEndpoint);
    _call.setOperation(OPERATION_GET_FRIENDLY_URL);
    _call.setUseSOAPAction(true);
    _call.setSOAPActionURI("");
    _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
    _call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
    _call.setOperationName(new QName(NAMESPACE, "getFriendlyURLEtablissementByID"));
    // Port name and timeout are copied only when they are set on the stub; otherwise the Call
    // keeps its own defaults.
    if (super.cachedPortName != null) {
      _call.setPortName(super.cachedPortName);
    }
    if (super.cachedTimeout != null) {
      _call.setTimeout(super.cachedTimeout);
    }

    // Arguments go in parameter order; with one parameter, the array holds only the identifier.
    Object _resp = _call.invoke(new Object[] {idEtablissementV1});
    // A RemoteException handed back as the result is rethrown; any other result is cast to String.
    if (_resp instanceof RemoteException) {
      throw (RemoteException) _resp;
    }
    return (String) _resp;
  }
}
