package es.garvenex.maf.framework.results;

import es.garvenex.maf.core.Constants;
import es.garvenex.maf.core.action.utils.ActionContext;
import es.garvenex.maf.core.result.ResultType;

import java.io.IOException;

import javax.servlet.ServletException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p/>
 * Result type que realiza un forward a un destino interno.
 */
public class ForwardResultType implements ResultType {

    private static final Logger LOG = LoggerFactory.getLogger(ForwardResultType.class);

    /**
     * Destino al que se reenvía la petición.
     */
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(final String location) {
        LOG.debug("setLocation({})...", location);
        this.location = location;
    }

    /**
     * Genera el result. En este caso realiza un forward al location configurado.
     * JSP: ${requestScope['es.garvenex.maf.ACTION_CONTEXT']} devuelve el ActionContext. Esto es útil cuando se desea
     * reenviar a un JSP. El objeto se añade a la request y no se borra.
     *
     * @param actionContext action context
     * @throws ServletException Servlet exception
     * @throws java.io.IOException    IO exception
     */
    @Override
    public void generate(final ActionContext actionContext) throws ServletException, IOException {
        LOG.debug("Reenviando a [{}]", location);
        // Set before forwarding so the target, such as a JSP, can read the context from request
        // scope under this key; it is never removed.
        actionContext.getRequest().setAttribute(Constants.ACTION_CONTEXT_KEY, actionContext);
        // A forward stays within the same request, so the attribute above reaches the target. The
        // container resolves the location relative to the current request.
        actionContext.getRequest().getRequestDispatcher(getLocation()).
                forward(actionContext.getRequest(), actionContext.getResponse());
    }
}
