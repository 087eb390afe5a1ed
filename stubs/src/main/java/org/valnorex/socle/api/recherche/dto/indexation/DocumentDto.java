package org.valnorex.socle.api.recherche.dto.indexation;

/**
 * Stand-in for the platform's recherche (search) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class DocumentDto extends org.valnorex.socle.api.recherche.dto.ElementIndexeDto {

    private static final long serialVersionUID = 1L;

}
