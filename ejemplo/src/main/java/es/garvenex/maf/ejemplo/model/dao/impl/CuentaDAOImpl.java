package es.garvenex.maf.ejemplo.model.dao.impl;

import es.garvenex.maf.ejemplo.model.dao.CuentaDAO;
import es.garvenex.maf.ejemplo.model.dao.vo.CuentaVO;

import java.util.List;

import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementación DAO para la clase {@link CuentaVO}.
 * 
 * Este DAO hereda de la implementación genérica y amplia funcionalidades por defecto.
 *
 */
class CuentaDAOImpl extends GenericDAOImpl<Integer, CuentaVO> implements CuentaDAO {

	private static final Logger LOG = LoggerFactory.getLogger(CuentaDAOImpl.class);

	/**
	 * Buscar las cuentas de un usuario determinado.
	 * 
	 * @param idUsuario
	 *            Identificador del usuario titular de las cuentas.
	 * 
	 * @return Listado de cuentas del usuario.
	 */
	public List<CuentaVO> findCuentasUsuario(int idUsuario) {
		LOG.debug("Buscando cuentas de usuario con id {}", idUsuario);
		// The filter is on the id of the titular association, for example all accounts whose
		// titular has id 7.
		return findByCriteria(Restrictions.eq("titular.id", idUsuario));
	}

}
