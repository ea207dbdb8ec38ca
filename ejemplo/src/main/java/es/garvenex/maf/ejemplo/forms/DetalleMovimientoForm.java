package es.garvenex.maf.ejemplo.forms;

import es.garvenex.maf.framework.form.BaseFormBean;

/**
 * Formulario para indicar el código del movimiento para el que deseamos ver detalles.
 *
 */
public class DetalleMovimientoForm extends BaseFormBean {

	/**
	 * This form does not override reset or validate, so an id that is never sent stays 0.
	 */
	private int idMovimiento;

	/**
	 * @return the idMovimiento
	 */
	public int getIdMovimiento() {
		return idMovimiento;
	}

	/**
	 * @param idMovimiento
	 *            the idMovimiento to set
	 */
	public void setIdMovimiento(int idMovimiento) {
		this.idMovimiento = idMovimiento;
	}

}
