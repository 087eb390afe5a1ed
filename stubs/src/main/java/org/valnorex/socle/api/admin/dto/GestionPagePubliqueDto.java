package org.valnorex.socle.api.admin.dto;

import java.util.List;

/**
 * Stand-in for the platform's admin module, which cannot be had: a plain bean with the properties this module's callers use.
 */
public class GestionPagePubliqueDto extends org.valnorex.socle.core.dto.Dto {

    private static final long serialVersionUID = 1L;

    private Long etablissementId;
    private List<Long> editeurIdList;
    private List<Long> serviceIdList;

    public Long getEtablissementId() {
        return etablissementId;
    }

    public void setEtablissementId(Long etablissementId) {
        this.etablissementId = etablissementId;
    }

    public List<Long> getEditeurIdList() {
        return editeurIdList;
    }

    public void setEditeurIdList(List<Long> editeurIdList) {
        this.editeurIdList = editeurIdList;
    }

    public List<Long> getServiceIdList() {
        return serviceIdList;
    }

    public void setServiceIdList(List<Long> serviceIdList) {
        this.serviceIdList = serviceIdList;
    }
}
