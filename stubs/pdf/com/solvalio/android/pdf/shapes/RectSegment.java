// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.shapes;

/**
 * A rectangular piece of a shape.
 */
public abstract class RectSegment extends BaseShape implements Segment<RectSegment> {
}
