/*
 * Converts between a wrapper holding a plain list of result configs and a map keyed by each
 * config's name, so JAXB can move between the two when reading or writing XML. Unmarshalling
 * builds the map from the list, and marshalling copies the map's values into a new list inside a
 * fresh wrapper.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Convierte la lista de results globales en un mapa indexado por nombre.
 */
class JAXBResultTypeConfigAdapter extends XmlAdapter<JAXBResultTypeConfigListWrapper, Map<String,JAXBResultTypeConfig>> {

   private static final Logger log = LoggerFactory.getLogger(JAXBResultTypeConfigAdapter.class);

   @Override
   public JAXBResultTypeConfigListWrapper marshal(final Map<String,JAXBResultTypeConfig> globalResults) throws Exception {
      final JAXBResultTypeConfigListWrapper wrapper = new JAXBResultTypeConfigListWrapper();
      // Only the values are written out; each config carries its own name, which unmarshal uses as
      // the key.
      wrapper.setGlobalResults(new ArrayList<JAXBResultTypeConfig>(globalResults.values()));
      return wrapper;
   }

   @Override
   public Map<String,JAXBResultTypeConfig> unmarshal(final JAXBResultTypeConfigListWrapper wrapper) throws Exception {
      log.debug("unmarshall: {}", wrapper != null ? wrapper.getGlobalResults() : null);
      // The map is sized to the list length, and a null wrapper or list yields an empty map rather
      // than null.
      final Map<String,JAXBResultTypeConfig> result =
          new HashMap<String, JAXBResultTypeConfig>(wrapper != null && wrapper.getGlobalResults() != null ? wrapper.getGlobalResults().size() : 0);
       if (wrapper != null && wrapper.getGlobalResults() != null) {
           // With duplicate names, the later entry in list order replaces the earlier one.
           for (final JAXBResultTypeConfig rt : wrapper.getGlobalResults())
               result.put(rt.getName(), rt);
       }
      return result;
   }

}
