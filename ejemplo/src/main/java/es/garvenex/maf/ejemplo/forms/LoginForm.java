/*
 * Holds a login form's user code and password. reset sets both to empty strings. validate adds one
 * FormError for each blank field, with its message looked up for the current locale.
 */
package es.garvenex.maf.ejemplo.forms;

import es.garvenex.maf.core.action.utils.ActionContext;
import es.garvenex.maf.core.form.FormError;
import es.garvenex.maf.core.locale.I18N;
import es.garvenex.maf.framework.form.BaseFormBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Formulario de autenticación.
 *
 */
public class LoginForm extends BaseFormBean {

	private static final Logger log = LoggerFactory.getLogger(LoginForm.class);

	private String codigo;
	private String clave;

	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * @param codigo
	 *            the codigo to set
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * @return the clave
	 */
	public String getClave() {
		return clave;
	}

	/**
	 * @param clave
	 *            the clave to set
	 */
	public void setClave(String clave) {
		this.clave = clave;
	}

	@Override
	public void reset() {
		log.debug("Reset formulario...");
		codigo = "";
		clave = "";
	}

	@Override
	public void validate() {
		log.debug("Validate formulario...");
		// isBlank treats null, empty and whitespace-only values alike, so a code made only of
		// spaces fails the same way as a missing one.
		if (StringUtils.isBlank(codigo)) {
			// Neither check returns early, so both fields can get an error from the same call; the
			// first argument names the field each error belongs to.
			super.addError(new FormError("codigo",
			        I18N.getString(LoginForm.class, "codigo.invalido", ActionContext.getLocale())));
		}
		if (StringUtils.isBlank(clave)) {
			super.addError(new FormError("clave",
			        I18N.getString(LoginForm.class, "clave.invalido", ActionContext.getLocale())));
		}
	}

}
