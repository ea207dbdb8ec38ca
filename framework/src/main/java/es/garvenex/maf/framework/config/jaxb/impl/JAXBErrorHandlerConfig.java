/*
 * Holds one error entry read by JAXB: the exception type it handles, the handler class to use, and
 * named String parameters. Both class attributes go through class adapters.
 * JAXBErrorHandlerClassAdapter resolves the handler with Class.forName, and the parameters element
 * becomes a map through JAXBParameterAdapter.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.Constants;
import es.garvenex.maf.core.config.ErrorHandlerConfig;
import es.garvenex.maf.core.error.ErrorHandler;

import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Instanciación de la clase ErrorHandlerConfig utilizando JAXB.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
class JAXBErrorHandlerConfig implements ErrorHandlerConfig {

    /**
     * JAXBErrorHandlerConfigAdapter keys its map by this class, so two entries for the same type
     * leave only the later one.
     */
    @XmlJavaTypeAdapter(JAXBThrowableClassAdapter.class)
    @XmlAttribute(name = "type", required=true)    
    private Class<Throwable> errorTypeClass;
    
    @XmlJavaTypeAdapter(JAXBErrorHandlerClassAdapter.class)
    @XmlAttribute(name = "class", required=true)    
    private Class<ErrorHandler> errorHandlerClass;
    
    /**
     * Stays null when the entry has no parameters element.
     */
    @XmlJavaTypeAdapter(JAXBParameterAdapter.class)
    @XmlElement(name = "parameters", namespace=Constants.MAF_NAMESPACE)    
    private Map<String, String> parameters;
    
    @Override
    public Class<Throwable> getErrorTypeClass() {
        return errorTypeClass;
    }

    @Override
    public Class<ErrorHandler> getErrorHandlerClass() {
        return errorHandlerClass;
    }

    @Override
    public Map<String, String> getParameters() {
        // Returns the field itself, not a copy, so it may be null and changes made by the caller
        // reach this object.
        return parameters;
    }

    @Override
    public String toString() {
        // Used for logging; each class prints through Class.toString and the map through its own
        // toString.
        return "JAXBErrorHandlerConfig [errorTypeClass=" + errorTypeClass + ", errorHandlerClass="
                + errorHandlerClass + ", parameters=" + parameters + "]";
    }
}
