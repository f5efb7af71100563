// Stand-in for ExoPlayer 2: a player without decoders. It keeps its state, listeners and position; prepared
// media never loads, so it stays buffering until stopped.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long positionMs;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        positionMs = 0;
        setState(playWhenReady, STATE_BUFFERING);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        setState(playWhenReady, playbackState);
    }

    public boolean isCurrentWindowSeekable() {
        // Always false here, even for media the library's player could seek in.
        return false;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    public void seekTo(long positionMs) {
        // The position is stored as given, and getCurrentPosition never moves on with playback as
        // it does in the library.
        this.positionMs = positionMs;
        for (EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    public void stop() {
        mediaSource = null;
        setState(playWhenReady, STATE_IDLE);
    }

    public void release() {
        stop();
        listeners.clear();
    }

    private void setState(boolean playWhenReady, int playbackState) {
        if (this.playWhenReady == playWhenReady && this.playbackState == playbackState) {
            return;
        }
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
