/*
 * Shows a document's full image in a zoomable view. The model arrives through the arguments set by
 * newInstance. onViewCreated first restores any saved zoom scale, then loads the image with Glide:
 * from the local copy when the original was downloaded and the file still exists, otherwise from
 * the server URL. For images that support zoom, the PhotoView attacher gets the restored scale or
 * an approximate fitting scale. That attacher's current scale is saved with the instance state, so
 * a recreated fragment reopens at the same zoom.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.StringSignature
import com.github.chrisbanes.photoview.PhotoViewAttacher
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.util.CustomGlideUrl
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.landbw.izlbw.izmyshare.android.R
import kotlinx.android.synthetic.main.fragment_details_img_preview.*
import java.io.File

class DetailsImagePreviewFragment : BaseFragment() {

    private var detailsModel: DocumentDetailsModel? = null
    private var photoViewAttacher: PhotoViewAttacher? = null

    /**
     * Zoom scale carried across recreation; 0f means no value was saved, so openZoomImageView
     * computes one instead.
     */
    private var scale = 0f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restored before the image is loaded so that openZoomImageView below sees the saved scale
        // rather than 0f.
        savedInstanceState?.run { scale = getFloat(ARG_SCALE, 0f) }

        arguments?.run { detailsModel = getParcelable(ARG_DETAILS_IMAGE_PREVIEW) }

        loadDocumentPreviewImage(detailsModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_details_img_preview, container, false)
    }

    private fun loadDocumentPreviewImage(model: DocumentDetailsModel?) {
        if (model != null) {

            // Local helper used by both server paths: remote URL, no animation, and the file name
            // as the cache signature, so a different file name yields a separate cache entry.
            fun loadFromServer() =
                    Glide.with(requireContext()).load(CustomGlideUrl.getUrl(model.documentFullImageUrl()))
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .signature(StringSignature(model.fileName))
                            .into(details_preview_zoom_img)


            if (!model.downloadedOriginal)
                loadFromServer()
            else {
                val context = requireContext()
                val imageFile = File(model.getFilePath(context, PresentationSharedPreferences.tenantId))

                // The downloaded flag alone is not enough; if the file is no longer on disk, the
                // server image is used instead.
                if (imageFile.exists()) {
                    Glide.with(requireContext()).load(imageFile)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .signature(StringSignature(model.fileName))
                            .into(details_preview_zoom_img)
                } else {
                    loadFromServer()
                }
            }

            if (model.isImageForZoom())
                openZoomImageView()
        }


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The attacher is only set once zoom was opened, so previews that cannot zoom store no
        // scale and restore to 0f.
        photoViewAttacher?.let { outState.putFloat(ARG_SCALE, it.scale) }
    }

    private fun openZoomImageView() {
        if (scale == 0f)
            scale = ViewUtils.getApproximateImageScaleOnDocumentImageView(details_preview_zoom_img)

        initZoomOnDocumentImageView(scale)
    }

    private fun initZoomOnDocumentImageView(scale: Float) {
        val attacher = details_preview_zoom_img.attacher
        attacher.scaleType = ImageView.ScaleType.FIT_CENTER

        val minimumScale = attacher.minimumScale
        val maximumScale = attacher.maximumScale
        // A saved or approximated scale outside the attacher's limits is ignored and the attacher
        // keeps its own scale; for example, with limits 1 to 3 a value of 4 is not applied.
        if (scale >= minimumScale && scale <= maximumScale) {
            attacher.setScale(scale, true)
        }

        photoViewAttacher = attacher
    }

    companion object {

        private const val ARG_DETAILS_IMAGE_PREVIEW = "details_image_preview"
        private const val ARG_SCALE = "arg_scale"

        fun newInstance(documentDetailsModel: DocumentDetailsModel): DetailsImagePreviewFragment {
            val fragment = DetailsImagePreviewFragment()
            val args = Bundle()
            args.putParcelable(ARG_DETAILS_IMAGE_PREVIEW, documentDetailsModel)
            fragment.arguments = args
            return fragment
        }
    }
}
