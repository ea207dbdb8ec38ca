package es.garvenex.maf.ejemplo.model.dao;

import es.garvenex.maf.ejemplo.model.dao.vo.CuentaVO;

import java.util.List;

/**
 * Interfaz DAO para la clase <{@link CuentaVO}>.
 *
 */
public interface CuentaDAO extends GenericDAO<Integer, CuentaVO> {

	/**
	 * Buscar las cuentas de un usuario determinado.
	 * 
	 * @param idUsuario
	 *            Identificador del usuario titular de las cuentas.
	 * 
	 * @return Listado de cuentas del usuario.
	 */
	public List<CuentaVO> findCuentasUsuario(int idUsuario);

}
