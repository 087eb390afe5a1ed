/*
 * Physically removes persons from the directory in one of two passes, chosen by the first program
 * argument. Each service is fetched by bean name from the Spring context that SpringFactory
 * provides. The "liens" pass builds the list of persons to remove and clears each one's links and
 * relations. The "personnes" pass deletes each listed person's common data and then one
 * profile-specific record, and writes a tracking entry for it. The "personnes" pass never calls
 * determinePersonnesASupprimerPhy, so it works on whatever list getPersonneIdListASupprimerPhy
 * returns when it runs.
 */
package org.valnorex.socle.api.portail.batch;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.valnorex.socle.api.admin.business.RelationsPersonneBusiness;
import org.valnorex.socle.api.annuaire.business.AdministrateurBusiness;
import org.valnorex.socle.api.annuaire.business.AnnuaireUtilBusiness;
import org.valnorex.socle.api.annuaire.business.AutreBusiness;
import org.valnorex.socle.api.annuaire.business.EleveBusiness;
import org.valnorex.socle.api.annuaire.business.PersEducNatBusiness;
import org.valnorex.socle.api.annuaire.business.PersRelationBusiness;
import org.valnorex.socle.api.annuaire.business.PersonneBusiness;
import org.valnorex.socle.api.annuaire.dto.AcademieDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.RelPersonneProfilDto;
import org.valnorex.socle.api.annuaire.dto.SuiviAlimentationDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;
import org.valnorex.socle.api.annuaire.util.TypeReferenceEnum;
import org.valnorex.socle.api.portail.util.SpringFactory;
import org.valnorex.socle.core.utils.log.Logger;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Batch de suppression physique des personnes du socle.
 * Argument "liens" : suppression des liens, argument "personnes" : suppression des personnes.
 */
class BatchSuppressionPhysiqueSocle {

    /**
     * Logger
     */
    public final static Logger LOGGER = 
            Logger.getLogger(BatchSuppressionPhysiqueSocle.class);

    /**
     * Main
     */
    public static void main(String[] args) throws Exception {
        // Any exception from either pass is logged with its stack trace and rethrown, so the loop
        // stops at the first failing person and later ids are left untouched.
        try {
            //initialiser les services
            ClassPathXmlApplicationContext ctxt =
                    SpringFactory.getInstance().getClassPathXmlApplicationContext();
            // Lookups are by bean name and cast, so a name missing from the context or bound to
            // another type fails here, before anything is deleted.
            AnnuaireUtilBusiness annuaireUtilBusiness = 
                    (AnnuaireUtilBusiness) ctxt.getBean("annuaireUtilBusiness");

            PersonneBusiness personneBusiness = 
                    (PersonneBusiness) ctxt.getBean("personneBusiness");

            EleveBusiness eleveBusiness = 
                    (EleveBusiness) ctxt.getBean("eleveBusiness");
            PersEducNatBusiness persEducNatBusiness = 
                    (PersEducNatBusiness) ctxt.getBean("persEducNatBusiness");
            PersRelationBusiness persRelationBusiness = 
                    (PersRelationBusiness) ctxt.getBean("persRelationBusiness");
            AutreBusiness autreBusiness = 
                    (AutreBusiness) ctxt.getBean("autreBusiness");
            // The administrator service is registered under "administrateurAnnuaireBusiness", not
            // under its type name.
            AdministrateurBusiness administrateurBusiness = 
                    (AdministrateurBusiness) 
                    ctxt.getBean("administrateurAnnuaireBusiness");

            RelationsPersonneBusiness relationsPersonneBusiness = 
                    (RelationsPersonneBusiness) 
                    ctxt.getBean("relationsPersonneBusiness");
            // With no argument, or with a first argument other than the exact, case-sensitive
            // "liens" or "personnes", the services are loaded but nothing is deleted.
            if (args != null && args.length > 0) {
                if (args[0].equals("liens")) {
                    LOGGER.info("Suppression physique socle: suppression des liens");
                    // determiner les personnes a supprimer et supprimer leurs liens
                    annuaireUtilBusiness.determinePersonnesASupprimerPhy();
                    // The id list is read only after both the selection and the removal of unknown
                    // persons have run.
                    annuaireUtilBusiness.supprimerPersonnesInconnues();
                    List<Long> personneIdLgList = 
                            annuaireUtilBusiness.getPersonneIdListASupprimerPhy();
                    for (Long personneIdLg : personneIdLgList) {
                        personneBusiness.supprimeLiensPersonne(personneIdLg);
                        // profils de la personne par etablissement
                        PersonneDto deletingUser = personneBusiness.getPersonneDto(personneIdLg, null);
                        List<RelPersonneProfilDto> relPersonneProfilDtoList = deletingUser.getRelPersonneProfilDtoList();
                        // The map is keyed by establishment id, so two profiles in one
                        // establishment keep only the later one: relations [(10, pupil), (10,
                        // parent)] give {10: parent's string}.
                        HashMap<Long, String> deletingUserProfil = new HashMap<Long, String>();
                        for(RelPersonneProfilDto relPersonneProfilDto : relPersonneProfilDtoList){
                            deletingUserProfil.put(relPersonneProfilDto.getEtablissementDto().getEtablissementId(), 
                                                   relPersonneProfilDto.getProfilEnum().getProfilStr());
                        }
                        // The relations service gets the id together with the per-establishment
                        // profiles built just above.
                        relationsPersonneBusiness.supprimeLiensPersonne(personneIdLg, deletingUserProfil);
                    }
                } else if (args[0].equals("personnes")) {
                    LOGGER.info("Suppression physique socle: suppression des personnes");
                    List<Long> personneIdLgList = 
                            annuaireUtilBusiness.getPersonneIdListASupprimerPhy();
                    for (Long personneIdLg : personneIdLgList) {
                        // The person is loaded before its common data is deleted, so the profile
                        // checks below see the data as it was before this pass.
                        PersonneDto personneASupprimer = 
                                personneBusiness.getPersonneDto(personneIdLg, null);
                        personneBusiness.supprimePersonnePhyInfosCommunes(personneIdLg);
                        // This stays null when none of the tested profiles matches. The common
                        // data is then still deleted, but no tracking entry is written.
                        TypeReferenceEnum typeReferencePersonne = null;
                        // Profiles are tested in a fixed order: pupil, staff or teacher, parent,
                        // guest, administrator. Only the first match is removed, so a person who
                        // is both pupil and parent loses only the pupil record.
                        if (personneASupprimer.isProfilPourAuMoinsUnEtab(ProfilEnum.PROFIL_ELEVE)) {
                            eleveBusiness.suppPhysiqueEleveDto(personneIdLg);
                            typeReferencePersonne = TypeReferenceEnum.REF_ELEVE;
                        } else if (personneASupprimer.isProfilPourAuMoinsUnEtab(
                                ProfilEnum.PROFIL_PERSONNEL) ||
                                personneASupprimer.isProfilPourAuMoinsUnEtab(
                                        ProfilEnum.PROFIL_ENSEIGNANT)) {

                            persEducNatBusiness.suppPhysiquePersEducNatDto(
                                    personneIdLg);
                            typeReferencePersonne = TypeReferenceEnum.REF_PERSEDUCNAT;
                        } else if (personneASupprimer.isProfilPourAuMoinsUnEtab(ProfilEnum.PROFIL_PARENT)) {
                            persRelationBusiness.suppPhysiquePersRelationDto(
                                    personneIdLg);
                            typeReferencePersonne = TypeReferenceEnum.REF_PERSRELATION;
                        } else if (personneASupprimer.isProfilPourAuMoinsUnEtab(ProfilEnum.PROFIL_INVITE)) {
                            autreBusiness.supprimerAutreDto(
                                    personneIdLg);
                            typeReferencePersonne = TypeReferenceEnum.REF_AUTRE;
                        } else if (personneASupprimer.
                                isProfilPourAuMoinsUnEtab(ProfilEnum.PROFIL_UTILISATEUR_ADMINISTRATEUR)) {
                            // Unlike the other deletions, the administrator service takes the id
                            // as a String.
                            administrateurBusiness.supprimerAdministrateurParId(personneIdLg.toString());
                            typeReferencePersonne = TypeReferenceEnum.REF_ADMINISTRATEUR;
                        }
                        if (typeReferencePersonne != null) {
                            SuiviAlimentationDto suiviAlimentationDto = 
                                    new SuiviAlimentationDto();
                            // l'academie est codee dans les trois derniers chiffres de l'identifiant
                            Long academieId = personneIdLg % 1000L;
                            AcademieDto academieDto = 
                                    new AcademieDto();
                            academieDto.setId(academieId);
                            suiviAlimentationDto.setAcademieDto(academieDto);
                            suiviAlimentationDto.setDataIdLg(personneIdLg);
                            suiviAlimentationDto.setDataTable(
                                    typeReferencePersonne);
                            suiviAlimentationDto.setDateSuppressionPhysique(
                                    new Date());
                            // The entry records that the deletion has been done: the scheduled
                            // flag is cleared and the deletion date is set to now.
                            suiviAlimentationDto.setPrevuDeSupprimerPhysiquement(false);
                            // One tracking entry is written per person, holding the id, the table
                            // type chosen above, the academy and the date.
                            annuaireUtilBusiness.majSuiviAlimentationDto(
                                    suiviAlimentationDto);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        }
    }
}
