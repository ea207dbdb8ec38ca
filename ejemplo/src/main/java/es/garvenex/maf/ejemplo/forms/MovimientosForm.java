package es.garvenex.maf.ejemplo.forms;

import es.garvenex.maf.core.action.utils.ActionContext;
import es.garvenex.maf.core.form.FormError;
import es.garvenex.maf.core.locale.I18N;
import es.garvenex.maf.framework.form.BaseFormBean;

/**
 * Formulario para indicar el identificar de la cuenta para obtener los movimientos.
 *
 */
public class MovimientosForm extends BaseFormBean {

	/**
	 * -1 marks "no account selected" and is restored on reset.
	 */
	private int idCuenta = -1;

	/**
	 * @return the idCuenta
	 */
	public int getIdCuenta() {
		return idCuenta;
	}

	/**
	 * @param idCuenta
	 *            the idCuenta to set
	 */
	public void setIdCuenta(int idCuenta) {
		this.idCuenta = idCuenta;
	}

	@Override
	public void reset() {
		idCuenta = -1;
	}

	@Override
	public void validate() {
		// A submitted value of -1 is treated the same as no selection.
		if (idCuenta == -1) {
			super.addError(new FormError("idCuenta", I18N.getString(MovimientosForm.class, "idCuenta.invalido",
			        ActionContext.getLocale())));
		}
	}

}
