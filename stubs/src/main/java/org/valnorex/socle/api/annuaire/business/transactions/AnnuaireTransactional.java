package org.valnorex.socle.api.annuaire.business.transactions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a marker of transactional business methods; no transaction manager runs here.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AnnuaireTransactional {
}
