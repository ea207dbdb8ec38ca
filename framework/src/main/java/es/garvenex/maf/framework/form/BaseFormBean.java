package es.garvenex.maf.framework.form;

import es.garvenex.maf.core.form.FormBean;
import es.garvenex.maf.core.form.FormError;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementación básica de la interfaz FormBean.
 * 
 * Guarda los errores de validación en una lista; reset y validate no hacen nada por defecto y
 * los formularios que lo necesiten deben redefinirlos.
 */
public class BaseFormBean implements FormBean {

	private List<FormError> formErrors = new ArrayList<FormError>();

	public void addError(FormError error) {
		formErrors.add(error);
	}

	public List<FormError> getFormErrors() {
		return formErrors;
	}

	public boolean hasErrors() {
		return !formErrors.isEmpty();
	}

	public void reset() {
	}

	public void validate() {
	}
}
