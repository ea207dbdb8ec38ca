package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.Constants;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Clase que envuelve la lista de configuraciones de manejadores de errores.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
class JAXBErrorHandlerConfigListWrapper {
    
    /**
     * Repeated error elements in document order; used for both global and per-action errors, and
     * null when no error element is present.
     */
    @XmlElement(name = "error", namespace=Constants.MAF_NAMESPACE)
    private List<JAXBErrorHandlerConfig> globalErrorsList;

    /**
     * @return Lista de configuraciones de manejadores de errores.
     */
    public List<JAXBErrorHandlerConfig> getGlobalErrors() {
        return globalErrorsList;
    }

    /**
     * @param globalErrorsList Lista de configuraciones de manejadores de errores.
     */
    public void setGlobalErrors(List<JAXBErrorHandlerConfig> globalErrorsList) {
        this.globalErrorsList = globalErrorsList;
    }

}
