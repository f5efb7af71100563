// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.search;

import android.graphics.Rect;

/**
 * A rendered piece of a page; bounds are relative to the page view.
 */
public class Tile {

    public Rect bounds = new Rect();
}
