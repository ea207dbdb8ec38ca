package es.garvenex.maf.ejemplo.model.dao.impl;

import es.garvenex.maf.ejemplo.model.dao.GenericDAO;
import es.garvenex.maf.ejemplo.model.dao.utils.HibernateUtils;
import es.garvenex.maf.ejemplo.model.dao.vo.BaseVO;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;

/**
 * Implementación DAO para las clases <{@link BaseVO}>.
 *
 * @param <PK>
 *            Clase que representa la clave primaria de la entidad.
 * @param <Entidad>
 *            VO que representa la entidad.
 */
abstract class GenericDAOImpl<PK extends Serializable, Entidad extends BaseVO>
        implements GenericDAO<PK, Entidad> {

	/** Clase que representa la clave primaria de la entidad. */
	private Class<PK> clasePK;
	/** VO que representa la entidad. */
	private Class<Entidad> claseEntidad;

	/** Constructor, extrae en tiempo de ejecución las clases correspondientes. */
	@SuppressWarnings("unchecked")
	public GenericDAOImpl() {
		// This only works when the concrete class extends GenericDAOImpl directly with concrete
		// type arguments. For CuentaDAOImpl this gives Integer and CuentaVO. A class further down
		// the hierarchy would fail the cast.
		Type[] actualTypeArguments = ((ParameterizedType) getClass()
		        .getGenericSuperclass()).getActualTypeArguments();
		clasePK = (Class<PK>) actualTypeArguments[0];
		claseEntidad = (Class<Entidad>) actualTypeArguments[1];
	}

	/**
	 * Obtener la sesión Hibernate.
	 * 
	 * @return Sesion Hibernate.
	 */
	public Session getSession() {
		// Every DAO uses the session bound to the factory's current context, so DAOs created
		// separately share one unit of work.
		return HibernateUtils.getSessionFactory().getCurrentSession();
	}

	/**
	 * Obtener una entidad a partir de su clave primaria.
	 * 
	 * @param id
	 *            clave primaria de la entidad a obtener.
	 * 
	 * @return VO con los datos de la entidad a buscar o null si no exite.
	 */
	@Override
	public Entidad findById(PK id) {
		return getSession().get(claseEntidad, id);
	}

	/**
	 * Obtener el listado completo de registros según la entidad.
	 * 
	 * @return Lista de registros.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Entidad> findAll() {
		return getSession().createCriteria(claseEntidad).list();
	}

	/**
	 * Dar de alta o actualizar una entidad.
	 * 
	 * @param entidad
	 *            VO de la entidad.
	 * 
	 * @return Datos de la entidad con la clave primaria actualizada si había sido dada de alta.
	 */
	@Override
	public Entidad save(Entidad entidad) {
		// isNew decides between insert and update. After an insert, Hibernate assigns the key on
		// the same object that is returned.
		if (entidad.isNew()) {
			getSession().save(entidad);
		} else {
			getSession().update(entidad);
		}
		return entidad;
	}

	/**
	 * Dar de baja una entidad.
	 * 
	 * @param entidad
	 *            VO de la entidad a dar de baja.
	 */
	@Override
	public void delete(Entidad entidad) {
		getSession().delete(entidad);
	}

	/**
	 * Buscar registros según el criterio dado.
	 * <p>
	 * Obtiene la lista de registros que validan el criterio.
	 * </p>
	 * 
	 * @param criterion
	 *            Criterio de búsqueda.
	 * 
	 * @return La lista de registros que validan el criterio.
	 */
	@SuppressWarnings("unchecked")
	public List<Entidad> findByCriteria(Criterion... criterion) {
		// Added criteria are combined with AND. With no criteria, every row of the entity is
		// returned.
		Criteria crit = getSession().createCriteria(claseEntidad);
		for (Criterion c : criterion) {
			crit.add(c);
		}
		return crit.list();
	}

}
