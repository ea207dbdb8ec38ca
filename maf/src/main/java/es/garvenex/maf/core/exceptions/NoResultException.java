/*
 * Signals that a result name was not found for an action path; both values go into the message and
 * stay readable through the getters.
 */
package es.garvenex.maf.core.exceptions;

public class NoResultException extends CoreException {

	private static final long serialVersionUID = 6478534826568784775L;
	
	private String result;
	private String actionPath;

	
	public NoResultException(String result, String actionPath) {
		super("Resultado '" + result + "' no encontrado para acción '" + actionPath + "'");
		this.result = result;
		this.actionPath = actionPath;
	}


	public String getResult() {
		return result;
	}
	
	public String getActionPath() {
		return actionPath;
	}
	
}
