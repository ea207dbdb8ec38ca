/*
 * Shows the transfer form and, when it is submitted, moves an amount from one of the user's
 * accounts to any existing account. Both account lists are loaded before the form is checked, so
 * they are filled on every result except "noUsuario". esCuentaDeUsuario relies on cuentasUsuario
 * and must run after that query. Checks run in a fixed order: session user, form errors, first
 * display, origin ownership, destination existence, balance. Any failed check returns ERROR before
 * the DAO create call.
 */
package es.garvenex.maf.ejemplo.actions;

import es.garvenex.maf.core.enums.ActionResults;
import es.garvenex.maf.core.locale.I18N;
import es.garvenex.maf.ejemplo.forms.TransferenciaForm;
import es.garvenex.maf.ejemplo.model.dao.impl.DAOUtils;
import es.garvenex.maf.ejemplo.model.dao.vo.CuentaVO;
import es.garvenex.maf.ejemplo.model.dao.vo.TransferenciaVO;
import es.garvenex.maf.ejemplo.model.dao.vo.UsuarioVO;
import es.garvenex.maf.framework.action.BaseAction;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Realiza una transferencia entre dos cuentas.
 */
public class TransferenciaAction extends BaseAction {
	
	private static final Logger LOG = LoggerFactory.getLogger(TransferenciaAction.class);
    
	private List<CuentaVO> cuentasUsuario;
	private List<CuentaVO> cuentasDestino;

	public List<CuentaVO> getCuentasUsuario() {
		return cuentasUsuario;
	}

	public List<CuentaVO> getCuentasDestino() {
		return cuentasDestino;
	}

	@Override
	public String execute() {
		LOG.debug("TransferenciaAction.execute()...");
		UsuarioVO usuario = (UsuarioVO) getActionContext().getSession().getAttribute("usuario");
		if(usuario == null) {
			addActionError(I18N.getString("messages/ejemplo", "usuario.nologado"));
			return "noUsuario";
		}
		// Lanzamos consultas iniciales
        cuentasUsuario = DAOUtils.getCuentaDAO().findCuentasUsuario(usuario.getId());
        // The destination can be any account in the system, including ones held by other users.
        cuentasDestino = DAOUtils.getCuentaDAO().findAll();

		TransferenciaForm form = (TransferenciaForm) getForm();
		if(!form.hasErrors()){
			// When isInicio is true, ERROR is returned even though there are no form errors; no
			// query runs beyond the two list loads.
			if(!form.isInicio()){
				// Realizar transferencia
				//1. Buscamos la cuenta de origen
		        CuentaVO cuentaOrigen = DAOUtils.getCuentaDAO().findById(form.getIdCuentaOrigen());
				LOG.debug("Cuenta origen encontrada: {}", (cuentaOrigen == null ? "NULA" : cuentaOrigen.getDescripcion()));
				// The origin must appear in the user's own account list. Matching is done by id
				// against cuentasUsuario, not against the holder stored in the account.
				if (cuentaOrigen == null || !esCuentaDeUsuario(cuentaOrigen)) {
					super.addActionError(I18N.getString(TransferenciaAction.class, "cuentaOrigen.noencontrada"));
					return ActionResults.ERROR.name();
				}
				//2. Buscamos la cuenta destino
		        CuentaVO cuentaDestino = DAOUtils.getCuentaDAO().findById(form.getIdCuentaDestino());
				LOG.debug("Cuenta destino encontrada: {}", (cuentaDestino == null ? "NULA" : cuentaDestino.getDescripcion()));
				// Only existence is checked here; the destination does not need to belong to the
				// user.
				if (cuentaDestino == null) {
					super.addActionError(I18N.getString(TransferenciaAction.class, "cuentaDestino.noencontrada"));
					return ActionResults.ERROR.name();
				}
				//3. Comprobamos saldo suficiente
				if (cuentaOrigen.getSaldo() < form.getCantidad()) {
					super.addActionError(I18N.getString(TransferenciaAction.class, "saldo.insuficiente"));
					return ActionResults.ERROR.name();
				}
				//4. Realizamos la transferencia
				LOG.debug("Creando transferencia...");
				TransferenciaVO transferencia = new TransferenciaVO();
				transferencia.setOrigen(cuentaOrigen);
				transferencia.setDestino(cuentaDestino);
				transferencia.setCantidad(form.getCantidad());
				// The object returned by the DAO replaces the one built above, and it is the one
				// that gets logged.
				transferencia = DAOUtils.getTransferenciaDAO().create(
						cuentaOrigen, 
						cuentaDestino,
						form.getCantidad());
				LOG.debug("Transferencia creada: {}", transferencia);
			} else {
				// Es la primera vez que se llama a la página.
				return ActionResults.ERROR.name();
			}
		} else {
			return ActionResults.ERROR.name();
		}

		// This point is reached only after create has been called.
		return ActionResults.OK.name();
	}

	/**
	 * Searches the user's accounts by id in order and returns true on the first match. A null list
	 * returns false, and null entries are skipped.
	 */
	private boolean esCuentaDeUsuario(CuentaVO cuenta) {
		if (cuentasUsuario == null) {
			return false;
		}
		for (CuentaVO c : cuentasUsuario) {
			if (c != null && Objects.equals(c.getId(), cuenta.getId())) {
				return true;
			}
		}
		return false;
	}

}
