/*
 * Runs one request through the configured pipeline. It resolves the action mapping from the
 * request path, builds and validates the form from the request parameters, creates the action,
 * gives it the context and form, executes it, and turns the returned string into a result that is
 * generated. One catch of Throwable wraps every step, so a failure at any point goes to an error
 * handler chosen by exception class. Forms, actions, results and handlers are created anew on each
 * call through reflection, and the Configuration is only queried. If no handler matches or the
 * handler fails, the exception leaves processAction.
 */
package es.garvenex.maf.core.action.utils;

import es.garvenex.maf.core.Constants;
import es.garvenex.maf.core.action.Action;
import es.garvenex.maf.core.config.ActionConfig;
import es.garvenex.maf.core.config.Configuration;
import es.garvenex.maf.core.config.ErrorHandlerConfig;
import es.garvenex.maf.core.config.FormBeanConfig;
import es.garvenex.maf.core.config.ResultTypeConfig;
import es.garvenex.maf.core.error.ErrorHandler;
import es.garvenex.maf.core.exceptions.ActionCreationException;
import es.garvenex.maf.core.exceptions.ActionNotFound;
import es.garvenex.maf.core.exceptions.ErrorHandlerCreationException;
import es.garvenex.maf.core.exceptions.FormBeanCreationException;
import es.garvenex.maf.core.exceptions.FormNotFoundException;
import es.garvenex.maf.core.exceptions.NoResultException;
import es.garvenex.maf.core.exceptions.ResultCreationException;
import es.garvenex.maf.core.form.FormBean;
import es.garvenex.maf.core.form.utils.BeanUtils;
import es.garvenex.maf.core.result.ResultType;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.LocaleUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ActionProcessor {

    private static Logger LOG = LoggerFactory.getLogger(ActionProcessor.class);

    /**
     * Returns normally once the result or an error handler has run. It throws only when error
     * handling itself cannot go on, and the finally log runs in both cases.
     */
    public static void processAction(ActionContext actionContext, Configuration configuration) {
        // Both start as null and are assigned step by step, so the error path can tell how far
        // processing got. A null actionConfig means the mapping lookup failed, and a null action
        // means the failure happened before or during instantiation.
        Action action = null;
        ActionConfig actionConfig = null;
        try {
            LOG.debug("iniciando acción.");

            //obtenemos la ActionConfig
            actionConfig = getActionConfig(actionContext.getRequest(), configuration);

            //procesamos el form y lo devolvemos
            FormBean form = processForm(actionConfig, actionContext, configuration);

            //creamos una instancia de la acción
            action = createActionInstance(actionConfig);

            // The action is stored before execute, so it is a request attribute while the action,
            // its result or an error handler runs, even when execute throws.
            actionContext.getRequest().setAttribute(Constants.ACTION_KEY, action);

            //pasamos el form y el action context
            action.setActionContext(actionContext);
            action.setForm(form);

            //ejecutamos la acción
            String result = action.execute();

            //procesamos el resultado invocado por el action
            generateResult(actionConfig, actionContext, configuration, result);

        } catch (Throwable t) {
            // This also catches Errors and the wrapped creation exceptions from the helpers below.
            // Anything thrown by processError is not caught again and reaches the caller after the
            // finally block.
            LOG.debug("Error detectado procesando acción: {}", t.getMessage(), t);
            processError(t, action, actionContext, actionConfig, configuration);
        }finally {
            LOG.debug("Fin acción.");
        }
    }


    /**
     * Picks a handler config for the error, creates a new handler, sets its configured parameters
     * and calls handle with the possibly null action. A failure at any of these stages is wrapped
     * in ErrorHandlerCreationException.
     */
    private static void processError(Throwable error, Action action, ActionContext actionContext, ActionConfig actionConfig, Configuration configuration){
        //error handler a ejecutar
        LOG.debug("Procesando error: {} [{}]", error.getMessage(), error.getClass());

        //Recuperamos el error handler adecuado al error producido
        ErrorHandlerConfig errorHandlerConfig = retrieveErrorHandler(error, actionConfig, configuration);

        LOG.debug("Error handler encontrado: {}", errorHandlerConfig);

        //instanciamos el error handler adecuado
        Class<ErrorHandler> errorHandlerClass = errorHandlerConfig.getErrorHandlerClass();
        ErrorHandler errorHandler;
        try {
            // Class.newInstance needs an accessible no-argument constructor and can rethrow any
            // exception from it, checked ones included, which is why Throwable is caught.
            errorHandler = errorHandlerClass.newInstance();
        } catch (Throwable t) {
            LOG.debug("Error instanciando handler de tipo '{}'", errorHandlerClass.getName(), t);
            throw new ErrorHandlerCreationException(errorHandlerClass, t);
        }

        //Setter parámetros sobre la instancia
        try {
            // Parameters are converted with the fixed DEFAULT_LOCALE rather than the user's
            // locale, so configured values are read the same way for every request. Results use
            // the same rule.
            BeanUtils.getInstance().populate(errorHandler, errorHandlerConfig.getParameters(), LocaleUtils.toLocale(Constants.DEFAULT_LOCALE));
        } catch (Exception e) {
            LOG.debug("Error estableciendo parámetros de resultado de tipo '{}'", errorHandlerClass.getName(), e);
            throw new ErrorHandlerCreationException(errorHandlerClass, e);
        }

        //Ejecutamos el errorhandler
        try {
            errorHandler.handle(error, action, actionContext);
        } catch (Exception e) {
            LOG.debug("Error generando resultado de tipo '{}'", errorHandlerClass.getName(), e);
            throw new ErrorHandlerCreationException(errorHandlerClass, e);
        }

    }

    /**
     * Walks the error's class chain upward from the concrete type, matching map keys exactly. At
     * each level it tries the action's mapping before the global one. Example: if the action maps
     * Exception and the global map holds IllegalArgumentException, an IllegalArgumentException
     * gets the global handler, because its own level is checked before Exception's.
     */
    @SuppressWarnings("unchecked")
    private static ErrorHandlerConfig retrieveErrorHandler(Throwable error, ActionConfig actionConfig, Configuration configuration){
        Class<? extends Throwable> errorClass = error.getClass();

        Map<Class<Throwable>, ErrorHandlerConfig> globalErrors = configuration.getGlobalErrors();
        while(errorClass != null){
            ErrorHandlerConfig errorHandlerConfig = null;
            // When the mapping lookup itself failed, only global handlers are consulted, and a
            // missing errors map counts as empty.
            if(actionConfig != null){
                Map<Class<Throwable>, ErrorHandlerConfig> errorsMap = actionConfig.getErrorsConfig();
                errorHandlerConfig = errorsMap == null ? null : errorsMap.get(errorClass);
                if(errorHandlerConfig != null){
                    return errorHandlerConfig;
                }else {
                    LOG.debug("No es un error local de la acción. Comprobando errores globales...");
                }
            }else{
                LOG.debug("Aún no se ha creado la configuración de la acción.");
            }

            //handler error global
            errorHandlerConfig = globalErrors == null ? null : globalErrors.get(errorClass);
            if(errorHandlerConfig != null){
                return errorHandlerConfig;
            }

            //No lo hemos encontrado, probamos con su superclase
            errorClass = (Class<? extends Throwable>)errorClass.getSuperclass();
            LOG.debug("Error handler no encontrado. Comprobando superclase de error: {}", errorClass);
        }

        LOG.debug("Error handler NO encontrado para {}", error.getClass());
        // If no level matches, the original error is wrapped and thrown past processAction's catch
        // to the caller.
        throw new RuntimeException(error);
    }


    /**
     * Looks up the returned name among the action's results first, then the global results. A name
     * found in neither raises NoResultException, which processAction passes to the error handlers.
     */
    private static void generateResult(ActionConfig actionConfig, ActionContext actionContext, Configuration configuration, String result) {

        LOG.debug("Procesando resultado de acción: {}", result);
        //result a ejecutar
        ResultTypeConfig resultTypeConfig;
        Map<String, ResultTypeConfig> resultsMap = actionConfig.getResultTypesConfig();
        resultTypeConfig = resultsMap == null ? null : resultsMap.get(result);

        if (resultTypeConfig == null) {
            LOG.debug("No es un resultado propio de la acción. Comprobando resultados globales...");
            //Resultado global
            Map<String, ResultTypeConfig> globalResults = configuration.getGlobalResults();
            resultTypeConfig = globalResults == null ? null : globalResults.get(result);

        }

        LOG.debug("Resultado encontrado: {}", resultTypeConfig);

        if (resultTypeConfig == null) {
            throw new NoResultException(result, actionConfig.getName());
        }

        //instanciamos el result adecuado
        Class<ResultType> resultTypeClass = resultTypeConfig.getResultTypeClass();
        ResultType resultType;
        try {
            // A new result instance is created on each call, so instances are not shared between
            // requests.
            resultType = resultTypeClass.newInstance();
        } catch (Throwable t) {
            LOG.debug("Error instanciando resultado de tipo '{}'", resultTypeClass.getName(), t);
            throw new ResultCreationException(resultTypeClass, t);
        }

        //Setter parámetros sobre la instancia
        try {
            BeanUtils.getInstance().populate(resultType, resultTypeConfig.getParameters(), LocaleUtils.toLocale(Constants.DEFAULT_LOCALE));
        } catch (Exception e) {
            LOG.debug("Error estableciendo parámetros de resultado de tipo '{}'", resultTypeClass.getName(), e);
            throw new ResultCreationException(resultTypeClass, e);
        }

        //Generamos el resultado
        try {
            // Any exception from generate is wrapped, so the error handlers receive it with the
            // action and its config already set.
            resultType.generate(actionContext);
        } catch (Exception e) {
            LOG.debug("Error generando resultado de tipo '{}'", resultTypeClass.getName(), e);
            throw new ResultCreationException(resultTypeClass, e);
        }

    }

    /**
     * Only Exception is wrapped in ActionCreationException, so an Error from the constructor
     * reaches processAction's catch unwrapped.
     */
    private static Action createActionInstance(ActionConfig actionConfig) {

        //Creamos la clase de la acción
        Class<Action> actionClass = actionConfig.getActionClass();
        LOG.debug("Action class: {}", actionClass);

        Action action;
        try {
            action = actionClass.newInstance();
        } catch (Exception e) {
            LOG.debug("Error creando acción '{}'", actionClass, e);
            throw new ActionCreationException(actionClass, e);
        }
        return action;
    }

    private static ActionConfig getActionConfig(HttpServletRequest request, Configuration configuration) {
        //Obtenemos Action name
        String actionPath = StringUtils.defaultIfBlank(request.getPathInfo(), request.getServletPath());
        LOG.debug("Action path: " + actionPath);
        ActionConfig actionConfig = configuration.getActionMappings().get(actionPath);
        LOG.debug("Action config asociada: " + actionConfig);

        if (actionConfig == null) {
            throw new ActionNotFound(actionPath);
        }
        return actionConfig;
    }

    /**
     * Returns null when the mapping names no form. Otherwise it creates a new instance of the
     * configured form class, populates it from the request parameters and validates it. An unknown
     * form name raises FormNotFoundException.
     */
    private static FormBean processForm(ActionConfig actionConfig, ActionContext actionContext, Configuration configuration) {

        String formName = actionConfig.getFormName();
        if (formName == null) {
            LOG.debug("No hay formulario asociado a la acción.");
            //Esta acción no tiene form asociado
            return null;
        }

        LOG.debug("Nombre del formulario asociado a la acción: [{}]", formName);
        FormBeanConfig actionFormConfig = configuration.getFormBeans().get(formName);
        LOG.debug("ActionFormConfig: {}", ReflectionToStringBuilder.toString(actionFormConfig, ToStringStyle.SHORT_PREFIX_STYLE));
        if (actionFormConfig == null) {
            LOG.debug("Formulario no encontrado: [{}]", formName);
            throw new FormNotFoundException(formName);
        }

        //Creamos el formulario
        Class<FormBean> actionFormClass = actionFormConfig.getFormClass();
        LOG.debug("Clase del formulario [{}]: {}", formName, actionFormClass);
        FormBean form;
        try {
            form = actionFormClass.newInstance();
        } catch (Throwable t) {
            LOG.debug("Error creando formulario '{}'", formName, t);
            throw new FormBeanCreationException(actionFormClass, t);
        }

        //Poblamos el formbean con los parámetros de la request y lo validamos
        try {
            // Unlike results and handlers, the form gets the user's thread locale, set by the
            // ActionContext constructor, rather than DEFAULT_LOCALE.
            BeanUtils.getInstance().populate(form, actionContext.getRequest().getParameterMap(), ActionContext.getLocale());
            // Validation records errors on the form instead of throwing, and the action must check
            // hasErrors() itself. A population or validation that throws goes to the error handlers.
            form.validate();

            LOG.debug("FormErrors? {}: {}",form.hasErrors(), form.getFormErrors());
        } catch (Exception e) {
            LOG.debug("Error poblando formulario '" + formName + "': "+e.getLocalizedMessage(), e);
            LOG.error("Error poblando formulario '{}': {}", formName, e.getLocalizedMessage());
            // This leaves before the action is created, so the error handler receives a null
            // action but a set actionConfig.
            throw new FormBeanCreationException(actionFormClass, e);
        }
        return form;
    }

}
