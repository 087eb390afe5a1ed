/*
 * Empty subclass that gives this package its own Dto type, inheriting everything from the core
 * Dto.
 */
package org.valnorex.socle.api.portail.dto.reference;

public class Dto extends org.valnorex.socle.core.dto.Dto {
	
}
