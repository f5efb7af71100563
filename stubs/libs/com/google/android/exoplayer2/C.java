// Stand-in for ExoPlayer 2: its constants.
package com.google.android.exoplayer2;

public final class C {

    /** Marks an unknown or unset time. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
