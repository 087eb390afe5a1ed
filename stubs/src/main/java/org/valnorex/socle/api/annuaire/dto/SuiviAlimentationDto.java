package org.valnorex.socle.api.annuaire.dto;

import java.util.Date;
import org.valnorex.socle.api.annuaire.util.TypeReferenceEnum;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class SuiviAlimentationDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private AcademieDto academieDto;
    private Long dataIdLg;
    private TypeReferenceEnum dataTable;
    private Date dateSuppressionPhysique;
    private boolean prevuDeSupprimerPhysiquement;

    public AcademieDto getAcademieDto() {
        return academieDto;
    }

    public void setAcademieDto(AcademieDto academieDto) {
        this.academieDto = academieDto;
    }

    public Long getDataIdLg() {
        return dataIdLg;
    }

    public void setDataIdLg(Long dataIdLg) {
        this.dataIdLg = dataIdLg;
    }

    public TypeReferenceEnum getDataTable() {
        return dataTable;
    }

    public void setDataTable(TypeReferenceEnum dataTable) {
        this.dataTable = dataTable;
    }

    public Date getDateSuppressionPhysique() {
        return dateSuppressionPhysique;
    }

    public void setDateSuppressionPhysique(Date dateSuppressionPhysique) {
        this.dateSuppressionPhysique = dateSuppressionPhysique;
    }

    public boolean isPrevuDeSupprimerPhysiquement() {
        return prevuDeSupprimerPhysiquement;
    }

    public void setPrevuDeSupprimerPhysiquement(boolean prevuDeSupprimerPhysiquement) {
        this.prevuDeSupprimerPhysiquement = prevuDeSupprimerPhysiquement;
    }
}
