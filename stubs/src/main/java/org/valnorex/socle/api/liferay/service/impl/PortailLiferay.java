package org.valnorex.socle.api.liferay.service.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.PersonneDto;
import org.valnorex.socle.api.liferay.dto.DemandePortailDto;
import org.valnorex.socle.bouchon.Store;

/**
 * Stand-in for the Liferay portal's web services, which cannot be had: what the WS*Impl stand-ins
 * share. The portal's side is kept in the store (Store.getInstance()), as DemandePortailDto, in these
 * tables:
 * <ul>
 * <li>"portailServices": a service switched on or off for an establishment of a porteur (codePorteur,
 * etablissementId, code: the service's path code such as "/blog", or "pagePublique" for the public
 * page, "breveDuNet" for the RSS feeds; actif);</li>
 * <li>"portailPagesPubliques": the settings of an establishment's public page (codePorteur,
 * etablissementId, look, template, editeurIds, url, portlets as sent, in their order);</li>
 * <li>"portailEditeurs": whether a person may edit the public page of an establishment (codePorteur,
 * etablissementId, personneId, actif);</li>
 * <li>"portailAccesCommunication": the profiles that may consult or manage a communication service of
 * an establishment (codePorteur, etablissementId, code: "actualite", "blog", "creationSiteWeb",
 * "forum", "signet" or "visionneur"; profilsConsultation, profilsGestion, gestionnaireId: the default
 * manager; null where the client sends nothing, null entries kept as sent);</li>
 * <li>"portailXiti": the Xiti codes of an establishment (etablissementId, codeCollectivite,
 * codeEtablissement);</li>
 * <li>"portailSuppressions": the users the portal deleted logically (personneId: the LDAP id the
 * caller passes is taken as the personneId of the table "personnes"; dateSuppression as given).</li>
 * </ul>
 * A table holds one record per key (codePorteur, etablissementId, code, personneId): a new request
 * replaces the earlier one. A request is taken (true) only when its establishment is in the table
 * "etablissements" and its person, if any, in the table "personnes"; otherwise nothing is recorded.
 */
final class PortailLiferay {

    private PortailLiferay() {
    }

    /**
     * A request with its key fields; the caller fills the rest.
     */
    static DemandePortailDto demande(String codePorteur, Long etablissementId, String code, Long personneId) {
        DemandePortailDto demande = new DemandePortailDto();
        demande.setCodePorteur(codePorteur);
        demande.setEtablissementId(etablissementId);
        demande.setCode(code);
        demande.setPersonneId(personneId);
        return demande;
    }

    /**
     * Records the request in the table in place of the one with the same key, and says whether it was
     * taken: false, with nothing recorded, for an unknown establishment or person.
     */
    static boolean enregistrer(String table, DemandePortailDto demande) {
        Store store = Store.getInstance();
        if (demande.getEtablissementId() != null && store.<EtablissementDto>table("etablissements").stream()
                .noneMatch(e -> demande.getEtablissementId().equals(e.getEtablissementId()))) {
            return false;
        }
        if (demande.getPersonneId() != null && store.<PersonneDto>table("personnes").stream()
                .noneMatch(p -> demande.getPersonneId().equals(p.getPersonneId()))) {
            return false;
        }
        List<DemandePortailDto> demandes = store.table(table);
        demandes.removeIf(d -> Objects.equals(d.getCodePorteur(), demande.getCodePorteur())
                && Objects.equals(d.getEtablissementId(), demande.getEtablissementId())
                && Objects.equals(d.getCode(), demande.getCode())
                && Objects.equals(d.getPersonneId(), demande.getPersonneId()));
        demandes.add(demande);
        store.sauver();
        return true;
    }

    /**
     * The profile names as a list, null entries kept; null for no array.
     */
    static List<String> profils(Object[] profils) {
        if (profils == null) {
            return null;
        }
        List<String> liste = new ArrayList<String>();
        for (Object profil : profils) {
            liste.add(profil == null ? null : profil.toString());
        }
        return liste;
    }

    /**
     * The array as a list, or null for no array.
     */
    static <T> List<T> liste(T[] tableau) {
        return tableau == null ? null : new ArrayList<T>(Arrays.asList(tableau));
    }
}
