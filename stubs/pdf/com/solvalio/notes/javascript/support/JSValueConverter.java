// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes.javascript.support;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Undefined;

/**
 * Converts values from scripts to Java.
 */
public class JSValueConverter {

    /**
     * A script value as a Java string; undefined and null give null.
     */
    public static String toJavaString(Object value) {
        if (value == null || value == Undefined.instance) {
            return null;
        }
        return Context.toString(value);
    }
}
