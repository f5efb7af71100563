// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.colorspace;

/**
 * The device colour spaces of page content.
 */
public class ColorSpaceFactory {

    private static final DeviceRgbSpace DEVICE_RGB = new DeviceRgbSpace();

    public static ColorSpace getDeviceRgb() {
        return DEVICE_RGB;
    }
}
