/*
 * Tests two facade services. The first sets and reads a visibility flag inside an integer code.
 * The second lists persons awaiting physical deletion, which the annuaire business fills and then
 * clears per person.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.business.AnnuaireUtilBusiness;
import org.valnorex.socle.api.annuaire.dto.SuiviAlimentationDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.portail.business.AnnuaireUtilPortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteAnnuaire;

class AnnuaireUtilPortailBusinessImplTest extends ContexteAnnuaire {

    @Test
    void voirEtReglerLaVisibiliteDUneDonneePersonnelle() throws Exception {
        AnnuaireUtilPortailBusiness util = bean("annuaireUtilPortailBusiness", AnnuaireUtilPortailBusiness.class);
        // Setting 4 on code 0 gives 4, then setting 1 gives 5: each value is one flag in the code.
        int code = util.setVisibiliteDonnneePersonnelle(0, 4, true);
        code = util.setVisibiliteDonnneePersonnelle(code, 1, true);
        assertEquals(5, code);
        // A set flag means the data is not visible: in code 5, data 4 is hidden and data 2, which
        // is not set, is visible.
        assertFalse(util.isDonneePersonnelleVisible(code, 4));
        assertTrue(util.isDonneePersonnelleVisible(code, 2));
        // Setting false clears the flag, so 5 becomes 1; clearing 2, which is not set in 1, leaves
        // 1 unchanged.
        assertEquals(1, util.setVisibiliteDonnneePersonnelle(code, 4, false));
        assertEquals(1, util.setVisibiliteDonnneePersonnelle(1, 2, false));
    }

    @Test
    void listerLesPersonnesASupprimerPhysiquement() throws Exception {
        AnnuaireUtilPortailBusiness util = bean("annuaireUtilPortailBusiness", AnnuaireUtilPortailBusiness.class);
        assertTrue(util.getPersonneIdListASupprimerPhy().isEmpty());
        personne(1, "Dupont", ProfilEnum.PROFIL_ELEVE, 10).setDateSuppression(new Date());
        personne(2, "Durand", ProfilEnum.PROFIL_ELEVE, 10);
        personne(3, "Martin", ProfilEnum.PROFIL_PARENT, 10).setDateSuppression(new Date());
        AnnuaireUtilBusiness annuaireUtilBusiness = bean("annuaireUtilBusiness", AnnuaireUtilBusiness.class);
        // The second run adds no duplicate ids: the list stays 1 and 3.
        annuaireUtilBusiness.determinePersonnesASupprimerPhy();
        annuaireUtilBusiness.determinePersonnesASupprimerPhy();
        assertEquals(Arrays.asList(1L, 3L), util.getPersonneIdListASupprimerPhy());
        SuiviAlimentationDto suivi = new SuiviAlimentationDto();
        suivi.setDataIdLg(1L);
        // A tracking update for person 1 drops that person from the list.
        annuaireUtilBusiness.majSuiviAlimentationDto(suivi);
        assertEquals(Arrays.asList(3L), util.getPersonneIdListASupprimerPhy());
    }
}
