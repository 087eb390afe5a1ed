package org.valnorex.socle.api.annuaire.business.impl;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.annuaire.business.ReferentielBusiness;
import org.valnorex.socle.api.annuaire.dto.AcademieDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CommuneDto;
import org.valnorex.socle.api.annuaire.dto.EleveDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.GroupeDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: ReferentielBusiness computed from the shared store.
 * <p>
 * It reads the shared tables "etablissements", "classes" and "eleves", the tables "academies", "communes" and "matieres" of
 * EtablissementBusinessImpl, and "groupesEnseignement": GroupeDto (groupeId, libelle, etablissementId), the teaching groups.
 * A class or a teaching group is found by its libelle; a pupil's subjects are those of the MEF of the pupil's class.
 */
public class ReferentielBusinessImpl implements ReferentielBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * The academies where the porteur has at least one establishment.
     */
    public List<AcademieDto> getAcademieActivated(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> academieIdList = new ArrayList<Long>();
        for (EtablissementDto etablissementDto : store.<EtablissementDto>table("etablissements")) {
            if (etablissementDto.getPorteurDto() != null && codePorteur != null && codePorteur.equals(etablissementDto.getPorteurDto().getCode())) {
                academieIdList.add(etablissementDto.getAcademieId());
            }
        }
        return academies(academieIdList);
    }

    /**
     * The academies of the establishments located in the commune.
     */
    public List<AcademieDto> getAcademieByCommuneId(Long communeId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> academieIdList = new ArrayList<Long>();
        for (EtablissementDto etablissementDto : store.<EtablissementDto>table("etablissements")) {
            if (communeId != null && communeId.equals(etablissementDto.getCommuneId())) {
                academieIdList.add(etablissementDto.getAcademieId());
            }
        }
        return academies(academieIdList);
    }

    public ClasseDto getClasseParValeur(String codeClasseStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (ClasseDto classeDto : store.<ClasseDto>table("classes")) {
            if (codeClasseStr != null && codeClasseStr.equals(classeDto.getLibelle())) {
                return classeDto;
            }
        }
        return null;
    }

    public CommuneDto getCommuneCompletParId(Long communeId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (CommuneDto communeDto : store.<CommuneDto>table("communes")) {
            if (communeId != null && communeId.equals(communeDto.getCommuneId())) {
                return communeDto;
            }
        }
        return null;
    }

    public GroupeDto getGroupeEnseignementParValeur(String codeGroupeStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (GroupeDto groupeDto : store.<GroupeDto>table("groupesEnseignement")) {
            if (codeGroupeStr != null && codeGroupeStr.equals(groupeDto.getLibelle())) {
                return groupeDto;
            }
        }
        return null;
    }

    /**
     * The subjects of the MEF of the pupil's class (pupil: the personneId of an "eleves" entry).
     */
    public List<MatiereDto> getMatiereParEleve(Long eleveId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> mefIdList = new ArrayList<Long>();
        for (EleveDto eleveDto : store.<EleveDto>table("eleves")) {
            if (eleveId != null && eleveId.equals(eleveDto.getPersonneId())) {
                for (ClasseDto classeDto : store.<ClasseDto>table("classes")) {
                    if (classeDto.getClasseId() != null && classeDto.getClasseId().equals(eleveDto.getClasseId())) {
                        mefIdList.add(classeDto.getMefId());
                    }
                }
            }
        }
        List<MatiereDto> matiereDtoList = new ArrayList<MatiereDto>();
        for (MatiereDto matiereDto : store.<MatiereDto>table("matieres")) {
            if (matiereDto.getMefId() != null && mefIdList.contains(matiereDto.getMefId())) {
                matiereDtoList.add(matiereDto);
            }
        }
        return matiereDtoList;
    }

    private List<AcademieDto> academies(List<Long> academieIdList) {
        List<AcademieDto> academieDtoList = new ArrayList<AcademieDto>();
        for (AcademieDto academieDto : store.<AcademieDto>table("academies")) {
            if (academieIdList.contains(academieDto.getId())) {
                academieDtoList.add(academieDto);
            }
        }
        return academieDtoList;
    }
}
