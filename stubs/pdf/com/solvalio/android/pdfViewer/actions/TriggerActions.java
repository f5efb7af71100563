// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.actions;

import java.util.Vector;

/**
 * The actions a form field runs on its triggers.
 */
public class TriggerActions {

    private final Vector<Action> keystrokeActions = new Vector<Action>();

    public Vector<Action> getKeystrokeActions() {
        return keystrokeActions;
    }
}
