package es.garvenex.maf.core.error;

import es.garvenex.maf.core.action.Action;
import es.garvenex.maf.core.action.utils.ActionContext;

/**
 * Tratador de errores, asociado en la configuración a tipos de excepción.
 */
public interface ErrorHandler {

	/**
	 * Trata el error que ha ocurrido durante la acción.
	 * 
	 * @param t
	 * @param action 
	 * @param actionContext 
	 */
	void handle(Throwable t, Action action, ActionContext actionContext);

	/**
	 * Página a la que se reenvía la petición al tratar el error.
	 */
	String getErrorPage();

	/**
	 * Establece la página de error (parámetro de la configuración).
	 */
	void setErrorPage(String errorPage);

}
