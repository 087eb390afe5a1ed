/*
 * Exposes establishment, academy, commune, class, subject and porteur lookups to the portal layer
 * by forwarding each call, with its arguments unchanged, to one of two injected services. Most
 * calls go to etablissementBusiness, while academy and commune reference data comes from
 * referentielAnnuaireBusiness. No method transforms a result or keeps state between calls. The
 * only shared state is the two service references filled by the setters, and both setters must run
 * before the matching methods are used. Every method wraps its call in the same three-clause
 * handler, which logs by exception kind and then rethrows or converts the exception.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;
import java.util.Map;

import org.valnorex.socle.api.annuaire.business.EtablissementBusiness;
import org.valnorex.socle.api.annuaire.business.ReferentielBusiness;
import org.valnorex.socle.api.annuaire.dto.AcademieDto;
import org.valnorex.socle.api.annuaire.dto.CategorieDisciplineDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CommuneDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.annuaire.dto.MefDto;
import org.valnorex.socle.api.annuaire.dto.PorteurDto;
import org.valnorex.socle.api.portail.business.EtablissementPortailBusiness;
import org.valnorex.socle.api.portail.business.reference.Business;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

public class EtablissementPortailBusinessImpl
        extends Business
        implements EtablissementPortailBusiness {


  /**
   * Static and shared by every instance. Each handler below writes through it, with functional
   * failures at info level and all other caught exceptions at error level.
   */
  private static final Logger LOGGER = Logger.getLogger(EtablissementPortailBusinessImpl.class);

  /**
   * Target of every delegation except three. It stays null until setEtablissementBusiness runs,
   * and a call on it before then throws a NullPointerException that the generic catch clause turns
   * into a ServiceTechniqueException.
   */
  private EtablissementBusiness etablissementBusiness;

  /**
   * Read only by getAcademieActivated, getAcademieByCommuneId and getCommuneDtoParId. Leaving it
   * unset breaks those three methods alone, in the same way as the null case of
   * etablissementBusiness.
   */
  private ReferentielBusiness referentielAnnuaireBusiness;

  /**
   * Setter injection into a non-final field, so a later call replaces the service for every
   * subsequent request on this instance.
   */
  public void setEtablissementBusiness(EtablissementBusiness etablissementBusiness) {
    this.etablissementBusiness = etablissementBusiness;
  }

  /**
   * Supplies the reference-data service; no other member of the class assigns this field.
   */
  public void setReferentielAnnuaireBusiness(ReferentielBusiness referentielAnnuaireBusiness) {
    this.referentielAnnuaireBusiness = referentielAnnuaireBusiness;
  }

  /**
   * Returns the delegate's DTO unchanged. The try/catch that follows is the template repeated,
   * clause for clause, in every method below.
   */
  @Override
  public EtablissementDto getEtablissementDto(Long etablissementId)
          throws ServiceTechniqueException,
                 ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getEtablissementDto(etablissementId);
    }
    catch (ServiceFonctionnelleException sfe) {
      // Functional failures are logged with their message only; no stack trace is written for
      // them.
      LOGGER.info(sfe.getMessage());
      // Rethrows the same instance, so the caller receives the original type and message. This
      // clause must stay ahead of catch (Exception), because Java uses the first matching clause
      // and the generic clause would wrap it instead.
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      // Technical failures go to error level, again with the message only, so their cause chain is
      // not printed at this point.
      LOGGER.error(ste.getMessage());
      // Rethrown as is rather than wrapped again, which keeps a single ServiceTechniqueException
      // layer for the caller.
      throw ste;
    }
    catch (Exception e) {
      // Any other exception is logged with its full stack trace, including runtime ones such as a
      // NullPointerException from an unset delegate. java.lang.Error is not an Exception, so it
      // escapes every clause without being logged.
      LOGGER.error(e.getMessage(), e);
      // Converts the exception into a technical one, passing the original message and the original
      // exception as cause.
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * The primitive boolean comes only from the delegate. A failure is never turned into false; it
   * always surfaces as one of the two declared exceptions.
   */
  @Override
  public boolean isEtablissementPresent(Long etablissementId) throws ServiceTechniqueException,
                                                                     ServiceFonctionnelleException {
    try {
      return etablissementBusiness.isEtablissementPresent(etablissementId);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * debutNomStr and codePorteur are forwarded untouched, so trimming, case and empty-string
   * handling are whatever etablissementBusiness does.
   */
  @Override
  public List<EtablissementDto> getEtablissementDtoListParNom(String debutNomStr,String codePorteur)
          throws ServiceTechniqueException,
                 ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getEtablissementDtoListParNom(debutNomStr, codePorteur);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Returns the delegate's list reference itself. No copy is made here, so a caller that modifies
   * the list modifies the object the delegate returned.
   */
  @Override
  public List<EtablissementDto> getEtablissementDtoList(String codePorteur) throws ServiceTechniqueException,
                                                                                   ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getEtablissementDtoList(codePorteur);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * The boxed Integer passes straight through, so a null from the delegate reaches the caller as
   * null, not as zero.
   */
  @Override
  public Integer getNombreClassesEtablissement(Long etablissementId) throws ServiceTechniqueException,
                                                                            ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getNombreClassesEtablissement(etablissementId);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Each element is a CategorieDisciplineDto, produced by
   * etablissementBusiness.getDisciplineDtoList for the given establishment id.
   */
  @Override
  public List<CategorieDisciplineDto> getDisciplineDtoList(Long etablissementId) throws ServiceTechniqueException,
                                                                                       ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getDisciplineDtoList(etablissementId);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Same pass-through as getDisciplineDtoList, with MatiereDto elements.
   */
  @Override
  public List<MatiereDto> getMatiereDtoList(Long etablissementId) throws ServiceTechniqueException,
                                                                         ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getMatiereDtoList(etablissementId);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Three-argument overload. Java picks between it and the four-argument version by parameter
   * list, and each one calls the delegate overload of the same shape.
   */
  @Override
  public List<EtablissementDto> getEtablissementDtoListByAcademieCommune(Long academieId,
                                                                         Long communeId,
                                                                         String codePorteur)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getEtablissementDtoListByAcademieCommune(academieId,
                                                                            communeId, codePorteur);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * etablissementIdList is forwarded by reference, including when it is null or empty. How either
   * case affects the result is decided by the delegate alone.
   */
  @Override
  public List<EtablissementDto> getEtablissementDtoListByAcademieCommune(Long academieId, Long communeId,
                                                                         List<Long> etablissementIdList, String codePorteur)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getEtablissementDtoListByAcademieCommune(academieId,
                                                                            communeId,
                                                                            etablissementIdList, codePorteur);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Calls getCommunesEtablissementsByAcademie, whose name differs from this method's, so a search
   * for this method's name will not find the delegate.
   */
  @Override
  public List<CommuneDto> getCommunesEtablissementDtoListByAcademie(Long academieId, String codePorteur)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getCommunesEtablissementsByAcademie(academieId, codePorteur);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Same delegate method as above, selected by the extra list argument. The porteur code is named
   * codePorteurProjetStr here but sits in the same last position.
   */
  @Override
  public List<CommuneDto> getCommunesEtablissementDtoListByAcademie(Long academieId,
                                                                    List<Long> etablissementIdList,
                                                                    String codePorteurProjetStr)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getCommunesEtablissementsByAcademie(academieId, etablissementIdList, codePorteurProjetStr);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * This method, getDivisionListParFiliere and getClasseListParMef each take the establishment id
   * first. Each is an independent call, and nothing is remembered between them.
   */
  @Override
  public List<FiliereDto> getFiliereListParEtablissement(Long etablissementId) throws ServiceTechniqueException,
                                                                                      ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getFiliereListParEtablissement(etablissementId);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * The elements returned are MefDto. etablissementId is passed before filiereId, which matches
   * the delegate's parameter order.
   */
  @Override
  public List<MefDto> getDivisionListParFiliere(Long etablissementId, Long filiereId) throws ServiceTechniqueException,
                                                                                             ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getDivisionListParFiliere(etablissementId, filiereId);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Both ids are Long, so swapping etablissementId and mefId would still compile but would query
   * the wrong keys. The order here has to mirror the delegate's.
   */
  @Override
  public List<ClasseDto> getClasseListParMef(Long etablissementId, Long mefId) throws ServiceTechniqueException,
                                                                                      ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getClasseListParMef(etablissementId, mefId);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Takes only the establishment id, unlike getClasseListParMef, and forwards it as is.
   */
  @Override
  public List<ClasseDto> getClasseListByEtablissement(Long etablissementId) throws ServiceTechniqueException,
                                                                                   ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getClasseListByEtablissement(etablissementId);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Served by referentielAnnuaireBusiness rather than etablissementBusiness, so it depends only on
   * setReferentielAnnuaireBusiness having been called.
   */
  @Override
  public List<AcademieDto> getAcademieActivated(String codePorteur) throws ServiceTechniqueException,
                                                                           ServiceFonctionnelleException {
    try {

      return referentielAnnuaireBusiness.getAcademieActivated(codePorteur);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Returns academies but calls etablissementBusiness, not the reference-data service. Its throws
   * clause lists the two exceptions in the opposite order, which changes nothing for callers.
   */
  @Override
  public List<AcademieDto> getAcademieDtoListByEtabList(List<Long> etablissementIdList,
                                                        String codePorteurProjetStr)
          throws ServiceFonctionnelleException, ServiceTechniqueException {
    try {
      return etablissementBusiness.getAcademieDtoListByEtabList(etablissementIdList, codePorteurProjetStr);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * The result is a list, returned exactly as the reference service builds it for the commune id.
   */
  @Override
  public List<AcademieDto> getAcademieByCommuneId(Long communeId) throws ServiceTechniqueException,
                                                                         ServiceFonctionnelleException {
    try {

      return referentielAnnuaireBusiness.getAcademieByCommuneId(communeId);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Maps to getCommuneCompletParId on the reference service; the two method names differ.
   */
  @Override
  public CommuneDto getCommuneDtoParId(Long communeId) throws ServiceTechniqueException,
                                                              ServiceFonctionnelleException {
    try {
      return referentielAnnuaireBusiness.getCommuneCompletParId(communeId);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Looks up a single PorteurDto by code through etablissementBusiness, with no caching at this
   * level.
   */
  @Override
  public PorteurDto getPorteurDto(String codePorteur)
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getPorteurDto(codePorteur);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * fichier is forwarded unchanged. How it is matched against porteurs is left entirely to the
   * delegate.
   */
  @Override
  public PorteurDto getPorteurDtoParRegExp(String fichier) throws ServiceTechniqueException,
                                                                  ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getPorteurDtoParRegExp(fichier);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Takes no arguments and calls getListPorteurDto, whose name differs from this method's.
   */
  @Override
  public List<PorteurDto> getPorteurDtoList()
          throws ServiceTechniqueException, ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getListPorteurDto();
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Both keys and values are Long ids, and their pairing is defined by the delegate. The map
   * reference is returned without a copy.
   */
  @Override
  public Map<Long, Long> getEtablissementIdAvecCiteScolaireId(String codePorteurStr) throws ServiceTechniqueException,
                                                                                        ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getEtablissementIdAvecCiteScolaireId(codePorteurStr);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

  /**
   * Returns the delegate's list of Long ids for the establishment, using the same error handling
   * as every other method.
   */
  @Override
  public List<Long> getIdsCiteScolaireById(Long etablissementId) throws ServiceTechniqueException,
                                                                        ServiceFonctionnelleException {
    try {
      return etablissementBusiness.getIdsCiteScolaireById(etablissementId);
    }
    catch (ServiceFonctionnelleException sfe) {
      LOGGER.info(sfe.getMessage());
      throw sfe;
    }
    catch (ServiceTechniqueException ste) {
      LOGGER.error(ste.getMessage());
      throw ste;
    }
    catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new ServiceTechniqueException(e.getMessage(), e);
    }
  }

}
