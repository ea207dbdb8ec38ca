package es.garvenex.maf.ejemplo.forms;

import es.garvenex.maf.core.action.utils.ActionContext;
import es.garvenex.maf.core.form.FormError;
import es.garvenex.maf.core.locale.I18N;
import es.garvenex.maf.framework.form.BaseFormBean;

/**
 * Formulario de transferencia.
 *
 */
public class TransferenciaForm extends BaseFormBean {

	/** Indicador de transferencia nueva. */
	private boolean inicio = false;

	/** Cuenta origen seleccionada. */
	private int idCuentaOrigen = -1;

	/** Cuenta destino seleccionada. */
	private int idCuentaDestino = -1;

	/** Cantidad a transferir. */
	private double cantidad = 0d;

	/**
	 * True si se está iniciando un nuevo formulario de transferencia, false en caso contrario.
	 * 
	 * @return the inicio
	 */
	public boolean isInicio() {
		return inicio;
	}

	/**
	 * Asignar el indicador de inicio del formulario.
	 * 
	 * @param inicio
	 *            the inicio to set
	 */
	public void setInicio(boolean inicio) {
		this.inicio = inicio;
	}

	/**
	 * Obtener identificador de cuenta origen seleccionada.
	 * 
	 * @return the idCuenta
	 */
	public int getIdCuentaOrigen() {
		return idCuentaOrigen;
	}

	/**
	 * Asignar indentificador de la cuenta origen seleccionada.
	 * 
	 * @param idCuenta
	 *            the idCuenta to set
	 */
	public void setIdCuentaOrigen(int idCuenta) {
		this.idCuentaOrigen = idCuenta;
	}

	/**
	 * @return Identificador de la cuenta destino seleccionada.
	 */
	public int getIdCuentaDestino() {
		return idCuentaDestino;
	}

	/**
	 * @param idCuentaDestino
	 *            Identificador de cuenta destino seleccionada.
	 */
	public void setIdCuentaDestino(int idCuentaDestino) {
		this.idCuentaDestino = idCuentaDestino;
	}

	/**
	 * @return the cantidad
	 */
	public double getCantidad() {
		return cantidad;
	}

	/**
	 * @param cantidad
	 *            the cantidad to set
	 */
	public void setCantidad(double cantidad) {
		this.cantidad = cantidad;
	}

	@Override
	public void reset() {
		// Reset leaves inicio untouched, so its value is kept from the request.
		idCuentaOrigen = -1;
		idCuentaDestino = -1;
		cantidad = 0d;
	}

	@Override
	public void validate() {
		// When inicio is true, a newly opened form is shown without reporting errors on its empty
		// fields.
		if (!inicio) {
			if (idCuentaOrigen == -1) {
				super.addError(new FormError("idCuentaOrigen", I18N.getString(this.getClass(), "idCuentaOrigen.invalido",
				        ActionContext.getLocale())));
			}
			if (idCuentaDestino == -1) {
				super.addError(new FormError("idCuentaDestino", I18N.getString(this.getClass(), "idCuentaDestino.invalido",
				        ActionContext.getLocale())));
			}
			// The -1 check stops two unselected accounts from also reporting "same account". When
			// origen is not -1, equality implies destino is not -1 either.
			if (idCuentaOrigen == idCuentaDestino && idCuentaOrigen != -1) {
				// An empty field name attaches this error to the form as a whole rather than to
				// one field.
				super.addError(new FormError("", I18N.getString(this.getClass(), "cuentas.iguales", ActionContext.getLocale())));
			}
			// Zero and negative amounts are rejected.
			if (cantidad <= 0d) {
				super.addError(new FormError("cantidad", I18N.getString(this.getClass(), "cantidad.invalido",
				        ActionContext.getLocale())));
			}
		}
	}

}
