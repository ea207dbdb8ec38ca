/*
 * Converts between the list of error elements and a map keyed by exception class. It serves both
 * the global errors in JAXBConfiguration and the per-action errors in JAXBActionConfig. On
 * reading, each entry's type attribute becomes its key.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transforma un Map de JAXBErrorHandlerConfig a un JAXBErrorHandlerConfigListWrapper.
 * 
 *
 */
class JAXBErrorHandlerConfigAdapter extends XmlAdapter<JAXBErrorHandlerConfigListWrapper, Map<Class<Throwable>, JAXBErrorHandlerConfig>> {
    
    private static final Logger log = LoggerFactory.getLogger(JAXBErrorHandlerConfigAdapter.class);
    
    @Override
    public JAXBErrorHandlerConfigListWrapper marshal(
            Map<Class<Throwable>, JAXBErrorHandlerConfig> globalErrors) throws Exception {
        JAXBErrorHandlerConfigListWrapper wrapper = new JAXBErrorHandlerConfigListWrapper();
        // Only the values are written; the keys come back from each entry's type attribute when
        // read.
        wrapper.setGlobalErrors (new ArrayList<JAXBErrorHandlerConfig>(globalErrors.values()));
        return wrapper;
    }

    @Override
    public Map<Class<Throwable>, JAXBErrorHandlerConfig> unmarshal(JAXBErrorHandlerConfigListWrapper wrapper)
            throws Exception {
        log.debug("unmarshall: {}",wrapper.getGlobalErrors());
        // Initial capacity is the list size, or 0 when no list is present, in which case the empty
        // map is returned.
        Map<Class<Throwable>, JAXBErrorHandlerConfig> result = new HashMap<Class<Throwable>, JAXBErrorHandlerConfig>(
                wrapper != null &&  wrapper.getGlobalErrors() != null ? wrapper.getGlobalErrors().size() : 0);
        if (wrapper != null && wrapper.getGlobalErrors() != null) {
            for (JAXBErrorHandlerConfig eh: wrapper.getGlobalErrors()) {
                // A later entry with the same type replaces the earlier one: two handlers for
                // IOException leave only the second.
                result.put(eh.getErrorTypeClass(), eh);
            }
        }
        return result;
    }

}
