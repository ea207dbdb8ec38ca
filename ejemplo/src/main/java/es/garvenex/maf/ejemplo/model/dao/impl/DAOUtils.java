package es.garvenex.maf.ejemplo.model.dao.impl;

import es.garvenex.maf.ejemplo.model.dao.CuentaDAO;
import es.garvenex.maf.ejemplo.model.dao.TransferenciaDAO;
import es.garvenex.maf.ejemplo.model.dao.UsuarioDAO;

/**
 * Utilidades para los DAO.
 *
 */
public class DAOUtils {

	/**
	 * Constructor privado para evitar instancias.
	 */
	private DAOUtils() {
	}
	
	/**
	 * @return Implementación DAO para el acceso a usuarios.
	 */
	public static UsuarioDAO getUsuarioDAO() {
		// Each call returns a new instance. The implementation classes are package-private, so
		// code outside this package gets DAOs only through these methods.
		return new UsuarioDAOImpl();
	}
	
	/**
	 * @return Implementación del DAO para el acceso a cuentas.
	 */
	public static CuentaDAO getCuentaDAO() {
		return new CuentaDAOImpl();
	}
	
	/**
	 * @return Implementación del DAO para el acceso a tranferencias.
	 */
	public static TransferenciaDAO getTransferenciaDAO() {
		return new TransferenciaDAOImpl();
	}
	
}
