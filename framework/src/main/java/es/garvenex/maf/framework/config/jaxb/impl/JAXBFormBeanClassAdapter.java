package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.form.FormBean;

/**
 * Transforma un FormBean a un strings del nombre de la clase.
 *
 */
class JAXBFormBeanClassAdapter extends JAXBClassAdapter<FormBean> {}
