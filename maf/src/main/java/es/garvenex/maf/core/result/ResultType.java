package es.garvenex.maf.core.result;

import es.garvenex.maf.core.action.utils.ActionContext;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Interfaz con los métodos que deben cumplir los generados de resultados.
 */
public interface ResultType {
    
    /**
     * Generación del resultado almacenado en la acción.
     * @param actionContext Contexto de la acción
     */
    public void generate(ActionContext actionContext) throws ServletException, IOException;
}
