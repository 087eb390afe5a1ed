package org.valnorex.socle.core.dto;

import java.io.Serializable;

/**
 * Stand-in for the platform's core module, which cannot be had: the base class of every DTO.
 */
public class Dto implements Serializable {

    private static final long serialVersionUID = 1L;
}
