/*
 * Holds one result entry read by JAXB. It has a result name, a ResultType class and String
 * parameters. JAXBResultTypeClassAdapter resolves the class with Class.forName, and
 * JAXBParameterAdapter builds the parameters. JAXBConfiguration and JAXBActionConfig keep these
 * entries as values in their result maps.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.Constants;
import es.garvenex.maf.core.config.ResultTypeConfig;
import es.garvenex.maf.core.result.ResultType;

import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Instanciación de la clase ResultTypeConfig utilizando JAXB.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
class JAXBResultTypeConfig implements ResultTypeConfig {

    @XmlAttribute(name = "name", required=true)
    private String name;
    
    /**
     * An unknown class name fails while unmarshalling.
     */
    @XmlJavaTypeAdapter(JAXBResultTypeClassAdapter.class)
    @XmlAttribute(name = "class", required=true)
    private Class<ResultType> resultTypeClass;
    
    /**
     * Stays null when the entry has no parameters element.
     */
    @XmlJavaTypeAdapter(JAXBParameterAdapter.class)
    @XmlElement(name = "parameters", namespace=Constants.MAF_NAMESPACE)    
    private Map<String, String> parameters;
    
    public String getName() {
        return name;
    }

    public Class<ResultType> getResultTypeClass() {
        return resultTypeClass;
    }

    public Map<String, String> getParameters() {
        // Returns the field itself, not a copy, so it may be null and changes made by the caller
        // reach this object.
        return parameters;
    }

	@Override
	public String toString() {
		// Used for logging; the class and the map print through their own toString.
		return "JAXBResultTypeConfig [name=" + name + ", resultTypeClass=" + resultTypeClass + ", parameters="
				+ parameters + "]";
	}
    
}
