package es.garvenex.maf.jsp.taglib;

import es.garvenex.maf.core.form.utils.BeanUtils;

import org.apache.commons.lang3.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tag para recuperar un atributo de la acción.
 */
public class ActionValue extends MAFTagSupport {
    
    /** Logger de la clase */
    private static final Logger LOG = LoggerFactory.getLogger(ActionValue.class);
    
    /** Propiedad de la acción que se pretende recuperar */
    private String property;
    
    public void setProperty(String property) {
        this.property = property;
    }

    @Override
    protected String getMensaje() {
        Object obj = null;
        try {
            obj = BeanUtils.getInstance().getProperty(getAction(), property);
        } catch (Exception e) {
            LOG.debug("Error obteniendo valor de propiedad de action: {}", property, e);
        } 
        
        return (obj == null ? "" : StringEscapeUtils.escapeHtml4(obj.toString()));
    }
}
