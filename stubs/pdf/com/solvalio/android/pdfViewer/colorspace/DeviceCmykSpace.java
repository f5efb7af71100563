// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.colorspace;

import android.graphics.Color;

/**
 * DeviceCMYK, turned into RGB the naive way.
 */
public class DeviceCmykSpace extends ColorSpace {

    private static final DeviceCmykSpace INSTANCE = new DeviceCmykSpace();

    public static DeviceCmykSpace getInstance() {
        return INSTANCE;
    }

    @Override
    public int getNumComponents() {
        return 4;
    }

    @Override
    public int toColor(float[] c) {
        float k = c[3];
        return Color.rgb(clamp((1 - c[0]) * (1 - k)), clamp((1 - c[1]) * (1 - k)), clamp((1 - c[2]) * (1 - k)));
    }
}
