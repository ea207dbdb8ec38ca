/*
 * Signals that a named form was not found, keeping the name so callers can read it back with
 * getFormName.
 */
package es.garvenex.maf.core.exceptions;

public class FormNotFoundException extends CoreException {

	private static final long serialVersionUID = 3887589935147451590L;

	private String formName;

	public FormNotFoundException(String formName) {
		super("Formulario no encontrado: " + formName);
		this.formName = formName;
	}

	public String getFormName() {
		return formName;
	}
}
