package org.valnorex.socle.core.utils.constantes;

/**
 * Stand-in for the platform's core module, which cannot be had: the portal's web applications, each
 * with the service name that ServiceEnum.getServiceEnumParNom looks up.
 */
public enum NomAppliEnum {

    WEB_MSGACCUEIL("msgaccueil"),
    WEB_BOTICELY("creation-web");

    private final String serviceStr;

    NomAppliEnum(String serviceStr) {
        this.serviceStr = serviceStr;
    }

    public String getServiceStr() {
        return serviceStr;
    }
}
