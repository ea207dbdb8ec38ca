package es.garvenex.maf.framework.action;

import es.garvenex.maf.core.action.Action;
import es.garvenex.maf.core.action.utils.ActionContext;
import es.garvenex.maf.core.enums.ActionResults;
import es.garvenex.maf.core.form.FormBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementación básica de la interfaz Action.
 * 
 * Gestiona los mensajes globales de la ejecución de la acción (actionMessages y actionErrors),
 * así como el formulario y el contexto asociados a la acción.
 */
public class BaseAction implements Action {
	private static final Logger log = LoggerFactory.getLogger(BaseAction.class);

	private FormBean form = null;

	/**
	 * Live lists: getActionMessages and getActionErrors return these same lists, so callers see
	 * every later add and can change the lists themselves.
	 */
	private List<String> actionMessages = new ArrayList<String>();
	
	private List<String> actionErrors = new ArrayList<String>();
	
	private ActionContext actionContext;

	public List<String> getActionMessages() {
		return actionMessages;
	}

	public List<String> getActionErrors() {
		return actionErrors;
	}

	/**
	 * Recuperamos una referencia al contexto de la acción.
	 */
	public ActionContext getActionContext() {
		return actionContext;
	}

	public void setActionContext(ActionContext actionContext) {
		this.actionContext = actionContext;
	}
	
	/**
	 * Obtenemos el formulario asociado a la acción. 
	 */
	public FormBean getForm() {
		return form;
	}
	
	/**
	 * Asignamos el formulario asociado a la acción.
	 */
	public void setForm(FormBean form) {
		log.debug("BaseAction.setForm({})",form);
		this.form = form;
	}
	
	/**
	 * Añadir un mensaje a la acción.
	 * @param message Mensaje a añadir.
	 */
	public void addActionMessage(String message) {
		// Null, empty and whitespace-only messages are dropped, so the list holds only text with
		// visible content.
		if (StringUtils.isNotBlank(message)) {
			actionMessages.add(message);
		}
	}

	/**
	 * Añadir un mensaje de error a la acción.
	 * @param error Mensaje de error a añadir.
	 */
	public void addActionError(String error) {
		// Same rule as for messages: null or blank errors are ignored.
		if (StringUtils.isNotBlank(error)) {
			actionErrors.add(error);
		}
	}
	
	/**
	 * Implementación por defecto de la acción; las clases que extiendan esta
	 * deben re-implementar este método con su funcionalidad específica.
	 * 
	 * @return Resultado de la acción (siempre OK).
	 */
	public String execute() {
		// Returns the enum constant's name, "OK", as the result string.
		log.debug("BaseAction.execute(): Ejecutando acción por defecto (return OK)");
		// Forzamos return successful
		return ActionResults.OK.name();
	}
}
