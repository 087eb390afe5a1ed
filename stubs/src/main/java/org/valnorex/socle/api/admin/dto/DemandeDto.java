package org.valnorex.socle.api.admin.dto;

import java.sql.Time;
import java.util.Date;

/**
 * Stand-in for the platform's admin module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class DemandeDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

    private Date dateCreation;
    private PersonnesProfsDto demandeurDto;
    private String etablissement;
    private org.valnorex.socle.api.admin.dto.EtablissementDto etablissementDto;
    private Long id;
    private Long intervenant;
    private boolean jira;
    private ProfilDto moyenReceptionDemandeDto;
    private ProfilDto priorite;
    private String probleme;
    private Date receptionDt;
    private Date receptionDtFull;
    private Time receptionTime;
    private String resume;
    private ProfilDto serviceDemandeDto;
    private String serviceDemandeStr;
    private ProfilDto typeDemandeDto;

    public Date getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(Date dateCreation) {
        this.dateCreation = dateCreation;
    }

    public PersonnesProfsDto getDemandeurDto() {
        return demandeurDto;
    }

    public void setDemandeurDto(PersonnesProfsDto demandeurDto) {
        this.demandeurDto = demandeurDto;
    }

    public String getEtablissement() {
        return etablissement;
    }

    public void setEtablissement(String etablissement) {
        this.etablissement = etablissement;
    }

    public org.valnorex.socle.api.admin.dto.EtablissementDto getEtablissementDto() {
        return etablissementDto;
    }

    public void setEtablissementDto(org.valnorex.socle.api.admin.dto.EtablissementDto etablissementDto) {
        this.etablissementDto = etablissementDto;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIntervenant() {
        return intervenant;
    }

    public void setIntervenant(Long intervenant) {
        this.intervenant = intervenant;
    }

    public boolean isJira() {
        return jira;
    }

    public void setJira(boolean jira) {
        this.jira = jira;
    }

    public ProfilDto getMoyenReceptionDemandeDto() {
        return moyenReceptionDemandeDto;
    }

    public void setMoyenReceptionDemandeDto(ProfilDto moyenReceptionDemandeDto) {
        this.moyenReceptionDemandeDto = moyenReceptionDemandeDto;
    }

    public ProfilDto getPriorite() {
        return priorite;
    }

    public void setPriorite(ProfilDto priorite) {
        this.priorite = priorite;
    }

    public String getProbleme() {
        return probleme;
    }

    public void setProbleme(String probleme) {
        this.probleme = probleme;
    }

    public Date getReceptionDt() {
        return receptionDt;
    }

    public void setReceptionDt(Date receptionDt) {
        this.receptionDt = receptionDt;
    }

    public Date getReceptionDtFull() {
        return receptionDtFull;
    }

    public void setReceptionDtFull(Date receptionDtFull) {
        this.receptionDtFull = receptionDtFull;
    }

    public Time getReceptionTime() {
        return receptionTime;
    }

    public void setReceptionTime(Time receptionTime) {
        this.receptionTime = receptionTime;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public ProfilDto getServiceDemandeDto() {
        return serviceDemandeDto;
    }

    public void setServiceDemandeDto(ProfilDto serviceDemandeDto) {
        this.serviceDemandeDto = serviceDemandeDto;
    }

    public String getServiceDemandeStr() {
        return serviceDemandeStr;
    }

    public void setServiceDemandeStr(String serviceDemandeStr) {
        this.serviceDemandeStr = serviceDemandeStr;
    }

    public ProfilDto getTypeDemandeDto() {
        return typeDemandeDto;
    }

    public void setTypeDemandeDto(ProfilDto typeDemandeDto) {
        this.typeDemandeDto = typeDemandeDto;
    }
}
