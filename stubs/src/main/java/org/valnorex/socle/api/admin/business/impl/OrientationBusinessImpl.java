package org.valnorex.socle.api.admin.business.impl;

import java.util.ArrayList;
import java.util.List;
import org.valnorex.socle.api.admin.business.OrientationBusiness;
import org.valnorex.socle.api.admin.dto.OrientationLienDto;
import org.valnorex.socle.api.admin.dto.OrientationMessageDto;
import org.valnorex.socle.bouchon.Store;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

/**
 * Stand-in for the platform's admin module, which cannot be had: OrientationBusiness computed from the shared store.
 * <p>
 * Table "orientationLiens": OrientationLienDto, the links of the home page's orientation block (id,
 * typeStr, codePorteur, etablissementId, academieLibelleStr, urlStr). Table "orientationMessages":
 * OrientationMessageDto, its introduction messages (id, codePorteur, etablissementId, messageStr).
 * An empty target field (null establishment, null academy...) means "every one".
 */
public class OrientationBusinessImpl implements OrientationBusiness {

    public static final String TABLE_ORIENTATION_LIENS = "orientationLiens";

    public static final String TABLE_ORIENTATION_MESSAGES = "orientationMessages";

    private Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * Stores the link in place of the one of the same id; a link without an id gets the next one.
     */
    public void enregistrerOrientationLienDto(OrientationLienDto orientationLienDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<OrientationLienDto> orientationLienDtoList = store.table(TABLE_ORIENTATION_LIENS);
        if (orientationLienDto.getId() == null) {
            long idMax = 0L;
            for (OrientationLienDto stocke : orientationLienDtoList) {
                idMax = Math.max(idMax, stocke.getId());
            }
            orientationLienDto.setId(idMax + 1);
        }
        orientationLienDtoList.removeIf(stocke -> orientationLienDto.getId().equals(stocke.getId()));
        orientationLienDtoList.add(orientationLienDto);
        store.sauver();
    }

    /**
     * Stores the message in place of the one of the same id; a message without an id gets the next one.
     */
    public void enregistrerOrientationMessageDto(OrientationMessageDto orientationMessageDto) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<OrientationMessageDto> orientationMessageDtoList = store.table(TABLE_ORIENTATION_MESSAGES);
        if (orientationMessageDto.getId() == null) {
            long idMax = 0L;
            for (OrientationMessageDto stocke : orientationMessageDtoList) {
                idMax = Math.max(idMax, stocke.getId());
            }
            orientationMessageDto.setId(idMax + 1);
        }
        orientationMessageDtoList.removeIf(stocke -> orientationMessageDto.getId().equals(stocke.getId()));
        orientationMessageDtoList.add(orientationMessageDto);
        store.sauver();
    }

    /**
     * The link of that id, or null.
     */
    public OrientationLienDto getOrientationLienDto(Long idLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        for (OrientationLienDto orientationLienDto : store.<OrientationLienDto>table(TABLE_ORIENTATION_LIENS)) {
            if (orientationLienDto.getId().equals(idLg)) {
                return orientationLienDto;
            }
        }
        return null;
    }

    /**
     * The links of the type and porteur aimed at the establishment and the academy given, or at every
     * establishment or academy.
     */
    public List<OrientationLienDto> getOrientationLienDtoList(String typeStr, Long etabIdLg, String codePorteurStr, String academieLibelleStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        List<OrientationLienDto> orientationLienDtoList = new ArrayList<OrientationLienDto>();
        for (OrientationLienDto orientationLienDto : store.<OrientationLienDto>table(TABLE_ORIENTATION_LIENS)) {
            if (vise(orientationLienDto.getTypeStr(), typeStr) && vise(orientationLienDto.getCodePorteur(), codePorteurStr)
                    && vise(orientationLienDto.getEtablissementId(), etabIdLg)
                    && vise(orientationLienDto.getAcademieLibelleStr(), academieLibelleStr)) {
                orientationLienDtoList.add(orientationLienDto);
            }
        }
        return orientationLienDtoList;
    }

    /**
     * The porteur's message for the establishment, else its message for every establishment, else null.
     */
    public OrientationMessageDto getOrientationMessageDto(Long etabIdLg, String codePorteurStr) throws ServiceFonctionnelleException, ServiceTechniqueException {
        OrientationMessageDto messageGeneral = null;
        for (OrientationMessageDto orientationMessageDto : store.<OrientationMessageDto>table(TABLE_ORIENTATION_MESSAGES)) {
            if (vise(orientationMessageDto.getCodePorteur(), codePorteurStr)) {
                if (orientationMessageDto.getEtablissementId() == null) {
                    messageGeneral = messageGeneral == null ? orientationMessageDto : messageGeneral;
                } else if (orientationMessageDto.getEtablissementId().equals(etabIdLg)) {
                    return orientationMessageDto;
                }
            }
        }
        return messageGeneral;
    }

    public void supprimerOrientationLien(Long idLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        store.<OrientationLienDto>table(TABLE_ORIENTATION_LIENS).removeIf(stocke -> stocke.getId().equals(idLg));
        store.sauver();
    }

    public void supprimerOrientationMessage(Long idLg) throws ServiceFonctionnelleException, ServiceTechniqueException {
        store.<OrientationMessageDto>table(TABLE_ORIENTATION_MESSAGES).removeIf(stocke -> stocke.getId().equals(idLg));
        store.sauver();
    }

    /**
     * True when the stored target is empty (every one) or equals the value asked for.
     */
    private static boolean vise(Object cible, Object valeur) {
        return cible == null || cible.equals(valeur);
    }
}
