package es.garvenex.maf.ejemplo.model.dao;

import es.garvenex.maf.ejemplo.model.dao.vo.UsuarioVO;

/**
 * Interfaz DAO para la clase <{@link UsuarioVO}>.
 *
 */
public interface UsuarioDAO extends GenericDAO<Integer, UsuarioVO> {

	/**
	 * Buscar el Usuario con un codigo determinado. Se busca por igualdad estricta.
	 * 
	 * @param codigo
	 *            String con el código del usuario.
	 * 
	 * @return El usuario encontrado o null si no existe.
	 */
	public UsuarioVO findByCodigo(String codigo);

}
