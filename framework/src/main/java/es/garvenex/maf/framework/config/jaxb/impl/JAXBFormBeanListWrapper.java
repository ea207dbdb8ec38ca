package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.Constants;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Clase que envuelve la lista de formularios de acciones.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
class JAXBFormBeanListWrapper {
    
    /**
     * Repeated form elements in document order; null when there are none, which the adapter reads
     * as an empty map.
     */
    @XmlElement(name = "form", namespace=Constants.MAF_NAMESPACE)
    private List<JAXBFormBeanConfig> actionFormsList;

    /**
     * @return Lista de formularios de acciones.
     */
    public List<JAXBFormBeanConfig> getActionForms() {
        return actionFormsList;
    }

    
    /**
     * @param actionForms Lista de formularios de acciones.
     */
    public void setActionForms(List<JAXBFormBeanConfig> actionForms) {
        this.actionFormsList = actionForms;
    }

}
