package es.garvenex.maf.core.enums;

/**
 * Enumeración con los resultados genéricos que devuelven las acciones del framework.
 */
public enum ActionResults {

	/**
	 * La acción ha sido ejecutada con éxito.
	 */
	OK, 
	/**
	 * Se ha producido un error en la ejecución de la acción.
	 */
	ERROR,
}
