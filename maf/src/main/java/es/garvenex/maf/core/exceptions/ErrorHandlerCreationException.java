/*
 * Wraps a failure to instantiate an error handler class; the message names the class and appends
 * the cause's localized message, so the cause must not be null.
 */
package es.garvenex.maf.core.exceptions;

import es.garvenex.maf.core.error.ErrorHandler;

/**
 * Error creando un tratador de errores.
 *
 */
public class ErrorHandlerCreationException extends CoreException {

	private static final long serialVersionUID = 2910898998801639135L;

	public ErrorHandlerCreationException(
			Class<ErrorHandler> errorHandlerClass, Throwable t) {
		super("Error creando resultado de tipo '" + errorHandlerClass + "': " + t.getLocalizedMessage(), t);
	}
}
