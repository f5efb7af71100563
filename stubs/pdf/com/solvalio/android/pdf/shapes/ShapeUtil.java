// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.shapes;

/**
 * Tests between shapes.
 */
public class ShapeUtil {

    public static boolean overlaps(Segment a, Segment b) {
        return a.getEndBounds().intersects(b.getStartBounds()) || a.getStartBounds().intersects(b.getEndBounds());
    }
}
