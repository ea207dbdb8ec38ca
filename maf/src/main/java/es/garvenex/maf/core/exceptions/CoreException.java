package es.garvenex.maf.core.exceptions;

/**
 * Excepción base (no comprobada) de todos los errores del framework.
 */
public class CoreException extends RuntimeException {

	private static final long serialVersionUID = 1797316354185123571L;

	public CoreException(String message) {
		super(message);
	}

	public CoreException(String message, Throwable cause) {
		super(message, cause);
	}
}
