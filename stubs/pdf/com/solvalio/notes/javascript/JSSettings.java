// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes.javascript;

/**
 * The form's JavaScript settings: the handler that runs its scripts, or null when none does.
 */
public class JSSettings {

    /**
     * The script engine is not part of this stand-in, so no handler runs the scripts.
     */
    public Object getJSHandler() {
        return null;
    }
}
