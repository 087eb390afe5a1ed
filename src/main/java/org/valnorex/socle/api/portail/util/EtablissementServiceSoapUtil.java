/*
 * Looks up an establishment's friendly URL through the portal's SOAP establishment service. One
 * variant reads the service URL from the configAppli bean of the Spring context obtained from
 * SpringFactory; the other builds it from a caller-supplied base URL plus a fixed service path.
 * Both return a fixed stub path instead of calling the service when the marker BOUCHON is given.
 */
package org.valnorex.socle.api.portail.util;

import java.net.URL;

import org.valnorex.socle.api.portail.etablissement.EtablissementServiceSoap;
import org.valnorex.socle.api.portail.etablissement.EtablissementServiceSoapServiceLocator;
import org.valnorex.socle.core.utils.config.ConfigAppli;
import org.valnorex.socle.core.utils.log.Logger;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class EtablissementServiceSoapUtil {

    /**
     * Marker value that switches both lookups to the stub path below without any network call.
     */
    private static final String _TEST_BOUCHON = "BOUCHON";
    private static final String _RESPONSE_BOUCHON = "group/etablissement-bouchon/catalogue";

    private static final String CLEF_WS_PORTAIL_ETABLISSEMENT    = "WS_PORTAIL_ETABLISSEMENT";

    private static final String CONFIG_APPLI  ="configAppli";

    private static final String FICHIER_APPLICATION_CONTEXT_TEST  	= "spring/applicationContext_api-portail.xml";

    private  static final String _End_URL_WS = "/ent-portlet/api/axis/Plugin_ENT_EtablissementService";
    private ConfigAppli configAppli = null;
    
    public ConfigAppli getConfigAppli() {
		return configAppli;
	}
	public void setConfigAppli(ConfigAppli configAppli) {
		this.configAppli = configAppli;
	}

    public static final Logger LOGGER = Logger.getLogger(EtablissementServiceSoapUtil.class);
    
    /**
     * Reads the WS_PORTAIL_ETABLISSEMENT property and logs it. Unless the value is the stub
     * marker, it opens a service-locator proxy on that URL and asks for the friendly URL of the
     * given id. A property that is not a valid URL makes new URL throw MalformedURLException.
     */
    public static String getFriendlyUrlEtablissement(String idV1Etablissement) throws Exception{    	
        SpringFactory springFactory = SpringFactory.getInstance();
        ClassPathXmlApplicationContext classPathXmlApplicationContext = springFactory.getClassPathXmlApplicationContext();

        // sans contexte fourni par la fabrique, on charge les contextes Spring nécessaires
        if (null == classPathXmlApplicationContext)  {
        	LOGGER.info("Context Spring null : chargement du Contexte applicationContext_api-portail.xml.");
        	  classPathXmlApplicationContext = new ClassPathXmlApplicationContext( new String[] { 
        			  Constantes.FICHIER_APPLICATION_CONTEXT, 
        			  "spring/applicationContext_fmk-core-ent.xml",
                      Constantes.FICHIER_APPLICATION_CONTEXT} );
        	  	
        }
         ConfigAppli configAppli  = (ConfigAppli)classPathXmlApplicationContext.getBean(CONFIG_APPLI);
         String urlWSEtablissement = configAppli.getProprieteStr(CLEF_WS_PORTAIL_ETABLISSEMENT);
         LOGGER.info("WS Portail Etablissement appele : " + urlWSEtablissement);
         // equals is called on the constant, so a missing (null) property falls through to the URL
         // call instead of failing here.
         if ( _TEST_BOUCHON.equals(urlWSEtablissement)){
        	 return _RESPONSE_BOUCHON;
         }
         
         
         EtablissementServiceSoapServiceLocator etablissementServiceSoapServiceLocator = new EtablissementServiceSoapServiceLocator(); 
	     EtablissementServiceSoap etablissementServiceSoap = etablissementServiceSoapServiceLocator.getPlugin_ENT_EtablissementService(new URL(urlWSEtablissement));
	     return etablissementServiceSoap.getFriendlyURLEtablissementByID(idV1Etablissement);
    }
    
    /**
     * Example: a urlContext of X calls X/ent-portlet/api/axis/Plugin_ENT_EtablissementService. The
     * stub check tests urlContext itself, not the built URL, and runs after logging. A null
     * urlContext throws NullPointerException from the StringBuilder constructor.
     */
    public static String getFriendlyUrlEtablissement(String idV1Etablissement, String urlContext) throws Exception{
    	StringBuilder urlWSEtablissement = new StringBuilder(urlContext);
    	urlWSEtablissement.append(_End_URL_WS);
    	
    	LOGGER.info("WS Portail Etablissement appele : " + urlWSEtablissement);
    	if ( _TEST_BOUCHON.equals(urlContext)){
       	 return _RESPONSE_BOUCHON;
        }
    	
    	EtablissementServiceSoapServiceLocator etablissementServiceSoapServiceLocator = new EtablissementServiceSoapServiceLocator(); 
	    EtablissementServiceSoap etablissementServiceSoap = etablissementServiceSoapServiceLocator.getPlugin_ENT_EtablissementService(new URL(urlWSEtablissement.toString()));
	    return etablissementServiceSoap.getFriendlyURLEtablissementByID(idV1Etablissement);
    }

}
