/*
 * Binds a single upload row: the trimmed file name, a preview image and an upload icon that
 * rotates without end. The preview is loaded with Glide from the local file while the upload is
 * running, and from the document's remote preview URL otherwise. The progress label, cancel button
 * and menu container are looked up as nullable views, so the holder can serve layouts that lack
 * them, and the presence of the label decides whether the row starts half-transparent and
 * unclickable or fully opaque and clickable. For uploads still in progress, bind subscribes on the
 * main thread to UploadController.uploadSubject and rewrites the label whenever an event carries
 * this row's documentId. The previous subscription is disposed on every bind, so a recycled holder
 * stops listening for the item it showed before.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.uploads.adapter.holder

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.presentation.infrastructure.UploadController
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.util.humanReadableByteCount
import de.codecentric.centerdevice.base.android.presentation.util.makeInvisible
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.CustomGlideUrl
import de.codecentric.centerdevice.base.android.presentation.view.custom.ScaleImageViewTarget
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.UploadRecyclerViewAction

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File

import de.landbw.izlbw.izmyshare.android.R as AppR

class UploadViewHolder(private val view: View,
                       callback: UploadRecyclerViewAction<in DocumentUploadsModel>)
    : BaseRecyclerViewHolder<DocumentUploadsModel>(view) {

    /**
     * The in-projected callback is cast to the exact type so that its methods can be called with a
     * DocumentUploadsModel.
     */
    @Suppress("UNCHECKED_CAST")
    val callback = callback as UploadRecyclerViewAction<DocumentUploadsModel>
    private lateinit var uploadImage: AppCompatImageView
    private lateinit var uploadIcon: AppCompatImageView
    /**
     * This field and the other nullable views may be missing from the inflated layout, and bind
     * checks for each before using it.
     */
    private var uploadMenuContainer: LinearLayout? = null
    private var cancelUpload: AppCompatImageView? = null
    private lateinit var uploadFilename: TextView
    private var uploadProgress: TextView? = null
    private lateinit var uploadContainer: RelativeLayout
    /**
     * The progress subscription for the currently bound item; it is replaced on every bind.
     */
    private var uploadDisposable: Disposable? = null

    init {
        uploadImage = view.findViewById(R.id.upload_image)
        uploadIcon = view.findViewById(R.id.upload_download)
        uploadMenuContainer = view.findViewById(R.id.upload_menu_container)
        cancelUpload = view.findViewById(R.id.cancel_upload)
        uploadFilename = view.findViewById(R.id.upload_filename)
        uploadProgress = view.findViewById(R.id.upload_progress)
        uploadContainer = view.findViewById(R.id.upload_item)
    }

    override fun bind(viewModel: DocumentUploadsModel) {
        val context = uploadFilename.context

        // The predicate strips leading and trailing spaces and control characters; a null file
        // name leaves the text null.
        uploadFilename.text = viewModel.fileName?.trim { it <= ' ' }

        // Items with a progress label start as pending and are not clickable
        uploadProgress?.let {
            it.text = context.getString(AppR.string.upload_pending)
            uploadContainer.alpha = 0.5f
            uploadContainer.setOnClickListener(null)
        } ?: let {
            uploadContainer.alpha = 1.0f
            uploadContainer.setOnClickListener { callback.onItemClick(viewModel) }
        }

        cancelUpload?.setOnClickListener { callback.onCancelUploadClicked(viewModel) }

        uploadMenuContainer?.makeInvisible()
        uploadIcon.makeVisible()

        // Disposing first keeps a recycled holder from applying another item's progress events.
        uploadDisposable?.dispose()
        uploadDisposable = null
        if (viewModel.isUploadInProgress()) {
            uploadDisposable = UploadController.uploadSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                // The subject carries events for every upload, so only those with this row's
                // documentId are applied.
                if (it.documentId == viewModel.documentId) {
                    uploadProgress?.let { progress ->
                        setUploadProgress(progress, it)
                    }
                    // The first matching event lifts the half-transparent pending look; the exact
                    // compare matches the 0.5f literal set earlier in bind.
                    if (uploadContainer.alpha == 0.5f) {
                        uploadContainer.alpha = 1.0f
                    }
                }
            }, {
                // An error ends the subscription, so this row gets no further progress updates
                // until it is bound again.
                it.printStackTrace()
            })
            // If there is no file path, this bind does not load anything into the image view.
            viewModel.filePath?.let {
                loadImage(uploadImage, File(it))
            }
        } else {
            loadImage(uploadImage, viewModel.documentPreviewImageUrl())
        }

        // The animation is restarted on each bind and repeats forever.
        val rotationAnimation = AnimationUtils.loadAnimation(uploadIcon.context, AppR.anim.rotation)
        rotationAnimation.repeatCount = Animation.INFINITE
        uploadIcon.startAnimation(rotationAnimation)
    }

    private fun setUploadProgress(view: TextView, baseUploadModel: StatProgressDomain) {
        // A paused upload shows the pending text instead of byte counts.
        if (!baseUploadModel.isPaused) {
            uploadProgress?.text = progressLabel(baseUploadModel, view.context)
        } else {
            uploadProgress?.text = view.context.getString(AppR.string.upload_pending)
        }
    }

    /**
     * Joins the formatted bytesRead, the file_progress_of string and the formatted size without
     * adding spaces, so any spacing has to come from the string resource.
     */
    private fun progressLabel(statProgress: StatProgressDomain,
                              context: Context) = (parseValue(statProgress.bytesRead)
            + context.getString(AppR.string.file_progress_of)
            + parseValue(statProgress.size))

    /**
     * The non-null assertion holds because the only caller is setUploadProgress, which runs only
     * when uploadProgress exists.
     */
    private fun parseValue(value: Long) = humanReadableByteCount(uploadProgress!!.textLocale, value,
            false)

    /**
     * Uses the application context, so the load is not bound to an activity lifecycle; the
     * placeholder is shown both while loading and on failure.
     */
    private fun loadImage(view: ImageView, file: File) {
        val context = view.context
        Glide.with(context.applicationContext)
                .load(file)
                .placeholder(AppR.drawable.ic_document_preview_placeholder)
                .error(AppR.drawable.ic_document_preview_placeholder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(ScaleImageViewTarget(view))
    }

    /**
     * A null preview URL makes the non-null assertion throw.
     */
    private fun loadImage(view: ImageView, url: String?) {
        val context = view.context
        Glide.with(context.applicationContext)
                .load(CustomGlideUrl.getUrl(url!!))
                .placeholder(AppR.drawable.ic_document_preview_placeholder)
                .error(AppR.drawable.ic_document_preview_placeholder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(ScaleImageViewTarget(view))
    }
}
