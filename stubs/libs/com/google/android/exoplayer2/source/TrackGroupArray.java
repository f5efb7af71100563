// Stand-in for ExoPlayer 2: the track groups a listener is told about (no media is read here).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
