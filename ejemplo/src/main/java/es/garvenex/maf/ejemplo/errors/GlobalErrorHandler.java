/*
 * Turns an uncaught error from a web action into a response. handle stores the action context and
 * the error as request attributes, then forwards to the path held in errorPage, which setErrorPage
 * assigns. If the forward fails, it writes the error's stack trace as plain text to the response
 * instead. If that also fails, it rethrows the error wrapped in a RuntimeException.
 */
package es.garvenex.maf.ejemplo.errors;

import es.garvenex.maf.core.Constants;
import es.garvenex.maf.core.action.Action;
import es.garvenex.maf.core.action.utils.ActionContext;
import es.garvenex.maf.core.error.ErrorHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gestor global de errores no capturados durante la ejecución de los acciones web.
 *
 */
public class GlobalErrorHandler implements ErrorHandler {

	private static final Logger LOG = LoggerFactory.getLogger(GlobalErrorHandler.class);

	private String errorPage;

	@Override
	public String getErrorPage() {
		return errorPage;
	}

	@Override
	public void setErrorPage(String errorPage) {
		LOG.debug("setErrorPage: {}", errorPage);
		this.errorPage = errorPage;
	}

	@Override
	public void handle(Throwable error, Action action, ActionContext actionContext) {
		// Both attributes are set before forwarding so that the error page can read the context
		// and the exception from the request.
		actionContext.getRequest().setAttribute(Constants.ACTION_CONTEXT_KEY, actionContext);
		actionContext.getRequest().setAttribute(Constants.EXCEPTION_KEY, error);
		try {
			actionContext.getRequest().getRequestDispatcher(errorPage).forward(actionContext.getRequest(),
			        actionContext.getResponse());
		} catch (Throwable e) {
			LOG.debug("Error procesando error handler; {}", e.getMessage(), e);
			LOG.debug("Generando pagina con error por defecto.");
			try {
				actionContext.getResponse().getWriter().write("ERROR:\n");
				error.printStackTrace(actionContext.getResponse().getWriter());
			} catch (Throwable e1) {
				// The original error is wrapped, not e1, so the caller sees the failure that
				// started the handling rather than the failure of the fallback.
				LOG.debug("Error generando página por defecto: {}", e1.getMessage(), e1);
				// Error irrecuperable.
				throw new RuntimeException(error);
			}
		}

	}

}
