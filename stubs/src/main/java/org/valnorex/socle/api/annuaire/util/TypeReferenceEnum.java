package org.valnorex.socle.api.annuaire.util;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the kinds of directory
 * record a tracking record refers to.
 */
public enum TypeReferenceEnum {

    REF_ELEVE,
    REF_PERSEDUCNAT,
    REF_PERSRELATION,
    REF_AUTRE,
    REF_ADMINISTRATEUR
}
