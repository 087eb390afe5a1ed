package org.valnorex.socle.exemple;

import java.util.List;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.valnorex.socle.core.dto.UtilisateurDto;
import org.valnorex.socle.core.utils.exception.AccesNonAutoriseException;

/**
 * Loads the library's three context files and this example's own, then has two users of the data file
 * (argument; default donnees-exemple.xml) read establishment 1: the teacher of that establishment (11)
 * may, the staff member of another establishment (14) may not. The example only reads the data file.
 */
public class Exemple {

    public static void main(String[] args) throws Exception {
        // The stand-ins' store loads the file this setting names; a JVM property overrides the settings file.
        System.setProperty("FICHIER_DONNEES", args.length > 0 ? args[0] : "donnees-exemple.xml");
        try (ClassPathXmlApplicationContext contexte = new ClassPathXmlApplicationContext(
                "spring/applicationContext_fmk-core-ent.xml",
                "spring/applicationContext_api-portail.xml",
                "spring/applicationContext_api-portail_batch.xml",
                "spring/applicationContext_exemple.xml")) {
            lire(contexte, 11L, "Jean Dupont (enseignant, lycée Arago)");
            lire(contexte, 14L, "Marie Durand (personnel, collège Buffon)");
        }
    }

    private static void lire(ClassPathXmlApplicationContext contexte, Long utilisateurId, String qui) throws Exception {
        UtilisateurDto utilisateurDto = new UtilisateurDto();
        utilisateurDto.setId(utilisateurId);
        utilisateurDto.setTypeStr("UT");
        utilisateurDto.setCodePorteurStr("CRIF");
        LectureEtablissementsAction action = contexte.getBean("lectureEtablissementsAction", LectureEtablissementsAction.class);
        action.setUtilisateurConnecte(utilisateurDto);
        action.setEtablissementIdList(List.of(1L));
        try {
            System.out.println(qui + " lit l'établissement 1 : autorisé, " + action.lireEtablissements());
        } catch (AccesNonAutoriseException e) {
            System.out.println(qui + " lit l'établissement 1 : refusé (" + e.getMessage() + ")");
        }
    }
}
