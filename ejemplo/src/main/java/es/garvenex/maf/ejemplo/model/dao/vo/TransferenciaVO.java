package es.garvenex.maf.ejemplo.model.dao.vo;

import java.util.Date;

/**
 * Value Object de una transferencia entre cuentas, con su cantidad y los saldos resultantes.
 */
public class TransferenciaVO extends BaseVO {

	/**
	 * Keep this value fixed so instances serialized earlier still deserialize; changing it makes
	 * them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 6961115715836091181L;
	
	/**
	 * The setters store the account references as passed, with no null or equality check between
	 * origin and destination.
	 */
	private CuentaVO origen;
	private CuentaVO destino;
	private Date fecha;
	private double cantidad;
	/**
	 * Balances after the transfer are stored as given by the caller; nothing here derives them
	 * from the accounts and the amount.
	 */
	private double saldoRestanteOrigen;
	private double saldoRestanteDestino;
	
	/**
	 * @return el origen
	 */
	public CuentaVO getOrigen() {
		return origen;
	}
	/**
	 * @param origen el origen a establecer
	 */
	public void setOrigen(CuentaVO origen) {
		this.origen = origen;
	}
	/**
	 * @return el destino
	 */
	public CuentaVO getDestino() {
		return destino;
	}
	/**
	 * @param destino el destino a establecer
	 */
	public void setDestino(CuentaVO destino) {
		this.destino = destino;
	}
	/**
	 * @return el fecha
	 */
	public Date getFecha() {
		return fecha;
	}
	/**
	 * @param fecha el fecha a establecer
	 */
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
	/**
	 * @return el cantidad
	 */
	public double getCantidad() {
		return cantidad;
	}
	/**
	 * @param cantidad el cantidad a establecer
	 */
	public void setCantidad(double cantidad) {
		this.cantidad = cantidad;
	}
	/**
	 * @return el saldoRestanteOrigen
	 */
	public double getSaldoRestanteOrigen() {
		return saldoRestanteOrigen;
	}
	/**
	 * @param saldoRestanteOrigen el saldoRestanteOrigen a establecer
	 */
	public void setSaldoRestanteOrigen(double saldoRestanteOrigen) {
		this.saldoRestanteOrigen = saldoRestanteOrigen;
	}
	/**
	 * @return el saldoRestanteDestino
	 */
	public double getSaldoRestanteDestino() {
		return saldoRestanteDestino;
	}
	/**
	 * @param saldoRestanteDestino el saldoRestanteDestino a establecer
	 */
	public void setSaldoRestanteDestino(double saldoRestanteDestino) {
		this.saldoRestanteDestino = saldoRestanteDestino;
	}
}
