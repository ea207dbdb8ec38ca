package es.garvenex.maf.jsp.taglib;

import es.garvenex.maf.core.locale.I18N;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tag para recuperar mensajes i18n.
 */
public class Messages extends MAFTagSupport {

    /** Logger de la clase */
    private static final Logger LOG = LoggerFactory.getLogger(Messages.class);
    
    /** Clave dentro del resource bundle */
    private String key;
    
    /** Nombre del resource bundle (ruta y nombre completo) */
    private String resource;
    
    /** 
     * Establece la clave del mensaje en el resource bundle
     * @param key Clave dentro del resource bundle
     */
    public void setKey(String key) {
        this.key = key;
    }
    
    /** 
     * Establece el nombre del resource bundle
     * @param resource Ruta y nombre del resource bundle
     */
    public void setResource(String resource) {
        this.resource = resource;
    }
    
    @Override
    protected String getMensaje() {
        LOG.debug("Recuperando mensaje de '{}' con clave '{}'", resource, key);
        Locale locale = pageContext.getRequest().getLocale();
        LOG.debug("Idioma de mensajes: {}", locale);
        String mensaje = I18N.getString(resource, key, locale);
        LOG.debug("Mensaje recuperado: {}", mensaje);
        
        return mensaje;
    }
}
