package es.garvenex.maf.core.config;

import es.garvenex.maf.core.form.FormBean;

/**
 * Interfaz para la configuración de un formulario.
 */
public interface FormBeanConfig {

	/**
	 * Nombre lógico del formulario.
	 * @return
	 */
	String getName();
	
	/**
	 * Clase que implementa el formulario.
	 * @return
	 */
	Class<FormBean> getFormClass();
	
}
