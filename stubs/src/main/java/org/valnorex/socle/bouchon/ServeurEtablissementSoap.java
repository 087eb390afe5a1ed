package org.valnorex.socle.bouchon;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the Liferay portal's SOAP service Plugin_ENT_EtablissementService, which cannot be
 * had: a small SOAP 1.1 server (RPC/encoded, namespace urn:http.service.entservice.portlet.ent.logica.fr)
 * on the loopback interface that answers getFriendlyURLEtablissementByID(idEtablissementV1) from its
 * own table of establishment V1 ids and friendly URLs, given at start. An unknown id, or any other
 * operation, gets a SOAP fault (HTTP 500), which the Axis client raises as an AxisFault.
 * <p>
 * From the command line: {@code ServeurEtablissementSoap [port] [id=url ...]}, port 8089 by default,
 * e.g. {@code 8089 1=group/college-a/accueil 2=group/lycee-b/accueil}. Tests start it in-process with
 * {@link #demarrer(int, Map)} on port 0 (a free port) and stop it with {@link #arreter()}.
 */
public class ServeurEtablissementSoap {

    public static final String CHEMIN = "/ent-portlet/api/axis/Plugin_ENT_EtablissementService";

    public static final int PORT_PAR_DEFAUT = 8089;

    private static final String NAMESPACE = "urn:http.service.entservice.portlet.ent.logica.fr";

    private static final String OPERATION = "getFriendlyURLEtablissementByID";

    private static final String DEBUT_ENVELOPPE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
            + "<soapenv:Body>";

    private static final String FIN_ENVELOPPE = "</soapenv:Body></soapenv:Envelope>";

    private final HttpServer serveur;

    /** Friendly URL by establishment V1 id. */
    private final Map<String, String> urlsParId;

    private ServeurEtablissementSoap(HttpServer serveur, Map<String, String> urlsParId) {
        this.serveur = serveur;
        this.urlsParId = urlsParId;
    }

    /**
     * Starts the server on the loopback interface (port 0: a free port) with the given table.
     */
    public static ServeurEtablissementSoap demarrer(int port, Map<String, String> urlsParId) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ServeurEtablissementSoap serveur = new ServeurEtablissementSoap(http, new LinkedHashMap<String, String>(urlsParId));
        http.createContext(CHEMIN, serveur::repondre);
        http.start();
        return serveur;
    }

    public int getPort() {
        return serveur.getAddress().getPort();
    }

    /** Address of the service, as the setting WS_PORTAIL_ETABLISSEMENT takes it. */
    public String getUrl() {
        return getUrlBase() + CHEMIN;
    }

    /** Base URL, as the second form of EtablissementServiceSoapUtil.getFriendlyUrlEtablissement takes it. */
    public String getUrlBase() {
        return "http://localhost:" + getPort();
    }

    public void arreter() {
        serveur.stop(0);
    }

    private void repondre(HttpExchange echange) throws IOException {
        int statut = 200;
        String corps;
        try (InputStream in = echange.getRequestBody()) {
            Element operation = lireOperation(in.readAllBytes());
            String id = lireParametre(operation, "idEtablissementV1");
            String url = id == null ? null : urlsParId.get(id);
            if (!OPERATION.equals(operation.getLocalName()) || !NAMESPACE.equals(operation.getNamespaceURI())) {
                statut = 500;
                corps = faute("soapenv:Client", "Operation inconnue : " + operation.getLocalName());
            }
            else if (url == null) {
                statut = 500;
                corps = faute("soapenv:Server", "Etablissement inconnu : " + id);
            }
            else {
                corps = "<ns1:" + OPERATION + "Response xmlns:ns1=\"" + NAMESPACE + "\""
                        + " soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                        + "<" + OPERATION + "Return xsi:type=\"xsd:string\">" + echapper(url) + "</" + OPERATION + "Return>"
                        + "</ns1:" + OPERATION + "Response>";
            }
        }
        catch (Exception e) {
            statut = 500;
            corps = faute("soapenv:Client", "Requete illisible : " + e.getMessage());
        }
        byte[] reponse = (DEBUT_ENVELOPPE + corps + FIN_ENVELOPPE).getBytes(StandardCharsets.UTF_8);
        echange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        echange.sendResponseHeaders(statut, reponse.length);
        try (OutputStream out = echange.getResponseBody()) {
            out.write(reponse);
        }
    }

    /** The first element of the SOAP Body: the RPC operation. */
    private static Element lireOperation(byte[] requete) throws Exception {
        DocumentBuilderFactory fabrique = DocumentBuilderFactory.newInstance();
        fabrique.setNamespaceAware(true);
        Document document = fabrique.newDocumentBuilder().parse(new ByteArrayInputStream(requete));
        NodeList corps = document.getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body");
        for (org.w3c.dom.Node noeud = corps.item(0).getFirstChild(); noeud != null; noeud = noeud.getNextSibling()) {
            if (noeud instanceof Element) {
                return (Element) noeud;
            }
        }
        throw new IllegalArgumentException("corps SOAP vide");
    }

    /** The text of the named parameter of the operation (unqualified, as RPC/encoded sends it), or null. */
    private static String lireParametre(Element operation, String nom) {
        for (org.w3c.dom.Node noeud = operation.getFirstChild(); noeud != null; noeud = noeud.getNextSibling()) {
            if (noeud instanceof Element && nom.equals(noeud.getLocalName())) {
                return noeud.getTextContent().trim();
            }
        }
        return null;
    }

    private static String faute(String code, String message) {
        return "<soapenv:Fault><faultcode>" + code + "</faultcode><faultstring>" + echapper(message)
                + "</faultstring></soapenv:Fault>";
    }

    private static String echapper(String texte) {
        return texte.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Arguments: the port (8089 if absent), then the table as id=url pairs. Runs until stopped.
     */
    public static void main(String[] args) throws Exception {
        int port = PORT_PAR_DEFAUT;
        Map<String, String> urlsParId = new LinkedHashMap<String, String>();
        for (int i = 0; i < args.length; i++) {
            int egal = args[i].indexOf('=');
            if (i == 0 && egal < 0) {
                port = Integer.parseInt(args[i]);
            }
            else if (egal > 0) {
                urlsParId.put(args[i].substring(0, egal), args[i].substring(egal + 1));
            }
            else {
                throw new IllegalArgumentException("attendu id=url : " + args[i]);
            }
        }
        ServeurEtablissementSoap serveur = demarrer(port, urlsParId);
        System.out.println("ServeurEtablissementSoap : " + serveur.getUrl() + " " + urlsParId);
        Thread.currentThread().join();
    }
}
