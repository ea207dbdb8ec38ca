/*
 * Checks that CoreServlet.init fails with CoreException when the file named by configFile is
 * missing or does not match the schema, starting the servlet through
 * ActionProcessorTest.iniciarServlet.
 */
package es.garvenex.maf.core.config;

import static es.garvenex.maf.core.action.utils.ActionProcessorTest.iniciarServlet;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import es.garvenex.maf.core.exceptions.CoreException;

import org.junit.Test;
import org.xml.sax.SAXException;

/**
 * Pruebas de la carga de la configuración (ConfigurationFactory con JAXBConfigurationFactory).
 */
public class ConfigurationFactoryTest {

    @Test
    public void ficheroAusente() {
        assertThrows(CoreException.class, () -> iniciarServlet("ausente", "config/no-existe.xml"));
    }

    @Test
    public void ficheroQueNoCumpleElEsquema() {
        CoreException e = assertThrows(CoreException.class, () -> iniciarServlet("invalido", "config/invalida.xml"));
        // A schema failure keeps the SAXException as cause; the missing file case checks only the
        // exception type.
        assertTrue(e.getCause() instanceof SAXException);
    }
}
