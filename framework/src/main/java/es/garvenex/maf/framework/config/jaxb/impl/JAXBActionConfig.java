/*
 * Holds one action entry that JAXB fills straight into its fields: a required name and action
 * class, an optional form name, and optional maps of results and error handlers. The class
 * attribute is turned into a Class by JAXBActionClassAdapter through Class.forName, so an unknown
 * class name fails while unmarshalling. The result and error getters return a new HashMap each
 * time, or an empty map when the element was absent. Callers can change what they get without
 * touching this object.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.Constants;
import es.garvenex.maf.core.action.Action;
import es.garvenex.maf.core.config.ActionConfig;
import es.garvenex.maf.core.config.ErrorHandlerConfig;
import es.garvenex.maf.core.config.ResultTypeConfig;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Instanciación de la clase ActionConfig utilizando JAXB.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class JAXBActionConfig implements ActionConfig {

    /**
     * JAXBActionMappingsAdapter uses this value as the map key, so two actions with the same name
     * leave only the later one.
     */
    @XmlAttribute(name="name", required=true)
    private String name;

    @XmlJavaTypeAdapter(JAXBActionClassAdapter.class)
    @XmlAttribute(name="class", required=true)
    private Class<Action> actionClass;
    
    @XmlAttribute(name="form", required=false)
    private String formName;
    
    /**
     * Stays null when the action has no results element; the getter hides that case.
     */
    @XmlJavaTypeAdapter(JAXBResultTypeConfigAdapter.class)
    @XmlElement(name="results", namespace=Constants.MAF_NAMESPACE)
    private HashMap<String, JAXBResultTypeConfig> resultsConfig;
    
    @XmlJavaTypeAdapter(JAXBErrorHandlerConfigAdapter.class)
    @XmlElement(name="errors", namespace=Constants.MAF_NAMESPACE)
    private HashMap<Class<Throwable>, JAXBErrorHandlerConfig> errorsConfig;

    public String getName() {
        return name;
    }

    public Class<Action> getActionClass() {
        return actionClass;
    }

    public String getFormName() {
        return formName;
    }

    public HashMap<String, ResultTypeConfig> getResultTypesConfig() {
        // The copy widens the values to ResultTypeConfig; it is shallow, so the
        // JAXBResultTypeConfig objects themselves are shared.
        return resultsConfig == null ? 
                new HashMap<String, ResultTypeConfig>() : 
                new HashMap<String, ResultTypeConfig>(resultsConfig);
    }
    
    public Map<Class<Throwable>, ErrorHandlerConfig> getErrorsConfig() {
        return errorsConfig == null ? 
                new HashMap<Class<Throwable>, ErrorHandlerConfig>() : 
                new HashMap<Class<Throwable>, ErrorHandlerConfig>(errorsConfig); 
    }

}
