package es.garvenex.maf.core.config;

import java.util.Map;

/**
 * Interfaz para la configuración del framework.
 */
public interface Configuration {

	/**
	 * Devuelve la configuración global de resultados.
	 */
	Map<String, ResultTypeConfig> getGlobalResults();
	
	/**
	 * Devuelve la configuración de los tratadores globales de errores.
	 */
	Map<Class<Throwable>, ErrorHandlerConfig> getGlobalErrors();

	/**
	 * Devuelve el mapeo de formularios.
	 */
	Map<String, FormBeanConfig> getFormBeans();
	
	/**
	 * Devuelve el mapeo de acciones.
	 */
	Map<String, ActionConfig> getActionMappings();
	
}
