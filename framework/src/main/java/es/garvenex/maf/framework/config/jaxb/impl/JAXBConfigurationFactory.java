/*
 * Reads a configuration stream with JAXB and returns the unmarshalled root object as a
 * Configuration. Any validation event raised while reading stops the load with a
 * ConfigurationException rather than being passed over.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.config.Configuration;
import es.garvenex.maf.core.config.ConfigurationFactory;
import es.garvenex.maf.core.exceptions.ConfigurationException;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utiliza JAXB para leer la configuración.
 *
 */
public class JAXBConfigurationFactory extends ConfigurationFactory {
	
  private static final Logger log = LoggerFactory.getLogger(JAXBConfigurationFactory.class);
	
  /**
   * @see es.garvenex.maf.core.config.ConfigurationFactory#loadConfig(java.io.InputStream)
   */
  @Override
  protected Configuration loadConfig(InputStream is) throws JAXBException {
    log.debug("Cargando configuración...");
    // A new context is built on every call from this package's name and this class's loader, so
    // the JAXB classes must be visible to that loader.
    JAXBContext context = JAXBContext.newInstance(JAXBConfigurationFactory.class.getPackage().getName(), JAXBConfigurationFactory.class.getClassLoader());
    Unmarshaller unmarshaller = context.createUnmarshaller();
    // The handler never returns. It throws instead, so any event, warning or error, aborts the
    // unmarshal. It carries the event message and the linked exception.
    unmarshaller.setEventHandler(new ValidationEventHandler() {
      @Override
      public boolean handleEvent(ValidationEvent ve) {
        log.debug("Error recuperando configuración: {}", ve.getMessage(), ve.getLinkedException()); 
        throw new ConfigurationException(ve.getMessage(), ve.getLinkedException());
      }
    });
    // The cast relies on the root element being bound to a Configuration implementation such as
    // JAXBConfiguration.
    return (Configuration) unmarshaller.unmarshal(is);
  }

}
