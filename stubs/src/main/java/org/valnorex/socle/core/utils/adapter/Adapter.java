package org.valnorex.socle.core.utils.adapter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the platform's core module, which cannot be had: maps one bean to another type by
 * copying the properties they share (same name, assignable type).
 */
public class Adapter {

    public <T> T map(Object source, Class<T> cible) {
        if (source == null) {
            return null;
        }
        T resultat = BeanUtils.instantiateClass(cible);
        BeanUtils.copyProperties(source, resultat);
        return resultat;
    }

    public <T> List<T> mapToList(List<?> sourceList, Class<T> cible) {
        if (sourceList == null) {
            return null;
        }
        List<T> resultatList = new ArrayList<T>();
        for (Object source : sourceList) {
            resultatList.add(map(source, cible));
        }
        return resultatList;
    }
}
