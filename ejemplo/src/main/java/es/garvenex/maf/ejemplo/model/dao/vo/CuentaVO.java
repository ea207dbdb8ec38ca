package es.garvenex.maf.ejemplo.model.dao.vo;

/**
 * Value Object de una cuenta bancaria, con su titular y su saldo.
 */
public class CuentaVO extends BaseVO {

	private static final long serialVersionUID = -5083497206393475338L;

	private UsuarioVO titular;
	private String descripcion;
	private double saldo;

	/**
	 * @return el titular
	 */
	public UsuarioVO getTitular() {
		return titular;
	}
	/**
	 * @param titular el titular a establecer
	 */
	public void setTitular(UsuarioVO titular) {
		this.titular = titular;
	}
	/**
	 * @return la descripcion
	 */
	public String getDescripcion() {
		return descripcion;
	}
	/**
	 * @param descripcion la descripcion a establecer
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	/**
	 * @return el saldo
	 */
	public double getSaldo() {
		return saldo;
	}
	/**
	 * @param saldo el saldo a establecer
	 */
	public void setSaldo(double saldo) {
		this.saldo = saldo;
	}
}
