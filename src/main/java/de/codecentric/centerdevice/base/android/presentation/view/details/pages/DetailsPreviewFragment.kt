/*
 * Shows one document's preview image inside a details page, loading it with Glide from the model
 * passed in the fragment arguments. onViewCreated loads the image once, then subscribes to the
 * activity's update subject. Each update clears the image and schedules a reload two seconds later
 * on a main-looper Handler. The Glide listener either retries through that same handler and
 * runnable, shows a no-preview message, or reveals the fullscreen button. Visibility hint changes
 * slide that button in or out.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.StringSignature
import com.google.android.material.floatingactionbutton.FloatingActionButton

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.util.CustomGlideUrl
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.util.isVisible
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity

import java.net.SocketTimeoutException

import timber.log.Timber

class DetailsPreviewFragment : BaseFragment() {
    /**
     * Starts as the argument model and is replaced by each update; the fullscreen button's click
     * reads whatever value it holds at click time.
     */
    private var detailsModel: DocumentDetailsModel? = null
    /**
     * Stays null until the first update arrives, so until then every retryHandler?.postDelayed
     * call does nothing.
     */
    private var retryHandler: Handler? = null
    /**
     * Assigned only in the update subscription; reads go through retryHandler?., which skips
     * evaluating it while the handler is null, so the lateinit is not touched before assignment.
     */
    private lateinit var runnable: Runnable

    companion object {
        /**
         * The key "details_preview" must match the one read back in onViewCreated.
         */
        fun newInstance(documentDetailsModel: DocumentDetailsModel): DetailsPreviewFragment {
            val detailsPreviewFragment = DetailsPreviewFragment()
            val arguments = Bundle()
            arguments.putParcelable("details_preview", documentDetailsModel)
            detailsPreviewFragment.arguments = arguments
            return detailsPreviewFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // extract details model and load corresponding image
        arguments?.let {
            detailsModel = it.getParcelable<DocumentDetailsModel>("details_preview")
        }
        detailsModel?.let {
            loadDocumentPreviewImage(it)
        }

        // The subscription is added to disposables so the base fragment can release it.
        val disposable = DocumentDetailsBaseActivity.updateSubject
            .subscribe(
                {
                    detailsModel = it
                    detailsModel?.let {
                        if (userVisibleHint) {
                            progressDialog.show()
                        }
                        // Clearing the image first means the old picture does not linger while the
                        // reload is pending.
                        requireView().findViewById<AppCompatImageView>(R.id.details_preview_image).setImageResource(android.R.color.transparent)
                        // Pending callbacks on the previous handler are dropped before it is
                        // replaced, so a reload queued for an earlier model cannot also run.
                        retryHandler?.removeCallbacksAndMessages(null)
                        retryHandler = Handler(Looper.getMainLooper())
                        runnable = Runnable {
                            loadDocumentPreviewImage(it)
                        }
                        retryHandler?.postDelayed(runnable, 2000)
                    }
                },
                {
                    Timber.e(it)
                }
            )
        disposables.add(disposable)

        // A page that is not visible starts with its fullscreen button pushed down and out of
        // view.
        if (!userVisibleHint) {
            requireView().findViewById<FloatingActionButton>(R.id.details_fullscreen_fab)?.apply {
                animate().translationY(ViewUtils.toPixels(56, requireContext())).setDuration(200)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Both branches return early when the button is not visible, so a hidden button is never
        // animated.
        if (!isVisibleToUser) {
            view?.findViewById<FloatingActionButton>(R.id.details_fullscreen_fab)?.let {
                if (!it.isVisible()) {
                    return
                }
            }
            view?.findViewById<FloatingActionButton>(R.id.details_fullscreen_fab)?.apply {
                // The button moves down by its own height plus a margin, after a 200 ms start
                // delay.
                animate().translationY(height.toFloat() + ViewUtils.toPixels(16, requireContext())).setDuration(200).setStartDelay(200)
            }
        } else {
            view?.findViewById<FloatingActionButton>(R.id.details_fullscreen_fab)?.let {
                if (!it.isVisible()) {
                    return
                }
            }
            view?.findViewById<FloatingActionButton>(R.id.details_fullscreen_fab)?.apply {
                animate().translationY(0f).setDuration(200).setStartDelay(200)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.fragment_details_preview, container, false)
    }

    private fun loadDocumentPreviewImage(model: DocumentDetailsModel) {
        // requireContext and requireView would throw once the fragment is detached, so the load is
        // skipped in that case.
        if (activity == null) {
            return
        }
        val glideUrl = CustomGlideUrl.getUrl(model.documentFullImageUrl())
        Glide.with(requireContext()).load(glideUrl)
            .dontAnimate()
            .signature(StringSignature(model.version.toString()))
            .diskCacheStrategy(DiskCacheStrategy.RESULT)
            .listener(
                object : RequestListener<GlideUrl, GlideDrawable> {
                    override fun onException(
                        e: Exception?,
                        model: GlideUrl?,
                        target: Target<GlideDrawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.also {
                            Timber.e(it)
                            // On a timeout the progress dialog stays open and the load is retried
                            // after 5 s, provided an update has already created the handler.
                            if (it is SocketTimeoutException) {
                                retryHandler?.postDelayed(runnable, 5000)
                            } else if (it.message?.contains("406") == true) {
                                requireView().findViewById<TextViewCustom>(R.id.details_preview_text).let { textView ->
                                    textView.text = getString(de.landbw.izlbw.izmyshare.android.R.string.document_no_preview_supported_text)
                                    progressDialog.hide()
                                }
                            } else if (it.message?.contains("307") == true) {
                                requireView().findViewById<TextViewCustom>(R.id.details_preview_text).let { textView ->
                                    textView.text = getString(de.landbw.izlbw.izmyshare.android.R.string.document_no_preview_available_text)
                                    retryHandler?.postDelayed(runnable, 5000)
                                }
                            } else {
                                progressDialog.hide()
                            }
                        }
                        // This runs for every failure, even with a null exception: the fullscreen
                        // button is hidden and the no-preview layout is shown.
                        requireView().findViewById<FloatingActionButton>(R.id.details_fullscreen_fab).makeGone()

                        requireView().findViewById<RelativeLayout>(R.id.details_no_preview).apply {
                            makeVisible()
                        }

                        // Returning true tells Glide the failure is handled, so Glide does not
                        // apply its own failure handling to the target.
                        return true
                    }

                    override fun onResourceReady(
                        resource: GlideDrawable?,
                        model: GlideUrl?,
                        target: Target<GlideDrawable>?,
                        isFromMemoryCache: Boolean,
                        isFirstResource: Boolean
                    ): Boolean {
                        requireView().findViewById<FloatingActionButton>(R.id.details_fullscreen_fab)?.apply {
                            makeVisible()
                            // The click passes the field detailsModel, so it reflects the latest
                            // update rather than the model this load started with.
                            setOnClickListener { intentController.startPreviewActivity(this@DetailsPreviewFragment, detailsModel) }
                        }

                        requireView().findViewById<RelativeLayout>(R.id.details_no_preview).apply {
                            makeGone()
                        }
                        progressDialog.hide()
                        // Returning false lets Glide put the drawable into the image view itself.
                        return false
                    }
                }
            )
            .into(requireView().findViewById<AppCompatImageView>(R.id.details_preview_image))
    }

    override fun onDestroyView() {
        // Dropping queued reloads here prevents them from calling requireView after the view is
        // gone.
        retryHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only runs the removal if the handler exists, which also keeps the uninitialised runnable
        // from being read.
        retryHandler?.removeCallbacks(runnable)
    }
}
