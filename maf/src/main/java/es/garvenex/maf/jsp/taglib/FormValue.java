package es.garvenex.maf.jsp.taglib;

import es.garvenex.maf.core.form.utils.BeanUtils;

import org.apache.commons.lang3.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tag para recuperar un atributo del formulario de la acción.
 */
public class FormValue extends MAFTagSupport {
    
    /** Logger de la clase */
    private static final Logger LOG = LoggerFactory.getLogger(FormValue.class);
    
    /** Propiedad del formulario que se pretende recuperar */
    private String property;
    
    public void setProperty(String property) {
        this.property = property;
    }

    @Override
    protected String getMensaje() {
        Object obj = null;
        if (getAction() != null && getAction().getForm() != null) {
            try {
                obj = BeanUtils.getInstance().getProperty(getAction().getForm(), property);
            } catch (Exception e) {
                LOG.debug("Error obteniendo valor de propiedad de action: {}", property, e);
            } 
        }
        
        return (obj == null ? "" : StringEscapeUtils.escapeHtml4(obj.toString()));
    }
}
