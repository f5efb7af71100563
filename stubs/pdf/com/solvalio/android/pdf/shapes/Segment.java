// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.shapes;

import java.util.List;

/**
 * A piece of a selection shape: it knows its bounds and how to join, cut and combine with other
 * pieces. T is the piece's own kind.
 */
public interface Segment<T> extends WriteOptions {

    Bounds getStartBounds();

    Bounds getEndBounds();

    double getSpanX();

    double getSpanY();

    double getOrder();

    double getSortKey();

    double getOffsetX();

    double getOffsetY();

    int gapTo(Segment s);

    int distanceFrom(Segment s);

    Segment joinWith(Segment o);

    Segment subtractShape(Segment shape);

    Segment intersectWith(Segment s, Bounds into);

    Segment unionWith(Segment shape, Bounds into);

    Segment<?> combineWith(PathSegment o);

    Segment<?> combineWith(ArcSegment o);

    Segment<?> combineWith(RectSegment o);

    Segment<?> cutWith(PathSegment o);

    Segment<?> cutWith(ArcSegment o);

    Segment<?> cutWith(RectSegment o);

    List<? extends WriteOptions> getSegments();

    void writeTo(Appendable out, WriteOptions options);
}
