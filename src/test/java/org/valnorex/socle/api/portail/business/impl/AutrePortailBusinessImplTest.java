/*
 * Tests the guest facade on two establishments of different porteurs: guest 1 in both, guest 2 in
 * 10 only, and guest 3 in 20, logically deleted. The tests cover reading and searching guests,
 * account and visibility updates, and attaching guests to or detaching them from establishments,
 * including the administration groups of the establishment and of its porteur.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.dto.AutreDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.portail.business.AutrePortailBusiness;
import org.valnorex.socle.api.portail.business.PersonnePortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteAnnuaire;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

class AutrePortailBusinessImplTest extends ContexteAnnuaire {

    private AutrePortailBusiness invites;

    @BeforeEach
    void donnees() {
        invites = bean("autrePortailBusiness", AutrePortailBusiness.class);
        // Establishments 10 and 20 belong to different porteurs (P1 and P2), so searches by
        // porteur separate them.
        etablissement(10, "P1");
        etablissement(20, "P2");
        invite(1, "Dupont", 10, 20);
        invite(2, "Durand", 10);
        // The guest record and the person record each carry a deletion date, so both are set.
        invite(3, "Martin", 20).setDateSuppression(new Date());
        this.<PersonneDto>stocke("personnes", 3).setDateSuppression(new Date());
    }

    @Test
    void lireEtTrouverDesInvites() throws Exception {
        assertEquals("Durand", invites.getAutreDtoParId(2L).getNomUsage());
        assertNull(invites.getAutreDtoParId(99L));
        // Guest 3, deleted and attached to 20 only, is not among the guests of 10.
        assertEquals(Arrays.asList(1L, 2L), ids(invites.getAutreDtoListParEtablissement(10L)));
        // On porteur P2, the name search with "d" finds Dupont but not Durand, whose only
        // establishment is on P1.
        assertEquals(Arrays.asList(1L), ids(invites.getAutreDtoListParNom("d", "P2")));
        // The overload with the deletion flag is the implementation's own.
        assertEquals(Arrays.asList(1L, 3L), ids(bean("autrePortailBusiness", AutrePortailBusinessImpl.class).getAutreDtoListParNom(null, true, "P2")));
        // The flag decides whether deleted guests are included: with true, deleted Martin is
        // found; with false, nothing is.
        assertEquals(Arrays.asList(3L), ids(invites.getAutreDtoListParNomParEtablissement("m", 20L, true)));
        assertTrue(invites.getAutreDtoListParNomParEtablissement("m", 20L, false).isEmpty());
        assertEquals(Arrays.asList(10L, 20L), invites.getEtablissementListParIdAutre(1L));
        assertTrue(invites.getEtablissementListParIdAutre(99L).isEmpty());
        // The deleted guest is not counted, leaving only guest 1 in 20.
        assertEquals(1, invites.getNombreAutresParEtablissement(20L));
        CriteresRechercheAnnuaireDto criteres = new CriteresRechercheAnnuaireDto();
        criteres.setEtablissementId(10L);
        criteres.setPrenom("pdur");
        // The search and the count use the same criteria, so both find guest 2 alone.
        assertEquals(Arrays.asList(2L), ids(invites.rechercheInviteDtoList(criteres)));
        assertEquals(1, invites.rechercheNombreInvite(criteres));
    }

    @Test
    void mettreAJourLeCompteEtLaVisibiliteDeLInvite() throws Exception {
        invites.majMonCompteInvite(monCompte(1, "1"));
        invites.majVisibiliteInfosPersonnelles(visibilite(2));
        AutreDto dupont = stocke("autres", 1);
        assertEquals(Arrays.asList("alias-1", "mp-1", "mail-1", "redir-1", "q-1", "r-1", "tel-1", "port-1", "pro-1", "photo-1"),
                Arrays.asList(dupont.getAlias(), dupont.getMotPasse(), dupont.getEmail(), dupont.getEmailRedirection(), dupont.getQuestionSecrete(),
                        dupont.getReponseSecrete(), dupont.getTelephonePersonnel(), dupont.getTelephonePortable(), dupont.getTelephoneProfessionnel(),
                        dupont.getPhoto()));
        AutreDto durand = stocke("autres", 2);
        // visibilite(2) sets one value per audience, 1 to 5 in this order.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), Arrays.asList(durand.getPersoDataVisibleEleve(), durand.getPersoDataVisibleEnseignant(),
                durand.getPersoDataVisibleNonEnseign(), durand.getPersoDataVisiblePersreleleve(), durand.getPersoDataVisibleInvite()));
        // Updating visibility leaves guest 2's alias unset.
        assertNull(durand.getAlias());
        PersonnePortailBusiness personnes = bean("personnePortailBusiness", PersonnePortailBusiness.class);
        assertTrue(personnes.authenticate("l1", "mp-1"));
        assertFalse(personnes.authenticate("l1", "mp1"));
        // A null account changes nothing: guest 1 keeps the alias just set.
        invites.majMonCompteInvite(null);
        assertEquals("alias-1", this.<AutreDto>stocke("autres", 1).getAlias());
        // Here an unknown guest's NullPointerException arrives wrapped in a
        // ServiceTechniqueException.
        ServiceTechniqueException ste = assertThrows(ServiceTechniqueException.class, () -> invites.majVisibiliteInfosPersonnelles(visibilite(99)));
        assertInstanceOf(NullPointerException.class, ste.getCause());
    }

    @Test
    void rattacherUnInviteAUnEtablissement() throws Exception {
        // Unknown guest: created, then attached.
        invites.ajoutInviteEtab(9L, 20L);
        assertEquals(9L, invites.getAutreDtoParId(9L).getPersonneId());
        assertEquals(Arrays.asList(20L), invites.getEtablissementListParIdAutre(9L));
        // Active guest: attached, once only.
        invites.ajoutInviteEtab(2L, 20L);
        invites.ajoutInviteEtab(2L, 20L);
        assertEquals(Arrays.asList(10L, 20L), invites.getEtablissementListParIdAutre(2L));
    }

    @Test
    void unInviteSupprimeEstDetacheDeToutPuisRestaurePuisRattache() throws Exception {
        // Deleted guest 3 starts in the local group of 20 and in the extended group of P2.
        GroupeAdminDto local = groupeAdmin(202, 20L, null, 3L, 1L);
        GroupeAdminDto etendu = groupeAdmin(204, null, "P2", 3L);
        // Attaching the deleted guest to 10 replaces its old link to 20, removes it from both
        // groups and clears the deletion date on both of its records.
        invites.ajoutInviteEtab(3L, 10L);
        assertEquals(Arrays.asList(10L), invites.getEtablissementListParIdAutre(3L));
        assertEquals(Arrays.asList(1L), local.getMembreIdList());
        assertTrue(etendu.getMembreIdList().isEmpty());
        assertNull(invites.getAutreDtoParId(3L).getDateSuppression());
        assertNull(this.<PersonneDto>stocke("personnes", 3).getDateSuppression());
    }

    @Test
    void detacherUnInviteOuLeSupprimerLogiquement() throws Exception {
        // Guest 1 is in the local groups of 10 and 20 and in the extended group of P2, so the
        // checks below show which of these follow the removed link.
        GroupeAdminDto local10 = groupeAdmin(202, 10L, null, 1L);
        GroupeAdminDto local20 = groupeAdmin(204, 20L, null, 1L, 2L);
        GroupeAdminDto etendu = groupeAdmin(206, null, "P2", 1L);
        // Two links: only the one asked is undone, with the groups of its porteur.
        invites.suppInviteEtab(1L, 20L);
        assertEquals(Arrays.asList(10L), invites.getEtablissementListParIdAutre(1L));
        assertEquals(Arrays.asList(Arrays.asList(1L), Arrays.asList(2L), Arrays.asList()),
                Arrays.asList(local10.getMembreIdList(), local20.getMembreIdList(), etendu.getMembreIdList()));
        assertNull(invites.getAutreDtoParId(1L).getDateSuppression());
        // One link: the guest is deleted logically and keeps its link.
        invites.suppInviteEtab(2L, 10L);
        assertNotNull(invites.getAutreDtoParId(2L).getDateSuppression());
        assertEquals(Arrays.asList(10L), invites.getEtablissementListParIdAutre(2L));
        // Unknown guest: nothing to change.
        invites.suppInviteEtab(99L, 10L);
        assertNull(invites.getAutreDtoParId(99L));
    }
}
