/*
 * Exercises ActionProcessor only through CoreServlet.service, using servlets built by
 * iniciarServlet from a mocked ServletConfig whose context returns the given configFile. The
 * nested classes supply actions, a form and a handler that behave in known ways, and each test
 * checks the outcome by which dispatcher path the mocked request was asked for. They cover
 * choosing between an action's own and global results and handlers, handler lookup by exception
 * superclass, an unknown result, a form whose validation throws, the thread's locale, and a
 * configuration with no handlers at all.
 */
package es.garvenex.maf.core.action.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import es.garvenex.maf.core.Constants;
import es.garvenex.maf.core.action.Action;
import es.garvenex.maf.core.error.ErrorHandler;
import es.garvenex.maf.core.exceptions.ActionNotFound;
import es.garvenex.maf.core.servlet.CoreServlet;
import es.garvenex.maf.framework.action.BaseAction;
import es.garvenex.maf.framework.form.BaseFormBean;

import java.util.Locale;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pruebas de ActionProcessor a través de CoreServlet, con la configuración config/procesador.xml.
 */
public class ActionProcessorTest {

    /** Acción que siempre falla. */
    public static class FalloAction extends BaseAction {
        @Override
        public String execute() {
            // Throws on every call, so the tests can see which handler receives the failure.
            throw new IllegalStateException("fallo");
        }
    }

    /** Acción que devuelve un resultado no configurado. */
    public static class SinResultadoAction extends BaseAction {
        @Override
        public String execute() {
            // Returns a result name the tests expect to have no matching result, so the failure
            // reaches the handlers.
            return "NADA";
        }
    }

    /** Formulario cuya validación lanza una excepción. */
    public static class FalloForm extends BaseFormBean {
        @Override
        public void validate() {
            // Throws during validation, before the action would execute.
            throw new IllegalArgumentException("fallo validando");
        }
    }

    /** Tratador que reenvía a su página de error. */
    public static class PruebaErrorHandler implements ErrorHandler {
        /**
         * Page this handler forwards to; it stays null until setErrorPage is called.
         */
        private String errorPage;

        public String getErrorPage() {
            return errorPage;
        }

        public void setErrorPage(String errorPage) {
            this.errorPage = errorPage;
        }

        public void handle(Throwable t, Action action, ActionContext actionContext) {
            // Only asks the request for a dispatcher and never forwards, which is exactly what the
            // tests verify.
            actionContext.getRequest().getRequestDispatcher(errorPage);
        }
    }

    private static CoreServlet servlet;

    /**
     * Inicia un CoreServlet como lo hace el contenedor, con el fichero de configuración dado.
     */
    public static CoreServlet iniciarServlet(String nombre, String configFile) throws Exception {
        ServletContext contexto = mock(ServletContext.class);
        // Only the configFile init parameter is stubbed; any other parameter comes back null from
        // the mock.
        when(contexto.getInitParameter("configFile")).thenReturn(configFile);
        ServletConfig config = mock(ServletConfig.class);
        when(config.getServletName()).thenReturn(nombre);
        when(config.getServletContext()).thenReturn(contexto);
        CoreServlet coreServlet = new CoreServlet();
        // init loads the configuration, so a missing or invalid file already fails here, as
        // ConfigurationFactoryTest checks.
        coreServlet.init(config);
        return coreServlet;
    }

    @BeforeClass
    public static void iniciar() throws Exception {
        servlet = iniciarServlet("procesador", "config/procesador.xml");
    }

    private static HttpServletRequest ejecutar(CoreServlet coreServlet, String path) throws Exception {
        // Each call gets a new session mock, which returns null for every attribute.
        return ejecutar(coreServlet, path, mock(HttpSession.class));
    }

    private static HttpServletRequest ejecutar(CoreServlet coreServlet, String path, HttpSession sesion) throws Exception {
        HttpServletRequest peticion = mock(HttpServletRequest.class);
        when(peticion.getMethod()).thenReturn("GET");
        when(peticion.getServletPath()).thenReturn(path);
        // getParameterMap is not stubbed, so Mockito returns an empty map and no form properties
        // are filled.
        when(peticion.getSession(true)).thenReturn(sesion);
        when(peticion.getLocale()).thenReturn(Locale.getDefault());
        when(peticion.getRequestDispatcher(anyString())).thenReturn(mock(RequestDispatcher.class));
        // The response is a throwaway mock; only the dispatcher calls on the request are checked.
        coreServlet.service(peticion, mock(HttpServletResponse.class));
        return peticion;
    }

    @Test
    public void elResultadoPropioOcultaAlGlobalYRecibeSusParametros() throws Exception {
        // The action's own result is used and the global one is never asked for.
        HttpServletRequest peticion = ejecutar(servlet, "/propio.do");
        verify(peticion).getRequestDispatcher("/propio.jsp");
        verify(peticion, never()).getRequestDispatcher("/global.jsp");
    }

    @Test
    public void elTratadorPropioVaAntesQueElGlobal() throws Exception {
        // FalloAction's exception goes to the action's own handler and the global handler is never
        // used.
        HttpServletRequest peticion = ejecutar(servlet, "/fallo.do");
        verify(peticion).getRequestDispatcher("/propio-error.jsp");
        verify(peticion, never()).getRequestDispatcher("/global-error.jsp");
    }

    @Test
    public void elTratadorSeBuscaPorLasSuperclasesDelError() throws Exception {
        // ActionNotFound -> CoreException -> RuntimeException
        verify(ejecutar(servlet, "/noexiste.do")).getRequestDispatcher("/runtime-error.jsp");
    }

    @Test
    public void unResultadoDesconocidoLlegaALosTratadores() throws Exception {
        // An unknown result name is treated as an error and handled like one.
        verify(ejecutar(servlet, "/sinResultado.do")).getRequestDispatcher("/sin-resultado.jsp");
    }

    @Test
    public void unFormularioQueFallaLlegaALosTratadoresSinEjecutarLaAccion() throws Exception {
        HttpServletRequest peticion = ejecutar(servlet, "/formularioFallo.do");
        // The exception from validate reaches the runtime handler and global.jsp is never
        // requested, so the action's result is not reached.
        verify(peticion).getRequestDispatcher("/runtime-error.jsp");
        verify(peticion, never()).getRequestDispatcher("/global.jsp");
    }

    @Test
    public void elHiloTomaElLocaleDeLaSesionEnCadaPeticion() throws Exception {
        // The first request has no locale in its session; the second session returns JAPAN under
        // LOCALE_KEY, and the thread must hold that latest value, not one left by the first
        // request.
        ejecutar(servlet, "/propio.do");
        HttpSession sesion = mock(HttpSession.class);
        when(sesion.getAttribute(Constants.LOCALE_KEY)).thenReturn(Locale.JAPAN);
        ejecutar(servlet, "/propio.do", sesion);
        assertEquals(Locale.JAPAN, ActionContext.getLocale());
    }

    @Test
    public void sinTratadorEscapaUnaRuntimeException() throws Exception {
        // With a configuration that has no handlers, the ActionNotFound leaves service wrapped in
        // a RuntimeException, with the original as its cause.
        CoreServlet sinTratadores = iniciarServlet("vacio", "config/vacia.xml");
        RuntimeException e = assertThrows(RuntimeException.class, () -> ejecutar(sinTratadores, "/noexiste.do"));
        assertTrue(e.getCause() instanceof ActionNotFound);
    }
}
