/*
 * Holds an establishment's identifiers, name and carrier as nullable fields with no checks; the
 * nested carrier object is kept by reference.
 */
package org.valnorex.socle.api.annuaire.dto;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class EtablissementDto extends org.valnorex.socle.api.annuaire.dto.reference.Dto {

    private static final long serialVersionUID = 1L;

    private String adressePlus;
    private Long etablissementId;
    private String nomCourant;
    private PorteurDto porteurDto;
    private String uai;
    private Long academieId;
    private Long communeId;
    private Long citeScolaireId;

    public String getAdressePlus() {
        return adressePlus;
    }

    public void setAdressePlus(String adressePlus) {
        this.adressePlus = adressePlus;
    }

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }

    public String getNomCourant() {
        return nomCourant;
    }

    public void setNomCourant(String nomCourant) {
        this.nomCourant = nomCourant;
    }

    public PorteurDto getPorteurDto() {
        return porteurDto;
    }

    public void setPorteurDto(PorteurDto porteurDto) {
        this.porteurDto = porteurDto;
    }

    public String getUai() {
        return uai;
    }

    public void setUai(String uai) {
        this.uai = uai;
    }

    public Long getAcademieId() {
        return academieId;
    }

    public void setAcademieId(Long academieId) {
        this.academieId = academieId;
    }

    public Long getCommuneId() {
        return communeId;
    }

    public void setCommuneId(Long communeId) {
        this.communeId = communeId;
    }

    public Long getCiteScolaireId() {
        return citeScolaireId;
    }

    public void setCiteScolaireId(Long citeScolaireId) {
        this.citeScolaireId = citeScolaireId;
    }
}
