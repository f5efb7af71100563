// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.views.annotcomps;

import java.util.Vector;

/**
 * Keeps the annotation views laid over the pages.
 */
public class AnnotationManager {

    private final Vector<AnnotComponent> annotComponents = new Vector<AnnotComponent>();

    public Vector<AnnotComponent> getAnnotComponents() {
        return annotComponents;
    }
}
