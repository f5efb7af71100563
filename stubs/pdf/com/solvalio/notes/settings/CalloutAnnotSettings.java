// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes.settings;

import android.graphics.Color;

/**
 * The settings new callout annotations start with.
 */
public class CalloutAnnotSettings {

    public static float BORDER_WIDTH = 1;
    public static int BORDER_COLOR = Color.BLACK;
    public static int FILL_COLOR = Color.WHITE;
    public static boolean HAS_FILL_COLOR = false;
    public static int ALPHA = 255;
    public static float FONT_SIZE = 12;
    public static String FONT = "Helvetica";
    public static int TEXT_COLOR = Color.BLACK;
    public static int TEXT_BOX_WIDTH = 150;
    public static int TEXT_BOX_HEIGHT = 40;
    public static int ELBOW_LENGTH = 20;
}
