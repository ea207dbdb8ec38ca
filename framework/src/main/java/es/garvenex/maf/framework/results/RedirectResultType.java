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
 * Resultado que realiza una redirección al location configurado.
 */
public class RedirectResultType implements ResultType {

    private static final Logger LOG = LoggerFactory.getLogger(RedirectResultType.class);

    /**
     * Destino al que se redirige la petición.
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
     * Genera el result. En este caso realiza un redirect al location configurado.
     * Antes añade el ActionContext a la request actual con la clave 'es.garvenex.maf.ACTION_CONTEXT'.
     *
     * @param actionContext action context
     * @throws ServletException Servlet exception
     * @throws java.io.IOException    IO exception
     */
    @Override
    public void generate(final ActionContext actionContext) throws ServletException, IOException {
        LOG.debug("Redirigiendo a [{}]", location);
        // Stored only on the current request; the browser's new request after the redirect will
        // not carry this attribute.
        actionContext.getRequest().setAttribute(Constants.ACTION_CONTEXT_KEY, actionContext);
        // sendRedirect throws IllegalStateException if the response has already been committed.
        actionContext.getResponse().sendRedirect(getLocation());
    }
}
