package es.garvenex.maf.core.form;

/**
 * Error de validación de un campo del formulario.
 */
public class FormError {

	/** Campo del formulario al que se refiere el error (vacío para el formulario completo). */
	private String field;

	/** Mensaje (ya localizado) del error. */
	private String errorMessage;

	public FormError(String field, String errorMessage) {
		this.field = field;
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		return field + ": " + errorMessage;
	}
}
