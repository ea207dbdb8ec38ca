package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.Constants;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.slf4j.LoggerFactory;

/**
 * Clase que envuelve una lista de parámetros del fichero de configuración,
 * utilizada por JAXBParameterAdapter.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
class JAXBParameterListWrapper {
    
    /**
     * Repeated parameter elements in document order; null when none are present.
     */
    @XmlElement(name = "parameter", namespace=Constants.MAF_NAMESPACE)
    private List<JAXBParameter> parametersList;

    /**
     * @return Lista de parámetros.
     */
    public List<JAXBParameter> getParametersList() {
        return parametersList;
    }

    
    /**
     * @param parameters Lista de parámetros.
     */
    public void setParametersList(List<JAXBParameter> parameters) {
        // Logs the list at debug level on each call; JAXB fills the field directly, so reading the
        // file does not pass through here.
        LoggerFactory.getLogger(JAXBParameterListWrapper.class).debug("Parameters: {}",parameters);
        this.parametersList = parameters;
    }
}
