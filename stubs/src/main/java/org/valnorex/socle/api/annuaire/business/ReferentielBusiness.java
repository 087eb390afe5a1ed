package org.valnorex.socle.api.annuaire.business;

import java.util.List;
import org.valnorex.socle.api.annuaire.dto.AcademieDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CommuneDto;
import org.valnorex.socle.api.annuaire.dto.GroupeDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface ReferentielBusiness {

    List<AcademieDto> getAcademieActivated(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<AcademieDto> getAcademieByCommuneId(Long communeId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    ClasseDto getClasseParValeur(String codeClasseStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    CommuneDto getCommuneCompletParId(Long communeId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    GroupeDto getGroupeEnseignementParValeur(String codeGroupeStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<MatiereDto> getMatiereParEleve(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
