/*
 * Tests the administrator facade against two administrator records held in the shared store. One
 * test sets the login establishment of an administrator. The other updates an administrator's
 * account and checks, through the person facade, that the new password authenticates. The record
 * left untouched, with alias ancien2, shows that each update reaches only the administrator asked
 * for.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.dto.AdministrateurDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.AdministrateurPortailBusiness;
import org.valnorex.socle.api.portail.business.PersonnePortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteAnnuaire;

class AdministrateurPortailBusinessImplTest extends ContexteAnnuaire {

    private AdministrateurPortailBusiness administrateurs;

    @BeforeEach
    void donnees() {
        administrateurs = bean("administrateurPortailBusiness", AdministrateurPortailBusiness.class);
        // Two administrators, ids 1 and 2. Their aliases ancien1 and ancien2 let a test see that
        // the other record was left unchanged.
        for (long id = 1; id <= 2; id++) {
            AdministrateurDto administrateurDto = new AdministrateurDto();
            administrateurDto.setPersonneId(id);
            administrateurDto.setAlias("ancien" + id);
            store.table("administrateurs").add(administrateurDto);
        }
    }

    @Test
    void choisirLEtablissementDeConnexionDUnAdministrateur() throws Exception {
        // The implementation takes (administrateurId, etablissementId); its interface names them the other way round.
        administrateurs.majEtablissementConnexion(2L, 10L);
        assertEquals(10L, this.<AdministrateurDto>stocke("administrateurs", 2).getEtablissementConnexionId());
        assertNull(this.<AdministrateurDto>stocke("administrateurs", 1).getEtablissementConnexionId());
        // An unknown administrator raises no error and adds no record: the table still holds two.
        administrateurs.majEtablissementConnexion(99L, 10L);
        assertEquals(2, store.table("administrateurs").size());
    }

    @Test
    void mettreAJourLeCompteDeLAdministrateur() throws Exception {
        // A person with the administrator profile is created so the updated password can be tried
        // through authenticate below.
        personne(1, "Admin", ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR, 10);
        administrateurs.majMonCompteAdmin(monCompte(1, "1"));
        PersonnePortailBusiness personnes = bean("personnePortailBusiness", PersonnePortailBusiness.class);
        assertTrue(personnes.authenticate("l1", "mp-1"));
        // Only the new password mp-1 is accepted; mp1 is refused.
        assertFalse(personnes.authenticate("l1", "mp1"));
        AdministrateurDto admin = stocke("administrateurs", 1);
        assertEquals(Arrays.asList("alias-1", "mp-1", "mail-1", "redir-1", "q-1", "r-1", "tel-1", "port-1"),
                Arrays.asList(admin.getAlias(), admin.getMotPasse(), admin.getEmail(), admin.getEmailRedirection(), admin.getQuestionSecrete(),
                        admin.getReponseSecrete(), admin.getTelephonePersonnel(), admin.getTelephonePortable()));
        assertEquals("ancien2", this.<AdministrateurDto>stocke("administrateurs", 2).getAlias());
        // A null account changes nothing: administrator 1 keeps the alias just set.
        administrateurs.majMonCompteAdmin(null);
        assertEquals("alias-1", this.<AdministrateurDto>stocke("administrateurs", 1).getAlias());
        // Unlike the other facades, only core exceptions are wrapped here: the NullPointerException of an
        // unknown administrator reaches the caller as it is.
        assertThrows(NullPointerException.class, () -> administrateurs.majMonCompteAdmin(monCompte(99, "9")));
    }
}
