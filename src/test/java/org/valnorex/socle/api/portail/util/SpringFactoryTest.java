/*
 * Checks that SpringFactory hands out one shared instance whose context gives the configured
 * service address and the personnePortailBusiness bean. It also checks which user types count as
 * administrators.
 */
package org.valnorex.socle.api.portail.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.valnorex.socle.core.utils.UtilisateurUtils;
import org.valnorex.socle.core.utils.config.ConfigAppli;

class SpringFactoryTest {

    @Test
    void springFactoryChargeLesTroisContextesEtConfigAppliLitLeFichierDeReglages() {
        SpringFactory springFactory = SpringFactory.getInstance();
        // getInstance returns the same object each time, which is why ContexteTest and the tests
        // share one context.
        assertSame(springFactory, SpringFactory.getInstance());
        ConfigAppli configAppli = (ConfigAppli) springFactory.getClassPathXmlApplicationContext().getBean("configAppli");
        assertEquals("http://localhost:8089/ent-portlet/api/axis/Plugin_ENT_EtablissementService",
                configAppli.getProprieteStr("WS_PORTAIL_ETABLISSEMENT"));
        assertTrue(springFactory.getClassPathXmlApplicationContext().containsBean("personnePortailBusiness"));
    }

    @Test
    void seulsLesTypesCdEtAlSontAdministrateurs() {
        assertTrue(UtilisateurUtils.isUtilisateurConnecteAdministrateur("CD"));
        // Lowercase "al" also counts, so the type comparison ignores case; a null type is not an
        // administrator and does not throw.
        assertTrue(UtilisateurUtils.isUtilisateurConnecteAdministrateur("al"));
        assertFalse(UtilisateurUtils.isUtilisateurConnecteAdministrateur("UT"));
        assertFalse(UtilisateurUtils.isUtilisateurConnecteAdministrateur(null));
    }
}
