/*
 * Builds the HTML for a form-errors JSP tag: the current action's form errors as an unordered
 * list, or an empty string when there is no action or form, or the form reports no errors. The
 * inherited doStartTag writes the result.
 */
package es.garvenex.maf.jsp.taglib;

import es.garvenex.maf.core.form.FormError;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tag para recuperar los errores del formulario de la acción.
 */
public class FormErrors extends MAFTagSupport {
    
    /** Logger de la clase */
    private static final Logger LOG = LoggerFactory.getLogger(FormErrors.class);
    
    /** UID para la serialización */
    private static final long serialVersionUID = -745724440916085615L;
    
    @Override
    protected String getMensaje() {
        LOG.debug("FormErrorsTag...");
        String mensaje = "";
        
        if (getAction() != null && getAction().getForm() != null && getAction().getForm().hasErrors()) {
            StringBuffer sb = new StringBuffer("<ul>");
            for (FormError error : getAction().getForm().getFormErrors()) {
                // Each item holds one FormError's message text, so two errors give a <ul> with two
                // <li> entries.
                sb.append("<li>").append(error.getErrorMessage()).append("</li>");
            }
            sb.append("</ul>");
            
            mensaje = sb.toString();
        }
        
        return mensaje;
    }
}
