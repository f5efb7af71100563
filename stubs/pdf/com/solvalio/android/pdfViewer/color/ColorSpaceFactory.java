// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.color;

/**
 * The device colour spaces of images.
 */
public class ColorSpaceFactory {

    private static final ColorSpace DEVICE_RGB = new ColorSpace(new ColorTable(null));

    public static ColorSpace getDeviceRGB() {
        return DEVICE_RGB;
    }
}
