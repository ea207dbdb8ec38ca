/*
 * Loads one account chosen through the form, together with its transfers, for the logged-in user.
 * The order of steps is: check the session user, check the form for errors, find the account and
 * confirm that the user holds it, then query its transfers. Any failed step returns a result
 * before the later queries run, so movimientos is set only when cuenta belongs to the user.
 */
package es.garvenex.maf.ejemplo.actions;

import es.garvenex.maf.core.enums.ActionResults;
import es.garvenex.maf.core.locale.I18N;
import es.garvenex.maf.ejemplo.forms.MovimientosForm;
import es.garvenex.maf.ejemplo.model.dao.impl.DAOUtils;
import es.garvenex.maf.ejemplo.model.dao.vo.CuentaVO;
import es.garvenex.maf.ejemplo.model.dao.vo.TransferenciaVO;
import es.garvenex.maf.ejemplo.model.dao.vo.UsuarioVO;
import es.garvenex.maf.framework.action.BaseAction;

import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Obtiene los datos de una cuenta y los movimientos que contiene.
 */
public class MovimientosAction extends BaseAction {
	
	private static final Logger LOG = LoggerFactory.getLogger(MovimientosAction.class);
    
	private CuentaVO cuenta;
	private List<TransferenciaVO> movimientos;

	public CuentaVO getCuenta() {
		return cuenta;
	}

	public List<TransferenciaVO> getMovimientos() {
		return movimientos;
	}

	@Override
	public String execute() {
		LOG.debug("MovimientosAction.execute()...");
		UsuarioVO usuario = (UsuarioVO) getActionContext().getSession().getAttribute("usuario");
		if(usuario == null) {
			addActionError(I18N.getString("messages/ejemplo", "usuario.nologado"));
			return "noUsuario";
		}
		MovimientosForm form = (MovimientosForm) getForm();
		// A form with validation errors is rejected before any database access.
		if(form.hasErrors()) {
			LOG.error("Error en formulario: {}", form.getFormErrors());
			return ActionResults.ERROR.name();
		}
		// Buscamos los datos de la cuenta
		cuenta = DAOUtils.getCuentaDAO().findById(form.getIdCuenta());
		// Solo se muestran las cuentas del usuario
		if (cuenta != null && !Objects.equals(cuenta.getTitular().getId(), usuario.getId())) {
			// An account held by someone else is treated as not found, so it gets the same
			// "noencontrada" error as an unknown id.
			cuenta = null;
		}
		LOG.debug("Cuenta encontrada: {}", (cuenta == null ? "NULA" : cuenta.getDescripcion()));
		if (cuenta == null) {
			super.addActionError(I18N.getString(getClass(), "cuenta.noencontrada"));
			return ActionResults.ERROR.name();
		}
		// Buscamos los movimientos de la cuenta
		movimientos = DAOUtils.getTransferenciaDAO().findByIdCuenta(cuenta.getId());
		// A null list is logged as zero.
		LOG.debug("Se han encontrado {} movimientos...", (movimientos == null ? 0 : CollectionUtils.size(movimientos)));

		return ActionResults.OK.name();
	}

}
