/*
 * Binds one DocumentModel into a document row, showing its file name, uploader, preview image and
 * whether the original is downloaded, and forwarding clicks to the callback. Each child view is
 * looked up once at construction and kept nullable, so a layout without a given view just skips
 * that step in bind. bind sets every listener and the download visibility again on each call, so
 * the listeners always refer to the item bound last.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.holders

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.util.CustomGlideUrl
import de.codecentric.centerdevice.base.android.presentation.util.DocumentPreview
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.view.custom.ScaleImageViewTarget
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback

class SingleSelectionDocumentViewHolder(
        private val view: View,
        callback: RecyclerViewActionsCallback<in DocumentModel>
) : BaseRecyclerViewHolder<DocumentModel>(view) {

    /**
     * The constructor takes a callback for DocumentModel or any supertype of it; this cast stores
     * it under the exact type, and this holder only ever passes DocumentModel values to it.
     */
    @Suppress("UNCHECKED_CAST")
    val callback: RecyclerViewActionsCallback<DocumentModel> =
            callback as RecyclerViewActionsCallback<DocumentModel>
    private var documentImage: AppCompatImageView? = view.findViewById(R.id.document_image)
    private var documentDownload: AppCompatImageView? = view.findViewById(R.id.document_download)
    private var documentMenuContainer: LinearLayout? = view.findViewById(R.id.document_menu_container)
    private var documentFilename: TextView? = view.findViewById(R.id.document_filename)
    private var documentOwner: TextView? = view.findViewById(R.id.document_owner)
    private var documentContainer: RelativeLayout? = view.findViewById(R.id.document_item)

    override fun bind(type: DocumentModel) {
        documentFilename?.text = type.fileName
        // A null uploader shows a localized placeholder text; otherwise leading and trailing
        // characters at or below a space, control characters included, are trimmed.
        documentOwner?.text = if (type.uploaderName == null) {
            view.context.getString(R.string.not_visible_user)
        } else type.uploaderName?.trim { it <= ' ' }
        documentImage?.let {
            // The preview URL is built from both documentId and version, so a new version gets a
            // new URL and is not served from the cache of the old one; the placeholder drawable
            // shows while loading and also on failure.
            Glide.with(view.context)
                    .load(CustomGlideUrl.getUrl(DocumentPreview.documentPreviewImageUrl(type.documentId, type.version)))
                    .placeholder(R.drawable.ic_document_preview_placeholder)
                    .error(R.drawable.ic_document_preview_placeholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(ScaleImageViewTarget(it))
        }
        documentContainer?.setOnClickListener {
            callback.onItemClick(type)
        }
        documentContainer?.setOnLongClickListener {
            callback.onItemLongClick(type)
            // Returning true consumes the long press, so it does not also fire the plain click
            // listener.
            true
        }
        documentMenuContainer?.setOnClickListener { v -> callback.onItemMenuClick(type, v) }
        // Both branches are needed because the row is reused for other items; without the else,
        // the icon from an earlier item would stay visible.
        if (type.downloadedOriginal) {
            documentDownload?.makeVisible()
        } else {
            documentDownload?.makeGone()
        }
    }
}
