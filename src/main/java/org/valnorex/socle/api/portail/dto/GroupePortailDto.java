/*
 * Carries what the portal needs to show one group: its type and id, its establishment and porteur
 * as nested Dtos, a title and a description. For school groups it adds a scolarite type and label
 * and id pairs for function, filiere, mef, classe, discipline and teaching group. Each label has
 * its own Long id field, set separately, and nothing here keeps the two in step. All accessors
 * read or write their fields directly. Apart from groupeLocal, which is explicitly null, no field
 * is initialized, so any getter may return null.
 */
package org.valnorex.socle.api.portail.dto;

import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.PorteurDto;
import org.valnorex.socle.api.annuaire.dto.reference.Dto;

/**
 * Expose les informations nécéssaire au portail sur les groupePersonneDto
 *
 * Les informations avancées sont facultative
 *
 */
public class GroupePortailDto extends Dto {

	private String typeGroupe;

    private Long groupeId;

    /**
     * Stored by reference; the getter returns this same EtablissementDto instance, so edits made
     * through either the caller or this Dto are shared.
     */
    private EtablissementDto etablissementDto;

    /**
     * Same by-reference handling as etablissementDto.
     */
    private PorteurDto porteurDto;

    private String titre;

    /**
     * Kept separate from typeGroupe; the class does not check that the two agree.
     */
    private String typeGroupeScolarite;

    private String description;
    
    /**
     * Label half of a pair with fonctionId; setting one leaves the other unchanged.
     */
    private String fonction;

    private String filiere;

    private String mef;

    private String classe;

    private String discipline;

    private String groupeEnseignement;

    /**
     * Id counterpart of fonction. Setters on either side never update the other.
     */
    private Long fonctionId;

    private Long filiereId;

    private Long mefId;

    private Long classeId;

    private Long disciplineId;

    private Long groupeEnseignementId;

    /**
     * Boolean wrapper left null so "not known" differs from false; unboxing it into a boolean
     * while unset throws NullPointerException.
     */
    private Boolean groupeLocal = null;

	public String getTypeGroupe() {
		return typeGroupe;
	}

	public void setTypeGroupe(String typeGroupe) {
		this.typeGroupe = typeGroupe;
	}

    public Long getGroupeId() {
        return groupeId;
    }

    public void setGroupeId(Long groupeId) {
        this.groupeId = groupeId;
    }

    /**
     * Returns the stored instance, not a copy.
     */
    public EtablissementDto getEtablissementDto() {
        return etablissementDto;
    }

    public void setEtablissementDto(EtablissementDto etablissementDto) {
        this.etablissementDto = etablissementDto;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFonction() {
        return fonction;
    }

    public void setFonction(String fonction) {
        this.fonction = fonction;
    }

    public String getFiliere() {
        return filiere;
    }

    public void setFiliere(String filiere) {
        this.filiere = filiere;
    }

    public String getMef() {
        return mef;
    }

    public void setMef(String mef) {
        this.mef = mef;
    }

    public String getClasse() {
        return classe;
    }

    public void setClasse(String classe) {
        this.classe = classe;
    }

    public String getDiscipline() {
        return discipline;
    }

    public void setDiscipline(String discipline) {
        this.discipline = discipline;
    }

    public String getTypeGroupeScolarite() {
        return typeGroupeScolarite;
    }

    public void setTypeGroupeScolarite(String typeGroupeScolarite) {
        this.typeGroupeScolarite = typeGroupeScolarite;
    }

    public String getGroupeEnseignement() {
        return groupeEnseignement;
    }

    public void setGroupeEnseignement(String groupeEnseignement) {
        this.groupeEnseignement = groupeEnseignement;
    }

    /**
     * May return null, as well as true or false.
     */
    public Boolean getGroupeLocal() {
        return groupeLocal;
    }

    public void setGroupeLocal(Boolean groupeLocal) {
        this.groupeLocal = groupeLocal;
    }

    public Long getFonctionId() {
        return fonctionId;
    }

    public void setFonctionId(Long fonctionId) {
        this.fonctionId = fonctionId;
    }

    public Long getFiliereId() {
        return filiereId;
    }

    public void setFiliereId(Long filiereId) {
        this.filiereId = filiereId;
    }

    public Long getMefId() {
        return mefId;
    }

    public void setMefId(Long mefId) {
        this.mefId = mefId;
    }

    public Long getClasseId() {
        return classeId;
    }

    public void setClasseId(Long classeId) {
        this.classeId = classeId;
    }

    public Long getDisciplineId() {
        return disciplineId;
    }

    public void setDisciplineId(Long disciplineId) {
        this.disciplineId = disciplineId;
    }

    public Long getGroupeEnseignementId() {
        return groupeEnseignementId;
    }

    public void setGroupeEnseignementId(Long groupeEnseignementId) {
        this.groupeEnseignementId = groupeEnseignementId;
    }

    /**
     * Returns the stored PorteurDto itself, not a copy.
     */
    public PorteurDto getPorteurDto() {
        return porteurDto;
    }

    public void setPorteurDto(PorteurDto porteurDto) {
        this.porteurDto = porteurDto;
    }
}
