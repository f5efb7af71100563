// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.shapes;

import android.graphics.PointF;

import java.util.List;

/**
 * A polygon given by its vertices.
 */
public class Polygon {

    private final List<PointF> vertices;

    public Polygon(List<PointF> vertices) {
        this.vertices = vertices;
    }

    public List<PointF> getVertices() {
        return vertices;
    }
}
