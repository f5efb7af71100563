// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Decides which touches the scroll view leaves to the view under them.
 */
public class TouchHandler {

    /**
     * No annotation tool is active in the viewer, so the scroll view may take every touch.
     */
    public boolean dontIntercept(MotionEvent event, View target) {
        return false;
    }
}
