/*
 * Fixes the type argument of JAXBClassAdapter to Throwable and adds no behavior.
 */
package es.garvenex.maf.framework.config.jaxb.impl;

class JAXBThrowableClassAdapter extends JAXBClassAdapter<Throwable> {
}
