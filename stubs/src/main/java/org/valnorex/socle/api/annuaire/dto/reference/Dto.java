package org.valnorex.socle.api.annuaire.dto.reference;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the base class of this module's DTOs.
 */
public class Dto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;
}
