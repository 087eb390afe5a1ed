/*
 * Checks the referential business bean against rows the test writes into the shared store: a class
 * and a teaching group found by their label, and a pupil's subjects found through the pupil's
 * class. The tables "classes", "groupesEnseignement", "matieres" and "eleves" are filled before
 * any call, so every assertion reads back what this method wrote.
 */
package org.valnorex.socle.api.portail.business.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.valnorex.socle.api.portail.business.impl.EtablissementPortailBusinessImplTest.classe;
import static org.valnorex.socle.api.portail.business.impl.EtablissementPortailBusinessImplTest.libelles;
import static org.valnorex.socle.api.portail.business.impl.EtablissementPortailBusinessImplTest.matiere;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.GroupeDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.portail.business.ReferentielPortailBusiness;
import org.valnorex.socle.api.portail.support.ContexteTest;

/**
 * Classes and teaching groups by code, a pupil's subjects.
 */
class ReferentielPortailBusinessImplTest extends ContexteTest {

    @Test
    void classeEtGroupeParCodeEtMatieresDUnEleve() throws Exception {
        ReferentielPortailBusiness referentielPortailBusiness = bean("referentielPortailBusiness", ReferentielPortailBusiness.class);
        // Class 2 is built with 42 as its last argument, the same number the STI subject gets as
        // its mef id below; the subject assertion relies on that pairing.
        store.table("classes").addAll(Arrays.asList(classe(1L, "2nde A", 1L, 41L), classe(2L, "1ere STI", 1L, 42L)));
        GroupeDto groupeDto = new GroupeDto();
        groupeDto.setGroupeId(7L);
        groupeDto.setLibelle("2A-ANG1");
        store.table("groupesEnseignement").add(groupeDto);
        MatiereDto maths = matiere(51L, "Mathématiques", 1L);
        maths.setMefId(41L);
        MatiereDto sti = matiere(52L, "Sciences de l'ingénieur", 1L);
        sti.setMefId(42L);
        store.table("matieres").addAll(Arrays.asList(maths, sti));
        // Pupil 12 belongs to class 2, which links it to the mef id 42 subject only.
        EleveDto eleveDto = new EleveDto();
        eleveDto.setPersonneId(12L);
        eleveDto.setClasseId(2L);
        store.table("eleves").add(eleveDto);

        // The lookup matches on the class label; an unknown label gives null rather than an
        // exception.
        assertEquals(2L, referentielPortailBusiness.getClasseParValeur("1ere STI").getClasseId());
        assertNull(referentielPortailBusiness.getClasseParValeur("3e Z"));
        assertEquals(7L, referentielPortailBusiness.getGroupeEnseignementParValeur("2A-ANG1").getGroupeId());
        // Pupil 12 gets only the subject of mef id 42; maths, with mef id 41, is left out.
        assertEquals(List.of("Sciences de l'ingénieur"), libelles(referentielPortailBusiness.getMatiereParEleve(12L), MatiereDto::getLibelle));
        // An unknown pupil gives an empty list, not null.
        assertEquals(List.of(), referentielPortailBusiness.getMatiereParEleve(99L));
    }
}
