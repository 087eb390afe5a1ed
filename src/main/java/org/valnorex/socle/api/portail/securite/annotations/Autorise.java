package org.valnorex.socle.api.portail.securite.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation pour autoriser un traitement. Au top
 * niveau, l'annotation aide à générer représenter les autorisations Au niveau
 * d'une méthode, l'annotation permet de demander la vérification d'une
 * autorisation avant l'execution de la méthode cible.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface Autorise {
	/**
	 * Renseigné aux niveaux : type, méthode La méthode fournissant le contrôle
	 * à effectuer - suivant Exception d'autorisation et paramètres passé via
	 * DemanderAutorisation La signature de la méthode doit être
	 * boolean <methodeControle>(Object didacticielDto, Object
	 * objetIdentificationDto)
	 * 
	 * @return the methodeControle
	 */
	public String methodeControle();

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
