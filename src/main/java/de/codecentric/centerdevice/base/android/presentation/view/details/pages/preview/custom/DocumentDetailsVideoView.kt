/*
 * Streams a document's video over HTTP with ExoPlayer and shows it in the PlayerView found in its
 * inflated layout. init builds a player with adaptive track selection and prepares a media source
 * whose requests carry a bearer token. It also registers this view as the player's event listener.
 * A host sets a saved position before init; when the player first reaches the ready state,
 * onPlayerStateChanged seeks there once and clears the marker. Detaching from the window records
 * the position and releases the player.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.preview.custom

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.landbw.izlbw.izmyshare.android.R

import kotlin.math.max

import timber.log.Timber

class DocumentDetailsVideoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Player.EventListener {

    private var simpleExoPlayerView: PlayerView? = null
    private var simpleExoPlayer: SimpleExoPlayer? = null
    private var isPlaying: Boolean = false

    internal fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

    /**
     * Reads the player's playWhenReady, and is false before init or after release.
     */
    internal fun isPlaying(): Boolean {
        return simpleExoPlayer?.playWhenReady ?: false
    }

    // -1 means there is no position waiting to be restored
    private var resumePositionForVideo = -1L
    /**
     * The getter overwrites the stored value with the player's live position; the setter only
     * stores a value to apply later. For example, setting 5000 before init makes the player seek
     * to 5000 ms at its first ready state, after which the marker returns to -1.
     */
    var resumePosition: Long
        get() {
            updateResumePosition()
            return resumePositionForVideo
        }
        set(resumePosition) {
            resumePositionForVideo = resumePosition
        }

    /**
     * Needs onFinishInflate to have found the PlayerView; without it the player is created but
     * never prepared or listened to.
     */
    internal fun init(token: String, documentDetailsViewModel: DocumentDetailsModel) {
        simpleExoPlayer = getSimpleExoPlayer()
        simpleExoPlayerView?.run {

            this.player = simpleExoPlayer

            requestFocus()
            this@DocumentDetailsVideoView.simpleExoPlayer?.prepare(getMediaSource(documentDetailsViewModel, token))
            this@DocumentDetailsVideoView.simpleExoPlayer?.addListener(this@DocumentDetailsVideoView)
        }
    }

    private fun getMediaSource(documentDetailsViewModel: DocumentDetailsModel, token: String): MediaSource {
        val bandwidthMeter = DefaultBandwidthMeter()
        val dataSourceFactory = buildDataSourceFactory(bandwidthMeter, token)

        return ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(getUrl(documentDetailsViewModel))
    }

    /**
     * The path ends in the document id and version, so id abc with version 3 gives abc;version=3.
     */
    private fun getUrl(documentDetailsModel: DocumentDetailsModel): Uri =
            Uri.parse("https://api.docshare.example:443/v2/document/" +
                    "${documentDetailsModel.documentId};version=${documentDetailsModel.version}")

    private fun getSimpleExoPlayer(): SimpleExoPlayer {
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        return ExoPlayerFactory.newSimpleInstance(context.applicationContext, trackSelector)
    }

    private fun buildDataSourceFactory(
            bandwidthMeter: DefaultBandwidthMeter,
            token: String
    ): DataSource.Factory =
            DefaultDataSourceFactory(
                    context.applicationContext,
                    bandwidthMeter,
                    buildHttpDataSourceFactory(token, bandwidthMeter)
            )

    private fun buildHttpDataSourceFactory(token: String, bandwidthMeter: DefaultBandwidthMeter):
            HttpDataSource.Factory {
        val userAgent = Util.getUserAgent(context.applicationContext, "AndroidClient")
        val httpDataSourceFactory = DefaultHttpDataSourceFactory(userAgent, bandwidthMeter)
        val requestProperties = httpDataSourceFactory.defaultRequestProperties
        // Every request for the video sends the token as a bearer authorization and asks for MP4
        // content.
        requestProperties.set("Authorization", "Bearer $token")
        requestProperties.set("Accept", "video/mp4")
        return httpDataSourceFactory
    }

    /**
     * The position is captured first, because it can only be read while the player still exists.
     */
    private fun releasePlayer() {
        simpleExoPlayer?.let { exPlayer ->
            updateResumePosition()
            exPlayer.playWhenReady = false
            exPlayer.removeListener(this)
            exPlayer.stop()
            exPlayer.release()
        }
        simpleExoPlayerView?.player = null
        simpleExoPlayer = null
    }

    /**
     * A seekable window gives the current position clamped to at least 0, and any other window
     * gives C.TIME_UNSET.
     */
    private fun updateResumePosition() {
        resumePositionForVideo = if (simpleExoPlayer!!.isCurrentWindowSeekable)
            max(0, simpleExoPlayer!!.currentPosition)
        else
            C.TIME_UNSET
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            View.inflate(context, R.layout.document_details_video, this)
            simpleExoPlayerView = findViewById(de.codecentric.centerdevice.base.android.R.id.simple_exo_player_view)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            releasePlayer()
        }
        Timber.e("detached")
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Runs only while a position is pending, and resetting the marker to -1 afterwards keeps
        // later ready states from seeking again.
        if (playbackState == Player.STATE_READY && resumePositionForVideo != -1L) {
            simpleExoPlayer?.let {
                it.seekTo(resumePositionForVideo)
                it.playWhenReady = isPlaying()
            }
            resumePositionForVideo = -1L
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    /**
     * Playback errors are only logged, so the view stays in place without a message to the user.
     */
    override fun onPlayerError(error: ExoPlaybackException?) {
        Timber.e(error)
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onSeekProcessed() {
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
    }
}
