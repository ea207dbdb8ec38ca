package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.result.ResultType;

/**
 * Transforma un ResultType a un strings del nombre de su clase.
 *
 */
class JAXBResultTypeClassAdapter extends JAXBClassAdapter<ResultType> {}
