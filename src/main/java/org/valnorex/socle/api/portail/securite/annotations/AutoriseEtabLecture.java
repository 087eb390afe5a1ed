package org.valnorex.socle.api.portail.securite.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation pour autoriser un traitement en lecture pour une liste
 * d'établissements. Au top niveau, l'annotation aide à générer représenter les
 * autorisations Au niveau d'une méthode, l'annotation permet de demander la
 * vérification d'une autorisation avant l'execution de la méthode cible.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface AutoriseEtabLecture {
	/**
	 * Renseigné aux niveaux : type, méthode La méthode fournissant les ids des
	 * établissements - suivant Exception d'autorisation et paramètres passé via
	 * DemanderAutorisation La signature de la méthode doit être
	 * liste<objetEtab>DTO? <methodeEtabIdList> (Object didacticielDto, Object
	 * objetIdentificationDto)
	 * 
	 * @return the methodeEtabIdList
	 */
	public String methodeEtabIdList();

	/**
	 * Renseigné aux niveaux : type, méthode La méthode fournissant l'utilisateur
	 * - suivant Exception d'autorisation et paramètres passé via
	 * DemanderAutorisation La signature de la méthode est
	 * utilisateurDTO <methodeUtilisateurDto> (Object didacticielDto, Object
	 * objetIdentificationDto)
	 * 
	 * @return the methodeUtilisateurDto
	 */
	public String methodeUtilisateurDto();

	/**
	 * Une méthode renvoyant une chaine de caractère indiquant le traitement à
	 * mettre en place en cas d'exception d'autorisation La signature de la
	 * méthode doit être
	 * 'java.lang.String <methodeChoixTraitementStr>(Exception e)
	 * 
	 * @return the methodeChoixTraitementStr
	 */
	public String methodeChoixTraitementStr() default "getChoixTraitementStr";

	/**
	 * La liste des traitement possibles sous forme de chaine (relié à la
	 * méthode retournant la chaine de traitement via methodeChoixTraitementStr,
	 * si une méthode renvoyant une chaine de caractèrfe est fournie, la
	 * comparaison se fera entre la valeur renvoyé et la liste listeTraitementStr
	 * 
	 * @return the listeTraitementStr
	 */
	public String[] listeTraitementStr() default {};

}
