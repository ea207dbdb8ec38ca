/*
 * Tests the JSP tags against an action stored in a mocked request under the action attribute key:
 * each tag gets a mocked PageContext, runs doStartTag, and the test verifies the exact strings
 * written to the mocked JspWriter. The list tags must render errors and messages as ul/li lists,
 * and the value tags must HTML-escape property values.
 */
package es.garvenex.maf.jsp.taglib;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import es.garvenex.maf.core.form.FormError;
import es.garvenex.maf.framework.action.BaseAction;
import es.garvenex.maf.framework.form.BaseFormBean;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.junit.Before;
import org.junit.Test;

/**
 * Pruebas de las etiquetas JSP sobre la acción guardada en la petición.
 */
public class TagsTest {

    /** Acción con una propiedad que contiene HTML. */
    public static class Accion extends BaseAction {
        public String getTexto() {
            // Contains <, > and &, so the escaping of each shows in the output.
            return "<b>A&B</b>";
        }
    }

    /** Formulario con una propiedad que contiene HTML. */
    public static class Formulario extends BaseFormBean {
        public String getTexto() {
            // Adds double quotes, which must be escaped as well.
            return "<i>\"x\"</i>";
        }
    }

    private Accion accion;
    private PageContext pageContext;
    private JspWriter out;

    @Before
    public void preparar() {
        accion = new Accion();
        // The form tags reach the form through the action, so it is set before every test.
        accion.setForm(new Formulario());
        ServletRequest peticion = mock(ServletRequest.class);
        // The tags find the action only through this attribute; any other attribute returns null.
        when(peticion.getAttribute("es.garvenex.maf.ACTION")).thenReturn(accion);
        out = mock(JspWriter.class);
        pageContext = mock(PageContext.class);
        when(pageContext.getRequest()).thenReturn(peticion);
        when(pageContext.getOut()).thenReturn(out);
    }

    private void escribir(MAFTagSupport tag) throws Exception {
        tag.setPageContext(pageContext);
        // Only doStartTag is called, so the checked output is what it writes.
        tag.doStartTag();
    }

    @Test
    public void lasListasDeErroresYMensajesSeEscribenComoUl() throws Exception {
        accion.addActionError("e1");
        accion.addActionError("e2");
        accion.addActionMessage("m1");
        accion.getForm().addError(new FormError("campo", "f1"));
        escribir(new ActionErrors());
        escribir(new ActionMessages());
        escribir(new FormErrors());
        // Each list is written in a single write call, with items in the order they were added.
        verify(out).write("<ul><li>e1</li><li>e2</li></ul>");
        verify(out).write("<ul><li>m1</li></ul>");
        verify(out).write("<ul><li>f1</li></ul>");
    }

    @Test
    public void losValoresSeEscapanEnHtml() throws Exception {
        ActionValue actionValue = new ActionValue();
        actionValue.setProperty("texto");
        escribir(actionValue);
        FormValue formValue = new FormValue();
        formValue.setProperty("texto");
        escribir(formValue);
        // <, >, & and " become entities: "<b>A&B</b>" is written as "&lt;b&gt;A&amp;B&lt;/b&gt;".
        verify(out).write("&lt;b&gt;A&amp;B&lt;/b&gt;");
        verify(out).write("&lt;i&gt;&quot;x&quot;&lt;/i&gt;");
    }
}
