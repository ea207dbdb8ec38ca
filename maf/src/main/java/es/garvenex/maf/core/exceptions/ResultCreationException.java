/*
 * Wraps a failure to instantiate a result type class; the cause must be non-null, as its localized
 * message is appended.
 */
package es.garvenex.maf.core.exceptions;

import es.garvenex.maf.core.result.ResultType;

public class ResultCreationException extends CoreException {

	private static final long serialVersionUID = -8623558385291007796L;

	public ResultCreationException(Class<ResultType> resultTypeClass, Throwable t) {
		super("Error creando resultado de tipo '" + resultTypeClass + "': " + t.getLocalizedMessage(), t);
	}
}
