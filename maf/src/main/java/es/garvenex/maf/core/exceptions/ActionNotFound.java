/*
 * Signals that no action was found for a path, keeping that path so handlers can read it back via
 * getActionPath.
 */
package es.garvenex.maf.core.exceptions;

public class ActionNotFound extends CoreException {

	private static final long serialVersionUID = -3648718833099064580L;
	
	private String actionPath;

	
	public ActionNotFound(String actionPath) {
		super("Acción no encontrada: " + actionPath);
		this.actionPath = actionPath;
	}

	public String getActionPath() {
		return actionPath;
	}
	
}
