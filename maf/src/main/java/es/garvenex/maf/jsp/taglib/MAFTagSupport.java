package es.garvenex.maf.jsp.taglib;

import es.garvenex.maf.core.Constants;
import es.garvenex.maf.core.action.Action;
import es.garvenex.maf.core.action.utils.ActionContext;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Clase base para la implementación de taglibs fáciles.
 */
public class MAFTagSupport extends TagSupport {

    /**
     * Recupera el contexto actual.
     * @return Contexto actual
     */
    protected ActionContext getActionContext() {
        return (ActionContext) pageContext.getRequest().getAttribute(Constants.ACTION_CONTEXT_KEY);
    }
    
    /**
     * Recupera la acción actual.
     * @return Acción actual
     */
    protected Action getAction() {
        return (Action) pageContext.getRequest().getAttribute(Constants.ACTION_KEY);
    }
    
    @Override
    public int doEndTag() throws JspException {
        // Indica que la página debe continuar procesada.
        return EVAL_PAGE;
    }
    
    @Override
    public int doStartTag() throws JspException {
        try {
            pageContext.getOut().write(getMensaje());
        } catch (IOException e) {
            throw new JspException(e.getLocalizedMessage(), e);
        }
        
        // No se procesa el cuerpo del body
        return SKIP_BODY;
    }
    
    /**
     * Método que debe ser implementado para redefinir el mensaje a escribir
     * @return Mensaje del body
     */
    protected String getMensaje() {
        return "";
    }
}
