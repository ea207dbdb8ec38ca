/*
 * Wraps a failure to create an action instance, naming its class and keeping the cause.
 */
package es.garvenex.maf.core.exceptions;

import es.garvenex.maf.core.action.Action;

public class ActionCreationException extends CoreException {

	public ActionCreationException(Class<Action> actionClass, Throwable e) {
		super("Error creando instancia de " + actionClass, e);
	}
}
