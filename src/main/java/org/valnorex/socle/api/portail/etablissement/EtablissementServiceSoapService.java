/*
 * Port-lookup contract for the establishment SOAP service: it gives the default address and a
 * stub, bound either to that address or to a given URL.
 */
package org.valnorex.socle.api.portail.etablissement;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Service SOAP des établissements.
 */
public interface EtablissementServiceSoapService extends Service {
  String getPlugin_ENT_EtablissementServiceAddress();
  
  EtablissementServiceSoap getPlugin_ENT_EtablissementService() throws ServiceException;
  
  EtablissementServiceSoap getPlugin_ENT_EtablissementService(URL portAddress) throws ServiceException;
  
}
