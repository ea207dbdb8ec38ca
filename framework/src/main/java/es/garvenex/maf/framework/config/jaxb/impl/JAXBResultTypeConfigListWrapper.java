/*
 * Holds the list of result configs that JAXB fills by field access from repeated result elements
 * in the framework namespace, and forms the list side of the name-keyed map adapter.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.Constants;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
class JAXBResultTypeConfigListWrapper {

    @XmlElement(name="result", namespace=Constants.MAF_NAMESPACE)
    private List<JAXBResultTypeConfig> globalResultsList;

    public List<JAXBResultTypeConfig> getGlobalResults() {
       return globalResultsList;
    }

    public void setGlobalResults(List<JAXBResultTypeConfig> globalResultsList) {
       this.globalResultsList = globalResultsList;
    }


}
