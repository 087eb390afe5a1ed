package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * The five String parameters are positional, so swapping nomParentStr, prenomParentStr,
 * villeParentStr, codePostalParentStr or codeActivationEleveStr compiles without error.
 * idParentsConcernesList carries all the matching parents in one call.
 */
public interface GestionIncidentPortailBusiness {

	/**
	 * Action de la cellule portail : envoie d'un incident quand plusieurs comptes parents répondent aux informations saisies par un parent
	 * @param nomParentStr : le nom saisi par le parent
	 * @param prenomParentStr : le prénom saisi par le parent
	 * @param villeParentStr : la ville saisie par le parent
	 * @param codePostalParentStr : le code postal saisi par le parent
	 * @param codeActivationEleveStr : le code d'activation de l'élève
	 * @param idParentsConcernesList : les identifiants des parents trouvés
	 */
	public void signalementMultipleParent(String nomParentStr,
	                                      String prenomParentStr,
	                                      String villeParentStr,
	                                      String codePostalParentStr,
	                                      String codeActivationEleveStr,
	                                      List<Long> idParentsConcernesList)
			throws ServiceTechniqueException, ServiceFonctionnelleException;

}
