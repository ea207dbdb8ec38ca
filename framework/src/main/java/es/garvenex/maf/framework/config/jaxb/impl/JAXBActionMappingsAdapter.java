/*
 * Converts between the list of action elements and a map keyed by action name. JAXBConfiguration
 * holds that map as its action mappings.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Transforma un Map de JAXBActionConfig a un JAXBActionConfigListWrapper.
 *
 */
class JAXBActionMappingsAdapter extends XmlAdapter<JAXBActionConfigListWrapper, Map<String, JAXBActionConfig>> {

    @Override
    public JAXBActionConfigListWrapper marshal(
            Map<String, JAXBActionConfig> actionConfigMappings) throws Exception {
        JAXBActionConfigListWrapper wrapper = new JAXBActionConfigListWrapper();
        // Only the values are written, in the map's iteration order; each name comes back from the
        // entry's own name attribute.
        wrapper.setActions (new ArrayList<JAXBActionConfig>(actionConfigMappings.values()));
        return wrapper;
    }

    @Override
    public Map<String, JAXBActionConfig> unmarshal(JAXBActionConfigListWrapper wrapper)
            throws Exception {
        // Sized to the list length, or 0 when the wrapper or its list is missing, in which case
        // the empty map is returned.
        Map<String, JAXBActionConfig> result = new HashMap<String, JAXBActionConfig>(
                wrapper != null && wrapper.getActions() != null ? wrapper.getActions().size() : 0);
        if (wrapper != null && wrapper.getActions() != null) {
            for (JAXBActionConfig ac: wrapper.getActions()) {
                // A repeated name overwrites the earlier entry: two actions named "login" leave
                // only the second.
                result.put(ac.getName(), ac);
            }
        }
        return result;
    }

}
