/*
 * Holds person search criteria with the same four fields and accessors as
 * CriteresRechercheGroupeDto: keyword, establishment id, person type string and filiere id. Each
 * getter and setter reads or writes its field directly. The class is marked deprecated, so every
 * use draws a compiler warning.
 */
package org.valnorex.socle.api.portail.dto;

import org.valnorex.socle.api.annuaire.dto.reference.Dto;

/**
 * Classe des critères de recherche de personne
 *
 */
@Deprecated
public class CriteresRecherchePersonneDto extends Dto {

    private String motCleStr;

    private Long etablissementId;

    /**
     * Free text with no check against known profiles.
     */
    private String typePersonneStr;

    private Long filiereId;

    public String getMotCleStr() {
        return motCleStr;
    }

    public void setMotCleStr(String motCleStr) {
        this.motCleStr = motCleStr;
    }

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }

    public String getTypePersonneStr() {
        return typePersonneStr;
    }

    public void setTypePersonneStr(String typePersonneStr) {
        this.typePersonneStr = typePersonneStr;
    }

    public Long getFiliereId() {
        return filiereId;
    }

    public void setFiliereId(Long filiereId) {
        this.filiereId = filiereId;
    }
}
