// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.shapes;

/**
 * A bounding box: order is its top, the sort key its left edge.
 */
public class Bounds {

    private double left, top, right, bottom;

    public Bounds(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Bounds copy() {
        return new Bounds(left, top, right, bottom);
    }

    public void union(Bounds b) {
        left = Math.min(left, b.left);
        top = Math.min(top, b.top);
        right = Math.max(right, b.right);
        bottom = Math.max(bottom, b.bottom);
    }

    public boolean intersects(Bounds b) {
        return left < b.right && b.left < right && top < b.bottom && b.top < bottom;
    }

    public double order() {
        return top;
    }

    public double sortKey() {
        return left;
    }

    public double spanX() {
        return right - left;
    }

    public double spanY() {
        return bottom - top;
    }
}
