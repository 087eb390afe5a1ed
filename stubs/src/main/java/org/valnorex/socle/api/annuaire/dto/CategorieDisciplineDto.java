package org.valnorex.socle.api.annuaire.dto;

import java.util.List;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class CategorieDisciplineDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;
    private String libelle;
    private List<DisciplineDto> disciplineDtoList;

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public List<DisciplineDto> getDisciplineDtoList() {
        return disciplineDtoList;
    }

    public void setDisciplineDtoList(List<DisciplineDto> disciplineDtoList) {
        this.disciplineDtoList = disciplineDtoList;
    }
}
