package es.garvenex.maf.core.form.utils;

import es.garvenex.maf.core.exceptions.CoreException;
import es.garvenex.maf.core.form.FormBean;
import es.garvenex.maf.core.form.FormError;
import es.garvenex.maf.core.locale.I18N;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.ConversionException;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Envoltorio sobre BeanUtils de Apache. Al poblar un {@link FormBean}, los errores de 
 * conversión se registran como errores del formulario; en otro caso se lanzan como CoreException.
 */
public class BeanUtils {

	private Logger log = LoggerFactory.getLogger(BeanUtils.class);

	/**
	 * Instancia única (patrón singleton).
	 */
	private static final BeanUtils _instance = new BeanUtils();
	
	/**
	 * Private constructor: use getInstance.
	 */
	private BeanUtils() {}
	
	public static BeanUtils getInstance() {
		return _instance;
	}
    
	/**
	 * Poblar, con BeanUtils de Apache, un objeto por reflection.
	 * 
	 * @param bean
	 * @param props
	 * @param locale
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	public void populate(Object bean, Map<String, String> props, Locale locale) 
			throws IllegalAccessException, InvocationTargetException {
		
		log.debug("populate({},{})", bean, props);
		
		// A null bean, a null map or an empty map sets nothing and raises no error.
		if (bean == null || props == null || props.isEmpty()) {
			return;
		}
		Iterator<Map.Entry<String, String>> entries = props.entrySet().iterator();
		
		while(entries.hasNext()) {
			Map.Entry<String, String> entry = entries.next();
			String name = entry.getKey();
			/*
			 * Notas de Apache BeanUtils #setProperty(Object, String, Object).
			 * This method may be used with indexed or mapped property references.
			 * Suppresses any NestedNullException thrown by attempting to
			 * traverse an object reference that is null.
			 * Suppresses any NoSuchMethodException thrown by attempting to
			 * call accessor or mutator methods. Treats as invalid attempts to 
			 * set a null or empty property name, and a null property value.
			 */
			if (StringUtils.isBlank(name)) {
				// Blank names are skipped silently, since Apache BeanUtils treats them as invalid.
				continue;
			}
			// Any path with a "class" segment is ignored, so a parameter can never navigate
			// through getClass().
			if (referencesClassProperty(name)) {
				log.debug("Propiedad '{}' ignorada", name);
				continue;
			}
			try {
				org.apache.commons.beanutils.BeanUtils.setProperty(bean, name, entry.getValue());

			} catch (ConversionException ce) {
				
				// On a FormBean, a failed conversion becomes a form error and population continues
				// with the next entry. Any other bean aborts with a CoreException.
				log.debug("Error convirtiendo propiedad '{}': {}", name, ce.getMessage());
				
				if (bean instanceof FormBean) {
					/*
					 * Mensaje localizado del error de la propiedad
					 */
					String localizedPropertyName = I18N.getString(bean.getClass(), 
							name + ".invalido", locale);
					
					((FormBean) bean).addError(new FormError(name, localizedPropertyName));
				} else {
					throw new CoreException(ce.getLocalizedMessage(), ce);
				}
			}
		}
	}
	
	/**
	 * Comprueba si alguno de los elementos de la ruta de propiedad hace referencia
	 * a la propiedad "class" de un objeto.
	 * @param name
	 * @return
	 */
	private static boolean referencesClassProperty(String name) {
		// Example: "a.b[0].Class(x)" splits into a, b[0] and Class(x). Index and key suffixes are
		// stripped and case is ignored, so this path matches.
		for (String element : name.split("\\.")) {
			String propertyName = element;
			int idx = StringUtils.indexOfAny(propertyName, '[', '(');
			if (idx >= 0) {
				propertyName = propertyName.substring(0, idx);
			}
			if ("class".equalsIgnoreCase(propertyName.trim())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Devuelve el valor de la propiedad.
	 * @param bean
	 * @param name
	 * @return
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 */
	public Object getProperty(Object bean, String name) throws IllegalAccessException, InvocationTargetException,
	NoSuchMethodException {
		// Unlike populate, this method applies no "class" filter to the path.
		return org.apache.commons.beanutils.BeanUtils.getProperty(bean, name);
	}
}
