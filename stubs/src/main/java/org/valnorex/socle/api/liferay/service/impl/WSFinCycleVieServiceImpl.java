package org.valnorex.socle.api.liferay.service.impl;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 */
public class WSFinCycleVieServiceImpl {

    public boolean suppressionLogiqueUtilisateur(long idLDAP, String dateSuppression) {
        throw new UnsupportedOperationException("suppressionLogiqueUtilisateur");
    }
}
