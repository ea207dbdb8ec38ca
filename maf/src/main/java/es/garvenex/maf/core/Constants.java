/*
 * Holds the framework's shared string constants: the default configuration file, factory class and
 * locale, resource and schema paths, parameter names, and attribute keys for the locale, action
 * and action context.
 */
package es.garvenex.maf.core;

public class Constants {

    public static final String DEFAULT_CONFIG_FILE = "maf-configuration.xml";

    public static final String DEFAULT_FACTORY_CLASSNAME = "es.garvenex.maf.framework.config.jaxb.impl.JAXBConfigurationFactory";

    /**
     * Parsed with LocaleUtils.toLocale when error handlers and results get their parameters, so it
     * must stay in language_COUNTRY form.
     */
    public static final String DEFAULT_LOCALE = "es_ES";

    public static final String APPLICATION_MESSAGES_RESOURCE = "messages/maf-messages";

    public static final String CONFIG_FILE_PARAMETER = "configFile";

    public static final String CONFIG_FACTORY_CLASSNAME_PARAMETER = "config.factory.class.name";

    public static final String MAF_NAMESPACE = "http://maf.garvenex.es/maf-configuration";

    public static final String CONFIG_SCHEMA_FILE = "xsd/maf-configuration.xsd";

    public static final String LOCALE_KEY = "es.garvenex.maf.LOCALE_KEY";
    public static final String ACTION_KEY = "es.garvenex.maf.ACTION";
    public static final String ACTION_CONTEXT_KEY = "es.garvenex.maf.ACTION_CONTEXT";
    public static final String EXCEPTION_KEY = "es.garvenex.maf.EXCEPTION";
}
