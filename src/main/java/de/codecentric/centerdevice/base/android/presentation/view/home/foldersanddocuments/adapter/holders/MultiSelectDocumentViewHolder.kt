/*
 * Binds a document row for multi-select mode. It shows the file name, the uploader, a preview
 * image loaded through Glide, a downloaded marker, and a selected or unselected look. Views are
 * looked up once per holder, and each can be null when the layout lacks it. Taps on both the
 * checkbox and the row body go to onMultiSelectClick. Because bind resets colors, the filter, the
 * checkbox and the marker every time, a reused holder never shows state left over from an earlier
 * document.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.holders

import android.graphics.PorterDuff
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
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
import de.landbw.izlbw.izmyshare.android.R as AppR

class MultiSelectDocumentViewHolder(
    private val view: View,
    callback: RecyclerViewActionsCallback<DocumentModel>
) :
    BaseRecyclerViewHolder<DocumentModel>(view) {

    val callback = callback

    /**
     * Found once when the holder is created, so bind avoids repeated findViewById calls.
     */
    private val documentImage: AppCompatImageView? = view.findViewById(R.id.document_image)
    private val documentDownload: AppCompatImageView? = view.findViewById(R.id.document_download)
    private val documentFilename: TextView? = view.findViewById(AppR.id.document_filename)
    private val documentOwner: TextView? = view.findViewById(R.id.document_owner)
    private val documentContainer: RelativeLayout? = view.findViewById(R.id.document_item)
    private val documentCheckBox: AppCompatCheckBox? = view.findViewById(R.id.document_checkbox)

    override fun bind(type: DocumentModel) {
        documentFilename?.text = type.fileName

        documentOwner?.let {
            // A null uploader shows the placeholder string. Otherwise the name is trimmed of every
            // character at or below a space, so "  abc\t" becomes "abc".
            it.text = if (type.uploaderName == null) {
                it.context.getString(AppR.string.not_visible_user)
            } else {
                type.uploaderName?.trim { char -> char <= ' ' }
            }
        }

        documentImage?.let {
            // The URL is built from both the document id and the version, so a new version yields
            // a new URL rather than an older cached preview.
            val imageUrl = DocumentPreview.documentPreviewImageUrl(type.documentId, type.version)
            Glide.with(view.context)
                .load(CustomGlideUrl.getUrl(imageUrl))
                .placeholder(AppR.drawable.ic_document_preview_placeholder)
                .error(AppR.drawable.ic_document_preview_placeholder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(ScaleImageViewTarget(it))
        }

        // Both the selected and unselected branches set every styled view, which is needed because
        // holders are reused across documents.
        updateViewSelectionState(type)

        // Tapping the checkbox toggles it locally, but the next bind sets isChecked from
        // isSelected, so the model decides what is shown.
        documentCheckBox?.setOnClickListener {
            callback.onMultiSelectClick(type)
        }

        documentContainer?.setOnClickListener {
            callback.onMultiSelectClick(type)
        }

        // makeGone on the other branch keeps a reused holder from showing a stale downloaded
        // marker.
        if (type.downloadedOriginal) {
            documentDownload?.makeVisible()
        } else {
            documentDownload?.makeGone()
        }
    }

    private fun updateViewSelectionState(viewModel: DocumentModel) {
        if (viewModel.isSelected) {
            showDocumentAsSelected()
        } else {
            showDocumentAsDeselected()
        }
    }

    private fun showDocumentAsSelected() {
        documentFilename?.setTextColor(ContextCompat.getColor(view.context, AppR.color.color_primary))
        documentOwner?.setTextColor(ContextCompat.getColor(view.context, AppR.color.color_primary))
        documentImage?.setColorFilter(
            ContextCompat.getColor(view.context, AppR.color.color_primary),
            PorterDuff.Mode.LIGHTEN
        )
        documentCheckBox?.isChecked = true
    }

    private fun showDocumentAsDeselected() {
        documentFilename?.setTextColor(ContextCompat.getColor(view.context, AppR.color.text_primary_color))
        documentOwner?.setTextColor(ContextCompat.getColor(view.context, AppR.color.black_54))
        // Removing the filter undoes the tint that showDocumentAsSelected may have left on a
        // reused holder.
        documentImage?.colorFilter = null
        documentCheckBox?.isChecked = false
    }
}
