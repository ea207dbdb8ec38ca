package es.garvenex.maf.ejemplo.model.dao;

import es.garvenex.maf.ejemplo.model.dao.vo.CuentaVO;
import es.garvenex.maf.ejemplo.model.dao.vo.TransferenciaVO;

import java.util.List;

/**
 * Interfaz DAO para la clase {@link TransferenciaVO}.
 *
 */
public interface TransferenciaDAO extends GenericDAO<Integer, TransferenciaVO> {

    /**
     * Obtener listado de transferencias donde es receptor o emisor la cuenta bancaria dada.
     * 
     * @param idCuenta
     *            Identificador de la cuenta bancaria.
     * 
     * @return El listado completo de transferencias relacionadas con la cuenta bancaria.
     */
    public List<TransferenciaVO> findByIdCuenta(int idCuenta);

    /**
     * Crear nueva transferencia.
     * 
     * <p>
     * Este metodo, permite crear una nueva transferencia. La transferencia se crea a partir de dos
     * cuentas bancarias y una cantidad a transferir. Realiza un cambio en los saldos de cada una de
     * las cuentas bancarias y crea un nuevo registro en la tabla de transferencias.
     * </p>
     * 
     * @param origen
     *            Cuenta origen.
     * @param destino
     *            Cuenta destino.
     * @param cantidad
     *            Cantidad a transferir.
     * 
     * @return El registro de transferencia creado.
     */
    public TransferenciaVO create(CuentaVO origen, CuentaVO destino, double cantidad);

}
