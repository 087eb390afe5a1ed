package org.valnorex.socle.api.liferay.service.impl;

import java.rmi.RemoteException;

import org.valnorex.socle.api.liferay.dto.DemandePortailDto;

/**
 * Stand-in for the Liferay portal's web service, which cannot be had: the client of the portal's web service.
 * Records the settings of a public page in the table "portailPagesPubliques" and the editor flag of a
 * person in the table "portailEditeurs" (see PortailLiferay).
 */
public class WSParametragePagePubliqueImpl {

    /**
     * The flag of an unknown person or establishment is not recorded.
     */
    public void majIsEditeurPagePublique(boolean editeurBln, Long idPersonne, String codePorteur, Long idEtablissement) throws RemoteException {
        DemandePortailDto demande = PortailLiferay.demande(codePorteur, idEtablissement, null, idPersonne);
        demande.setActif(editeurBln);
        PortailLiferay.enregistrer("portailEditeurs", demande);
    }

    public boolean wsParametragePagePublique(String porteurStr, long idEtablissement, String codeCouleur, String codeLayout, Long[] idEditeurs, String url, Object[] servicesActives) throws RemoteException {
        DemandePortailDto demande = PortailLiferay.demande(porteurStr, idEtablissement, null, null);
        demande.setLook(codeCouleur);
        demande.setTemplate(codeLayout);
        demande.setEditeurIds(PortailLiferay.liste(idEditeurs));
        demande.setUrl(url);
        demande.setPortlets(PortailLiferay.liste(servicesActives));
        return PortailLiferay.enregistrer("portailPagesPubliques", demande);
    }
}
