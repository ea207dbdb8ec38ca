/*
 * Builds a localized plain-text summary of one transfer for the logged-in user and exposes it
 * through getDetalle. execute reads the session user, loads the transfer whose id comes from the
 * form, and discards it if the user holds neither of its accounts. It then writes either a single
 * "no detail" message or six labelled lines into detalle.
 */
package es.garvenex.maf.ejemplo.actions;

import es.garvenex.maf.core.enums.ActionResults;
import es.garvenex.maf.core.locale.I18N;
import es.garvenex.maf.ejemplo.forms.DetalleMovimientoForm;
import es.garvenex.maf.ejemplo.model.dao.impl.DAOUtils;
import es.garvenex.maf.ejemplo.model.dao.vo.CuentaVO;
import es.garvenex.maf.ejemplo.model.dao.vo.TransferenciaVO;
import es.garvenex.maf.ejemplo.model.dao.vo.UsuarioVO;
import es.garvenex.maf.framework.action.BaseAction;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Obtiene los datos del detalle de un movimiento
 */
public class DetalleMovimientoAction extends BaseAction {
	
	private static final Logger LOG = LoggerFactory.getLogger(DetalleMovimientoAction.class);
    
	/**
	 * Text built by execute. It stays unset on the "noUsuario" path, so the view should read it
	 * only after an OK result.
	 */
	private String detalle;

	public String getDetalle() {
		return detalle;
	}

	@Override
	public String execute() {
		// The "usuario" attribute is the UsuarioVO that login stores in the session. Without it
		// the action stops here and builds no text.
		UsuarioVO usuario = (UsuarioVO) getActionContext().getSession().getAttribute("usuario");
		if(usuario == null) {
			addActionError(I18N.getString("messages/ejemplo", "usuario.nologado"));
			return "noUsuario";
		}
		DetalleMovimientoForm form = (DetalleMovimientoForm) getForm();
		TransferenciaVO transferencia = DAOUtils.getTransferenciaDAO().findById(form.getIdMovimiento());
		// Solo los titulares de la cuenta de origen o de destino ven el detalle
		if (transferencia != null
				&& !Objects.equals(transferencia.getOrigen().getTitular().getId(), usuario.getId())
				&& !Objects.equals(transferencia.getDestino().getTitular().getId(), usuario.getId())) {
			// A transfer that belongs to another user is handled like a missing id, so both cases
			// produce the same "sindetalle" text and the response does not reveal whether the id
			// exists.
			transferencia = null;
		}
		StringBuilder sb = new StringBuilder();
		if (transferencia == null) {
			sb.append(I18N.getString(getClass(), "detalle.sindetalle"));
		} else {
			CuentaVO origen = transferencia.getOrigen();
			CuentaVO destino = transferencia.getDestino();
			UsuarioVO ordenante = origen.getTitular();
			UsuarioVO beneficiario = destino.getTitular();
			String cabecera = I18N.getString(getClass(), "detalle.movimiento");
			LOG.debug("cabecera: {}", cabecera);
			// Every line ends with CRLF, so the text keeps its line breaks when shown as-is.
			sb.append(cabecera + "\r\n");
			// People are shown surname first: the label, a space, then "Apellidos, Nombre".
			sb.append(I18N.getString(getClass(), "detalle.ordenante") + " " + ordenante.getApellidos() + ", " + ordenante.getNombre() + "\r\n");
			sb.append(I18N.getString(getClass(), "detalle.cuentaOrigen") + " " + origen.getDescripcion() + "\r\n");
			sb.append(I18N.getString(getClass(), "detalle.beneficiario") + " " + beneficiario.getApellidos() + ", " + beneficiario.getNombre() + "\r\n");
			sb.append(I18N.getString(getClass(), "detalle.cuentaDestino") + " " + destino.getDescripcion() + "\r\n");
			// The date and the amount are appended through their default string form, with no
			// locale-specific formatting here.
			sb.append(I18N.getString(getClass(), "detalle.fecha") + " " + transferencia.getFecha() + "\r\n");
			sb.append(I18N.getString(getClass(), "detalle.cantidad") + " " + transferencia.getCantidad() + "\r\n");
		}
		
		detalle = sb.toString();
		
		return ActionResults.OK.name();
	}

}
