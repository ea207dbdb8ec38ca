package es.garvenex.maf.core.config;

import es.garvenex.maf.core.error.ErrorHandler;

import java.util.Map;

/**
 * Interfaz para la configuración de los tratadores de error.
 */
public interface ErrorHandlerConfig {

	/**
	 * The exception type this handler is bound to.
	 */
	Class<Throwable> getErrorTypeClass();

	Class<ErrorHandler> getErrorHandlerClass();
	
	Map<String, String> getParameters();
	
}
