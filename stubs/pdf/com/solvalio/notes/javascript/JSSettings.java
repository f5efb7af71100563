// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes.javascript;

/**
 * The form's JavaScript settings: the handler that runs its scripts, or null when none does.
 */
public class JSSettings {

    private Object jsHandler;

    public Object getJSHandler() {
        return jsHandler;
    }

    public void setJSHandler(Object jsHandler) {
        this.jsHandler = jsHandler;
    }
}
