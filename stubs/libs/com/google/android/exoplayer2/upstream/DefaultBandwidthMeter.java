// Stand-in for ExoPlayer 2: the bandwidth meter (nothing is transferred here, so nothing is measured).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
