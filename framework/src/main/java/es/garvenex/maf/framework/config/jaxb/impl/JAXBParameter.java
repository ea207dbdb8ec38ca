/*
 * Holds one parameter of the configuration file, filled by JAXB from two required XML attributes,
 * name and value; toString renders it as name=value.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Parámetro (nombre y valor) del fichero de configuración.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
class JAXBParameter {

    @XmlAttribute(name = "name", required=true)
    private String name;

    @XmlAttribute(name = "value", required=true)
    private String value;

    /**
     * JAXB needs this no-argument constructor to create the object before it sets the fields
     * directly.
     */
    public JAXBParameter() {
    }

    public JAXBParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // E.g. name "a" and value "b" give "a=b"; a null value prints as "a=null".
        return name + "=" + value;
    }
}
