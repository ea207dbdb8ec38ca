/*
 * Builds the HTML for an action-errors JSP tag: the current action's error strings as an unordered
 * list, or an empty string otherwise. The inherited doStartTag writes the result to the page.
 */
package es.garvenex.maf.jsp.taglib;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tag para recuperar los errores de la acción.
 */
public class ActionErrors extends MAFTagSupport {
    
    /** Logger de la clase */
    private static final Logger LOG = LoggerFactory.getLogger(ActionErrors.class);
    
    /** UID para la serialización */
    private static final long serialVersionUID = -745724440916085615L;
    
    @Override
    protected String getMensaje() {
        LOG.debug("ActionErrorsTag...");
        String mensaje = "";
        
        // The checks run left to right, so a missing action or a null list stops before isEmpty is
        // called; errors "a" and "b" give <ul><li>a</li><li>b</li></ul>.
        if (getAction() != null && getAction().getActionErrors() != null && !getAction().getActionErrors().isEmpty()) {
            StringBuffer sb = new StringBuffer("<ul>");
            for (String error : getAction().getActionErrors()) {
                sb.append("<li>").append(error).append("</li>");
            }
            sb.append("</ul>");
            
            mensaje = sb.toString();
        }
        
        return mensaje;
    }
}
