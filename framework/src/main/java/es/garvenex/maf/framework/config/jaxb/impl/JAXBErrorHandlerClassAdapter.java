package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.error.ErrorHandler;

/**
 * Transforma un ErrorHandler a un strings del nombre de su clase.
 *
 */
class JAXBErrorHandlerClassAdapter extends JAXBClassAdapter<ErrorHandler> {}
