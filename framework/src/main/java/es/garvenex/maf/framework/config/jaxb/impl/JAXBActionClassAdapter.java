package es.garvenex.maf.framework.config.jaxb.impl;

import es.garvenex.maf.core.action.Action;

/**
 * Transforma un Action a un strings del nombre de su clase.
 *
 */
class JAXBActionClassAdapter extends JAXBClassAdapter<Action> {}
