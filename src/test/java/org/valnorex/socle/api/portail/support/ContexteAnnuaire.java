/*
 * Builders that write test data into the shared store, each one into a named table. A person
 * always goes into "personnes". Its kind builder (eleve, personnel, parent, invite) adds a second
 * record with the same personneId to that kind's table. Profiles and scolarité groups point at a
 * fresh EtablissementDto that carries only the id, not at the stored establishment. Builders that
 * do not touch the store (monCompte, visibilite) only return values for the test to use. The
 * records are read back by personneId through reflection (ids, stocke).
 */
package org.valnorex.socle.api.portail.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.valnorex.socle.api.annuaire.dto.AutreDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.GroupeAdminDto;
import org.valnorex.socle.api.annuaire.dto.GroupeScolariteDto;
import org.valnorex.socle.api.annuaire.dto.LienPersonneEleveDto;
import org.valnorex.socle.api.annuaire.dto.MonCompteDto;
import org.valnorex.socle.api.annuaire.dto.PersEducNatDto;
import org.valnorex.socle.api.annuaire.dto.PersRelationDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.annuaire.dto.PorteurDto;
import org.valnorex.socle.api.annuaire.dto.RelPersonneProfilDto;
import org.valnorex.socle.api.annuaire.dto.VisibiliteMonComptePersoDto;
import org.valnorex.socle.api.annuaire.util.ProfilEnum;

/**
 * Base of the directory tests: builders that put persons, their kind records and establishments into the
 * store. Persons are identified by a Long; their login is "l" + id and their password "mp" + id.
 */
public abstract class ContexteAnnuaire extends ContexteTest {

    /**
     * Stores an establishment with only its id and porteur code set; it has no cité scolaire.
     */
    protected void etablissement(long etablissementId, String codePorteur) {
        EtablissementDto etablissementDto = new EtablissementDto();
        etablissementDto.setEtablissementId(etablissementId);
        PorteurDto porteurDto = new PorteurDto();
        porteurDto.setCode(codePorteur);
        etablissementDto.setPorteurDto(porteurDto);
        store.table("etablissements").add(etablissementDto);
    }

    /**
     * A person with one profile per establishment id given.
     */
    protected PersonneDto personne(long personneId, String nom, ProfilEnum profilEnum, long... etablissementIds) {
        // With no establishment id given, the person has an empty profile list.
        PersonneDto personneDto = new PersonneDto();
        personneDto.setPersonneId(personneId);
        personneDto.setLogin("l" + personneId);
        personneDto.setMotPasse("mp" + personneId);
        personneDto.setNomUsage(nom);
        // The first name is "P" followed by the last name; for example "Martin" gives "PMartin".
        // The kind records below repeat the same rule.
        personneDto.setPrenom("P" + nom);
        // Must be a mutable list, because profil appends to it both here and from tests.
        personneDto.setRelPersonneProfilDtoList(new ArrayList<RelPersonneProfilDto>());
        for (long etablissementId : etablissementIds) {
            profil(personneDto, profilEnum, etablissementId);
        }
        store.table("personnes").add(personneDto);
        return personneDto;
    }

    /**
     * Appends one profile to the person's list. The list must accept add, which any person built
     * by personne satisfies. The establishment is a new object holding only the id, with no
     * porteur or cité scolaire.
     */
    protected void profil(PersonneDto personneDto, ProfilEnum profilEnum, long etablissementId) {
        EtablissementDto etablissementDto = new EtablissementDto();
        etablissementDto.setEtablissementId(etablissementId);
        RelPersonneProfilDto relPersonneProfilDto = new RelPersonneProfilDto();
        relPersonneProfilDto.setEtablissementDto(etablissementDto);
        relPersonneProfilDto.setProfilEnum(profilEnum);
        personneDto.getRelPersonneProfilDtoList().add(relPersonneProfilDto);
    }

    /**
     * Writes two records: the person with a pupil profile, and an EleveDto in "eleves". classeId
     * may be null, and is stored as given.
     */
    protected EleveDto eleve(long personneId, String nom, long etablissementId, Long classeId) {
        personne(personneId, nom, ProfilEnum.PROFIL_ELEVE, etablissementId);
        EleveDto eleveDto = new EleveDto();
        eleveDto.setPersonneId(personneId);
        eleveDto.setNomUsage(nom);
        eleveDto.setPrenom("P" + nom);
        eleveDto.setClasseId(classeId);
        store.table("eleves").add(eleveDto);
        return eleveDto;
    }

    /**
     * The profile is the caller's choice, in a single establishment. The PersEducNatDto carries no
     * functions.
     */
    protected PersEducNatDto personnel(long personneId, String nom, ProfilEnum profilEnum, long etablissementId) {
        personne(personneId, nom, profilEnum, etablissementId);
        PersEducNatDto persEducNatDto = new PersEducNatDto();
        persEducNatDto.setPersonneId(personneId);
        persEducNatDto.setNomUsage(nom);
        persEducNatDto.setPrenom("P" + nom);
        store.table("persEducNat").add(persEducNatDto);
        return persEducNatDto;
    }

    /**
     * The person gets the parent profile in one establishment. A link to a pupil is made
     * separately, with lien.
     */
    protected PersRelationDto parent(long personneId, String nom, long etablissementId) {
        personne(personneId, nom, ProfilEnum.PROFIL_PARENT, etablissementId);
        PersRelationDto persRelationDto = new PersRelationDto();
        persRelationDto.setPersonneId(personneId);
        persRelationDto.setNomUsage(nom);
        persRelationDto.setPrenom("P" + nom);
        store.table("persRelation").add(persRelationDto);
        return persRelationDto;
    }

    /**
     * Unlike the other kinds, a guest can have a profile in several establishments, one per id
     * given.
     */
    protected AutreDto invite(long personneId, String nom, long... etablissementIds) {
        personne(personneId, nom, ProfilEnum.PROFIL_INVITE, etablissementIds);
        AutreDto autreDto = new AutreDto();
        autreDto.setPersonneId(personneId);
        autreDto.setNomUsage(nom);
        autreDto.setPrenom("P" + nom);
        store.table("autres").add(autreDto);
        return autreDto;
    }

    /**
     * valide is a Boolean and is stored as given, so null is also possible.
     */
    protected void lien(long parentId, long eleveId, Boolean valide) {
        LienPersonneEleveDto lienPersonneEleveDto = new LienPersonneEleveDto();
        lienPersonneEleveDto.setPersonneId(parentId);
        lienPersonneEleveDto.setEleveId(eleveId);
        lienPersonneEleveDto.setValide(valide);
        store.table("liensPersonneEleve").add(lienPersonneEleveDto);
    }

    /**
     * Stores the class with its establishment id only, not an establishment object.
     */
    protected void classe(long classeId, String libelle, long etablissementId) {
        ClasseDto classeDto = new ClasseDto();
        classeDto.setClasseId(classeId);
        classeDto.setLibelle(libelle);
        classeDto.setEtablissementId(etablissementId);
        store.table("classes").add(classeDto);
    }

    /**
     * A scolarité group ("CLASSE", "GROUPE", "PROFIL" or "FONCTION") of the establishment, with its members.
     */
    protected GroupeScolariteDto groupeScolarite(long groupeId, String type, long etablissementId, Long... membres) {
        GroupeScolariteDto groupeScolariteDto = new GroupeScolariteDto();
        groupeScolariteDto.setGroupeId(groupeId);
        groupeScolariteDto.setTitre("Groupe " + groupeId);
        groupeScolariteDto.setTypeGroupeScolarite(type);
        // A fresh establishment object holding only the id; its porteur is not set.
        groupeScolariteDto.setEtablissementDto(new EtablissementDto());
        groupeScolariteDto.getEtablissementDto().setEtablissementId(etablissementId);
        // Copied into an ArrayList so that the group's members can be changed later.
        groupeScolariteDto.setMembreIdList(new ArrayList<Long>(Arrays.asList(membres)));
        store.table("groupesScolarite").add(groupeScolariteDto);
        return groupeScolariteDto;
    }

    /**
     * An admin group with its members: local to the establishment when one is given, else extended to the porteur.
     */
    protected GroupeAdminDto groupeAdmin(long groupeId, Long etablissementId, String codePorteur, Long... membres) {
        GroupeAdminDto groupeAdminDto = new GroupeAdminDto();
        groupeAdminDto.setGroupeId(groupeId);
        groupeAdminDto.setTitre("Groupe " + groupeId);
        // The group is local exactly when an establishment id is given. In that case codePorteur
        // is ignored; otherwise only the porteur code is set.
        groupeAdminDto.setGroupeLocal(etablissementId != null);
        if (etablissementId != null) {
            groupeAdminDto.setEtablissementDto(new EtablissementDto());
            groupeAdminDto.getEtablissementDto().setEtablissementId(etablissementId);
        } else {
            groupeAdminDto.setPorteurDto(new PorteurDto());
            groupeAdminDto.getPorteurDto().setCode(codePorteur);
        }
        groupeAdminDto.setMembreIdList(new ArrayList<Long>(Arrays.asList(membres)));
        store.table("groupesAdmin").add(groupeAdminDto);
        return groupeAdminDto;
    }

    /**
     * An account where every field is "<field>-n", phones and photo included.
     */
    protected MonCompteDto monCompte(long personneId, String n) {
        // Not put in the store; for example n "1" gives alias "alias-1" and motPasse "mp-1".
        MonCompteDto monCompteDto = new MonCompteDto();
        monCompteDto.setPersonneId(personneId);
        monCompteDto.setAlias("alias-" + n);
        monCompteDto.setMotPasse("mp-" + n);
        monCompteDto.setEmail("mail-" + n);
        monCompteDto.setEmailRedirection("redir-" + n);
        monCompteDto.setQuestionSecrete("q-" + n);
        monCompteDto.setReponseSecrete("r-" + n);
        monCompteDto.setTelephonePersonnel("tel-" + n);
        monCompteDto.setTelephonePortable("port-" + n);
        monCompteDto.setTelephoneProfessionnel("pro-" + n);
        monCompteDto.setPhoto("photo-" + n);
        return monCompteDto;
    }

    /**
     * Visibility flags 1 to 5 (pupil, teacher, non-teaching, parent, guest).
     */
    protected VisibiliteMonComptePersoDto visibilite(long personneId) {
        // Not put in the store, and each flag gets a distinct value so that a test can tell them
        // apart.
        VisibiliteMonComptePersoDto visibiliteDto = new VisibiliteMonComptePersoDto();
        visibiliteDto.setPersonneId(personneId);
        visibiliteDto.setPersoDataVisibleEleve(1);
        visibiliteDto.setPersoDataVisibleEnseignant(2);
        visibiliteDto.setPersoDataVisibleNonEnseign(3);
        visibiliteDto.setPersoDataVisiblePersreleleve(4);
        visibiliteDto.setPersoDataVisibleInvite(5);
        return visibiliteDto;
    }

    /**
     * The personneId of each DTO of the list (any DTO with a getPersonneId).
     */
    protected static List<Long> ids(List<?> dtos) {
        List<Long> ids = new ArrayList<Long>();
        for (Object dto : dtos) {
            ids.add((Long) new org.springframework.beans.BeanWrapperImpl(dto).getPropertyValue("personneId"));
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    protected <T> T stocke(String table, long personneId) {
        for (Object dto : store.table(table)) {
            if (Long.valueOf(personneId).equals(new org.springframework.beans.BeanWrapperImpl(dto).getPropertyValue("personneId"))) {
                return (T) dto;
            }
        }
        return null;
    }
}
