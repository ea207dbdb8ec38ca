package es.garvenex.maf.ejemplo.model.dao.impl;

import es.garvenex.maf.ejemplo.model.dao.CuentaDAO;
import es.garvenex.maf.ejemplo.model.dao.TransferenciaDAO;
import es.garvenex.maf.ejemplo.model.dao.vo.CuentaVO;
import es.garvenex.maf.ejemplo.model.dao.vo.TransferenciaVO;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementación DAO para la clase {@link TransferenciaVO}.
 * 
 * Este DAO hereda de la implementación genérica y amplia funcionalidades por defecto.
 *
 */
class TransferenciaDAOImpl extends GenericDAOImpl<Integer, TransferenciaVO> implements TransferenciaDAO {

    private static final Logger LOG = LoggerFactory.getLogger(TransferenciaDAOImpl.class);

    /**
     * Obtener listado de transferencias donde es receptor o emisor la cuenta bancaria dada.
     * 
     * @param idCuenta
     *            Identificador de la cuenta bancaria.
     * 
     * @return El listado completo de transferencias relacionadas con la cuenta bancaria.
     */
    @Override
    public List<TransferenciaVO> findByIdCuenta(int idCuenta) {
        LOG.debug("Buscando transferencias de cuenta {}", idCuenta);
        // This matches transfers where the account is either the sender or the receiver, so a
        // transfer between two accounts appears in both lists.
        return super.findByCriteria(
                Restrictions.or(Restrictions.eq("origen.id", idCuenta), Restrictions.eq("destino.id", idCuenta)));
    }

    /**
     * Se desactiva la función genérica.
     * 
     * @throws UnsupportedOperationException
     *             En todos los casos, esta operación no está permitida.
     */
    @Override
    public TransferenciaVO save(TransferenciaVO entidad) {
        // Save and delete are disabled so that transfers are only written through create, which
        // keeps balances and records in step.
        throw new UnsupportedOperationException();
    }

    /**
     * Se desactiva la función genérica.
     * 
     * @throws UnsupportedOperationException
     *             En todos los casos, esta operación no está permitida.
     */
    @Override
    public void delete(TransferenciaVO entidad) {
        throw new UnsupportedOperationException();
    }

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
    @Override
    public TransferenciaVO create(CuentaVO origen, CuentaVO destino, double cantidad) {

        // Both accounts already exist, so save performs an update on each.
        CuentaDAO cuentaDao = DAOUtils.getCuentaDAO();

        // Example: with origen 100, destino 50 and cantidad 30, the balances become 70 and 80.
        origen.setSaldo(origen.getSaldo() - cantidad);
        cuentaDao.save(origen);
        destino.setSaldo(destino.getSaldo() + cantidad);
        cuentaDao.save(destino);

        TransferenciaVO transferencia = new TransferenciaVO();
        transferencia.setOrigen(origen);
        transferencia.setDestino(destino);
        transferencia.setCantidad(cantidad);
        transferencia.setFecha(new Date());
        // These lines run after the balance updates, so the record stores the balances after the
        // transfer, 70 and 80 in the example above.
        transferencia.setSaldoRestanteOrigen(origen.getSaldo());
        transferencia.setSaldoRestanteDestino(destino.getSaldo());
        // This calls super.save to skip the disabled override. The transfer is new, so it is
        // inserted.
        return super.save(transferencia);
    }

}
