package org.valnorex.socle.api.annuaire.dto;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class RelClasseEnseignantDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;
    private Long enseignantId;
    private Long etablissementId;
    private Long classeId;
    private Boolean enseignant;
    private Boolean profPrincipal;
    private MefDto mefDto;

    public Long getEnseignantId() {
        return enseignantId;
    }

    public void setEnseignantId(Long enseignantId) {
        this.enseignantId = enseignantId;
    }

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }

    public Long getClasseId() {
        return classeId;
    }

    public void setClasseId(Long classeId) {
        this.classeId = classeId;
    }

    public Boolean getEnseignant() {
        return enseignant;
    }

    public void setEnseignant(Boolean enseignant) {
        this.enseignant = enseignant;
    }

    public Boolean getProfPrincipal() {
        return profPrincipal;
    }

    public void setProfPrincipal(Boolean profPrincipal) {
        this.profPrincipal = profPrincipal;
    }

    public MefDto getMefDto() {
        return mefDto;
    }

    public void setMefDto(MefDto mefDto) {
        this.mefDto = mefDto;
    }
}
