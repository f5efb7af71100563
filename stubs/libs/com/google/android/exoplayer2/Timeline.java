// Stand-in for ExoPlayer 2: the timeline a listener is told about (no media is read here, so it stays empty).
package com.google.android.exoplayer2;

public final class Timeline {
}
