package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * The five String parameters are positional, so swapping type, intitule, objetPb, nom or prenom
 * compiles without error. enfantIds carries all the children in one call.
 */
public interface GestionIncidentPortailBusiness {

	/**
	 * Action de la cellule portail : envoie d'un incident par un parent qui possède plusieurs enfants
	 * @param type : le type de l'incident
	 * @param intitule : l'intitule du message
	 * @param objetPb
	 * @param nom
	 * @param prenom
	 * @param enfantIds
	 */
	public void signalementMultipleParent(String type,
	                                      String intitule,
	                                      String objetPb,
	                                      String nom,
	                                      String prenom,
	                                      List<Long> enfantIds)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

}
