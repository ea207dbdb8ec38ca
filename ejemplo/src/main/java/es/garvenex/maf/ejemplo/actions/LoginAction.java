package es.garvenex.maf.ejemplo.actions;

import es.garvenex.maf.core.enums.ActionResults;
import es.garvenex.maf.core.locale.I18N;
import es.garvenex.maf.ejemplo.forms.LoginForm;
import es.garvenex.maf.ejemplo.model.dao.impl.DAOUtils;
import es.garvenex.maf.ejemplo.model.dao.vo.UsuarioVO;
import es.garvenex.maf.framework.action.BaseAction;

import org.mindrot.jbcrypt.BCrypt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acción de login
 */
public class LoginAction extends BaseAction {
	
	private static final Logger LOG = LoggerFactory.getLogger(LoginAction.class);
    
	@Override
	public String execute() {
		LOG.debug("LoginAction.execute()...");
		LoginForm form = (LoginForm) getForm();
		
		// Comprobamos si el formulario tiene errores.
		if (form.hasErrors()) {
			return ActionResults.ERROR.name();
		}
		
		// Buscamos al usuario
		UsuarioVO usuario = DAOUtils.getUsuarioDAO().findByCodigo(form.getCodigo());
		if (usuario == null) {
			LOG.debug("Usuario no encontrado '{}'", form.getCodigo());
			addActionError(I18N.getString(LoginAction.class, "usuario.noencontrado"));
			return ActionResults.ERROR.name();
		}
		// La clave se guarda como hash BCrypt con sal
		if (!BCrypt.checkpw(form.getClave(), usuario.getClave())) {
			LOG.debug("Clave incorrecta.");
			addActionError(I18N.getString(LoginAction.class, "usuario.claveincorrecta"));
			return ActionResults.ERROR.name();
		}
		// Renovamos la sesión al identificar al usuario (evita la fijación de sesión)
		getActionContext().getSession().invalidate();
		getActionContext().getSession().setAttribute("usuario", usuario);
		return ActionResults.OK.name();
	}

}
