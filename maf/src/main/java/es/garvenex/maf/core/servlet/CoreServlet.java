package es.garvenex.maf.core.servlet;

import es.garvenex.maf.core.action.utils.ActionContext;
import es.garvenex.maf.core.action.utils.ActionProcessor;
import es.garvenex.maf.core.config.Configuration;
import es.garvenex.maf.core.config.ConfigurationFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet del Framework que se utiliza como servlet de entrada del sistema.
 */
public class CoreServlet extends HttpServlet {
    
    /** UID para la serialización */
    private static final long serialVersionUID = -8543471497725999911L;
    
    /** Logger de la clase */
    private static final Logger LOG = LoggerFactory.getLogger(CoreServlet.class);
    
    /** Mapa con las configuraciones de los servlets */
    private static Map<String,Configuration> configurationsMap = Collections.synchronizedMap(new HashMap<String,Configuration>());
        
    /** ServletContext del servlet (almacenado en un ThreadLocal) */
    private static ThreadLocal<ServletContext> SERVLET_CONTEXT = new InheritableThreadLocal<ServletContext>();

    /**
     * Recupera el ServletContext almacenado en el hilo actual
     * @return ServletContext del hilo actual
     */
    public static ServletContext getContext() {
        return SERVLET_CONTEXT.get();
    }
    
    /** 
     * Guarda la configuración con el nombre del servlet
     * @param config Configuración a guardar para un servlet
     */
    private void addConfiguration(Configuration config) {
        synchronized (configurationsMap) {
            configurationsMap.put(this.getServletName(), config);
        }
    }
    
    /**
     * Inicialización del servlet (carga su configuración)
     */
    @Override
    public void init() throws ServletException {
        LOG.debug("Iniciando servlet {} para path {}", getServletName(), getServletContext().getContextPath());
        try {
            // Almacenamos el contexto
            SERVLET_CONTEXT.set(getServletContext());
            
            // Recuperamos la configuración del servlet
            Configuration config = ConfigurationFactory.getInstance().initConfig();
            LOG.debug("Configuración: {}", config);
            addConfiguration(config);
            
        } finally {
            // Eliminamos la variable thread local al finalizar
            SERVLET_CONTEXT.remove();
        }
    }
    
    /**
     * Acción doGet que reenvía la petición al <code>processRequest()</code>
     */
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        processRequest(req, resp);
    }

    /**
     * Acción doPost que reenvía la petición al <code>processRequest()</code>
     */
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        processRequest(req, resp);
    }
    
    /**
     * Procesa la petición con la configuración del servlet.
     * @param req Petición HTTP
     * @param resp Respuesta
     */
    private void processRequest(HttpServletRequest req, HttpServletResponse resp) {
        try {
            LOG.debug("Iniciando procesado de petición.");
            ActionContext actionContext = new ActionContext(req, resp, getServletContext());
            ActionProcessor.processAction(actionContext, configurationsMap.get(this.getServletName()));
        } finally {
            LOG.debug("Fin procesado de petición.");
        }
    }
}
