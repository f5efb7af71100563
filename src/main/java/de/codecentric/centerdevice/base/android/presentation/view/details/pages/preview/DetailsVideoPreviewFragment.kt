/*
 * Shows a video preview by inflating a layout that holds a DocumentDetailsVideoView and
 * initialising that view with the model from the fragment arguments and the token kept in
 * PresentationSharedPreferences. Across recreation it saves the view's playback position and
 * playing state. On restore it sets both on the view before init, so the view can seek once its
 * player becomes ready. newInstance is the way to create the fragment with its model argument.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.preview.custom.DocumentDetailsVideoView
import de.landbw.izlbw.izmyshare.android.R

class DetailsVideoPreviewFragment : BaseFragment() {

    private var detailsModel: DocumentDetailsModel? = null

    /**
     * The restored values must reach the view before init prepares the player, because the view
     * applies the position only on a later ready state; a missing position defaults to -1, the
     * view's marker for nothing to restore.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            val videoView = requireView().findViewById<DocumentDetailsVideoView>(de.codecentric.centerdevice.base.android.R.id.details_video_view)
            videoView?.resumePosition = savedInstanceState.getLong(ARG_VIDEO_POSITION, -1)

            val videoView2 = requireView().findViewById<DocumentDetailsVideoView>(de.codecentric.centerdevice.base.android.R.id.details_video_view)
            videoView2?.setPlaying(savedInstanceState.getBoolean(ARG_IS_VIDEO_PLAYING, false))
        }
        arguments?.let {
            detailsModel = it.getParcelable(DETAILS_VIDEO_PREVIEW)
        }
        // Without arguments or a model in them the video view is left uninitialised, so no player
        // is created.
        detailsModel?.let {
            val videoView = requireView().findViewById<DocumentDetailsVideoView>(de.codecentric.centerdevice.base.android.R.id.details_video_view)
            videoView?.init(PresentationSharedPreferences.glideToken, it)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading resumePosition refreshes it from the player's current position, so the stored
        // value is the point reached at save time, not the one restored earlier.
        val videoView = requireView().findViewById<DocumentDetailsVideoView>(de.codecentric.centerdevice.base.android.R.id.details_video_view)
        if (videoView != null) {
            outState.putLong(ARG_VIDEO_POSITION, videoView.resumePosition)
            outState.putBoolean(ARG_IS_VIDEO_PLAYING, videoView.isPlaying())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_details_video_preview, container, false)

    companion object {

        private const val DETAILS_VIDEO_PREVIEW = "details_video_preview"
        private const val ARG_VIDEO_POSITION = "arg_video_position"
        private const val ARG_IS_VIDEO_PLAYING = "arg_is_video_playing"

        // The model travels in the arguments bundle, so it is still there when the system
        // recreates the fragment.
        fun newInstance(documentDetailsModel: DocumentDetailsModel): DetailsVideoPreviewFragment {
            val fragment = DetailsVideoPreviewFragment()
            val args = Bundle().apply {
                putParcelable(DETAILS_VIDEO_PREVIEW, documentDetailsModel)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
