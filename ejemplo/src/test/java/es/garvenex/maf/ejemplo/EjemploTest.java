/*
 * Runs the example application in-process: a HibernateSessionFilter and a CoreServlet are started
 * once for the class, and each test sends mocked GET requests through the filter, whose chain
 * calls servlet.service, so the actions work against the example's real configuration and
 * Hibernate data. Before each test, a mocked HttpSession backed by a map is created and shared by
 * every request in that test, which is how a login in one request is seen by the later ones.
 * Results are read from the mocked response (redirects, headers, written text), from the
 * dispatcher path the request asked for, from the action left in the request, and from balances
 * read straight from the database. Transfers change stored data, so the assertions compare against
 * balances read earlier in the same test rather than against fixed amounts.
 */
package es.garvenex.maf.ejemplo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import es.garvenex.maf.core.exceptions.ActionNotFound;
import es.garvenex.maf.core.servlet.CoreServlet;
import es.garvenex.maf.ejemplo.actions.ListarCuentasAction;
import es.garvenex.maf.ejemplo.actions.MovimientosAction;
import es.garvenex.maf.ejemplo.actions.TransferenciaAction;
import es.garvenex.maf.ejemplo.model.dao.utils.HibernateUtils;
import es.garvenex.maf.ejemplo.model.dao.vo.CuentaVO;
import es.garvenex.maf.ejemplo.model.dao.vo.TransferenciaVO;
import es.garvenex.maf.ejemplo.model.dao.vo.UsuarioVO;
import es.garvenex.maf.ejemplo.web.filter.HibernateSessionFilter;
import es.garvenex.maf.framework.action.BaseAction;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.FilterConfig;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.hibernate.Session;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.InOrder;

/**
 * Trabajos de la aplicación de ejemplo, a través de HibernateSessionFilter y CoreServlet
 * unidos como en web.xml, con la configuración, Hibernate y los datos del propio ejemplo.
 */
public class EjemploTest {

    /**
     * Static, so the filter and the servlet are set up once for all tests; the filter is released
     * in parar after the last test.
     */
    private static HibernateSessionFilter filtro;
    private static CoreServlet servlet;

    /**
     * Replaced in nuevaSesion before every test; within one test, every request shares this
     * session and its attributes.
     */
    private HttpSession sesion;
    private HttpServletResponse respuesta;
    /**
     * Collects whatever the servlet writes through respuesta.getWriter(), such as the downloaded
     * movement detail or a plain error message.
     */
    private StringWriter texto;

    @BeforeClass
    public static void arrancar() throws Exception {
        filtro = new HibernateSessionFilter();
        // The filter gets an empty FilterConfig mock, so any init parameter it asks for comes back
        // null.
        filtro.init(mock(FilterConfig.class));
        ServletConfig config = mock(ServletConfig.class);
        // Only the servlet name and a context mock are stubbed; no configFile init parameter is
        // supplied here, unlike ActionProcessorTest.iniciarServlet.
        when(config.getServletName()).thenReturn("coreServlet");
        when(config.getServletContext()).thenReturn(mock(ServletContext.class));
        servlet = new CoreServlet();
        servlet.init(config);
    }

    @AfterClass
    public static void parar() {
        filtro.destroy();
    }

    @Before
    public void nuevaSesion() throws Exception {
        sesion = mock(HttpSession.class);
        Map<String, Object> atributos = new HashMap<String, Object>();
        // Mockito mocks keep no state, so setAttribute and getAttribute are wired to a map;
        // without this, the user stored by the login request could never be read back by later
        // requests.
        doAnswer(i -> atributos.put(i.getArgument(0), i.getArgument(1))).when(sesion).setAttribute(anyString(), any());
        when(sesion.getAttribute(anyString())).thenAnswer(i -> atributos.get(i.getArgument(0)));
        respuesta = mock(HttpServletResponse.class);
        texto = new StringWriter();
        // A new StringWriter per test keeps text written in earlier tests out of the assertions.
        when(respuesta.getWriter()).thenReturn(new PrintWriter(texto));
    }

    /** Ejecuta una petición GET con parámetros (nombre, valor, ...) como lo haría el contenedor. */
    private HttpServletRequest pedir(String path, String... parametros) throws Exception {
        // Parameters come in name/value pairs: pedir(p, "codigo", "ana", "clave", "ana123") gives
        // {codigo=[ana], clave=[ana123]}; an odd count makes the last parameters[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        Map<String, String[]> mapa = new HashMap<String, String[]>();
        for (int i = 0; i < parametros.length; i += 2) {
            mapa.put(parametros[i], new String[] {parametros[i + 1]});
        }
        // Request attributes live in a map local to this call, so each request starts with none,
        // unlike the session attributes.
        Map<String, Object> atributos = new HashMap<String, Object>();
        HttpServletRequest peticion = mock(HttpServletRequest.class);
        when(peticion.getMethod()).thenReturn("GET");
        when(peticion.getServletPath()).thenReturn(path);
        when(peticion.getParameterMap()).thenReturn(mapa);
        // Only getSession(true) is stubbed; getSession() or getSession(false) would return null
        // from the mock.
        when(peticion.getSession(true)).thenReturn(sesion);
        when(peticion.getLocale()).thenReturn(new Locale("es", "ES"));
        // Every path gets a dispatcher mock, so tests check which page was asked for instead of
        // any rendered output.
        when(peticion.getRequestDispatcher(anyString())).thenReturn(mock(RequestDispatcher.class));
        doAnswer(i -> atributos.put(i.getArgument(0), i.getArgument(1))).when(peticion).setAttribute(anyString(), any());
        when(peticion.getAttribute(anyString())).thenAnswer(i -> atributos.get(i.getArgument(0)));
        // The filter wraps servlet.service, so whatever it sets up around chain.doFilter is in
        // place while the action runs.
        filtro.doFilter(peticion, respuesta, (req, resp) -> servlet.service(req, resp));
        return peticion;
    }

    private static BaseAction accion(HttpServletRequest peticion) {
        // Reads the action the servlet stored in the request under this key; it is null if none
        // was stored, and anything other than a BaseAction makes the cast throw.
        return (BaseAction) peticion.getAttribute("es.garvenex.maf.ACTION");
    }

    /** Identifica a "ana" en la sesión de la prueba. */
    private void entrar() throws Exception {
        // clearInvocations forgets the login's calls on the response and the session, so later
        // verify checks such as sendRedirect see only the test's own requests; the session
        // attributes survive because they live in the map.
        pedir("/login.do", "codigo", "ana", "clave", "ana123");
        clearInvocations(respuesta, sesion);
    }

    private static double saldo(int idCuenta) {
        // Opens its own Hibernate session outside the filter to read the stored balance after the
        // request has ended; session.get returns null for an unknown id, which would throw
        // NullPointerException here.
        Session session = HibernateUtils.getSessionFactory().openSession();
        try {
            return session.get(CuentaVO.class, idCuenta).getSaldo();
        } finally {
            session.close();
        }
    }

    @Test
    public void login() throws Exception {
        pedir("/login.do", "codigo", "ana", "clave", "ana123");
        verify(respuesta).sendRedirect("listarCuentas.do");
        UsuarioVO usuario = (UsuarioVO) sesion.getAttribute("usuario");
        assertEquals("ana", usuario.getCodigo());
        // The stored clave must not equal the typed text, so the login keeps a derived value
        // instead of the plain password.
        assertFalse("ana123".equals(usuario.getClave()));
        // La sesión anterior al login se invalida antes de guardar al usuario.
        InOrder orden = inOrder(sesion);
        orden.verify(sesion).invalidate();
        orden.verify(sesion).setAttribute(eq("usuario"), any());
    }

    @Test
    public void loginRechazaUsuarioDesconocidoYClaveIncorrecta() throws Exception {
        // An unknown code and a wrong password each give exactly one action error; the first goes
        // back to /index.jsp, and after both the session still holds no usuario.
        HttpServletRequest peticion = pedir("/login.do", "codigo", "nadie", "clave", "x");
        assertEquals(Arrays.asList("Usuario no encontrado."), accion(peticion).getActionErrors());
        verify(peticion).getRequestDispatcher("/index.jsp");
        peticion = pedir("/login.do", "codigo", "ana", "clave", "mala");
        assertEquals(Arrays.asList("Clave incorrecta."), accion(peticion).getActionErrors());
        assertNull(sesion.getAttribute("usuario"));
    }

    @Test
    public void listarCuentas() throws Exception {
        entrar();
        HttpServletRequest peticion = pedir("/listarCuentas.do");
        verify(peticion).getRequestDispatcher("/WEB-INF/jsp/cuentas.jsp");
        // In the example data ana owns two accounts, so the list must have two entries.
        assertEquals(2, ((ListarCuentasAction) accion(peticion)).getCuentas().size());
    }

    @Test
    public void listarCuentasSinUsuarioVuelveAlLogin() throws Exception {
        // Without entrar the session has no usuario, so the action sends the request back to the
        // login page with an error.
        HttpServletRequest peticion = pedir("/listarCuentas.do");
        verify(peticion).getRequestDispatcher("/index.jsp");
        assertEquals(Arrays.asList("Debe identificarse para acceder a la aplicación."), accion(peticion).getActionErrors());
    }

    @Test
    public void movimientos() throws Exception {
        entrar();
        MovimientosAction accion = (MovimientosAction) accion(pedir("/movimientos.do", "idCuenta", "1"));
        assertEquals("Cuenta corriente de Ana", accion.getCuenta().getDescripcion());
        assertTrue(accion.getMovimientos().size() >= 1);
        for (TransferenciaVO movimiento : accion.getMovimientos()) {
            // getId() returns an Integer; comparing it with == 1 unboxes it, so this is a numeric
            // comparison.
            assertTrue(movimiento.getOrigen().getId() == 1 || movimiento.getDestino().getId() == 1);
        }
    }

    @Test
    public void movimientosPideUsuarioYCuentaPropia() throws Exception {
        HttpServletRequest peticion = pedir("/movimientos.do", "idCuenta", "1");
        verify(peticion).getRequestDispatcher("/index.jsp");
        // Without a user the movements are never loaded and stay null; after login, account 3
        // exists but is not ana's and gets the same message as an unknown id.
        assertNull(((MovimientosAction) accion(peticion)).getMovimientos());
        entrar();
        peticion = pedir("/movimientos.do", "idCuenta", "3");
        assertEquals(Arrays.asList("Cuenta no encontrada."), accion(peticion).getActionErrors());
        assertNull(((MovimientosAction) accion(peticion)).getCuenta());
    }

    @Test
    public void movimientosSinCuentaOCuentaDesconocida() throws Exception {
        entrar();
        HttpServletRequest peticion = pedir("/movimientos.do");
        // With no idCuenta the form fails with "Seleccione una cuenta."; id 99 passes the form but
        // no account is found, and the page is still movimientos.jsp.
        assertEquals("Seleccione una cuenta.", accion(peticion).getForm().getFormErrors().get(0).getErrorMessage());
        peticion = pedir("/movimientos.do", "idCuenta", "99");
        assertEquals(Arrays.asList("Cuenta no encontrada."), accion(peticion).getActionErrors());
        verify(peticion).getRequestDispatcher("/WEB-INF/jsp/movimientos.jsp");
    }

    @Test
    public void transferencia() throws Exception {
        entrar();
        // Balances are read first because other tests may already have moved money; e.g. if
        // account 2 held 500.0, it must hold 489.5 afterwards, within 0.001.
        double origen = saldo(2);
        double destino = saldo(4);
        // Movement count for account 2 before the transfer; one transfer must add exactly one.
        int movimientos = ((MovimientosAction) accion(pedir("/movimientos.do", "idCuenta", "2"))).getMovimientos().size();
        pedir("/transferencia.do", "idCuentaOrigen", "2", "idCuentaDestino", "4", "cantidad", "10.5");
        verify(respuesta).sendRedirect("listarCuentas.do");
        assertEquals(origen - 10.5, saldo(2), 0.001);
        assertEquals(destino + 10.5, saldo(4), 0.001);
        assertEquals(movimientos + 1, ((MovimientosAction) accion(pedir("/movimientos.do", "idCuenta", "2"))).getMovimientos().size());
    }

    @Test
    public void transferenciaInicioMuestraElFormulario() throws Exception {
        entrar();
        // inicio=true shows the form without validating: two source accounts of ana, four
        // destination accounts and no errors.
        HttpServletRequest peticion = pedir("/transferencia.do", "inicio", "true");
        verify(peticion).getRequestDispatcher("/WEB-INF/jsp/transferencia.jsp");
        TransferenciaAction accion = (TransferenciaAction) accion(peticion);
        assertEquals(2, accion.getCuentasUsuario().size());
        assertEquals(4, accion.getCuentasDestino().size());
        assertTrue(accion.getActionErrors().isEmpty() && !accion.getForm().hasErrors());
    }

    @Test
    public void transferenciaRechazaCuentaAjenaYSaldoInsuficiente() throws Exception {
        entrar();
        double ajena = saldo(3);
        double propia = saldo(2);
        // Account 3 is not ana's, so it is refused as origin; 1000000 exceeds account 2's balance;
        // neither request may change any balance.
        HttpServletRequest peticion = pedir("/transferencia.do", "idCuentaOrigen", "3", "idCuentaDestino", "1", "cantidad", "1");
        assertEquals(Arrays.asList("La cuenta de origen no existe o no es suya."), accion(peticion).getActionErrors());
        peticion = pedir("/transferencia.do", "idCuentaOrigen", "2", "idCuentaDestino", "1", "cantidad", "1000000");
        assertEquals(Arrays.asList("Saldo insuficiente en la cuenta de origen."), accion(peticion).getActionErrors());
        assertEquals(ajena, saldo(3), 0.001);
        assertEquals(propia, saldo(2), 0.001);
    }

    @Test
    public void detalleMovimiento() throws Exception {
        entrar();
        pedir("/detalleMovimiento.do", "idMovimiento", "1");
        // Only the start and the last line are asserted, so any line written between the date and
        // the amount is not fixed by this test.
        verify(respuesta).setHeader("Content-Disposition", "attachment;filename=detalle.txt");
        assertTrue(texto.toString().startsWith("DETALLE DEL MOVIMIENTO\r\nOrdenante: Garcia Lopez, Ana\r\n"
                + "Cuenta de origen: Cuenta corriente de Ana\r\nBeneficiario: Martin Perez, Luis\r\n"
                + "Cuenta de destino: Cuenta corriente de Luis\r\nFecha: 2026-01-15 10:30:00"));
        assertTrue(texto.toString().endsWith("Cantidad: 100.0\r\n"));
    }

    @Test
    public void detalleDeMovimientoDesconocido() throws Exception {
        entrar();
        pedir("/detalleMovimiento.do", "idMovimiento", "999");
        // An unknown movement id writes a plain message to the response instead of forwarding to a
        // page.
        assertEquals("No existe el movimiento solicitado.", texto.toString());
    }

    @Test
    public void detalleDeMovimientoAjenoOSinUsuario() throws Exception {
        // Without a user the request goes to /index.jsp and nothing is written.
        verify(pedir("/detalleMovimiento.do", "idMovimiento", "1")).getRequestDispatcher("/index.jsp");
        assertEquals("", texto.toString());
        // Transferencia entre las cuentas de luis, que ana no puede ver.
        pedir("/login.do", "codigo", "luis", "clave", "luis123");
        pedir("/transferencia.do", "idCuentaOrigen", "4", "idCuentaDestino", "3", "cantidad", "1");
        int idAjeno = 0;
        // The new movement's id is found by scanning account 4's movements for origin 4 and
        // destination 3; if several match, the last in the list is kept.
        for (TransferenciaVO movimiento : ((MovimientosAction) accion(pedir("/movimientos.do", "idCuenta", "4"))).getMovimientos()) {
            if (movimiento.getOrigen().getId() == 4 && movimiento.getDestino().getId() == 3) {
                idAjeno = movimiento.getId();
            }
        }
        assertTrue(idAjeno > 0);
        entrar();
        // Back as ana, asking for luis's movement gives the same text as an unknown id.
        pedir("/detalleMovimiento.do", "idMovimiento", String.valueOf(idAjeno));
        assertEquals("No existe el movimiento solicitado.", texto.toString());
    }

    @Test
    public void logout() throws Exception {
        entrar();
        pedir("/logout.do");
        // Logout must invalidate the session and send the browser back to index.jsp.
        verify(sesion).invalidate();
        verify(respuesta).sendRedirect("index.jsp");
    }

    @Test
    public void paginaDeError() throws Exception {
        HttpServletRequest peticion = pedir("/noexiste.do");
        verify(peticion).getRequestDispatcher("/WEB-INF/jsp/error.jsp");
        // An unmapped path ends on the error page with the ActionNotFound stored under the
        // exception key.
        assertTrue(peticion.getAttribute("es.garvenex.maf.EXCEPTION") instanceof ActionNotFound);
    }

    @Test
    public void consolaH2() throws Exception {
        // Opens a real HTTP connection to a local port, so this passes only if a server is
        // listening there while the tests run.
        HttpURLConnection conexion = (HttpURLConnection) new URL("http://localhost:8082/").openConnection();
        assertEquals(200, conexion.getResponseCode());
    }
}
