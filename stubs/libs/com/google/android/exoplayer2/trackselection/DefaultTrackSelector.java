// Stand-in for ExoPlayer 2: the track selector.
package com.google.android.exoplayer2.trackselection;

/**
 * The stub only stores the factory, while ExoPlayer's selector uses it to choose tracks.
 */
public final class DefaultTrackSelector {

    private final AdaptiveTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}
