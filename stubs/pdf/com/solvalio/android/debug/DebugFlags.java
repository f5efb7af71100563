// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.debug;

import android.util.Log;

import com.solvalio.android.pdf.PDFException;

/**
 * Debug logging of the SDK, off unless switched on.
 */
public class DebugFlags {

    private static final String TAG = "PDF";
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void log(Throwable t) {
        if (enabled) {
            Log.e(TAG, Log.getStackTraceString(t));
        }
    }

    public static void logException(PDFException e) {
        log(e);
    }
}
