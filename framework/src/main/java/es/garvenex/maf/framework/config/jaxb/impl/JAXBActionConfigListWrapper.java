package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.Constants;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Clase que envuelve la lista de configuraciones de acciones.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
class JAXBActionConfigListWrapper {
    
    /**
     * One entry per repeated action element, in document order; null when there is none, which the
     * mappings adapter reads as an empty map.
     */
    @XmlElement(name = "action", namespace=Constants.MAF_NAMESPACE)
    private List<JAXBActionConfig> actionsList;

    /**
     * @return Lista de configuraciones de acciones.
     */
    public List<JAXBActionConfig> getActions() {
        return actionsList;
    }

    
    /**
     * @param actions Lista de configuraciones de acciones.
     */
    public void setActions(List<JAXBActionConfig> actions) {
        this.actionsList = actions;
    }

}
