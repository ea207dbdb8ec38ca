/*
 * Defines an action: the processor gives it the action context, then the populated form, calls
 * execute, and looks up the returned string as a result name.
 */
package es.garvenex.maf.core.action;

import es.garvenex.maf.core.action.utils.ActionContext;
import es.garvenex.maf.core.form.FormBean;

import java.util.List;

public interface Action {

    public List<String> getActionMessages();

    public List<String> getActionErrors();

    public ActionContext getActionContext();

    public void setActionContext(ActionContext actionContext);

    public FormBean getForm();

    public void setForm(FormBean form);

    public String execute();
}
