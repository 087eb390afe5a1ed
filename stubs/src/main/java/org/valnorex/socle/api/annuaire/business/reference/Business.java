package org.valnorex.socle.api.annuaire.business.reference;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the base class of this module's business classes.
 */
public class Business extends org.valnorex.socle.core.business.Business {
}
