/*
 * Shows one workflow search result with its file name, a preview image loaded by Glide, and a
 * click handler that passes the bound model to the callback. The callback and the image view are
 * resolved once per holder. The text lookup, click listener and image request run again on every
 * bind, so a recycled holder always shows the model it was bound to last.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowSearchModel
import de.codecentric.centerdevice.base.android.presentation.util.CustomGlideUrl
import de.codecentric.centerdevice.base.android.presentation.util.DocumentPreview
import de.codecentric.centerdevice.base.android.presentation.view.custom.ScaleImageViewTarget
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback

class MyRequestViewHolder(itemView: View, callback: RecyclerViewActionsCallback<in WorkflowSearchModel>)
    : BaseRecyclerViewHolder<WorkflowSearchModel>(itemView) {


    /**
     * Narrowed from the contravariant type so onItemClick can take a WorkflowSearchModel; this
     * cast is unchecked.
     */
    val callback: RecyclerViewActionsCallback<WorkflowSearchModel> = callback as RecyclerViewActionsCallback<WorkflowSearchModel>
    /**
     * Nullable because findViewById returns null when the inflated layout lacks this view, and
     * bind then skips the preview.
     */
    private var documentImage: AppCompatImageView? = itemView.findViewById(R.id.my_request_image)

    override fun bind(type: WorkflowSearchModel) {
        itemView.findViewById<TextViewCustom>(R.id.document_filename).text = type.fileName
        // Replaces any listener from an earlier bind, so a click reports only the current model.
        itemView.setOnClickListener {
            callback.onItemClick(type)
        }
        documentImage?.run {
            // The preview URL is built from the document id and version, and the same placeholder
            // drawable shows while loading and on failure.
            Glide.with(itemView.context)
                    .load(CustomGlideUrl.getUrl(DocumentPreview.documentPreviewImageUrl(type.documentId, type.version)))
                    .placeholder(de.landbw.izlbw.izmyshare.android.R.drawable.ic_document_preview_placeholder)
                    .error(de.landbw.izlbw.izmyshare.android.R.drawable.ic_document_preview_placeholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(ScaleImageViewTarget(this))
        }
    }

}
