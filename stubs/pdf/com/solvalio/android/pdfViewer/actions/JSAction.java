// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.actions;

/**
 * An action that runs JavaScript.
 */
public class JSAction extends Action {

    private final String javascript;

    public JSAction(String javascript) {
        this.javascript = javascript;
    }

    public String getJavascript() {
        return javascript;
    }
}
