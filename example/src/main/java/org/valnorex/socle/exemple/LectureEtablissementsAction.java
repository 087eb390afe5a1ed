package org.valnorex.socle.exemple;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.portail.business.EtablissementPortailBusiness;
import org.valnorex.socle.api.portail.securite.annotations.AutoriseEtabLecture;
import org.valnorex.socle.core.dto.UtilisateurDto;

/**
 * A portlet's action: the names of the establishments the connected user asks for. Before
 * lireEtablissements runs, the library's securiteAnnuaire aspect calls the two methods the annotation
 * names and lets the action run only when every establishment is within the user's reach; otherwise the
 * call raises AccesNonAutoriseException (declared through "throws Exception": the proxy would wrap an
 * undeclared checked exception). Actions and the methods they name are public and take no argument.
 */
public class LectureEtablissementsAction {

    private EtablissementPortailBusiness etablissementPortailBusiness;

    private UtilisateurDto utilisateurConnecte;

    private List<Long> etablissementIdList;

    @AutoriseEtabLecture(methodeUtilisateurDto = "getUtilisateurConnecte", methodeEtabIdList = "getEtablissementIdList")
    public String lireEtablissements() throws Exception {
        List<String> noms = new ArrayList<String>();
        for (Long etablissementId : etablissementIdList) {
            noms.add(etablissementPortailBusiness.getEtablissementDto(etablissementId).getNomCourant());
        }
        return String.join(", ", noms);
    }

    public UtilisateurDto getUtilisateurConnecte() {
        return utilisateurConnecte;
    }

    public void setUtilisateurConnecte(UtilisateurDto utilisateurConnecte) {
        this.utilisateurConnecte = utilisateurConnecte;
    }

    public List<Long> getEtablissementIdList() {
        return etablissementIdList;
    }

    public void setEtablissementIdList(List<Long> etablissementIdList) {
        this.etablissementIdList = etablissementIdList;
    }

    public void setEtablissementPortailBusiness(EtablissementPortailBusiness etablissementPortailBusiness) {
        this.etablissementPortailBusiness = etablissementPortailBusiness;
    }
}
