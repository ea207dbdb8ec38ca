/*
 * Checks the validation messages of LoginForm and TransferenciaForm directly, without a servlet or
 * database: each test fills a form through its setters, runs validate through errores and compares
 * the resulting messages, in order.
 */
package es.garvenex.maf.ejemplo.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.garvenex.maf.core.form.FormBean;
import es.garvenex.maf.core.form.FormError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Reglas de validación de los formularios del ejemplo.
 */
public class FormulariosTest {

    private static List<String> errores(FormBean form) {
        // Messages are collected in the order the form added them, so each assertion also fixes
        // that order.
        form.validate();
        List<String> mensajes = new ArrayList<String>();
        for (FormError error : form.getFormErrors()) {
            mensajes.add(error.getErrorMessage());
        }
        return mensajes;
    }

    private static TransferenciaForm transferencia(int origen, int destino, double cantidad) {
        TransferenciaForm form = new TransferenciaForm();
        form.setIdCuentaOrigen(origen);
        form.setIdCuentaDestino(destino);
        form.setCantidad(cantidad);
        return form;
    }

    @Test
    public void loginExigeCodigoYClave() {
        LoginForm form = new LoginForm();
        // With only a clave set, the single message is the one for the missing code.
        form.setClave("x");
        assertEquals(Arrays.asList("Introduzca el código de usuario."), errores(form));
        form = new LoginForm();
        form.setCodigo("ana");
        // A clave of one blank counts as missing, just like no clave.
        form.setClave(" ");
        assertEquals(Arrays.asList("Introduzca la clave."), errores(form));
    }

    @Test
    public void transferenciaAlIniciarNoSeValida() {
        TransferenciaForm form = new TransferenciaForm();
        // With inicio set, validation adds nothing even though no accounts or amount were given.
        form.setInicio(true);
        assertTrue(errores(form).isEmpty());
    }

    @Test
    public void transferenciaSinCuentasNiCantidad() {
        // A form with nothing set gives all three messages, in this order.
        assertEquals(Arrays.asList("Seleccione la cuenta de origen.", "Seleccione la cuenta de destino.",
                "La cantidad debe ser mayor que cero."), errores(new TransferenciaForm()));
    }

    @Test
    public void transferenciaEntreLaMismaCuenta() {
        // Equal origin and destination with a valid amount of 5 give only the message about
        // distinct accounts.
        assertEquals(Arrays.asList("Las cuentas de origen y destino deben ser distintas."), errores(transferencia(1, 1, 5)));
    }

    @Test
    public void transferenciaConCantidadNegativa() {
        // A negative amount fails the same rule as a missing one.
        assertEquals(Arrays.asList("La cantidad debe ser mayor que cero."), errores(transferencia(1, 2, -5)));
    }
}
