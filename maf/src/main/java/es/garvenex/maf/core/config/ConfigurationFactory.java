package es.garvenex.maf.core.config;

import es.garvenex.maf.core.Constants;
import es.garvenex.maf.core.exceptions.CoreException;
import es.garvenex.maf.core.servlet.CoreServlet;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * Abstract singleton factory. The concrete class is named by a servlet init parameter, and
 * subclasses supply only loadConfig.
 */
public abstract class ConfigurationFactory {
	
	private static final Logger log = LoggerFactory.getLogger(ConfigurationFactory.class);

	private static volatile ConfigurationFactory _instance;
	
	protected Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException(ConfigurationFactory.class.getCanonicalName());
	}
	
	/**
	 * Devuelve la implementación de la factoría de configuración, inicializándola
	 * si es necesario.
	 * @return
	 */
	public static ConfigurationFactory getInstance() {

		if (_instance == null) {
			
			synchronized (ConfigurationFactory.class) {
				
				// The second check inside the lock ensures only the first thread to enter creates
				// the instance.
				if (_instance == null) {
					
					// Buscar la clase de la factoría de configuración
					String configFactoryClassName = CoreServlet.getContext().getInitParameter(Constants.CONFIG_FACTORY_CLASSNAME_PARAMETER);
					
					log.debug("Iniciando factoría de configuración. Clase especificada en el parámetro '{}' del servlet: {}", 
							Constants.CONFIG_FACTORY_CLASSNAME_PARAMETER, configFactoryClassName);

					// A missing, empty or whitespace-only parameter falls back to the JAXB
					// implementation.
					String className = StringUtils.defaultIfBlank(configFactoryClassName, Constants.DEFAULT_FACTORY_CLASSNAME);
					log.debug("Nombre de clase a usar para factoría de configuración: {}", className);

					try {
						@SuppressWarnings("unchecked")
						Class<? extends ConfigurationFactory> clazz = (Class<? extends ConfigurationFactory>)Class.forName(className);
						
						// The named class needs an accessible no-argument constructor, or this
						// call fails into the generic catch.
						_instance = clazz.newInstance();
						
						log.debug("Clase de factoría de configuración: {}", clazz.getName());
	
					} catch (ClassCastException cce) {
						
						// Here _instance stays null, so the next call tries again.
						log.error("La clase {} no implementa {}", className, ConfigurationFactory.class.getName());
						throw new CoreException("La clase " + className + " no implementa "
								+ ConfigurationFactory.class.getName(), cce);
						
					} catch (Exception e) {
						
						// Any other failure, such as an unknown class or a failing constructor, is
						// wrapped in a CoreException.
						log.error("Clase de factoria de configuración no encontrada: {}", e.getMessage());
						throw new CoreException("Error creando factoría de configuración (" 
								+ e.getClass() + "): " + e.getMessage(), e);
					}
				}
			}
		}
		return _instance;
	}
	
	/**
	 * Iniciación de la configuración para cargar en memoria el mapeo de 
	 * acciones, formularios y resultados.
	 */
	public Configuration initConfig() {

		log.debug("Iniciando configuración de framework...");
		
		// Buscar el fichero de configuración
		String configFileParameter = CoreServlet.getContext().getInitParameter(Constants.CONFIG_FILE_PARAMETER);
		log.debug("Fichero especificado en el parámetro '{}' del servlet: {}", 
				Constants.CONFIG_FILE_PARAMETER, configFileParameter);
		
		String strConfigFile = StringUtils.defaultIfBlank(configFileParameter, Constants.DEFAULT_CONFIG_FILE);
		
		log.debug("Cargando configuración de archivo [{}]", strConfigFile);
		
		InputStream is = null;
		// The config file and the schema are both looked up through this loader.
		ClassLoader cl = getClassLoader();
		
		log.trace("Utilizando ClassLoader " + cl.getClass());
		
		URL url = cl.getResource(strConfigFile);
		log.debug("Utilizando archivo [{}]", url);
		is = cl.getResourceAsStream(strConfigFile);
		// This check sits before the try, so the finally block never closes a null stream.
		if (is == null) {
			log.error("No se encuentra el archivo de configuración {}", strConfigFile);
			throw new CoreException("No se encuentra el archivo de configuración: " + strConfigFile);
		}
		
		try {
			
			// Validation reads the whole stream, which is why it is closed and opened again below.
			validateConfig(is);
			
			// Hay que volver a obtener el flujo, porque la validación ya lo ha leído entero.
			is.close();
			is = cl.getResourceAsStream(strConfigFile);
						
			return loadConfig(is);

		} catch (Throwable t) {
			
			String mensaje = "Error cargando configuración: " + t.getMessage();
			log.error(mensaje);
			log.debug(mensaje, t);
			throw new CoreException(mensaje, t);

		} finally {

			try {
				// A failure on close is only logged, so it never replaces the result or the
				// original error.
				is.close();
			} catch (Exception e) {
				log.debug("Error cerrando flujo: " + e.getMessage(), e);
			}
		}
	}
	
	/**
	 * Devuelve el class loader para cargar recursos.
	 * @return
	 */
	private ClassLoader getClassLoader() {
		
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		
		// This covers threads with no context class loader; the framework's own loader is used
		// instead.
		if (cl == null) {
			cl = ConfigurationFactory.class.getClassLoader();
		}

		return cl;
	}
	
	/**
	 * Validación del archivo de configuración.
	 * @param is
	 * @throws SAXException
	 * @throws IOException
	 */
	private void validateConfig(InputStream is) throws SAXException, IOException {
		
		SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		
		URL configSchemaFile = getClassLoader().getResource(Constants.CONFIG_SCHEMA_FILE);
		
		log.debug("Validando archivo de configuración contra schema: {}", configSchemaFile);
		Schema schema = factory.newSchema(configSchemaFile);
		Validator validator = schema.newValidator();
		validator.validate(new StreamSource(is));
	}
	
	/**
	 * Receives a stream positioned at the start, already validated against the schema; initConfig
	 * closes it.
	 */
	protected abstract Configuration loadConfig(InputStream is) throws Exception;
}
