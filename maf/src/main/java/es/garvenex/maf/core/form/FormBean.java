package es.garvenex.maf.core.form;

import java.util.List;

/**
 * Interfaz que debe ser implementada por los formularios utilizados en las acciones.
 * 
 * Los formularios se asocian a acciones para validación, transferencia de datos y errores.
 */
public interface FormBean {
	
	/**
	 * Adición de un error en el formulario.
	 * @param error
	 */
	void addError(FormError error);
	
	/**
	 * Lista con todos los errores de validación.
	 * @return
	 */
	List<FormError> getFormErrors();
	
	/**
	 * Comprueba si el formulario tiene algún error.
	 * @return
	 */
	boolean hasErrors();

	/**
	 * Reinicialización del bean.
	 */
	void reset();
	
	/**
	 * Validación del formulario.
	 */
	void validate();

}
