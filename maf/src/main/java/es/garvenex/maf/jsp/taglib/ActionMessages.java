/*
 * Builds the HTML for an action-messages JSP tag: the current action's message strings as an
 * unordered list, or an empty string otherwise. The inherited doStartTag writes the result to the
 * page.
 */
package es.garvenex.maf.jsp.taglib;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tag para recuperar los mensajes de la acción.
 */
public class ActionMessages extends MAFTagSupport {

    /** Logger de la clase */
    private static final Logger LOG = LoggerFactory.getLogger(ActionMessages.class);
    
    /** UID para la serialización */
    private static final long serialVersionUID = -745724440916085615L;
    
    @Override
    protected String getMensaje() {
        LOG.debug("ActionMessagesTag...");
        String mensaje = "";
        
        // The checks run left to right, so a missing action or a null list stops before isEmpty is
        // called; messages "x" and "y" give <ul><li>x</li><li>y</li></ul>.
        if (getAction() != null && getAction().getActionMessages() != null && !getAction().getActionMessages().isEmpty()) {
            StringBuffer sb = new StringBuffer("<ul>");
            for (String message : getAction().getActionMessages()) {
                sb.append("<li>").append(message).append("</li>");
            }
            sb.append("</ul>");
            
            mensaje = sb.toString();
        }
        
        return mensaje;
    }
}
