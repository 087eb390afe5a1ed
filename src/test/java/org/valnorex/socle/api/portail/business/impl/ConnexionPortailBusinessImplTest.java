/*
 * Checks how many people the connection bean counts as connected for a porteur, optionally
 * narrowed to one establishment. Establishments 10 and 11 belong to P1 and 20 belongs to P2. The
 * connection dates are written through the person bean before any counting.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.ConnexionPortailBusiness;
import org.valnorex.socle.api.portail.business.PersonnePortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteAnnuaire;

class ConnexionPortailBusinessImplTest extends ContexteAnnuaire {

    @Test
    void compterLesPersonnesConnectees() throws Exception {
        ConnexionPortailBusiness connexions = bean("connexionPortailBusiness", ConnexionPortailBusiness.class);
        PersonnePortailBusiness personnes = bean("personnePortailBusiness", PersonnePortailBusiness.class);
        etablissement(10, "P1");
        etablissement(11, "P1");
        etablissement(20, "P2");
        personne(1, "Dupont", ProfilEnum.PROFIL_ELEVE, 10);
        personne(2, "Durand", ProfilEnum.PROFIL_ENSEIGNANT, 11);
        personne(3, "Martin", ProfilEnum.PROFIL_ELEVE, 20);
        personne(4, "Petit", ProfilEnum.PROFIL_ELEVE, 10);
        for (long id = 1; id <= 3; id++) {
            personnes.majDateConnexionPersonneId(id, new Date());
        }
        // 2 * 3600 * 1000 ms sets person 4's last connection two hours back; the P1 count below is
        // expected to leave it out, so 2 means persons 1 and 2 only.
        personnes.majDateConnexionPersonneId(4L, new Date(System.currentTimeMillis() - 2 * 3600 * 1000L));
        assertEquals(2, connexions.getNombrePersonnesConnectees("P1", null));
        // Narrowed to establishment 11, only person 2 is left.
        assertEquals(1, connexions.getNombrePersonnesConnectees("P1", 11L));
        assertEquals(0, connexions.getNombrePersonnesConnectees("P3", null));
    }
}
