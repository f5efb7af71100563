// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.shapes;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.Shape;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * An editable selection made of polygons: vertices can be moved and added, and the selection read
 * as quadrilaterals or as one shape.
 */
public class ShapeModel {

    private final List<List<PointF>> polygons = new ArrayList<List<PointF>>();
    private int current;

    public ShapeModel(List<Polygon> polygons, int current) {
        for (Polygon p : polygons) {
            List<PointF> copy = new ArrayList<PointF>();
            for (PointF v : p.getVertices()) {
                copy.add(new PointF(v.x, v.y));
            }
            this.polygons.add(copy);
        }
        this.current = current;
    }

    public void applyMatrix(Matrix matrix) {
        float[] pt = new float[2];
        for (List<PointF> polygon : polygons) {
            for (PointF v : polygon) {
                pt[0] = v.x;
                pt[1] = v.y;
                matrix.mapPoints(pt);
                v.set(pt[0], pt[1]);
            }
        }
    }

    /**
     * Moves the vertex of the current polygon nearest to the point onto it.
     */
    public void moveVertex(PointF point) {
        if (current >= polygons.size() || polygons.get(current).isEmpty()) {
            return;
        }
        PointF nearest = null;
        double best = Double.MAX_VALUE;
        for (PointF v : polygons.get(current)) {
            double d = Math.hypot(v.x - point.x, v.y - point.y);
            if (d < best) {
                best = d;
                nearest = v;
            }
        }
        nearest.set(point.x, point.y);
    }

    /**
     * Adds the point as a vertex at the end of the current polygon.
     */
    public void insertVertex(PointF point) {
        if (current >= polygons.size()) {
            polygons.add(new ArrayList<PointF>());
            current = polygons.size() - 1;
        }
        polygons.get(current).add(new PointF(point.x, point.y));
    }

    /**
     * The polygons with four vertices.
     */
    public Vector<PointF[]> getQuadrilaterals() {
        Vector<PointF[]> quads = new Vector<PointF[]>();
        for (List<PointF> polygon : polygons) {
            if (polygon.size() == 4) {
                quads.add(polygon.toArray(new PointF[4]));
            }
        }
        return quads;
    }

    public Shape getSelectionShape() {
        Path path = new Path();
        for (List<PointF> polygon : polygons) {
            for (int i = 0; i < polygon.size(); i++) {
                if (i == 0) {
                    path.moveTo(polygon.get(i).x, polygon.get(i).y);
                } else {
                    path.lineTo(polygon.get(i).x, polygon.get(i).y);
                }
            }
            path.close();
        }
        android.graphics.RectF bounds = new android.graphics.RectF();
        path.computeBounds(bounds, true);
        return new PathShape(path, Math.max(1, bounds.right), Math.max(1, bounds.bottom));
    }
}
