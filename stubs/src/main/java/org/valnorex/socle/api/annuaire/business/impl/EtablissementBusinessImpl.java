package org.valnorex.socle.api.annuaire.business.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.valnorex.socle.api.annuaire.business.EtablissementBusiness;
import org.valnorex.socle.api.annuaire.dto.AcademieDto;
import org.valnorex.socle.api.annuaire.dto.CategorieDisciplineDto;
import org.valnorex.socle.api.annuaire.dto.ClasseDto;
import org.valnorex.socle.api.annuaire.dto.CommuneDto;
import org.valnorex.socle.api.annuaire.dto.DisciplineDto;
import org.valnorex.socle.api.annuaire.dto.EtablissementDto;
import org.valnorex.socle.api.annuaire.dto.FiliereDto;
import org.valnorex.socle.api.annuaire.dto.MatiereDto;
import org.valnorex.socle.api.annuaire.dto.MefDto;
import org.valnorex.socle.api.annuaire.dto.PorteurDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's annuaire (directory) module, which cannot be had: EtablissementBusiness computed from the shared store.
 * <p>
 * Besides the shared tables "etablissements" and "classes" (a class may carry the mefId of its MEF), it reads:
 * <ul>
 * <li>"academies": AcademieDto (id, libelle);</li>
 * <li>"communes": CommuneDto (communeId, libelle, codePostal);</li>
 * <li>"porteurs": PorteurDto (code, libelle, regExp: the pattern of the file names that belong to the porteur);</li>
 * <li>"filieres": FiliereDto (filiereId, libelle, etablissementId);</li>
 * <li>"mefs": MefDto (mefId, libelle, filiereId, etablissementId);</li>
 * <li>"matieres": MatiereDto (matiereId, libelle, etablissementId, mefId);</li>
 * <li>"disciplines": DisciplineDto (disciplineId, libelle, categorie, etablissementId).</li>
 * </ul>
 * An establishment belongs to a porteur through its porteurDto; a null or empty porteur code in a query means any porteur.
 * Establishments with the same citeScolaireId form one cité scolaire.
 */
public class EtablissementBusinessImpl implements EtablissementBusiness {

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    public List<AcademieDto> getAcademieDtoListByEtabList(List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> academieIdList = new ArrayList<Long>();
        for (EtablissementDto etablissementDto : etablissements(codePorteurProjetStr)) {
            if (etablissementIdList != null && etablissementIdList.contains(etablissementDto.getEtablissementId())
                    && !academieIdList.contains(etablissementDto.getAcademieId())) {
                academieIdList.add(etablissementDto.getAcademieId());
            }
        }
        return academies(academieIdList);
    }

    public List<ClasseDto> getClasseListByEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getClasseListParMef(etablissementId, null);
    }

    /**
     * The classes of the establishment; with a MEF id, only those of that MEF.
     */
    public List<ClasseDto> getClasseListParMef(Long etablissementId, Long mefId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<ClasseDto> classeDtoList = new ArrayList<ClasseDto>();
        for (ClasseDto classeDto : store.<ClasseDto>table("classes")) {
            if (egal(etablissementId, classeDto.getEtablissementId()) && (mefId == null || mefId.equals(classeDto.getMefId()))) {
                classeDtoList.add(classeDto);
            }
        }
        return classeDtoList;
    }

    public List<CommuneDto> getCommunesEtablissementsByAcademie(Long academieId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getCommunesEtablissementsByAcademie(academieId, null, codePorteur);
    }

    /**
     * The communes where the porteur has establishments in the academy; with a list of ids, only those establishments count.
     */
    public List<CommuneDto> getCommunesEtablissementsByAcademie(Long academieId, List<Long> etablissementIdList, String codePorteurProjetStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> communeIdList = new ArrayList<Long>();
        for (EtablissementDto etablissementDto : getEtablissementDtoListByAcademieCommune(academieId, null, etablissementIdList, codePorteurProjetStr)) {
            if (!communeIdList.contains(etablissementDto.getCommuneId())) {
                communeIdList.add(etablissementDto.getCommuneId());
            }
        }
        List<CommuneDto> communeDtoList = new ArrayList<CommuneDto>();
        for (CommuneDto communeDto : store.<CommuneDto>table("communes")) {
            if (communeIdList.contains(communeDto.getCommuneId())) {
                communeDtoList.add(communeDto);
            }
        }
        return communeDtoList;
    }

    /**
     * The disciplines taught in the establishment, one CategorieDisciplineDto per category, in the order first met.
     */
    public List<CategorieDisciplineDto> getDisciplineDtoList(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        Map<String, CategorieDisciplineDto> categories = new LinkedHashMap<String, CategorieDisciplineDto>();
        for (DisciplineDto disciplineDto : store.<DisciplineDto>table("disciplines")) {
            if (egal(etablissementId, disciplineDto.getEtablissementId())) {
                CategorieDisciplineDto categorieDisciplineDto = categories.get(disciplineDto.getCategorie());
                if (categorieDisciplineDto == null) {
                    categorieDisciplineDto = new CategorieDisciplineDto();
                    categorieDisciplineDto.setLibelle(disciplineDto.getCategorie());
                    categorieDisciplineDto.setDisciplineDtoList(new ArrayList<DisciplineDto>());
                    categories.put(disciplineDto.getCategorie(), categorieDisciplineDto);
                }
                categorieDisciplineDto.getDisciplineDtoList().add(disciplineDto);
            }
        }
        return new ArrayList<CategorieDisciplineDto>(categories.values());
    }

    /**
     * The MEFs (divisions) of the filière in the establishment.
     */
    public List<MefDto> getDivisionListParFiliere(Long etablissementId, Long filiereId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<MefDto> mefDtoList = new ArrayList<MefDto>();
        for (MefDto mefDto : store.<MefDto>table("mefs")) {
            if (egal(etablissementId, mefDto.getEtablissementId()) && egal(filiereId, mefDto.getFiliereId())) {
                mefDtoList.add(mefDto);
            }
        }
        return mefDtoList;
    }

    /**
     * The establishment of that id, or null.
     */
    public EtablissementDto getEtablissementDto(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return DonneesPersonnes.etablissement(store, etablissementId);
    }

    public List<EtablissementDto> getEtablissementDtoList(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return etablissements(codePorteur);
    }

    public List<EtablissementDto> getEtablissementDtoListByAcademieCommune(Long academieId, Long communeId, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getEtablissementDtoListByAcademieCommune(academieId, communeId, null, codePorteur);
    }

    /**
     * The porteur's establishments of the academy and the commune (a null id: any), restricted to the listed ids when a list is given.
     */
    public List<EtablissementDto> getEtablissementDtoListByAcademieCommune(Long academieId, Long communeId, List<Long> etablissementIdList, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<EtablissementDto> etablissementDtoList = new ArrayList<EtablissementDto>();
        for (EtablissementDto etablissementDto : etablissements(codePorteur)) {
            if ((academieId == null || academieId.equals(etablissementDto.getAcademieId()))
                    && (communeId == null || communeId.equals(etablissementDto.getCommuneId()))
                    && (etablissementIdList == null || etablissementIdList.contains(etablissementDto.getEtablissementId()))) {
                etablissementDtoList.add(etablissementDto);
            }
        }
        return etablissementDtoList;
    }

    /**
     * The porteur's establishments whose usual name starts with the given text, case ignored.
     */
    public List<EtablissementDto> getEtablissementDtoListParNom(String debutNomStr, String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<EtablissementDto> etablissementDtoList = new ArrayList<EtablissementDto>();
        for (EtablissementDto etablissementDto : etablissements(codePorteur)) {
            if (debutNomStr == null || (etablissementDto.getNomCourant() != null
                    && etablissementDto.getNomCourant().toUpperCase().startsWith(debutNomStr.toUpperCase()))) {
                etablissementDtoList.add(etablissementDto);
            }
        }
        return etablissementDtoList;
    }

    /**
     * For each of the porteur's establishments in a cité scolaire: its id and the cité scolaire's id.
     */
    public Map<Long,Long> getEtablissementIdAvecCiteScolaireId(String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        Map<Long, Long> citeScolaireIdParEtablissementId = new LinkedHashMap<Long, Long>();
        for (EtablissementDto etablissementDto : etablissements(codePorteurStr)) {
            if (etablissementDto.getCiteScolaireId() != null) {
                citeScolaireIdParEtablissementId.put(etablissementDto.getEtablissementId(), etablissementDto.getCiteScolaireId());
            }
        }
        return citeScolaireIdParEtablissementId;
    }

    public List<FiliereDto> getFiliereListParEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<FiliereDto> filiereDtoList = new ArrayList<FiliereDto>();
        for (FiliereDto filiereDto : store.<FiliereDto>table("filieres")) {
            if (egal(etablissementId, filiereDto.getEtablissementId())) {
                filiereDtoList.add(filiereDto);
            }
        }
        return filiereDtoList;
    }

    /**
     * The ids of the establishments of the same cité scolaire as the given one, itself included; empty when it is in none.
     */
    public List<Long> getIdsCiteScolaireById(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<Long> etablissementIdList = new ArrayList<Long>();
        EtablissementDto etablissementDto = getEtablissementDto(etablissementId);
        if (etablissementDto != null && etablissementDto.getCiteScolaireId() != null) {
            for (EtablissementDto autreEtablissementDto : store.<EtablissementDto>table("etablissements")) {
                if (etablissementDto.getCiteScolaireId().equals(autreEtablissementDto.getCiteScolaireId())) {
                    etablissementIdList.add(autreEtablissementDto.getEtablissementId());
                }
            }
        }
        return etablissementIdList;
    }

    public List<PorteurDto> getListPorteurDto() throws ServiceFonctionnelleException, ServiceTechniqueException {
        return new ArrayList<PorteurDto>(store.<PorteurDto>table("porteurs"));
    }

    public List<MatiereDto> getMatiereDtoList(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<MatiereDto> matiereDtoList = new ArrayList<MatiereDto>();
        for (MatiereDto matiereDto : store.<MatiereDto>table("matieres")) {
            if (egal(etablissementId, matiereDto.getEtablissementId())) {
                matiereDtoList.add(matiereDto);
            }
        }
        return matiereDtoList;
    }

    public Integer getNombreClassesEtablissement(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getClasseListByEtablissement(etablissementId).size();
    }

    /**
     * The porteur of that code, or null.
     */
    public PorteurDto getPorteurDto(String codePorteur) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (PorteurDto porteurDto : store.<PorteurDto>table("porteurs")) {
            if (codePorteur != null && codePorteur.equals(porteurDto.getCode())) {
                return porteurDto;
            }
        }
        return null;
    }

    /**
     * The first porteur whose regExp matches the whole given file name, or null.
     */
    public PorteurDto getPorteurDtoParRegExp(String fichier) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (PorteurDto porteurDto : store.<PorteurDto>table("porteurs")) {
            if (fichier != null && porteurDto.getRegExp() != null && fichier.matches(porteurDto.getRegExp())) {
                return porteurDto;
            }
        }
        return null;
    }

    public boolean isEtablissementPresent(Long etablissementId) throws ServiceFonctionnelleException, ServiceTechniqueException {
        return getEtablissementDto(etablissementId) != null;
    }

    /**
     * The establishments of the porteur (null or empty code: all of them).
     */
    private List<EtablissementDto> etablissements(String codePorteur) {
        List<EtablissementDto> etablissementDtoList = new ArrayList<EtablissementDto>();
        for (EtablissementDto etablissementDto : store.<EtablissementDto>table("etablissements")) {
            if (codePorteur == null || codePorteur.isEmpty() || (etablissementDto.getPorteurDto() != null && codePorteur.equals(etablissementDto.getPorteurDto().getCode()))) {
                etablissementDtoList.add(etablissementDto);
            }
        }
        return etablissementDtoList;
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

    private static boolean egal(Long id, Long autreId) {
        return id != null && id.equals(autreId);
    }
}
