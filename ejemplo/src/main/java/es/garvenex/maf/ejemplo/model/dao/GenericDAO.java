package es.garvenex.maf.ejemplo.model.dao;

import java.io.Serializable;
import java.util.List;

/**
 * Interfaz genérico de acceso a los DAO.
 *
 * @param <PK>
 *            Clase que representa la clave primaria de la entidad.
 * @param <Entidad>
 *            VO que representa la entidad.
 */
public interface GenericDAO<PK extends Serializable, Entidad> {

	/**
	 * Obtener una entidad a partir de su clave primaria.
	 * 
	 * @param id
	 *            clave primaria de la entidad a obtener.
	 * 
	 * @return VO con los datos de la entidad a buscar o null si no exite.
	 */
	public Entidad findById(PK id);

	/**
	 * Obtener el listado completo de registros según la entidad.
	 * 
	 * @return Lista de registros.
	 */
	public List<Entidad> findAll();

	/**
	 * Dar de alta o actualizar una entidad.
	 * 
	 * @param entidad
	 *            VO de la entidad.
	 * 
	 * @return Datos de la entidad con la clave primaria actualizada si había sido dada de alta.
	 */
	public Entidad save(Entidad entidad);

	/**
	 * Dar de baja una entidad.
	 * 
	 * @param entidad
	 *            VO de la entidad a dar de baja.
	 */
	public void delete(Entidad entidad);

}
