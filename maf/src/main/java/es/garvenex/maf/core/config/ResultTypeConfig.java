package es.garvenex.maf.core.config;

import es.garvenex.maf.core.result.ResultType;

import java.util.Map;

/**
 * Interfaz para la configuración de resultados.
 */
public interface ResultTypeConfig {

	/**
	 * Nombre lógico del resultado.
	 * @return
	 */
	String getName();
	
	/**
	 * Clase que genera el resultado.
	 * @return
	 */
	Class<ResultType> getResultTypeClass();
	
	/**
	 * Mapa con los parámetros de configuración.
	 * @return
	 */
	Map<String, String> getParameters();
	
}
