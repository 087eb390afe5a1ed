package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.GroupeDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Class and teaching-group lookups keyed by a String valeur, plus a student's subjects keyed by
 * the student's Long id.
 */
public interface ReferentielPortailBusiness {


    /**
     * Renvoie l'objet métier correspondant à l'attribut valeur
     *
     * @param valeur
     * @return ClasseDto reprénetant l'objet
     */
    public ClasseDto getClasseParValeur(String valeur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie l'objet métier correspondant à l'attribut valeur
     *
     * @param valeur
     * @return GroupeDto reprénetant l'objet
     */
    public GroupeDto getGroupeEnseignementParValeur(String valeur)
            throws ServiceTechniqueException, ServiceFonctionnelleException;


    /**
     * Renvoie la liste des matières d'un élève
     *
     * @param eleveId l'id de l'élève
     * @return List<MatiereDto>
     */
    public List<MatiereDto> getMatiereParEleve(Long eleveId)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

}
