package es.garvenex.maf.ejemplo.web.filter;

import es.garvenex.maf.ejemplo.model.dao.utils.HibernateUtils;

import java.io.IOException;
import java.sql.DriverManager;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.h2.tools.Server;
import org.hibernate.Transaction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Filtro del proyecto.
 * 
 * Filter para inicializar el servidor de base de datos H2 y gestionar el control de sesión de Hibernate.
 */
public class HibernateSessionFilter implements Filter {

    /** Logger. */
    private static final Logger LOG = LoggerFactory.getLogger(HibernateSessionFilter.class);

    /** Servidor HTTP de base de datos H2.*/
    private Server webserver;
    
	/* (non-Javadoc)
	 * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
	 */
	@Override
	public void init(final FilterConfig fConfig) throws ServletException {
		// Catching Throwable means errors such as a missing driver class also become
		// ServletException, so the container does not put the filter in service.
		LOG.debug("Iniciando servidor de base de datos...");
		try {
			// Levantamos el servidor HTTP
			this.webserver = Server.createWebServer(new String[0]).start();
			// Nos aseguramos que esté disponible el driver
			Class.forName("org.h2.Driver");
			// Comprobamos que se conecta con la base de datos y cerramos la conexión
			DriverManager.getConnection("jdbc:h2:mem:", "sa", "").close();
		} catch (final Throwable e) {
			LOG.debug("Error iniciando servidor de base de datos.", e);
			throw new ServletException(e.getMessage(), e);
		}
		LOG.debug("Servidor de base de datos iniciado.");
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#destroy()
	 */
	@Override
	public void destroy() {
		// The server is null when init failed before start() returned, so there is nothing to shut
		// down.
		if (this.webserver != null) {
	        LOG.debug("Deteniendo servidor de base de datos...");
	        this.webserver.shutdown();
		}
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	@Override
	public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {

		// Inicializamos transacción
		Transaction transaction = null;
		// One transaction spans the whole filter chain, so everything done for the request commits
		// or rolls back together. Commit runs only if the chain returns normally.
		try {
			LOG.debug("Iniciando transacción...");
			// Obtenemos la Session de Hibernate asociada al hilo actual y iniciamos transacción
			transaction = HibernateUtils.getSessionFactory().getCurrentSession().beginTransaction();
            // Procesamos la cadena de filtros
            chain.doFilter(request, response);
			LOG.debug("Confirmando transacción...");
            // Confirmamos la transacción
			transaction.commit();
		} catch (final Throwable t) {
			// The transaction is null if beginTransaction itself failed. It can also be inactive
			// if commit failed partway, and then no rollback is attempted.
			if ((transaction != null) && transaction.isActive()) {
				LOG.debug("Rollback de trasacción...");
                // Si la transacción sigue activa, deshacemos los cambios
				transaction.rollback();
            }
            // Elevamos la excepción al contenedor
            throw new ServletException(t);
		}
	}

}
