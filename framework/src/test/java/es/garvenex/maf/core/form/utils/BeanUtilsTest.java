/*
 * Tests BeanUtils.populate, which copies string values keyed by property path onto a bean for a
 * given locale. It covers skipping paths that go through class, turning a failed conversion on a
 * FormBean into a form error, and throwing CoreException when the same failure happens on a plain
 * bean.
 */
package es.garvenex.maf.core.form.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import es.garvenex.maf.core.exceptions.CoreException;
import es.garvenex.maf.framework.form.BaseFormBean;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

/**
 * Pruebas de BeanUtils.populate.
 */
public class BeanUtilsTest {

    /** Bean que no es formulario. */
    public static class Datos {
        private Date fecha;
        /**
         * Created up front so a nested path such as mapa.nombre has a map to write into.
         */
        private Map<String, Object> mapa = new HashMap<String, Object>();

        public Date getFecha() {
            return fecha;
        }

        public void setFecha(Date fecha) {
            this.fecha = fecha;
        }

        public Map<String, Object> getMapa() {
            return mapa;
        }
    }

    /** Formulario con una propiedad que no se convierte desde cualquier texto. */
    public static class Formulario extends BaseFormBean {
        private Date fecha;

        public Date getFecha() {
            return fecha;
        }

        public void setFecha(Date fecha) {
            this.fecha = fecha;
        }
    }

    @Test
    public void ignoraLasRutasQuePasanPorClass() throws Exception {
        Datos datos = new Datos();
        Map<String, String> props = new HashMap<String, String>();
        // mapa.class is dropped while mapa.nombre is stored, so the map ends with only nombre=y.
        props.put("mapa.class", "x");
        props.put("mapa.nombre", "y");
        BeanUtils.getInstance().populate(datos, props, Locale.getDefault());
        assertEquals(Collections.singletonMap("nombre", "y"), datos.getMapa());
    }

    @Test
    public void conversionFallidaEnFormularioEsErrorDelFormulario() throws Exception {
        Formulario formulario = new Formulario();
        // "no es fecha" cannot become a Date; on a form this is recorded as the error
        // fecha.invalido and nothing is thrown.
        BeanUtils.getInstance().populate(formulario, Collections.singletonMap("fecha", "no es fecha"), Locale.getDefault());
        assertTrue(formulario.hasErrors());
        assertEquals("fecha.invalido", formulario.getFormErrors().get(0).getErrorMessage());
    }

    @Test
    public void conversionFallidaEnOtroBeanLanzaCoreException() {
        // Datos is not a form and has no error list, so the same conversion failure is thrown as
        // CoreException.
        assertThrows(CoreException.class, () -> BeanUtils.getInstance().populate(new Datos(),
                Collections.singletonMap("fecha", "no es fecha"), Locale.getDefault()));
    }
}
