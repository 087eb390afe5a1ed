/*
 * Holds a schooling group; the group type starts as "GROUPE_SCOLARITE" until it is set, the other
 * fields start null, and the member id list is stored and returned by reference.
 */
package org.valnorex.socle.api.annuaire.dto;

import java.util.List;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class GroupeScolariteDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;
    private Long groupeId;
    private String titre;
    private String typeGroupe = "GROUPE_SCOLARITE";
    private String typeGroupeScolarite;
    private org.valnorex.socle.api.annuaire.dto.EtablissementDto etablissementDto;
    private String fonction;
    private String discipline;
    private Long disciplineId;
    private List<Long> membreIdList;

    public Long getGroupeId() {
        return groupeId;
    }

    public void setGroupeId(Long groupeId) {
        this.groupeId = groupeId;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public String getTypeGroupe() {
        return typeGroupe;
    }

    public void setTypeGroupe(String typeGroupe) {
        this.typeGroupe = typeGroupe;
    }

    public String getTypeGroupeScolarite() {
        return typeGroupeScolarite;
    }

    public void setTypeGroupeScolarite(String typeGroupeScolarite) {
        this.typeGroupeScolarite = typeGroupeScolarite;
    }

    public org.valnorex.socle.api.annuaire.dto.EtablissementDto getEtablissementDto() {
        return etablissementDto;
    }

    public void setEtablissementDto(org.valnorex.socle.api.annuaire.dto.EtablissementDto etablissementDto) {
        this.etablissementDto = etablissementDto;
    }

    public String getFonction() {
        return fonction;
    }

    public void setFonction(String fonction) {
        this.fonction = fonction;
    }

    public String getDiscipline() {
        return discipline;
    }

    public void setDiscipline(String discipline) {
        this.discipline = discipline;
    }

    public Long getDisciplineId() {
        return disciplineId;
    }

    public void setDisciplineId(Long disciplineId) {
        this.disciplineId = disciplineId;
    }

    public List<Long> getMembreIdList() {
        return membreIdList;
    }

    public void setMembreIdList(List<Long> membreIdList) {
        this.membreIdList = membreIdList;
    }
}
