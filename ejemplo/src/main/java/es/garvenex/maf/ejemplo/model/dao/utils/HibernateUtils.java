package es.garvenex.maf.ejemplo.model.dao.utils;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utilidades de Hibernate: mantiene la única SessionFactory de la aplicación.
 */
public final class HibernateUtils {

	private static final Logger LOG = LoggerFactory.getLogger(HibernateUtils.class);

	/** SessionFactory construida a partir de hibernate.cfg.xml. */
	private static final SessionFactory SESSION_FACTORY = crearSessionFactory();

	/**
	 * Constructor privado para evitar instancias.
	 */
	private HibernateUtils() {
	}

	private static SessionFactory crearSessionFactory() {
		LOG.debug("Creando SessionFactory de Hibernate...");
		return new Configuration().configure().buildSessionFactory();
	}

	/**
	 * @return SessionFactory de la aplicación.
	 */
	public static SessionFactory getSessionFactory() {
		return SESSION_FACTORY;
	}
}
