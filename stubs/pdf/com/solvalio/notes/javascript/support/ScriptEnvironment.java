// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes.javascript.support;

import android.app.Activity;

/**
 * Where form scripts run: the activity their UI work is posted to.
 */
public class ScriptEnvironment {

    /**
     * The script engine is not part of this stand-in, so no scripts run and there is no activity.
     */
    public static Activity getActivity() {
        return null;
    }
}
