// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.c;

/**
 * A view destination: page index, x and y offsets and zoom.
 */
public class f {

    private final int page;
    private final int x;
    private final int y;
    private final float zoom;

    public f(int page, int x, int y, float zoom) {
        this.page = page;
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }

    public float b() {
        return zoom;
    }

    public int c() {
        return y;
    }

    public int d() {
        return x;
    }

    public int e() {
        return page;
    }
}
