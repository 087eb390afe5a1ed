package org.valnorex.socle.api.annuaire.dto;

import java.util.List;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class CategorieDisciplineDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private Long disciplineId;
    private String libelle;
    private Long etablissementId;
    private List<DisciplineDto> disciplineDtoList;

    public Long getDisciplineId() {
        return disciplineId;
    }

    public void setDisciplineId(Long disciplineId) {
        this.disciplineId = disciplineId;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }

    public List<DisciplineDto> getDisciplineDtoList() {
        return disciplineDtoList;
    }

    public void setDisciplineDtoList(List<DisciplineDto> disciplineDtoList) {
        this.disciplineDtoList = disciplineDtoList;
    }
}
