package es.garvenex.maf.ejemplo.model.dao.vo;

/**
 * Value Object de un usuario de la banca, con sus datos de acceso.
 */
public class UsuarioVO extends BaseVO {

	private static final long serialVersionUID = 4166359925484960375L;

	private String codigo;
	private String clave;
	private String nombre;
	private String apellidos;

	/**
	 * @return el codigo
	 */
	public String getCodigo() {
		return codigo;
	}
	/**
	 * @param codigo el codigo a establecer
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	/**
	 * @return la clave, guardada como hash BCrypt con sal
	 */
	public String getClave() {
		return clave;
	}
	/**
	 * @param clave el hash BCrypt de la clave a establecer
	 */
	public void setClave(String clave) {
		this.clave = clave;
	}
	/**
	 * @return el nombre
	 */
	public String getNombre() {
		return nombre;
	}
	/**
	 * @param nombre el nombre a establecer
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	/**
	 * @return los apellidos
	 */
	public String getApellidos() {
		return apellidos;
	}
	/**
	 * @param apellidos los apellidos a establecer
	 */
	public void setApellidos(String apellidos) {
		this.apellidos = apellidos;
	}
}
