// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.colorspace;

import android.graphics.Color;

/**
 * DeviceRGB.
 */
public class DeviceRgbSpace extends ColorSpace {

    @Override
    public int getNumComponents() {
        return 3;
    }

    @Override
    public int toColor(float[] c) {
        return Color.rgb(clamp(c[0]), clamp(c[1]), clamp(c[2]));
    }
}
