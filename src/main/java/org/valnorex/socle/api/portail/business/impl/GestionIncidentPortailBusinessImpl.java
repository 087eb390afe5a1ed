/*
 * Files a technical support request (DemandeDto) when a student's activation code leads to several
 * matching parents. signalementMultipleParent first loads the student by activation code. It then
 * takes the requester contact details and the establishment from that student. It resolves the
 * "Connexion" service by name and sets a fixed priority, request type and reception channel. It
 * builds a problem text listing both what the parent typed and the parents found by id. Finally it
 * fetches the next request id and saves the request. All four collaborators are set by setters and
 * must be present before the public method runs.
 */
package org.valnorex.socle.api.portail.business.impl;

import java.sql.Time;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.valnorex.socle.api.admin.dto.DemandeDto;
import org.valnorex.socle.api.admin.dto.PersonnesProfsDto;
import org.valnorex.socle.api.admin.dto.ProfilDto;
import org.valnorex.socle.api.admin.dto.ServiceAutreDto;
import org.valnorex.socle.api.annuaire.business.EleveBusiness;
import org.valnorex.socle.api.annuaire.business.PersonneBusiness;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.portail.business.DemandePortailBusiness;
import org.valnorex.socle.api.portail.business.GestionIncidentPortailBusiness;
import org.valnorex.socle.api.portail.business.ServiceCategoriePortailBusiness;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

public class GestionIncidentPortailBusinessImpl
        implements GestionIncidentPortailBusiness {

    /**
     * The Constant LOGGER.
     */
    private static final Logger LOGGER = Logger.getLogger(GestionIncidentPortailBusinessImpl.class);

    /**
     * Ids are kept as strings and turned into Long with new Long(String), so they must stay valid
     * decimal numbers.
     */
    private static final String SERVICE_CONNEXION                         = "Connexion";
    private static final String PRIORITE_NORMAL_ID                        = "1";
    private static final String PRIORITE_NORMAL_LIBELLE                   = "Normale";
    private static final String RESUME_INCIDENT                           = "Demande concernant le service de première connexion parent remontée technique";
    private static final String TYPE_DEMANDE_TECHNIQUE_ID                 = "5";
    private static final String TYPE_DEMANDE_TECHNIQUE_LIBELLE            = "Technique";

    private       DemandePortailBusiness     demandePortailBusiness;
    private       EleveBusiness              eleveBusiness;
    private       ServiceCategoriePortailBusiness serviceCategoriePortailBusiness;
    private       PersonneBusiness              personneBusiness;

    public void signalementMultipleParent(String nomParentStr,
                                          String prenomParentStr,
                                          String villeParentStr,
                                          String codePostalParentStr,
                                          String codeActivationEleveStr,
                                          List<Long> idParentsConcernesList) throws ServiceTechniqueException,
                                                                             ServiceFonctionnelleException {
        try {
            // The request starts empty and is filled field by field before the single save at the
            // end.
            DemandeDto nouvelleDemandeDto = new DemandeDto();

            // If no student has this code and null comes back, the next line throws a
            // NullPointerException, which is reported as a technical error.
            EleveDto eleveSelectionneEleveDto = eleveBusiness.getEleveDtoParCodeActivation(codeActivationEleveStr);

            nouvelleDemandeDto.setJira(false);
            // The id stays null while the request is built; a real id is assigned just before
            // saving.
            nouvelleDemandeDto.setId(null);
            nouvelleDemandeDto.setDemandeurDto(getDemandeur(eleveSelectionneEleveDto));
            // The establishment's current name is stored twice: as a plain string here, and inside
            // the admin-side DTO on the next step.
            nouvelleDemandeDto.setEtablissement(eleveSelectionneEleveDto.getEtablissementDto().getNomCourant());

            EtablissementDto etablissementEleve = eleveSelectionneEleveDto.getEtablissementDto();

            nouvelleDemandeDto.setEtablissementDto(getEtablissementDtoDeApiAnnuaireVersApiAdmin(etablissementEleve));
            nouvelleDemandeDto.setServiceDemandeStr(SERVICE_CONNEXION);

            // The service is looked up only by its name "Connexion"; when none is found, a
            // functional exception is thrown, logged at info level and rethrown unchanged.
            ServiceAutreDto serviceConnexion = serviceCategoriePortailBusiness.getServiceParNom(SERVICE_CONNEXION);

            if (serviceConnexion == null) {
                throw new ServiceFonctionnelleException("FIXME","Le service Connexion n'existe pas pour cet \ufffdtablissement");
            }

            ProfilDto serviceProfilDto = new ProfilDto();
            // The service's int id is boxed into a Long because ProfilDto carries Long ids.
            serviceProfilDto.setId(new Long(serviceConnexion.getIdInt()));
            serviceProfilDto.setLabel(serviceConnexion.getLibelleStr());

            nouvelleDemandeDto.setServiceDemandeDto(serviceProfilDto);

            // One Date instance feeds the creation and reception dates, so they are equal; the
            // reception time on the next line comes from a separate clock read and may differ by a
            // few milliseconds.
            final Date today = new Date();

            nouvelleDemandeDto.setDateCreation(today);
            nouvelleDemandeDto.setReceptionDt(today);
            nouvelleDemandeDto.setReceptionDtFull(today);
            nouvelleDemandeDto.setReceptionTime(new Time(GregorianCalendar.getInstance().getTimeInMillis()));

            ProfilDto moyenProfilDto = new ProfilDto();
            moyenProfilDto.setLabel("Formulaire Incident");
            // The reception channel is a fixed profile with id 2 and its own label.
            moyenProfilDto.setId(new Long(2));

            nouvelleDemandeDto.setMoyenReceptionDemandeDto(moyenProfilDto);
            // The student's personneId is recorded as the intervenant.
            nouvelleDemandeDto.setIntervenant(eleveSelectionneEleveDto.getPersonneId());

            ProfilDto prioriteNormale = new ProfilDto();
            prioriteNormale.setId(new Long(PRIORITE_NORMAL_ID));
            prioriteNormale.setLabel(PRIORITE_NORMAL_LIBELLE);

            nouvelleDemandeDto.setPriorite(prioriteNormale);
            nouvelleDemandeDto.setResume(RESUME_INCIDENT);
            // Builds the problem description; this step also queries personneBusiness, so a
            // failure there aborts the request before it is saved.
            nouvelleDemandeDto.setProbleme(getTexteProbleme(eleveSelectionneEleveDto,
                                                            nomParentStr,
                                                            prenomParentStr,
                                                            villeParentStr,
                                                            codePostalParentStr,
                                                            idParentsConcernesList));

            ProfilDto typeDemandeDto = new ProfilDto();
            typeDemandeDto.setId(new Long(TYPE_DEMANDE_TECHNIQUE_ID));
            typeDemandeDto.setLabel(TYPE_DEMANDE_TECHNIQUE_LIBELLE);

            nouvelleDemandeDto.setTypeDemandeDto(typeDemandeDto);

            // The next id is requested as late as possible, right before the save, after every
            // lookup that could fail has already run.
            nouvelleDemandeDto.setId(new Long(demandePortailBusiness.getDemandeIdSuivant()));

                                      // Only this step persists anything; an exception in any
                                      // earlier step means no request is saved.
                                      demandePortailBusiness.saveDemandeDto(nouvelleDemandeDto);
        } catch (ServiceFonctionnelleException sfe) {
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Builds a French multi-line text in three parts. First comes a header with the student's
     * usage name, first name and id. Then come four indented lines holding the parent's name,
     * first name, city and postcode as typed. Then comes one line per parent found. Null inputs
     * appear as the text "null" because StringBuilder appends it. For example, with two parent
     * ids, two lines follow the list heading, each in the form "\n    -   NOM, Prénom, login, id".
     */
    private String getTexteProbleme(EleveDto eleveSelectionneEleveDto,
                                    String nomParentStr,
                                    String prenomParentStr,
                                    String villeParentStr,
                                    String codePostalParentStr,
                                    List<Long> idParentsList) throws ServiceTechniqueException,
                                                                     ServiceFonctionnelleException {


        StringBuilder problemeMessage = new StringBuilder();

        problemeMessage.append("Lors de la saisie du code d'activation pour l'élève <");
        problemeMessage.append(eleveSelectionneEleveDto.getNomUsage());
        problemeMessage.append(", ");
        problemeMessage.append(eleveSelectionneEleveDto.getPrenom());
        problemeMessage.append(" (");
        problemeMessage.append(eleveSelectionneEleveDto.getPersonneId());
        problemeMessage.append(")>  plusieurs parents répondants aux informations suivantes ont été trouvés :\n");
        problemeMessage.append("Information saisie par le parent :\n");
        problemeMessage.append("    -   ");
        problemeMessage.append(nomParentStr);
        problemeMessage.append("\n");
        problemeMessage.append("    -   ");
        problemeMessage.append(prenomParentStr);
        problemeMessage.append("\n");
        problemeMessage.append("    -   ");
        problemeMessage.append(villeParentStr);
        problemeMessage.append("\n");
        problemeMessage.append("    -   ");
        problemeMessage.append(codePostalParentStr);
        problemeMessage.append("\n");
        problemeMessage.append("    Liste des parents trouvés :");

        // Parents are loaded by id and scoped with the code of the establishment's owner
        // (porteur), reached through the student's establishment DTO.
        List<PersonneDto> parentsList = personneBusiness.getPersonneDtoList(idParentsList,eleveSelectionneEleveDto.getEtablissementDto().getPorteurDto().getCode());

        // Each parent line begins with a newline, so the text has no trailing newline; an empty
        // list leaves the heading as the last line.
        for (PersonneDto parentDto: parentsList) {
            problemeMessage.append("\n");
            problemeMessage.append("    -   ");
            problemeMessage.append(parentDto.getNomUsage());
            problemeMessage.append(", ");
            problemeMessage.append(parentDto.getPrenom());
            problemeMessage.append(", ");
            problemeMessage.append(parentDto.getLogin());
            problemeMessage.append(", ");
            problemeMessage.append(parentDto.getPersonneId());
        }
        
        return problemeMessage.toString();
    }

    /**
     * Copies the student's id, three phone numbers (personal to 1, professional to 2, mobile to 3)
     * and email into the requester record.
     */
    private PersonnesProfsDto getDemandeur(EleveDto eleveSelectionneEleveDto) {
        PersonnesProfsDto personnesProfsDtoRetourne = new PersonnesProfsDto();
        personnesProfsDtoRetourne.setId(eleveSelectionneEleveDto.getPersonneId());
        personnesProfsDtoRetourne.setTelephone1(eleveSelectionneEleveDto.getTelephonePersonnel());
        personnesProfsDtoRetourne.setTelephone2(eleveSelectionneEleveDto.getTelephoneProfessionnel());
        personnesProfsDtoRetourne.setTelephone3(eleveSelectionneEleveDto.getTelephonePortable());
        personnesProfsDtoRetourne.setMail(eleveSelectionneEleveDto.getEmail());
        return personnesProfsDtoRetourne;
    }


    /**
     * Converts the directory-side establishment into the admin-side type, which is fully qualified
     * because the directory EtablissementDto is imported. Only address, current name and id are
     * copied.
     */
    private org.valnorex.socle.api.admin.dto.EtablissementDto getEtablissementDtoDeApiAnnuaireVersApiAdmin(EtablissementDto etablissementDtoApiAnnuaire) {
        org.valnorex.socle.api.admin.dto.EtablissementDto etablissementDtoApiAdmin = new org.valnorex.socle.api.admin.dto.EtablissementDto();
        etablissementDtoApiAdmin.setAdresseStr(etablissementDtoApiAnnuaire.getAdressePlus());
        etablissementDtoApiAdmin.setNomStr(etablissementDtoApiAnnuaire.getNomCourant());
        etablissementDtoApiAdmin.setIdInt(etablissementDtoApiAnnuaire.getEtablissementId());
        return etablissementDtoApiAdmin;
    }

    /**
     * Setter injection; each of the four collaborators is read only through its field and is never
     * checked for null.
     */
    public void setDemandePortailBusiness(DemandePortailBusiness demandePortailBusiness) {
        this.demandePortailBusiness = demandePortailBusiness;
    }

    public void setEleveBusiness(EleveBusiness eleveBusiness) {
        this.eleveBusiness = eleveBusiness;
    }

    public void setServiceCategoriePortailBusiness(ServiceCategoriePortailBusiness serviceCategoriePortailBusiness) {
        this.serviceCategoriePortailBusiness = serviceCategoriePortailBusiness;
    }

    public void setPersonneBusiness(PersonneBusiness personneBusiness) {
        this.personneBusiness = personneBusiness;
    }
}
// EOF
