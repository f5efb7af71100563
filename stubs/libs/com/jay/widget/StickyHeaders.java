// Stand-in for the sticky-headers layout manager library (com.jay.widget): the adapter side.
package com.jay.widget;

public interface StickyHeaders {

    /** Whether the item at the given adapter position is a header. */
    boolean isStickyHeader(int position);
}
