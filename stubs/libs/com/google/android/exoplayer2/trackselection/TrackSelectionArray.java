// Stand-in for ExoPlayer 2: the track selections a listener is told about (no media is read here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
