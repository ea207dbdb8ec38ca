package es.garvenex.maf.ejemplo.results;

import es.garvenex.maf.core.Constants;
import es.garvenex.maf.core.action.utils.ActionContext;
import es.garvenex.maf.core.form.utils.BeanUtils;
import es.garvenex.maf.core.result.ResultType;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementación de {@link ResultType} que genera un fichero para "attachment" (descarga), con
 * el contenido especificado en la propiedad de la acción.
 *
 */
public class TxtAttachmentResult implements ResultType {
	
    /** Propiedad de la acción que contiene la cadena a enviar.*/
    private String actionProperty;
    
    /** Nombre que se asignará al fichero. */
    private String filename;

    public String getActionProperty() {
		return actionProperty;
	}

	/**
	 * Name of the property read from the action stored in the request attribute
	 * "es.garvenex.maf.ACTION".
	 */
	public void setActionProperty(String actionProperty) {
		this.actionProperty = actionProperty;
	}

	public String getFilename() {
		return filename;
	}

	/**
	 * Placed unchanged after "filename=" in the Content-Disposition header.
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}

	/* (non-Javadoc)
	 * @see es.garvenex.maf.core.result.ResultType#generate(es.garvenex.maf.core.action.utils.ActionContext)
	 */
	public void generate(ActionContext actionContext) throws ServletException, IOException {
		// Recogemos objetos servlet de contexto
		final HttpServletResponse response = actionContext.getResponse();
        // Limpiamos la respuesta
        response.reset();
        // Especificamos tipo de fichero de salida
        response.setContentType("text/plain;charset=UTF-8");
        // Indicamos que el fichero es un adjunto y su nombre
        response.setHeader("Content-Disposition", "attachment;filename=" + this.filename);
        // Recuperamos la acción que ha desencadenado el resultado
        Object action = actionContext.getRequest().getAttribute(Constants.ACTION_KEY);

        // Recuperamos la cadena contenida en la propiedad de la acción
		String contenido = null;
		// Any failure reading the property is wrapped in ServletException and handed to the
		// framework's default handler.
		try {
	        // The property must hold a String; a missing property or a value of another type
	        // throws here. By then the response has already been reset and its headers set.
	        contenido = (String) BeanUtils.getInstance().getProperty(action, this.actionProperty);
		} catch (Exception e) {
			// Elevamos la excepción al manejador por defecto del framework
			throw new ServletException(e);
		}
        
		// Enviamos la cadena al cliente
		response.getWriter().write(contenido);
        // Enviamos la respuesta al cliente
        response.flushBuffer();
	}

}
