/*
 * Declares the portal operations that maintain a person's accounts and links, and those that
 * manage an establishment's public page. The account operations cover parent–pupil relations, the
 * local administrator flag, and guest, relation, pupil, staff and teacher accounts. Each account
 * operation takes a list of establishment ids and a creation flag. The page operations create,
 * locate and delete the page.
 */
package org.valnorex.socle.api.portail.business;

import java.util.List;

import org.valnorex.socle.api.admin.dto.GestionPagePubliqueDto;
import org.valnorex.socle.api.annuaire.dto.AutreDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersRelationDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface WebServicesPortailBusinessOld
{
    /**
     * Only this method and majAdministrateurLocal take a porteur code; the account methods below
     * take establishment id lists instead.
     */
    public void majRelationPersonneEleve(Long parentId, List<EleveDto> eleveDtoList, String codePorteur)
            throws ServiceFonctionnelleException, ServiceTechniqueException;

    public void majAdministrateurLocal(PersonneDto personneDto, boolean isAdministrateurLocal, String codePorteurStr) throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    /**
     * The isCreation flag chooses between creating and updating the account, and the same
     * signature pattern repeats in the four account methods that follow.
     */
    public void majCompteInvite(AutreDto autreDto, List<Long> etablissementIdList, boolean isCreation)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    public void majComptePersRelation(PersRelationDto persRelationDto,
                                      List<Long> etablissementIdList,
                                      boolean isCreation) throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    public void majCompteEleve(EleveDto eleveDto,
                               List<Long> etablissementIdList,
                               boolean isCreation) throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    public void majComptePersonnel(PersEducNatDto persEducNatDto,
                                   List<Long> etablissementIdList,
                                   boolean isCreation) throws ServiceTechniqueException,
            ServiceFonctionnelleException;

    public void majCompteEnseignant(PersEducNatDto persEducNatDto, List<Long> etablissementIdList, boolean isCreation)
            throws ServiceTechniqueException, ServiceFonctionnelleException;

    /**
     * The three page operations declare no checked exceptions, so callers get neither
     * ServiceFonctionnelleException nor ServiceTechniqueException from them.
     */
    public Boolean creationPage(GestionPagePubliqueDto gestionPagePubliqueDto,
                                EtablissementDto etablissementDto,
                                Boolean ajouterPortlet);

    public String getUrlPagePublique(EtablissementDto etablissementDto);

    public Boolean suppressionPage(EtablissementDto etablissementDto);
}
