// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.listeners;

/**
 * Told when the viewer's document is opened, saved or zoomed.
 */
public interface DocumentListener {

    void documentOpened();

    void documentSaved(String filePath);

    void zoomChanged(float factor);
}
