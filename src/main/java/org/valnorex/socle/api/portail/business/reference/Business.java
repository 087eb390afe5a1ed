package org.valnorex.socle.api.portail.business.reference;

/**
 * Abstraction des business de l'api
 *
 */
public class Business extends org.valnorex.socle.core.business.Business {

}
