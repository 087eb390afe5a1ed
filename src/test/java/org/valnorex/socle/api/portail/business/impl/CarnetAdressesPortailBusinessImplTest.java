/*
 * Exercises the address-book business bean against distribution lists in the store's
 * "listesDiffusion" table, which the tests read back directly to see what each call changed.
 * peupler reseeds that table before every test. The tests then cover creation, update, member
 * replacement and deletion, the reads with and without members, and the clean-ups by user or by
 * creator. The helpers reduce stored lists to plain id lists so that results compare with List.of
 * values.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.valnorex.socle.api.portail.business.impl.DroitGroupePortailBusinessImplTest.liste;
import static org.valnorex.socle.api.portail.business.impl.EtablissementPortailBusinessImplTest.libelles;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.ListeDiffusionDto;
import org.valnorex.socle.api.annuaire.dto.RelListeDiffusionUtilisateurDto;
import org.valnorex.socle.api.portail.business.CarnetAdressesPortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteTest;

/**
 * Distribution lists of the address book (owners 11 and 14).
 */
class CarnetAdressesPortailBusinessImplTest extends ContexteTest {

    /**
     * Looked up afresh from the test context before each test.
     */
    private CarnetAdressesPortailBusiness carnetAdressesPortailBusiness;

    @BeforeEach
    void peupler() {
        carnetAdressesPortailBusiness = bean("carnetAdressesPortailBusiness", CarnetAdressesPortailBusiness.class);
        // Lists 302 and 304 are created by 11 and 306 by 14; user 15 is a member of 302 and 306,
        // which the "containing user" and clean-up checks rely on.
        store.table("listesDiffusion").addAll(Arrays.asList(liste(302, "Mes collègues", 11, 14L, 15L), liste(304, "Parents 3A", 11, 13L),
                liste(306, "Contacts direction", 14, 11L, 15L)));
    }

    @Test
    void creerModifierEtSupprimerUneListe() throws Exception {
        GroupeAdminDto groupeAdminDto = new GroupeAdminDto();
        groupeAdminDto.setGroupeId(310L);
        GroupeScolariteDto groupeScolariteDto = new GroupeScolariteDto();
        groupeScolariteDto.setGroupeId(313L);
        // Groups 310 and 313 raise the highest known id to 313, above every list id, so the
        // expected new id is 314 rather than one taken from the lists alone.
        store.table("groupesAdmin").add(groupeAdminDto);
        store.table("groupesScolarite").add(groupeScolariteDto);
        ListeDiffusionDto nouvelle = new ListeDiffusionDto();
        nouvelle.setLibelleStr("Sortie");
        nouvelle.setCreateurId(11L);
        // The next even id above every group and list id.
        assertEquals(314L, carnetAdressesPortailBusiness.ajouterListeDiffusionDto(nouvelle));
        // Carries only the id and the new label; the label check below shows that the update finds
        // the stored list by that id.
        ListeDiffusionDto modification = new ListeDiffusionDto();
        modification.setListeId(314L);
        modification.setLibelleStr("Sortie au musée");
        carnetAdressesPortailBusiness.modifierListeDiffusionDto(modification);
        carnetAdressesPortailBusiness.modifierUtilisateurListDansListeDiffusion(314L, List.of(12L, 13L));
        ListeDiffusionDto stockee = stockee(314L);
        assertEquals("Sortie au musée", stockee.getLibelleStr());
        assertEquals(List.of(12L, 13L), membres(stockee));
        // A second call replaces the whole member set instead of adding to it, so [12, 13] becomes
        // [14].
        carnetAdressesPortailBusiness.modifierUtilisateurListDansListeDiffusion(314L, List.of(14L));
        assertEquals(List.of(14L), membres(stockee(314L)));
        // An update aimed at an id with no stored list is expected to pass without error and leave
        // the table as it was, as the final assertion shows.
        modification.setListeId(999L);
        carnetAdressesPortailBusiness.modifierListeDiffusionDto(modification);
        carnetAdressesPortailBusiness.supprimerListeDiffusionParId(314L);
        assertEquals(List.of(302L, 304L, 306L), listeIds(store.table("listesDiffusion")));
    }

    @Test
    void lireLesListes() throws Exception {
        // "COLL" matches "Mes collègues", so the keyword filter ignores case; only lists created
        // by 11 are searched, and this plain read leaves the member list null.
        List<ListeDiffusionDto> sansMembres = carnetAdressesPortailBusiness.getListeDiffusionDtoListe(11L, null, "COLL");
        assertEquals(List.of("Mes collègues"), libelles(sansMembres, ListeDiffusionDto::getLibelleStr));
        assertNull(sansMembres.get(0).getRelListeDiffusionUtilisateurDtoList());
        assertEquals(List.of(302L, 304L), listeIds(carnetAdressesPortailBusiness.getListeDiffusionDtoListe(11L, null, null)));
        assertEquals("Parents 3A", carnetAdressesPortailBusiness.getListeDiffusionDtoParId(304L).getLibelleStr());
        assertNull(carnetAdressesPortailBusiness.getListeDiffusionDtoParId(304L).getRelListeDiffusionUtilisateurDtoList());
        assertNull(carnetAdressesPortailBusiness.getListeDiffusionDtoParId(999L));
        // The result follows the store order, not the request order, and the unknown 999 is
        // skipped.
        assertEquals(List.of(302L, 306L), listeIds(carnetAdressesPortailBusiness.getListeDiffusionDtoParIdList(List.of(306L, 302L, 999L))));
        List<ListeDiffusionDto> avecMembres = carnetAdressesPortailBusiness.getListeDiffusionDtoAvecUtilisateurListe(11L, null, null);
        assertEquals(List.of(List.of(14L, 15L), List.of(13L)), avecMembres.stream().map(CarnetAdressesPortailBusinessImplTest::membres).collect(Collectors.toList()));
        assertEquals(List.of(13L), membres(carnetAdressesPortailBusiness.getListeDiffusionDtoAvecUtilisateurParId(304L)));
        // Lists are found by membership whatever their creator: 302 belongs to 11 and 306 to 14.
        // An unknown user gives an empty list, not null.
        assertEquals(List.of(302L, 306L), listeIds(carnetAdressesPortailBusiness.getListeDiffusionDtoContenantUtilisateurList(15L)));
        assertEquals(List.of(), carnetAdressesPortailBusiness.getListeDiffusionDtoContenantUtilisateurList(99L));
    }

    @Test
    void nettoyerLeCarnetDUnUtilisateur() throws Exception {
        // Removes 15 only from lists created by 11, so 306, created by 14, keeps it.
        carnetAdressesPortailBusiness.supprimerLienUtilisateurEntFiche(11L, 15L);
        assertEquals(List.of(14L), membres(stockee(302L)));
        assertEquals(List.of(11L, 15L), membres(stockee(306L)));
        // Removes 15 from every list, whoever created it.
        carnetAdressesPortailBusiness.supprimerRelListeDiffusionUtilisateurParUtilisateureId(15L);
        assertEquals(List.of(11L), membres(stockee(306L)));
        carnetAdressesPortailBusiness.supprimerListeDiffusionParCreateurId(14L);
        assertEquals(List.of(302L, 304L), listeIds(store.table("listesDiffusion")));
        // A creator with no list deletes nothing, and the two remaining lists stay.
        carnetAdressesPortailBusiness.supprimerListeDiffusionParCreateurId(99L);
        assertEquals(2, store.table("listesDiffusion").size());
    }

    private ListeDiffusionDto stockee(long id) {
        // Reads straight from the store; get() throws NoSuchElementException when no list has the
        // id.
        return store.<ListeDiffusionDto>table("listesDiffusion").stream().filter(l -> l.getListeId() == id).findFirst().get();
    }

    /**
     * Expects the member relations to be filled; on a list read without them, the null list throws
     * a NullPointerException.
     */
    private static List<Long> membres(ListeDiffusionDto listeDiffusionDto) {
        return listeDiffusionDto.getRelListeDiffusionUtilisateurDtoList().stream().map(RelListeDiffusionUtilisateurDto::getUtilisateurId).collect(Collectors.toList());
    }

    private static List<Long> listeIds(List<?> listes) {
        return listes.stream().map(l -> ((ListeDiffusionDto) l).getListeId()).collect(Collectors.toList());
    }
}
