package es.garvenex.maf.core.config;

import es.garvenex.maf.core.action.Action;

import java.util.Map;

/**
 * Interfaz para el mapeo de las acciones.
 */
public interface ActionConfig {

	/**
	 * Nombre del mapeo de acción.
	 * @return
	 */
	String getName();
	
	/**
	 * Devuelve la clase que implementa la lógica de la acción.
	 * @return
	 */
	Class<Action> getActionClass();
	
	/**
	 * Nombre del formulario de la acción.
	 * @return
	 */
	String getFormName();
	
	/**
	 * Devuelve la configuración de resultados, indexada por nombre de resultado.
	 * @return
	 */
	Map<String, ResultTypeConfig> getResultTypesConfig();
	
	/**
	 * Devuelve la configuración de los tratadores de errores para cada tipo de error.
	 * 
	 * @return
	 */
	Map<Class<Throwable>, ErrorHandlerConfig> getErrorsConfig();
	
}
