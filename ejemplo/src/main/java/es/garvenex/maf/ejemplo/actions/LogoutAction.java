/*
 * Ends the user's session by invalidating it. This also drops the "usuario" attribute that the
 * other actions check, and the action then returns OK.
 */
package es.garvenex.maf.ejemplo.actions;

import es.garvenex.maf.core.enums.ActionResults;
import es.garvenex.maf.framework.action.BaseAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acción de logout
 */
public class LogoutAction extends BaseAction {
	
	private static final Logger LOG = LoggerFactory.getLogger(LogoutAction.class);
    
	@Override
	public String execute() {
		LOG.debug("LogoutAction.execute()...");
		getActionContext().getSession().invalidate();
		return ActionResults.OK.name();
	}

}
