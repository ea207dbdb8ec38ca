package es.garvenex.maf.ejemplo.model.dao.impl;

import es.garvenex.maf.ejemplo.model.dao.UsuarioDAO;
import es.garvenex.maf.ejemplo.model.dao.vo.UsuarioVO;

import java.util.List;

import org.hibernate.criterion.Restrictions;

/**
 * Implementación DAO para la clase {@link UsuarioVO}.
 *
 */
class UsuarioDAOImpl extends GenericDAOImpl<Integer, UsuarioVO> implements UsuarioDAO {

    /**
     * Buscar el Usuario con un codigo determinado. Se busca por igualdad estricta.
     * 
     * @param codigo
     *            String con el código del usuario.
     * 
     * @return El usuario encontrado o null si no existe.
     */
    @Override
    public UsuarioVO findByCodigo(String codigo) {
        // When nothing matches, the result is null. If several users share the code, the first one
        // returned is used.
        List<UsuarioVO> lista = super.findByCriteria(Restrictions.eq("codigo", codigo));
        return (lista == null || lista.isEmpty() ? null : lista.get(0));
    }

}
