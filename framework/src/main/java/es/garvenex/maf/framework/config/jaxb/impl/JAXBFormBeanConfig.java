/*
 * Holds one form entry read by JAXB: a required name and a required FormBean class.
 * JAXBFormBeanClassAdapter resolves the class with Class.forName.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.config.FormBeanConfig;
import es.garvenex.maf.core.form.FormBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Instanciación de la clase FormBeanConfig utilizando JAXB.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class JAXBFormBeanConfig implements FormBeanConfig {

    /**
     * JAXBFormBeanAdapter uses this value as its map key.
     */
    @XmlAttribute(name = "name", required=true)
    private String name;
    
    /**
     * An unknown class name fails while unmarshalling.
     */
    @XmlJavaTypeAdapter(JAXBFormBeanClassAdapter.class)
    @XmlAttribute(name = "class", required=true)
    private Class<FormBean> actionFormClass;
    
    public String getName() {
        return name;
    }

    public Class<FormBean> getFormClass() {
        return actionFormClass;
    }
       
}
