/*
 * Loads every account whose holder is the logged-in session user and exposes the list through
 * getCuentas. If no user is in the session, it records a localized error and returns "noUsuario"
 * before running any query.
 */
package es.garvenex.maf.ejemplo.actions;

import es.garvenex.maf.core.enums.ActionResults;
import es.garvenex.maf.core.locale.I18N;
import es.garvenex.maf.ejemplo.model.dao.impl.DAOUtils;
import es.garvenex.maf.ejemplo.model.dao.vo.CuentaVO;
import es.garvenex.maf.ejemplo.model.dao.vo.UsuarioVO;
import es.garvenex.maf.framework.action.BaseAction;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lista todas las cuentas de un usuario
 */
public class ListarCuentasAction extends BaseAction {
	
	private static final Logger LOG = LoggerFactory.getLogger(ListarCuentasAction.class);
    
	/**
	 * This field is only assigned after a user has been found in the session.
	 */
	private List<CuentaVO> cuentas;
	
	public List<CuentaVO> getCuentas() {
		return cuentas;
	}
	
	@Override
	public String execute() {
		LOG.debug("ListarCuentas.execute()...");
		UsuarioVO usuario = (UsuarioVO) getActionContext().getSession().getAttribute("usuario");
		if(usuario == null) {
			addActionError(I18N.getString("messages/ejemplo", "usuario.nologado"));
			return "noUsuario";
		}
		
		// Lanzamos consulta
        cuentas = DAOUtils.getCuentaDAO().findCuentasUsuario(usuario.getId());
        // A null list is logged as zero accounts, so the debug line cannot throw.
        LOG.debug("Encontradas {} cuentas.", (cuentas == null ? 0 : cuentas.size()));

		return ActionResults.OK.name();
	}

}
