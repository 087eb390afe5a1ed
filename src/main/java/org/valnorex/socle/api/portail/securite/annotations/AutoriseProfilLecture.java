package org.valnorex.socle.api.portail.securite.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation pour autoriser un traitement pour une liste de profils. Au top
 * niveau, l'annotation aide à générer représenter les autorisations Au niveau
 * d'une méthode, l'annotation permet de demander la vérification d'une
 * autorisation avant l'exécution de la méthode cible.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface AutoriseProfilLecture {

	/**
	 * Renseigné aux niveaux : type, méthode La méthode fournissant une list de
	 * profil - suivant Exception d'autorisation et paramètres passé via
	 * demanderAutorisation La signature de la méthode doit être liste&lt;ProfilDTO&gt;? &lt;methodeProfilList&gt; (Object didacticielDto,
	 * Object objetIdentificationDto)
	 * 
	 * @return the methodeProfilList
	 */
	public String methodeProfilList();

	/**
	 * Indique que l'on ne regarde que parmi les profils de l'utilisateur
	 * connecté
	 */
	public boolean isProfilUtilisateurBln();

	/**
	 * Renseigné aux niveaux : type, méthode La méthode fournissant les ids des
	 * établissements - suivant Exception d'autorisation et paramètres passé via
	 * demanderAutorisation La signature de la méthode doit être
	 * &lt;methodeEtabIdList&gt; (Object didacticielDto, Object objetIdentificationDto)
	 * 
	 * @return the methodeEtabIdList
	 */
	public String methodeEtabIdList();

	/**
	 * Renseigné aux niveaux : type, méthode La méthode fournissant l'utilisateur
	 * - suivant Exception d'autorisation et paramètres passé via
	 * demanderAutorisation La signature de la méthode est
	 * utilisateurDTO &lt;methodeUtilisateurDto&gt; (Object didacticielDto, Object
	 * objetIdentificationDto)
	 * 
	 * @return the methodeUtilisateurDto
	 */
	public String methodeUtilisateurDto();

	/**
	 * Une méthode renvoyant une chaine de caractère indiquant le traitement à
	 * mettre en place en cas d'exception d'autorisation La signature de la
	 * méthode doit être
	 * 'java.lang.String &lt;methodeChoixTraitementStr&gt;(Exception e)'
	 * 
	 * @return the methodeChoixTraitementStr
	 */
	public String methodeChoixTraitementStr() default "getChoixTraitementStr";

	/**
	 * La liste des traitement possibles sous forme de chaine (reliéà la méthode
	 * retournant la chaine de traitement via methodeChoixTraitementStr, si une
	 * méthode renvoyant une chaine de caractèrfe est fournie, la comparaison se
	 * fera entre la valeur renvoyé et la liste listeTraitementStr
	 * 
	 * @return the listeTraitementStr
	 */
	public String[] listeTraitementStr() default {};

}
