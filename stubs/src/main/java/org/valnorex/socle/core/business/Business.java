package org.valnorex.socle.core.business;

/**
 * Stand-in for the platform's core module, which cannot be had: the base class of business classes.
 */
public class Business {
}
