/*
 * Starts a local SOAP server once for the class, on a port the system picks, that maps
 * establishment ids 1 and 2 to friendly URLs. The tests ask for those URLs in three ways: through
 * EtablissementServiceSoapUtil with the address in a system property, through its overload that
 * takes a base address, and through the proxy directly. After each test the property is cleared,
 * so every test sees only what it sets.
 */
package org.valnorex.socle.api.portail.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.rmi.RemoteException;
import java.util.Map;

import org.apache.axis.AxisFault;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.portail.etablissement.EtablissementServiceSoapProxy;
import org.valnorex.socle.api.portail.support.ContexteTest;
import org.valnorex.socle.bouchon.ServeurEtablissementSoap;

/**
 * The friendly URL of an establishment, asked of the SOAP stand-in started here on a free port.
 */
class EtablissementServiceSoapUtilTest extends ContexteTest {

    /**
     * The tests expect a system property under this key to give the service address in place of
     * the configured one.
     */
    private static final String CLEF = "WS_PORTAIL_ETABLISSEMENT";

    private static ServeurEtablissementSoap serveur;

    @BeforeAll
    static void demarrerServeur() throws Exception {
        // Port 0 lets the system choose a free port, so the tests read the address back from the
        // server instead of fixing one.
        serveur = ServeurEtablissementSoap.demarrer(0,
                Map.of("1", "group/college-a/accueil", "2", "group/lycee-b/accueil"));
    }

    @AfterAll
    static void arreterServeur() {
        serveur.arreter();
    }

    @AfterEach
    void effacerReglage() {
        // Clearing it keeps a value set by one test from reaching the next test, or any other test
        // class in the same run.
        System.clearProperty(CLEF);
    }

    @Test
    void friendlyUrlParLeReglage() throws Exception {
        System.setProperty(CLEF, serveur.getUrl());
        assertEquals("group/college-a/accueil", EtablissementServiceSoapUtil.getFriendlyUrlEtablissement("1"));
        assertEquals("group/lycee-b/accueil", EtablissementServiceSoapUtil.getFriendlyUrlEtablissement("2"));
    }

    @Test
    void friendlyUrlParUneBaseDonneeEtParLeProxy() throws Exception {
        // The overload is given the server's base address rather than its full URL.
        assertEquals("group/college-a/accueil",
                EtablissementServiceSoapUtil.getFriendlyUrlEtablissement("1", serveur.getUrlBase()));
        assertEquals("group/lycee-b/accueil",
                EtablissementServiceSoapUtil.getFriendlyUrlEtablissement("2", serveur.getUrlBase()));

        EtablissementServiceSoapProxy proxy = new EtablissementServiceSoapProxy(serveur.getUrl());
        assertEquals("group/college-a/accueil", proxy.getFriendlyURLEtablissementByID("1"));
        assertEquals("group/lycee-b/accueil", proxy.getFriendlyURLEtablissementByID("2"));
    }

    @Test
    void idInconnuRemonteEnFauteDistante() {
        System.setProperty(CLEF, serveur.getUrl());
        // Id 99 is not in the server's map; the server's fault comes back as an AxisFault, and its
        // fault string names the id.
        AxisFault faute = assertThrows(AxisFault.class, () -> EtablissementServiceSoapUtil.getFriendlyUrlEtablissement("99"));
        assertTrue(faute.getFaultString().contains("99"), faute.getFaultString());
        // Id 3 is not mapped either; the proxy reports it as a RemoteException, which AxisFault
        // extends.
        assertThrows(RemoteException.class,
                () -> new EtablissementServiceSoapProxy(serveur.getUrl()).getFriendlyURLEtablissementByID("3"));
    }

    @Test
    void bouchonRenvoieLeCheminFixeSansAppel() throws Exception {
        // "BOUCHON" is no URL: any call would fail with MalformedURLException
        System.setProperty(CLEF, "BOUCHON");
        // The fixed path comes back whatever the id. The overload returns it too when its base is
        // "BOUCHON".
        assertEquals("group/etablissement-bouchon/catalogue", EtablissementServiceSoapUtil.getFriendlyUrlEtablissement("1"));
        assertEquals("group/etablissement-bouchon/catalogue",
                EtablissementServiceSoapUtil.getFriendlyUrlEtablissement("1", "BOUCHON"));
    }
}
