/*
 * Root object that JAXB builds from the configuration element, holding four maps: global results,
 * global error handlers, form beans and action mappings. Each field is filled by its XmlAdapter.
 * The adapter turns a list of child elements into a map keyed by name, or by exception class for
 * errors. Every getter returns a new HashMap widened to the core config interfaces, or an empty
 * map when the element was absent. A caller never receives null and cannot change the loaded maps
 * through the result.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.Constants;
import es.garvenex.maf.core.config.ActionConfig;
import es.garvenex.maf.core.config.Configuration;
import es.garvenex.maf.core.config.ErrorHandlerConfig;
import es.garvenex.maf.core.config.FormBeanConfig;
import es.garvenex.maf.core.config.ResultTypeConfig;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Instanciación de la clase Configuration utilizando JAXB.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "configuration", namespace=Constants.MAF_NAMESPACE)
public class JAXBConfiguration implements Configuration {
    
    /**
     * Results shared by all actions; the field stays null if no global-results element appears.
     */
    @XmlJavaTypeAdapter(JAXBResultTypeConfigAdapter.class)
    @XmlElement(name="global-results", namespace=Constants.MAF_NAMESPACE)
    private HashMap<String, JAXBResultTypeConfig> globalResults;
    
    /**
     * Keyed by the exception class given in each error's type attribute.
     */
    @XmlJavaTypeAdapter(JAXBErrorHandlerConfigAdapter.class)
    @XmlElement(name="global-errors", namespace=Constants.MAF_NAMESPACE)
    private HashMap<Class<Throwable>, JAXBErrorHandlerConfig> globalErrors;
    
    @XmlJavaTypeAdapter(JAXBFormBeanAdapter.class)
    @XmlElement(name="form-beans", namespace=Constants.MAF_NAMESPACE)
    private HashMap<String, JAXBFormBeanConfig> formBeans;
    
    /**
     * Keyed by action name by JAXBActionMappingsAdapter.
     */
    @XmlJavaTypeAdapter(JAXBActionMappingsAdapter.class)
    @XmlElement(name="actions", namespace=Constants.MAF_NAMESPACE)
    private HashMap<String, JAXBActionConfig> actionMappings;
    

    public Map<String, ActionConfig> getActionMappings() {        
        // The copy is shallow: the JAXBActionConfig entries are the same objects this
        // configuration holds.
        return actionMappings == null ? new HashMap<String, ActionConfig>(): new HashMap<String, ActionConfig>(actionMappings);
    }
  
    public Map<String, ResultTypeConfig> getGlobalResults() {
        return globalResults == null ? new HashMap<String, ResultTypeConfig>() : new HashMap<String, ResultTypeConfig>(globalResults);
    }

    public Map<Class<Throwable>, ErrorHandlerConfig> getGlobalErrors() {
        return globalErrors == null ? new HashMap<Class<Throwable>, ErrorHandlerConfig>() : new HashMap<Class<Throwable>, ErrorHandlerConfig>(globalErrors);
    }

    public Map<String, FormBeanConfig> getFormBeans() {
        return formBeans == null ? new HashMap<String, FormBeanConfig>() : new HashMap<String, FormBeanConfig>(formBeans);
    }
       
}
