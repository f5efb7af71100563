// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.colorspace;

import android.graphics.Color;

/**
 * DeviceGray.
 */
public class DeviceGraySpace extends ColorSpace {

    private static final DeviceGraySpace INSTANCE = new DeviceGraySpace();

    public static DeviceGraySpace getInstance() {
        return INSTANCE;
    }

    @Override
    public int getNumComponents() {
        return 1;
    }

    @Override
    public int toColor(float[] c) {
        int g = clamp(c[0]);
        return Color.rgb(g, g, g);
    }
}
