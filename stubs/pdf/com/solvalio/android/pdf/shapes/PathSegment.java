// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.shapes;

/**
 * A piece of a shape made of straight lines.
 */
public abstract class PathSegment extends BaseShape implements Segment<PathSegment> {
}
