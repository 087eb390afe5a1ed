package org.valnorex.socle.api.admin.business.reference;

/**
 * Stand-in for the platform's admin module, which cannot be had: the base class of this module's business classes.
 */
public class Business extends org.valnorex.socle.core.business.Business {
}
