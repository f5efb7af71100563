// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.shapes;

/**
 * Two pieces kept together, in order.
 */
public class JoinedShape extends CompositeShape {

    public JoinedShape(Segment<?> first, Segment<?> second) {
        super(first, second);
    }
}
