/*
 * Converts between the list of form elements and a map keyed by form name. JAXBConfiguration holds
 * that map as its form beans.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Transforma un Map de JAXBFormBeanConfig a un JAXBFormBeanListWrapper.
 *
 */
class JAXBFormBeanAdapter extends XmlAdapter<JAXBFormBeanListWrapper, Map<String, JAXBFormBeanConfig>> {

    @Override
    public JAXBFormBeanListWrapper marshal(
            Map<String, JAXBFormBeanConfig> formBeanMappings) throws Exception {
        JAXBFormBeanListWrapper wrapper = new JAXBFormBeanListWrapper();
        // Only the values are written, in the map's iteration order; each name comes back from the
        // form's own name attribute.
        wrapper.setActionForms (new ArrayList<JAXBFormBeanConfig>(formBeanMappings.values()));
        return wrapper;
    }

    @Override
    public Map<String, JAXBFormBeanConfig> unmarshal(JAXBFormBeanListWrapper wrapper)
            throws Exception {
        // Sized to the list length, or 0 when the wrapper or its list is missing, in which case
        // the empty map is returned.
        Map<String, JAXBFormBeanConfig> result = new HashMap<String, JAXBFormBeanConfig>(
                wrapper != null && wrapper.getActionForms() != null ? wrapper.getActionForms().size() : 0);
        if (wrapper != null && wrapper.getActionForms() != null) {
            for (JAXBFormBeanConfig fb: wrapper.getActionForms()) {
                // A repeated form name overwrites the earlier entry, so only the last form with
                // that name remains.
                result.put(fb.getName(), fb);
            }
        }
        return result;
    }

}
