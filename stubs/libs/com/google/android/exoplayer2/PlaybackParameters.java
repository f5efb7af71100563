// Stand-in for ExoPlayer 2: the playback parameters a listener is told about (no player changes them here).
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
