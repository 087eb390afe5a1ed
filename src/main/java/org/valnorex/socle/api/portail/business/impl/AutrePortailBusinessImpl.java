/*
 * Portal-side facade for "Autre" persons (invites), built on the directory services. The lookup
 * and search methods forward to autreBusiness and catch java.lang.Exception, so even runtime
 * errors reach callers as ServiceTechniqueException. The membership methods keep an invite's
 * establishment links consistent. ajoutInviteEtab creates, reuses or reactivates the invite and
 * then links it. suppInviteEtab either unlinks one establishment or logically deletes the invite.
 * Both are built from private steps that have no catch blocks. The account and visibility updates
 * load the AutreDto, copy form fields onto it and save it with majAutreDto.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.util.List;

import org.valnorex.socle.api.annuaire.business.AutreBusiness;
import org.valnorex.socle.api.annuaire.business.EtablissementBusiness;
import org.valnorex.socle.api.annuaire.business.GroupeArbreBusiness;
import org.valnorex.socle.api.annuaire.business.reference.Business;
import org.valnorex.socle.api.annuaire.business.transactions.AnnuaireTransactional;
import org.valnorex.socle.api.annuaire.dto.AutreDto;
import org.valnorex.socle.api.annuaire.dto.CriteresRechercheAnnuaireDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.MonCompteDto;
import org.valnorex.socle.api.annuaire.dto.RelGroupeAdminUtilisateurDto;
import org.valnorex.socle.api.annuaire.dto.UtilisateurDto;
import org.valnorex.socle.api.annuaire.dto.VisibiliteMonComptePersoDto;
import org.valnorex.socle.api.portail.business.AutrePortailBusiness;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.adapter.Adapter;
import org.valnorex.socle.core.utils.log.Logger;

public class AutrePortailBusinessImpl extends Business implements AutrePortailBusiness
{

    /**
     * Main delegate; every public method goes through it, so it must be injected before any call.
     */
    private AutreBusiness autreBusiness;
    /**
     * This field, etablissementBusiness and adapter are used only by detacheInviteEtab, to find
     * group memberships to remove.
     */
    private GroupeArbreBusiness groupeBusiness;
    private EtablissementBusiness etablissementBusiness;
    private Adapter adapter;

    public void setEtablissementBusiness(EtablissementBusiness etablissementBusiness)
    {
        this.etablissementBusiness = etablissementBusiness;
    }

    public void setAdapter(Adapter adapter)
    {
        this.adapter = adapter;
    }


    public void setGroupeBusiness(GroupeArbreBusiness groupeBusiness)
    {
        this.groupeBusiness = groupeBusiness;
    }

    /**
     * Shared by all methods: functional errors go to info, technical and unexpected ones to error.
     */
    private static final Logger LOGGER = Logger.getLogger(AutrePortailBusinessImpl.class);

    /**
     * Forwards with null as the delegate's second argument; what that null selects is decided by
     * the delegate.
     */
    public Integer getNombreAutresParEtablissement(Long educId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try
        {
            return autreBusiness.getNombreAutresParEtablissement(educId, null);
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (Exception e)
        {
            // Because this catches java.lang.Exception, runtime errors such as a
            // NullPointerException from an uninjected delegate are also wrapped. The same applies
            // to every method in this class that has this catch.
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Returns whatever the delegate returns; ajoutInviteEtab relies on a null result meaning the
     * person has no invite record yet.
     */
    public AutreDto getAutreDtoParId(Long idAutre) throws ServiceTechniqueException,ServiceFonctionnelleException {
        try
        {
            return autreBusiness.getAutreDtoParId(idAutre);
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }
    
    /**
     * Lists the invites of one establishment; the error handling is the same as in the other
     * forwarding methods.
     */
    public List<AutreDto> getAutreDtoListParEtablissement(Long etablissementId) throws ServiceTechniqueException, ServiceFonctionnelleException
    {
        try
        {
            return autreBusiness.getAutreDtoListParEtablissement(etablissementId);
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * This overload passes no deletion flag, so any filtering on logically deleted invites is left
     * to the delegate's two-argument version.
     */
    public List<AutreDto> getAutreDtoListParNom(String nomStr, String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try
        {
            return autreBusiness.getAutreDtoListParNom(nomStr, codePorteur);
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Passes isSupprimeBln explicitly to the delegate's three-argument version.
     */
    public List<AutreDto> getAutreDtoListParNom(String nomStr, boolean isSupprimeBln, String codePorteur) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try
        {
            return autreBusiness.getAutreDtoListParNom(nomStr, isSupprimeBln, codePorteur);
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Narrows the name search to one establishment, with the same deletion flag as the overload
     * above.
     */
    public List<AutreDto> getAutreDtoListParNomParEtablissement(String nomStr, Long etablissementId, boolean isSupprimeBln) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try
        {
            return autreBusiness.getAutreDtoListParNomParEtablissement(nomStr, etablissementId, isSupprimeBln);
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Returns the ids of the establishments linked to the invite; the membership methods below use
     * this same delegate call to decide what to attach or detach.
     */
    public List<Long> getEtablissementListParIdAutre(Long id) throws ServiceTechniqueException,ServiceFonctionnelleException
    {
        try
        {
            return autreBusiness.getEtablissementListParIdAutre(id);
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Counterpart of rechercheInviteDtoList, taking the same criteria object and returning only
     * the count.
     */
    public Integer rechercheNombreInvite(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try
        {
            return autreBusiness.rechercheNombreInvite(criteresRechercheAnnuaireDto);
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Returns the matching invites for criteria built like those given to rechercheNombreInvite.
     */
    public List<AutreDto> rechercheInviteDtoList(CriteresRechercheAnnuaireDto criteresRechercheAnnuaireDto) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try
        {
            return autreBusiness.rechercheInviteDtoList(criteresRechercheAnnuaireDto);
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }


    // Injecteurs
    public void setAutreBusiness(AutreBusiness autreBusiness) {
        this.autreBusiness = autreBusiness;
    }

    /**
     * Unlinks the invite from etabId. It first gets the porteur code from the establishment, so an
     * unknown establishment fails before anything is removed. It then gathers local groups,
     * queried across every establishment the person is currently linked to, and extended groups
     * for that porteur code, all mapped to GroupeAdminDto. It removes the person from each group
     * and finally deletes the establishment relation. There is no try/catch, so delegate
     * exceptions propagate unchanged.
     */
    @AnnuaireTransactional
    private void detacheInviteEtab(Long personneId, Long etabId) throws ServiceTechniqueException, ServiceFonctionnelleException
    {

                // recuperer l'établissement
                EtablissementDto etablissementDto = etablissementBusiness.getEtablissementDto(etabId);

                // suppression des relations au(x) groupe(s)
                List<Long> listeEtablissementId = autreBusiness.getEtablissementListParIdAutre(personneId);

                // Supression des groupes locaux de l'etablissement
                List<GroupeAdminDto> groupeDunePersonne = adapter.mapToList(groupeBusiness.getListeGroupesLocauxParPersonne(personneId, listeEtablissementId, etablissementDto.getPorteurDto().getCode()), GroupeAdminDto.class);

                // Supression des groupes étendus de l'etablissement
                groupeDunePersonne.addAll(adapter.mapToList(groupeBusiness.getListeGroupesEtendusParPersonne(personneId, etablissementDto.getPorteurDto().getCode()), GroupeAdminDto.class));

                // crée un utilisateurDto pour l'ajouter à la relation
                UtilisateurDto utilisateurDto = new UtilisateurDto();
                // Only the id is set; the removal call identifies the user by this id alone.
                utilisateurDto.setUtilisateurId(personneId);

                // crée la relation entre le user et le groupe
                RelGroupeAdminUtilisateurDto relGroupeAdminUtilisateurDto = new RelGroupeAdminUtilisateurDto();
                relGroupeAdminUtilisateurDto.setUtilisateurDto(utilisateurDto);

                // sauve la relation de supression
                for (GroupeAdminDto groupeAdminDto : groupeDunePersonne)
                {
                    // A single relation object is reused and only its group is swapped each time
                    // round, so every removal call receives the same instance with a different
                    // group.
                    relGroupeAdminUtilisateurDto.setGroupeAdminDto(groupeAdminDto);
                    groupeBusiness.supprimerRelationGrpAdminUtilisateurParUtilisateur(relGroupeAdminUtilisateurDto);
                }

                // suppression de la relation etablissement-invite
                autreBusiness.supprimerRelationEtablissementAutre(etabId, personneId);

                // vérifie si l'invité est encore relié à un établissement
                autreBusiness.getAutreDtoParId(personneId);
                autreBusiness.getEtablissementListParIdAutre(personneId);
    }

    /**
     * Adds the establishment link only if it is missing, so a repeated call is a no-op. For
     * example, with links [3, 7], etabid 7 returns at once, while etabid 5 adds a relation.
     */
    @AnnuaireTransactional
    private void attacheInviteEtab(Long personneId, Long etabid) throws ServiceTechniqueException, ServiceFonctionnelleException
    {

                List<Long> listEtablissementId = autreBusiness.getEtablissementListParIdAutre(personneId);
                for (Long etablissementIdLong : listEtablissementId)
                {
                    // equals compares the Long values. Using == would compare boxed references and
                    // could miss a match for ids outside the small cached range, such as 1000L.
                    if (etablissementIdLong.equals(etabid))
                    {
                        // l'invite est déjà relié à cet établissement. RAS
                        return;
                    }
                }
                //ajoute la nouvelle relation etablissement-Invite
                autreBusiness.ajouterRelationEtablissementAutre(etabid, personneId);

                try
                {
                    long debut = System.currentTimeMillis();
                    long fin = System.currentTimeMillis();
                    LOGGER.info("Traitement : " + (fin - debut) / 1000 + " s");
                }
                catch (Exception e)
                {
                    // supprime la relation
                    autreBusiness.supprimerRelationEtablissementAutre(etabid, personneId);
                    throw new ServiceTechniqueException(e.getMessage());
                }
    }

    /**
     * Thin wrapper with no logging or wrapping; the delegate's exceptions reach the caller as they
     * are.
     */
    @AnnuaireTransactional
    private void suppLogiqueInvite(Long personneId) throws ServiceTechniqueException,ServiceFonctionnelleException
    {
        autreBusiness.suppLogiqueInvite(personneId);
    }

    /**
     * Reverse of suppLogiqueInvite, also a bare pass-through.
     */
    @AnnuaireTransactional
    private void ajoutLogiqueInvite(Long personneId) throws ServiceTechniqueException,ServiceFonctionnelleException
    {
        autreBusiness.ajoutLogiqueInvite(personneId);
    }

    /**
     * Reactivation path: the person ends up linked only to etabid. For example, with stored links
     * [3, 7] and target 5, it detaches 3, then 7, reactivates the invite, then attaches 5. A null
     * or empty list skips the detach loop.
     */
    @AnnuaireTransactional
    private void ajoutLogiqueInviteEtab(Long personneId, Long etabid) throws ServiceTechniqueException,ServiceFonctionnelleException
    {
        //Détache les etablissementpour ajouter la relation unique
        List<Long> etablissementList = autreBusiness.getEtablissementListParIdAutre(personneId);
        if ((etablissementList != null) && (etablissementList.size() > 0))
        {
            for (Long identifiantEtablissement : etablissementList)
            {
                detacheInviteEtab(personneId, identifiantEtablissement);
            }
        }

        // Ajoute logiquement l'invite
        ajoutLogiqueInvite(personneId);

        // Ajoute juste la nouvelle relation
        attacheInviteEtab(personneId, etabid);
    }

    // public
    @AnnuaireTransactional
    public void suppInviteEtab(Long personneId, Long etabid) throws ServiceTechniqueException,ServiceFonctionnelleException
    {
        //Si plusieurs etablissements on supprime simplement la relation
        //Sinon suppression logique si un ou aucun
        List<Long> etablissementList = autreBusiness.getEtablissementListParIdAutre(personneId);
        // More than one link: only etabid is detached, and it is not checked against the list. A
        // null list, no links or exactly one link instead logically deletes the whole invite
        // without removing its relation. For example, [3, 7] with etabid 3 detaches 3, but [3]
        // with etabid 3 calls suppLogiqueInvite and leaves link 3 stored.
        if ((etablissementList != null) && (etablissementList.size() > 1))
        {
            detacheInviteEtab(personneId,etabid);
        }
        else
        {
            suppLogiqueInvite(personneId);
        }
    }

    /**
     * Three cases, chosen from the lookup. With no record, it creates an AutreDto that carries
     * only the person id and then links it. If the record exists and is not deleted
     * (dateSuppression null), it links it, which does nothing if the link already exists. If it
     * was logically deleted, it goes through ajoutLogiqueInviteEtab. There is no try/catch here.
     */
    @AnnuaireTransactional
    public void ajoutInviteEtab(Long personneId, Long etabid) throws ServiceTechniqueException, ServiceFonctionnelleException {
        AutreDto autreDto = autreBusiness.getAutreDtoParId(personneId);

        if (autreDto == null)
        {
            // ajoute une invite en base
            autreDto = new AutreDto();
            autreDto.setPersonneId(personneId);
            autreBusiness.ajouterAutreDto(autreDto);

            // Ajout simple de la relation
            attacheInviteEtab(personneId,etabid);
        }
        else
        {
            if (autreDto.getDateSuppression() == null)
            {
                //Ajout simple de la relation
                attacheInviteEtab(personneId,etabid);
            }
            else
            {
                // l'invité a été supprimé logiquement : on le réajoute et on le relie à l'établissement
                ajoutLogiqueInviteEtab(personneId, etabid);
            }
        }
    }

    /**
     * Same pattern as the administrator version, but the id is passed as a Long and ten fields are
     * copied, including the professional phone and the photo. A null DTO is a no-op. If the lookup
     * returns null, the first setter's NullPointerException is caught below and rethrown as
     * ServiceTechniqueException.
     */
    @AnnuaireTransactional
    public void majMonCompteInvite(MonCompteDto monCompteDto) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try
        {
            if (monCompteDto != null)
            {
                AutreDto autreDto ;

                // recupère l'invité
                autreDto = autreBusiness.getAutreDtoParId(monCompteDto.getPersonneId());
                autreDto.setAlias(monCompteDto.getAlias());
                autreDto.setMotPasse(monCompteDto.getMotPasse());
                autreDto.setEmail(monCompteDto.getEmail());
                autreDto.setEmailRedirection(monCompteDto.getEmailRedirection());
                autreDto.setQuestionSecrete(monCompteDto.getQuestionSecrete());
                autreDto.setReponseSecrete(monCompteDto.getReponseSecrete());
                autreDto.setTelephonePersonnel(monCompteDto.getTelephonePersonnel());
                autreDto.setTelephonePortable(monCompteDto.getTelephonePortable());
                autreDto.setTelephoneProfessionnel(monCompteDto.getTelephoneProfessionnel());
                autreDto.setPhoto(monCompteDto.getPhoto());

                // sauvegarde les modifs
                autreBusiness.majAutreDto(autreDto);
            }
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Copies only the five per-audience visibility flags onto the loaded invite and saves it; all
     * other fields keep their stored values. A null DTO does nothing.
     */
    @AnnuaireTransactional
    public void majVisibiliteInfosPersonnelles(VisibiliteMonComptePersoDto visibiliteMonComptePersoDto) throws ServiceTechniqueException, ServiceFonctionnelleException {
        try
        {
            if (visibiliteMonComptePersoDto != null)
            {
                AutreDto autreDto;

                // recupère l'invité
                autreDto = autreBusiness.getAutreDtoParId(visibiliteMonComptePersoDto.getPersonneId());
                autreDto.setPersoDataVisibleEleve(visibiliteMonComptePersoDto.getPersoDataVisibleEleve());
                autreDto.setPersoDataVisibleEnseignant(visibiliteMonComptePersoDto.getPersoDataVisibleEnseignant());
                autreDto.setPersoDataVisibleNonEnseign(visibiliteMonComptePersoDto.getPersoDataVisibleNonEnseign());
                autreDto.setPersoDataVisiblePersreleleve(visibiliteMonComptePersoDto.getPersoDataVisiblePersreleleve());
                autreDto.setPersoDataVisibleInvite(visibiliteMonComptePersoDto.getPersoDataVisibleInvite());

                // sauvegarde les modifs
                autreBusiness.majAutreDto(autreDto);
            }
        }
        catch (ServiceFonctionnelleException sfe)
        {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        }
        catch (ServiceTechniqueException ste)
        {
            LOGGER.error(ste.getMessage());
            throw ste;
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

}
