/*
 * Renders one download row and keeps it current while the file is fetched. The inflated layout
 * decides the mode: the in-progress layout has a progress text view, so its row stays opaque,
 * ignores clicks and shows a pending message, while the completed layout is dimmed and forwards
 * clicks to the callback. On a recycled holder, bind disposes the previous row's progress
 * subscription before setting up the new one. For downloads still running it listens to the shared
 * DownloadController progress stream and loads a remote preview; otherwise it loads the preview
 * from the local file named by fileName.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDownloadModel
import de.codecentric.centerdevice.base.android.presentation.util.CustomGlideUrl
import de.codecentric.centerdevice.base.android.presentation.util.humanReadableByteCount
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.view.custom.ScaleImageViewTarget
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.io.File

import timber.log.Timber

class DownloadViewHolder(private val view: View,
                         callback: RecyclerViewActionsCallback<in DocumentDownloadModel>)
    : BaseRecyclerViewHolder<DocumentDownloadModel>(view) {

    private var downloadImage: AppCompatImageView
    private var downloadIcon: AppCompatImageView
    private var downloadMenuContainer: LinearLayout
    private var downloadFilename: TextView
    /**
     * Null when the completed layout is inflated; bind uses its presence to choose the mode.
     */
    private var downloadProgress: TextView? = null
    private var downloadContainer: RelativeLayout
    private var callback: RecyclerViewActionsCallback<in DocumentDownloadModel>? = callback
    /**
     * Progress subscription for the bound model; it is replaced on each bind so a recycled holder
     * stops updating for its old document.
     */
    private var downloadSubscription: Disposable? = null


    init {
        downloadImage = view.findViewById(R.id.download_image)
        downloadIcon = view.findViewById(R.id.download_icon_image)
        downloadMenuContainer = view.findViewById(R.id.download_menu_container)
        downloadFilename = view.findViewById(R.id.download_filename)
        downloadProgress = view.findViewById(R.id.download_progress)
        downloadContainer = view.findViewById(R.id.download_item)
    }

    override fun bind(type: DocumentDownloadModel) {
        // Without this, events for the previous model would keep reaching this view, and each
        // rebind would add another live subscription.
        downloadSubscription?.dispose()
        downloadSubscription = null
        downloadFilename.text = type.fileName?.trim()

        // only the in-progress layout contains a progress text view
        if (downloadProgress != null) {
            setupViewHolderForDownloadInProgress()
        } else {
            setupViewHolderForDownloadCompleted(type)
        }

        downloadMenuContainer.makeGone()
        downloadIcon.makeVisible()

        // This check reads the model's state, separate from the layout check above, so progress
        // tracking and preview loading follow the model.
        if (type.isDownloadInProgress()) {
            subscribeToDownloadController(type)
            Timber.e(type.documentPreviewImageUrl())
            loadImageFromUrl(downloadImage, type.documentPreviewImageUrl())
        } else {
            type.fileName?.let {
                // fileName is treated as a local file path; the same placeholder also serves as
                // the error image.
                loadImage(downloadImage, it, de.landbw.izlbw.izmyshare.android.R.drawable.ic_document_preview_placeholder)
            }
        }
    }

    private fun subscribeToDownloadController(model: DocumentDownloadModel) {
        // Every row shares this subject, so the handler filters events by documentId; they are
        // delivered on the main thread because the handler updates views.
        downloadSubscription = DownloadController.downloadSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<StatProgressDomain> {

                    override fun accept(domain: StatProgressDomain) {

                        updateProgressStatusOfCurrentDownloadingFile(domain, model)
                    }
                })

    }

    private fun updateProgressStatusOfCurrentDownloadingFile(domain: StatProgressDomain, model: DocumentDownloadModel) {
        // Events for other documents are ignored, e.g. a row for document A does nothing when
        // document B reports progress.
        if (domain.documentId == model.documentId) {
            // Relies on the in-progress layout, since downloadProgress is dereferenced with !!;
            // both sizes use the text view's locale, and the text reads as bytes read, then "of",
            // then the total.
            val totalSize = humanReadableByteCount(downloadProgress!!.textLocale, domain.size, false)
            val progress = humanReadableByteCount(downloadProgress!!.textLocale, domain.bytesRead, false)
            downloadProgress?.text = "$progress of $totalSize"
        }
    }

    private fun setupViewHolderForDownloadCompleted(model: DocumentDownloadModel) {
        downloadContainer.alpha = 0.5f
        // The listener captures the model from this bind, so a rebind replaces it instead of
        // keeping an outdated one.
        downloadContainer.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                callback?.onItemClick(model)
            }
        })

    }

    private fun setupViewHolderForDownloadInProgress() {
        downloadProgress!!.text = itemView.context.getString(de.landbw.izlbw.izmyshare.android.R.string.pending_download_message)
        downloadContainer.alpha = 1.0f
        // Makes sure an in-progress row does not react to clicks.
        downloadContainer.setOnClickListener(null)

    }

    /**
     * error defaults to placeholder, so a missing or unreadable file shows the same drawable;
     * animation is disabled and the disk cache keeps the transformed result.
     */
    private fun loadImage(view: ImageView, imagePath: String, @DrawableRes placeholder: Int, @DrawableRes error: Int = placeholder) {

        Glide.with(view.context.applicationContext)
                .load(File(imagePath))
                .placeholder(placeholder)
                .error(error)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(ScaleImageViewTarget(view))
    }

    private fun loadImageFromUrl(view: ImageView, imagePath: String) {

    // The path goes through CustomGlideUrl before loading; the placeholder is also the error
    // image.
    Glide.with(view.context.applicationContext)
            .load(CustomGlideUrl.getUrl(imagePath))
            .placeholder(de.landbw.izlbw.izmyshare.android.R.drawable.ic_document_preview_placeholder)
            .error(de.landbw.izlbw.izmyshare.android.R.drawable.ic_document_preview_placeholder)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESULT)
            .into(ScaleImageViewTarget(view))
}
}
