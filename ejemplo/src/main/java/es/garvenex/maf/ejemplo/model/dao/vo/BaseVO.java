package es.garvenex.maf.ejemplo.model.dao.vo;

import java.io.Serializable;

/**
 * Value Object base de las entidades, con su identificador.
 */
public abstract class BaseVO implements Serializable {

	private static final long serialVersionUID = -2722338640346207263L;

	private Integer id;

	/**
	 * @return el id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id el id a establecer
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * @return true si la entidad aún no se ha dado de alta (no tiene id).
	 */
	public boolean isNew() {
		return id == null;
	}
}
