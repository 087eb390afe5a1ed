/*
 * Tests the establishment service over rows added straight to store tables: two porteurs, each
 * with a filename pattern, four establishments spread over two academies and three communes, three
 * of them under CRIF, and two that share cité scolaire 500. Each test calls the service and
 * compares ids, labels or codes as ordered lists, so each expected list also fixes the order the
 * service must return. The static helpers build DTOs with only the fields these lookups filter on.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.dto.AcademieDto;
import org.valnorex.socle.api.annuaire.dto.CategorieDisciplineDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CommuneDto;
import org.valnorex.socle.api.annuaire.dto.DisciplineDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.annuaire.dto.MefDto;
import org.valnorex.socle.api.annuaire.dto.PorteurDto;
import org.valnorex.socle.api.portail.business.EtablissementPortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteTest;

/**
 * Establishments, geography, teaching structure, porteurs and cités scolaires.
 */
class EtablissementPortailBusinessImplTest extends ContexteTest {

    /**
     * Taken from the bean container before each test, so the tests share no state.
     */
    private EtablissementPortailBusiness etablissementPortailBusiness;

    @BeforeEach
    void peupler() {
        etablissementPortailBusiness = bean("etablissementPortailBusiness", EtablissementPortailBusiness.class);
        // The pattern needs a "crif_" prefix and ".xml" ending, so "crif_export.xml" matches it
        // and "export.csv" matches neither porteur.
        PorteurDto crif = porteur("CRIF", "crif_.*\\.xml");
        PorteurDto autre = porteur("AUTRE", "autre_.*");
        store.table("porteurs").addAll(Arrays.asList(crif, autre));
        // Establishments 1 and 2 share academy 10, commune 100 and cité 500, 3 is alone in commune
        // 101 and 4 belongs to AUTRE; each one holds the same PorteurDto object that is stored in
        // "porteurs".
        store.table("etablissements").addAll(Arrays.asList(etab(1, "Lycée Arago", 10L, 100L, 500L, crif),
                etab(2, "Collège Arago", 10L, 100L, 500L, crif), etab(3, "Collège Buffon", 10L, 101L, null, crif),
                etab(4, "Lycée Hugo", 20L, 200L, null, autre)));
        store.table("academies").addAll(Arrays.asList(academie(10L, "Paris"), academie(20L, "Lille")));
        store.table("communes").addAll(Arrays.asList(commune(100L, "Paris 12e"), commune(101L, "Paris 5e"), commune(200L, "Lille")));
    }

    @Test
    void lireEtTrouverDesEtablissements() throws Exception {
        assertEquals("Collège Buffon", etablissementPortailBusiness.getEtablissementDto(3L).getNomCourant());
        assertNull(etablissementPortailBusiness.getEtablissementDto(99L));
        assertTrue(etablissementPortailBusiness.isEtablissementPresent(1L));
        assertFalse(etablissementPortailBusiness.isEtablissementPresent(99L));
        // Lower-case "collège" still finds both Collège rows, and the CRIF filter would drop
        // establishment 4 anyway.
        assertEquals(List.of(2L, 3L), ids(etablissementPortailBusiness.getEtablissementDtoListParNom("collège", "CRIF")));
        assertEquals(List.of(1L, 2L, 3L), ids(etablissementPortailBusiness.getEtablissementDtoList("CRIF")));
        // Academy 10 with commune 100 gives 1 and 2; the overload below also limits the result to
        // the given ids, and 3 drops out because it sits in commune 101.
        assertEquals(List.of(1L, 2L), ids(etablissementPortailBusiness.getEtablissementDtoListByAcademieCommune(10L, 100L, "CRIF")));
        assertEquals(List.of(2L), ids(etablissementPortailBusiness.getEtablissementDtoListByAcademieCommune(10L, 100L, List.of(2L, 3L), "CRIF")));
    }

    @Test
    void communesEtAcademies() throws Exception {
        // The CRIF establishments of academy 10 are in communes 100 and 101; limiting to
        // establishment 3 leaves only 101.
        assertEquals(List.of("Paris 12e", "Paris 5e"), libelles(etablissementPortailBusiness.getCommunesEtablissementDtoListByAcademie(10L, "CRIF"), CommuneDto::getLibelle));
        assertEquals(List.of("Paris 5e"), libelles(etablissementPortailBusiness.getCommunesEtablissementDtoListByAcademie(10L, List.of(3L), "CRIF"), CommuneDto::getLibelle));
        // With a null porteur, establishments 1 and 4 give their two academies in the order of the
        // ids.
        assertEquals(List.of("Paris", "Lille"), libelles(etablissementPortailBusiness.getAcademieDtoListByEtabList(List.of(1L, 4L), null), AcademieDto::getLibelle));
        // Only academy 10 holds CRIF establishments, so Lille is left out.
        assertEquals(List.of("Paris"), libelles(etablissementPortailBusiness.getAcademieActivated("CRIF"), AcademieDto::getLibelle));
        // Commune 200 has only establishment 4, which is in academy 20.
        assertEquals(List.of("Lille"), libelles(etablissementPortailBusiness.getAcademieByCommuneId(200L), AcademieDto::getLibelle));
        assertEquals("Paris 5e", etablissementPortailBusiness.getCommuneDtoParId(101L).getLibelle());
        assertNull(etablissementPortailBusiness.getCommuneDtoParId(999L));
    }

    @Test
    void structurePedagogiqueDUnEtablissement() throws Exception {
        // Establishment 1 gets three classes (mefs 41, 41, 42) and establishment 2 one, so counts
        // and lists for 1 must leave out class 4.
        store.table("classes").addAll(Arrays.asList(classe(1L, "2nde A", 1L, 41L), classe(2L, "2nde B", 1L, 41L),
                classe(3L, "1ere STI", 1L, 42L), classe(4L, "6e A", 2L, 43L)));
        store.table("filieres").addAll(Arrays.asList(filiere(31L, "Générale", 1L), filiere(32L, "Technologique", 1L), filiere(33L, "Collège", 2L)));
        store.table("mefs").addAll(Arrays.asList(mef(41L, "Seconde", 31L, 1L), mef(42L, "Première STI2D", 32L, 1L), mef(43L, "Sixième", 33L, 2L)));
        store.table("matieres").addAll(Arrays.asList(matiere(51L, "Mathématiques", 1L), matiere(52L, "Physique", 1L), matiere(53L, "Français", 2L)));
        store.table("disciplines").addAll(Arrays.asList(discipline(61L, "Mathématiques", "Sciences", 1L),
                discipline(62L, "Lettres", "Humanités", 1L), discipline(63L, "Physique", "Sciences", 1L), discipline(64L, "Histoire", "Humanités", 2L)));

        // An unknown establishment gives 0, not an exception.
        assertEquals(3, etablissementPortailBusiness.getNombreClassesEtablissement(1L));
        assertEquals(0, etablissementPortailBusiness.getNombreClassesEtablissement(99L));
        assertEquals(List.of("2nde A", "2nde B", "1ere STI"), libelles(etablissementPortailBusiness.getClasseListByEtablissement(1L), ClasseDto::getLibelle));
        assertEquals(List.of("2nde A", "2nde B"), libelles(etablissementPortailBusiness.getClasseListParMef(1L, 41L), ClasseDto::getLibelle));
        assertEquals(List.of("Générale", "Technologique"), libelles(etablissementPortailBusiness.getFiliereListParEtablissement(1L), FiliereDto::getLibelle));
        // Filière 32 of establishment 1 holds only mef 42.
        assertEquals(List.of("Première STI2D"), libelles(etablissementPortailBusiness.getDivisionListParFiliere(1L, 32L), MefDto::getLibelle));
        assertEquals(List.of("Mathématiques", "Physique"), libelles(etablissementPortailBusiness.getMatiereDtoList(1L), MatiereDto::getLibelle));
        // Disciplines come back grouped by category, in order of first appearance: Sciences (61,
        // 63), then Humanités (62); discipline 64 belongs to establishment 2 and is left out.
        List<CategorieDisciplineDto> categories = etablissementPortailBusiness.getDisciplineDtoList(1L);
        assertEquals(List.of("Sciences", "Humanités"), libelles(categories, CategorieDisciplineDto::getLibelle));
        assertEquals(List.of("Mathématiques", "Physique"), libelles(categories.get(0).getDisciplineDtoList(), DisciplineDto::getLibelle));
    }

    @Test
    void porteurs() throws Exception {
        assertEquals("AUTRE", etablissementPortailBusiness.getPorteurDto("AUTRE").getCode());
        assertNull(etablissementPortailBusiness.getPorteurDto("INCONNU"));
        // The file name is matched against each porteur's pattern; a name that matches none gives
        // null.
        assertEquals("CRIF", etablissementPortailBusiness.getPorteurDtoParRegExp("crif_export.xml").getCode());
        assertNull(etablissementPortailBusiness.getPorteurDtoParRegExp("export.csv"));
        assertEquals(List.of("CRIF", "AUTRE"), libelles(etablissementPortailBusiness.getPorteurDtoList(), PorteurDto::getCode));
    }

    @Test
    void citesScolaires() throws Exception {
        // Only CRIF establishments that have a cité id appear in the map, so 3 (null cité) and 4
        // (AUTRE) are absent.
        assertEquals(Map.of(1L, 500L, 2L, 500L), etablissementPortailBusiness.getEtablissementIdAvecCiteScolaireId("CRIF"));
        // The ids of the establishment's cité include the establishment itself; no cité and an
        // unknown id both give an empty list.
        assertEquals(List.of(1L, 2L), etablissementPortailBusiness.getIdsCiteScolaireById(2L));
        assertEquals(List.of(), etablissementPortailBusiness.getIdsCiteScolaireById(3L));
        assertEquals(List.of(), etablissementPortailBusiness.getIdsCiteScolaireById(99L));
    }

    /**
     * Maps each element through the given getter, keeping the list order so the assertions also
     * check ordering.
     */
    static <T> List<String> libelles(List<T> liste, Function<T, String> libelle) {
        return liste.stream().map(libelle).collect(Collectors.toList());
    }

    /**
     * Reduces a result to establishment ids in order.
     */
    static List<Long> ids(List<EtablissementDto> etablissementDtoList) {
        return etablissementDtoList.stream().map(EtablissementDto::getEtablissementId).collect(Collectors.toList());
    }

    /**
     * A porteur with just the code and the pattern used by the regex lookup.
     */
    static PorteurDto porteur(String code, String regExp) {
        PorteurDto porteurDto = new PorteurDto();
        porteurDto.setCode(code);
        porteurDto.setRegExp(regExp);
        return porteurDto;
    }

    /**
     * Sets only the fields that the lookups above filter or return; citeScolaireId may be null for
     * an establishment without a cité.
     */
    static EtablissementDto etab(long id, String nom, Long academieId, Long communeId, Long citeScolaireId, PorteurDto porteurDto) {
        EtablissementDto etablissementDto = new EtablissementDto();
        etablissementDto.setEtablissementId(id);
        etablissementDto.setNomCourant(nom);
        etablissementDto.setAcademieId(academieId);
        etablissementDto.setCommuneId(communeId);
        etablissementDto.setCiteScolaireId(citeScolaireId);
        etablissementDto.setPorteurDto(porteurDto);
        return etablissementDto;
    }

    private static AcademieDto academie(Long id, String libelle) {
        AcademieDto academieDto = new AcademieDto();
        academieDto.setId(id);
        academieDto.setLibelle(libelle);
        return academieDto;
    }

    private static CommuneDto commune(Long id, String libelle) {
        CommuneDto communeDto = new CommuneDto();
        communeDto.setCommuneId(id);
        communeDto.setLibelle(libelle);
        return communeDto;
    }

    /**
     * Classe, mef and matière rows each carry their establishment id, which is what the
     * per-establishment queries filter on.
     */
    static ClasseDto classe(Long id, String libelle, Long etablissementId, Long mefId) {
        ClasseDto classeDto = new ClasseDto();
        classeDto.setClasseId(id);
        classeDto.setLibelle(libelle);
        classeDto.setEtablissementId(etablissementId);
        classeDto.setMefId(mefId);
        return classeDto;
    }

    private static FiliereDto filiere(Long id, String libelle, Long etablissementId) {
        FiliereDto filiereDto = new FiliereDto();
        filiereDto.setFiliereId(id);
        filiereDto.setLibelle(libelle);
        filiereDto.setEtablissementId(etablissementId);
        return filiereDto;
    }

    static MefDto mef(Long id, String libelle, Long filiereId, Long etablissementId) {
        MefDto mefDto = new MefDto();
        mefDto.setMefId(id);
        mefDto.setLibelle(libelle);
        mefDto.setFiliereId(filiereId);
        mefDto.setEtablissementId(etablissementId);
        return mefDto;
    }

    static MatiereDto matiere(Long id, String libelle, Long etablissementId) {
        MatiereDto matiereDto = new MatiereDto();
        matiereDto.setMatiereId(id);
        matiereDto.setLibelle(libelle);
        matiereDto.setEtablissementId(etablissementId);
        return matiereDto;
    }

    /**
     * The categorie string is what getDisciplineDtoList groups by.
     */
    private static DisciplineDto discipline(Long id, String libelle, String categorie, Long etablissementId) {
        DisciplineDto disciplineDto = new DisciplineDto();
        disciplineDto.setDisciplineId(id);
        disciplineDto.setLibelle(libelle);
        disciplineDto.setCategorie(categorie);
        disciplineDto.setEtablissementId(etablissementId);
        return disciplineDto;
    }
}
