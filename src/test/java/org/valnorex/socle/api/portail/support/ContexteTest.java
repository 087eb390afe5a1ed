package org.valnorex.socle.api.portail.support;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.context.ApplicationContext;
import org.valnorex.socle.api.portail.util.SpringFactory;
import org.valnorex.socle.bouchon.Store;

/**
 * Base of the tests: the Spring context that SpringFactory loads, with an emptied store before each test.
 */
public abstract class ContexteTest {

    protected ApplicationContext contexte;

    protected Store store;

    @BeforeEach
    void viderStore() {
        contexte = SpringFactory.getInstance().getClassPathXmlApplicationContext();
        store = contexte.getBean("store", Store.class);
        store.vider();
    }

    protected <T> T bean(String nom, Class<T> type) {
        return contexte.getBean(nom, type);
    }
}
