package org.valnorex.socle.api.annuaire.business;

import java.util.List;
import org.valnorex.socle.api.annuaire.dto.CategorieDisciplineDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CriteresDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.DisciplineDto;
import org.valnorex.socle.api.annuaire.dto.FonctionDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.annuaire.dto.MefDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelClasseEnseignantDto;
import org.valnorex.socle.api.annuaire.dto.RelGroupeEnseignantDto;
import org.valnorex.socle.api.annuaire.dto.RelMatiereEtablissementEnseignantDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: the business methods this module calls.
 */
public interface PersEducNatBusiness {

    void ajoutAdministrateurLocal(Long personneId, Long etablissementId, Long creePar) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getAdministrateurListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getAdministrateurListParLogin(String login, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    PersonneDto getAdministrateurLocaLParLogin(String login, String password, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getAdministrateursLocauxList(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<CategorieDisciplineDto> getCategorieDisciplineParEnseignant(Long enseignantId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<ClasseDto> getClasseDtoListParEnseignantIdEtablissementId(Long personneId, Long etablissementId, Boolean isEnseignant, Boolean isProfPrincipal) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<ClasseDto> getClassesParEnseignant(Long enseignantId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getDirecteur(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersonneDto> getDirecteurAdjoint(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<DisciplineDto> getDisciplineList(Long etablissementId, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersEducNatDto> getEnseignantDtoListParClasse(Long etablissementId, String classeStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersEducNatDto> getEnseignantListParCriteres(CriteresDto criteresDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<Long> getEtablissementIdListPourPersEducNatDto(PersEducNatDto persEducNatDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<FonctionDto> getFonctionDtoListParPersEducEtab(Long personneId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<MatiereDto> getMatieresParEnseignant(Long enseignantId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<MefDto> getMefDtoList(Long enseignantId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    Integer getNombrePersEducNatEtablissement(Long etablissementId, ProfilEnum profilEnum, Object objet) throws ServiceFonctionnelleException, ServiceTechniqueException;

    PersEducNatDto getPersEducNatDto(Long persEducNatId, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    PersEducNatDto getPersEducNatDtoByLogin(String loginPersonneStr, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    PersEducNatDto getPersEducNatDtoByMail(String mailPersonneStr, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersEducNatDto> getPersEducNatDtoListParEtablissementDiscipline(Long etablissementId, Long disciplineId, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersEducNatDto> getPersEducNatDtoListParEtablissementDisciplineLibelle(String libelleDisciplineStr, Long etablissementId, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersEducNatDto> getPersEducNatDtoListParEtablissementFonction(Long etablissementId, Long fonctionId, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersEducNatDto> getPersEducNatDtoListParEtablissementFonctionLblCourt(Long etablissementId, String fonctionLibelleCourtStr, ProfilEnum profilEnum) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersEducNatDto> getPersEducNatDtoListParEtablissementNom(Long etablissementId, String nomStr, ProfilEnum profilEnum, boolean isSupprimeBln) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<RelClasseEnseignantDto> getRelClasseDtoListParEnseignant(Long enseignantId, Boolean isEnseignant, Boolean isProfPrincipal, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<RelGroupeEnseignantDto> getRelGroupeDtoListParEnseignant(Long enseignantId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<RelMatiereEtablissementEnseignantDto> getRelMatiereDtoListParEnseignant(Long enseignantId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isAdministrateurLocal(Long personneId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isEnseignantClassePrincipal(Long enseignantId, Long classeId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    boolean isPersEducNatPresent(Long persEducNatId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void majPersEducNatDto(PersEducNatDto persEducNatDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    Integer rechercheNombrePersEducNat(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    List<PersEducNatDto> recherchePersEducNatDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void suppAdministrateurLocal(Long personneId, Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException;

    void suppPhysiquePersEducNatDto(Long personneIdLg) throws ServiceFonctionnelleException, ServiceTechniqueException;
}
