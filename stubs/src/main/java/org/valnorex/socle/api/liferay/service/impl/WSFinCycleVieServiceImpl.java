package org.valnorex.socle.api.liferay.service.impl;

import org.valnorex.socle.api.liferay.dto.DemandePortailDto;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 * Records the user deleted logically in the table "portailSuppressions" (see PortailLiferay); the LDAP id
 * is taken as the personneId of the table "personnes".
 */
public class WSFinCycleVieServiceImpl {

    public boolean suppressionLogiqueUtilisateur(long idLDAP, String dateSuppression) {
        DemandePortailDto demande = PortailLiferay.demande(null, null, null, idLDAP);
        demande.setDateSuppression(dateSuppression);
        return PortailLiferay.enregistrer("portailSuppressions", demande);
    }
}
