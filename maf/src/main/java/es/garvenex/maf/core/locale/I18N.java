package es.garvenex.maf.core.locale;

import es.garvenex.maf.core.action.utils.ActionContext;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase de ayuda para la internacionalizacion.
 */
public class I18N {

    /** Logger de la clase */
    private static Logger LOG = LoggerFactory.getLogger(I18N.class);

    /** Patron de parametros a sustituir dentro de las propiedades */
    private static final Pattern PATRON_PARAMS = Pattern.compile("\\{\\d\\}");

    /** Mapa concurrente con recursos ya inicializados */
    private static final ConcurrentHashMap<String, ConcurrentHashMap<Locale, ResourceBundle>> resourcesMap = new ConcurrentHashMap<String, ConcurrentHashMap<Locale, ResourceBundle>>();

    /**
     * Construtor por defecto privado
     */
    private I18N() {
    }

    /**
     * Obtiene el valor de la clave del bundle en el idioma por defecto
     * @param bundleName nombre del bundle
     * @param key clave del valor
     * @param parametros parametros a reemplazar
     * @return valor del bundle
     */
    public static String getString(String bundleName, String key, String... parametros) {
        return getString(bundleName, key, ActionContext.getLocale(), parametros);
    }
    
    /**
     * Obtiene el valor de la clave del bundle para el idioma
     * @param bundleName nombre del bundle
     * @param key clave del valor
     * @param locale idioma
     * @param parametros parametros a reemplazar
     * @return valor del bundle
     */
    public static String getString(String bundleName, String key, Locale locale, String... parametros) {
        LOG.debug("Buscando clave '{}' en recurso '{}' con idioma '{}'", key, bundleName, locale);

        // Recuperamos del mapa, o lo inicializamos si no existe bundle para la clase
        ConcurrentHashMap<Locale, ResourceBundle> bundleMap = resourcesMap.get(bundleName);
        if (bundleMap == null) {
            bundleMap = new ConcurrentHashMap<Locale, ResourceBundle>();
            resourcesMap.put(bundleName, bundleMap);
        }

        // Recuperamos el bundle del idioma o lo inicializamos
        ResourceBundle resourceBundle = bundleMap.get(locale);
        if (resourceBundle == null) {
            try {
                resourceBundle = ResourceBundle.getBundle(bundleName, locale);
                bundleMap.put(locale, resourceBundle);
            } catch (MissingResourceException mre) {
                // Fichero de recursos inexistente
                resourceBundle = null;
            }
        }

        try {
            if (resourceBundle == null) {
                LOG.warn("Fichero de recursos '{}' no encontrado.", bundleName);
                return key;
            } else {
                // Recuperamos el mensaje del bundle
                StringBuffer sb = new StringBuffer();
                Matcher m = PATRON_PARAMS.matcher(resourceBundle.getString(key));

                // Sustituimos cada uno de los parametros por su equivalente
                while (m.find()) {
                    String coincidencia = m.group();
                    int indice = Integer.valueOf(StringUtils.mid(coincidencia, 1, coincidencia.length() - 2));
                    String valorParam = (parametros != null && indice < parametros.length) ? parametros[indice] : "";
                    m.appendReplacement(sb, Matcher.quoteReplacement(valorParam));
                }
                m.appendTail(sb);
                String value = sb.toString();

                LOG.debug("Valor encontrado: '{}'", value);
                return value;
            }
        } catch (MissingResourceException mre) {
            LOG.debug("Clave '{}' no encontrada.", key);
            return key;
        }
    }

    /**
     * Recupera el valor a partir de la clase, en el idioma por defecto
     * @param clazz clase que contiene el valor
     * @param key clave del valor
     * @param parametros parametros a sustituir
     * @return valor del bundle
     */
    public static String getString(Class<?> clazz, String key, String... parametros) {
        return getString(clazz, key, ActionContext.getLocale(), parametros);
    }

    /**
     * Recupera el valor a partir de la clase
     * @param clazz clase que contiene el valor
     * @param locale idiomas
     * @param key clave del valor
     * @param parametros parametros a sustituir
     * @return valor del bundle
     */
    public static String getString(Class<?> clazz, String key, Locale locale, String... parametros) {
        // Recuperamos la cadena desde la clase hacia atras
        while (clazz != null) {
            String bundleName = clazz.getName();
            String strValue = getString(bundleName, key, locale, parametros);
            if (!StringUtils.equals(key, strValue)) {
                return strValue;
            }
            clazz = clazz.getSuperclass();
        }

        // Si hemos llegado aqui es que no se ha encontrado
        return key;
    }
}
