/*
 * Implements the older portal business interface without contacting any portal service. The
 * account and relation update methods return without acting, getUrlPagePublique returns an empty
 * string, and the two page methods write a debug line and return null. The two business fields
 * hold collaborators set from outside, etablissementBusiness through the setter at the end.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.admin.dto.GestionPagePubliqueDto;
import org.valnorex.socle.api.annuaire.business.EtablissementBusiness;
import org.valnorex.socle.api.annuaire.business.GroupeScolariteBusiness;
import org.valnorex.socle.api.annuaire.dto.AutreDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersRelationDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.portail.business.WebServicesPortailBusinessOld;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Implémentation de la classe WebServicesPortailBusinessImplOld
 */
public class WebServicesPortailBusinessImplOld
        extends Business
        implements WebServicesPortailBusinessOld {
    /**
     * Logger keyed on this class, written by majRelationPersonneEleve and the two page methods.
     */
    private static final Logger LOGGER = Logger.getLogger(WebServicesPortailBusinessImplOld.class);

    private GroupeScolariteBusiness groupeScolariteBusiness;
    private EtablissementBusiness etablissementBusiness;

    /**
     * Writes one fixed debug line; parentId, enfantList and codePorteur are not read, so null
     * arguments are accepted.
     */
    public void majRelationPersonneEleve(Long parentId, List<EleveDto> enfantList, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        LOGGER.debug("entree dans la methode");
    }


    /**
     * Returns without acting for any arguments, null included, and throws none of its declared
     * exceptions; the four majCompte methods below behave the same way.
     */
    public void majAdministrateurLocal(PersonneDto personneDto, boolean isAdminLocal, String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException {
    }


    public void majCompteInvite(AutreDto autreDto, List<Long> etablissementIdList, boolean ajoutBln) throws ServiceTechniqueException, ServiceFonctionnelleException {
    }


    public void majCompteEleve(EleveDto eleveDto, List<Long> etablissementIdList, boolean ajoutBln) throws ServiceTechniqueException, ServiceFonctionnelleException {
    }


    public void majComptePersRelation(PersRelationDto persRelationDto, List<Long> etablissementIdList, boolean ajoutBln) throws ServiceTechniqueException, ServiceFonctionnelleException {

    }


    public void majCompteEnseignant(PersEducNatDto persEducNatDto, List<Long> etablissementIdList, boolean ajoutBln) throws ServiceTechniqueException, ServiceFonctionnelleException {
    }


    public void majComptePersonnel(PersEducNatDto persEducNatDto, List<Long> etablissementIdList, boolean ajoutBln) throws ServiceTechniqueException, ServiceFonctionnelleException {
    }


    /**
     * Returns an empty string for every input, null included, without reading etablissementDto.
     */
    public String getUrlPagePublique(EtablissementDto etablissementDto) {
        return "";
    }

    /**
     * getNomCourant is read before anything else, so a null etablissementDto throws
     * NullPointerException; otherwise the result is null, which a caller unboxing it to boolean
     * would turn into a NullPointerException.
     */
    public Boolean suppressionPage(EtablissementDto etablissementDto) {
        LOGGER.debug("Début création de la page de " + etablissementDto.getNomCourant());
        return null;
    }

    /**
     * Same shape as suppressionPage: gestionPagePubliqueDto and ajouterPortlet are not read, only
     * the establishment name is logged, and the Boolean returned is null.
     */
    public Boolean creationPage(GestionPagePubliqueDto gestionPagePubliqueDto, EtablissementDto etablissementDto, Boolean ajouterPortlet) {
        LOGGER.debug("Début création de la page de " + etablissementDto.getNomCourant());
        return null;
    }

    /**
     * @param etablissementBusiness the etablissementBusiness to set
     */
    public void setEtablissementBusiness(EtablissementBusiness etablissementBusiness) {
        // Replaces any earlier value without a null check.
        this.etablissementBusiness = etablissementBusiness;
    }

}
