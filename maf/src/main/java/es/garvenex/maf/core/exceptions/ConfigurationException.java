/*
 * Passes a configuration error message and its cause straight to CoreException.
 */
package es.garvenex.maf.core.exceptions;

public class ConfigurationException extends CoreException {

	private static final long serialVersionUID = 3346956883479902794L;

	public ConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}

}
