package es.garvenex.maf.framework.config.jaxb.impl;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transforma un Java Class a un strings del nombre de su clase.
 *
 * @param <T> Tipo de la clase.
 */
class JAXBClassAdapter <T> extends XmlAdapter<String, Class<T>> {
    private static final Logger log = LoggerFactory.getLogger(JAXBClassAdapter.class);

    @Override
    public String marshal(Class<T> clazz) throws Exception {
        log.debug("marshal {}", clazz);        
        return clazz.getName();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<T> unmarshal(String className) throws Exception {
        log.debug("unmarshal {}", className);
        // Resolved with this class's defining loader and initialized; ClassNotFoundException
        // propagates and stops unmarshalling.
        Class<?> clazz = Class.forName(className);
        log.debug("unmarshal class {}", clazz);
        // The cast is not checked against T at runtime, so a class of another type is accepted
        // here.
        return (Class<T>) clazz;
    }
    
    

}
