/*
 * Reports a failure to create a form bean of the given class; a null cause is accepted, and the
 * message then ends at the class name.
 */
package es.garvenex.maf.core.exceptions;

import es.garvenex.maf.core.form.FormBean;

public class FormBeanCreationException extends CoreException {

	public FormBeanCreationException(Class<FormBean> actionFormClass, Throwable t) {
		super("Error creando formulario de tipo " + actionFormClass 
				+ (t == null ? "": ": " + t.getMessage()), t);
	}
}
