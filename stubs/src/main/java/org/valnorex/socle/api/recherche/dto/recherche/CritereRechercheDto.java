package org.valnorex.socle.api.recherche.dto.recherche;

/**
 * Stand-in for the platform's recherche (search) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class CritereRechercheDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

}
