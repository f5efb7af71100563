// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.views.annotcomps;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

/**
 * A view laid over an annotation of a page.
 */
public class AnnotComponent extends View {

    protected final RectF screenLocation = new RectF();

    public AnnotComponent(Context context) {
        super(context);
    }

    public RectF getScreenLocation() {
        return screenLocation;
    }
}
