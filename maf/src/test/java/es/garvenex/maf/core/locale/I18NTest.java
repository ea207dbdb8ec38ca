package es.garvenex.maf.core.locale;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * Pruebas de I18N: parámetros, búsqueda por la jerarquía de clases y claves o recursos ausentes.
 */
public class I18NTest {

    /** Clase con su propio bundle (I18NTest$Padre.properties). */
    public static class Padre {
    }

    /** Clase sin bundle: sus claves se buscan en el de Padre. */
    public static class Hijo extends Padre {
    }

    private static final Locale ES = new Locale("es", "ES");

    @Test
    public void sustituyeLosParametros() {
        assertEquals("Hola Ana, tienes 3 avisos", I18N.getString(Padre.class, "saludo", ES, "Ana", "3"));
    }

    @Test
    public void buscaLaClaveEnElBundleDeLaSuperclase() {
        assertEquals("Hola , tienes  avisos", I18N.getString(Hijo.class, "saludo", ES));
    }

    @Test
    public void claveOBundleAusenteDevuelveLaClave() {
        assertEquals("no.existe", I18N.getString(Hijo.class, "no.existe", ES));
        assertEquals("saludo", I18N.getString("messages/no-existe", "saludo", ES));
    }
}
