package es.garvenex.maf.core.action.utils;

import es.garvenex.maf.core.Constants;

import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActionContext {

    private static final Logger LOG = LoggerFactory.getLogger(ActionContext.class);

    /**
     * Inheritable, so threads started from the request thread see the same locale. It is written
     * on every request, by the constructor or by setLocale.
     */
    private static final ThreadLocal<Locale> localeThreadLocal = new InheritableThreadLocal<>();

    private HttpServletRequest request;

    private HttpServletResponse response;

    private ServletContext servletContext;

    public ActionContext(HttpServletRequest request, HttpServletResponse response, ServletContext servletContext) {
        LOG.debug("Creando action context...");
        this.request = request;
        this.response = response;
        this.servletContext = servletContext;

        // getSession() always creates a session. A locale already in the session is kept, and only
        // a missing one is taken from the request. Either way the thread gets this user's locale,
        // since the thread may have served another user before.
        Locale locale = (Locale) getSession().getAttribute(Constants.LOCALE_KEY);
        if (locale == null) {
            setLocale(request.getLocale());
        } else {
            localeThreadLocal.set(locale);
        }

        // Published on the request so that views and handlers can find it.
        this.request.setAttribute(Constants.ACTION_CONTEXT_KEY, this);

        LOG.debug("Action context creado.");
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpSession getSession() {
        return request.getSession(true);
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public ServletContext getServletContext() {
        return servletContext;
    }

    public static Locale getLocale() {
        Locale locale = localeThreadLocal.get();
        // Falls back to the JVM default when no locale has been set on this thread.
        return locale == null ? Locale.getDefault() : locale;
    }

    /**
     * Keeps the thread, session and response locales in step.
     */
    public void setLocale(Locale locale) {
        localeThreadLocal.set(locale);
        getSession().setAttribute(Constants.LOCALE_KEY, locale);
        response.setLocale(locale);
    }
}
