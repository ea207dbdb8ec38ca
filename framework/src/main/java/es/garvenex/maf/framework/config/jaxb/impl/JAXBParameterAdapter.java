/*
 * Converts between a list of parameter elements, each holding a name and a value, and a String map
 * keyed by name. JAXBErrorHandlerConfig and JAXBResultTypeConfig both fill their parameters
 * through it.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transforma de un Map de Strings a una lista de Parameters y viceversa.
 *
 */
class JAXBParameterAdapter extends XmlAdapter<JAXBParameterListWrapper, Map<String, String>> {

    private static final Logger LOG = LoggerFactory.getLogger(JAXBParameterAdapter.class);

    @Override
    public JAXBParameterListWrapper marshal(Map<String, String> parameters) throws Exception {
        JAXBParameterListWrapper result = new JAXBParameterListWrapper();
        // Starts with an empty list, so a null map marshals to a wrapper with no parameters rather
        // than a null list.
        result.setParametersList(new ArrayList<JAXBParameter>());
        if (parameters != null) {
            for (Map.Entry<String, String> e: parameters.entrySet()) {
                result.getParametersList().add(new JAXBParameter(e.getKey(), e.getValue()));
            }
        }
        return result;
    }

    @Override
    public Map<String, String> unmarshal(JAXBParameterListWrapper parametersWrapper) throws Exception {
        LOG.debug("unmarshal: {}",parametersWrapper.getParametersList());
        // A fresh map is returned even when nothing is read, so a parameters element with no
        // children gives an empty map.
        Map<String, String> parameters = new HashMap<String, String>();
        if (parametersWrapper != null && parametersWrapper.getParametersList() != null) {
            for (JAXBParameter p: parametersWrapper.getParametersList()) {
                // A repeated name keeps the last value: parameters "page"=a then "page"=b leave
                // page=b.
                parameters.put(p.getName(), p.getValue());
            }
        }
        return parameters;
    }
       
}
