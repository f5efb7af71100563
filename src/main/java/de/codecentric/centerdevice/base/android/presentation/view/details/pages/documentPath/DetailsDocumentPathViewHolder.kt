/*
 * Fills one path row from a CollectionOrFolderModel: an icon chosen by folder or collection and by
 * shared or not, the name, and a path line that only folders show. Clicks on the row and on its
 * remove button send the same model to the callback. Views are looked up again on every call, and
 * each field is set on every call, so a holder reused for a new model shows nothing left over from
 * the model it showed before.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.documentPath

import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.DocumentPathRecyclerViewAction

class DetailsDocumentPathViewHolder(
    private val view: View,
    callback: DocumentPathRecyclerViewAction<in CollectionOrFolderModel>
) : BaseRecyclerViewHolder<CollectionOrFolderModel>(view) {

    /**
     * Keeps the callback typed to CollectionOrFolderModel so both click listeners below can hand
     * it the bound model.
     */
    val callback: DocumentPathRecyclerViewAction<CollectionOrFolderModel> =
        callback as DocumentPathRecyclerViewAction<CollectionOrFolderModel>

    override fun bind(type: CollectionOrFolderModel) {
        // These four drawables cover the folder or collection and shared or not cases; for
        // example, a shared folder gets ic_shared_folder and an unshared collection gets
        // ic_collection_private.
        val privateIconDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_collection_private)
        val folderIconDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_folder)
        val sharedFolderIconDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_shared_folder)
        val publicIconDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_collection_public)

        if (type.isFolder) {
            val collectionIcon =
                view.findViewById<AppCompatImageView>(BaseR.id.searchFolderCollectionImage)
            if (type.isShared) {
                collectionIcon.setImageDrawable(sharedFolderIconDrawable)
            } else {
                collectionIcon.setImageDrawable(folderIconDrawable)
            }
            // Set visible again here because a holder reused from a collection row will still have
            // this view hidden.
            view.findViewById<TextViewCustom>(BaseR.id.searchFolderCollectionPath).apply {
                visibility = View.VISIBLE
                text = type.path
            }
        } else {
            val collectionIcon =
                view.findViewById<AppCompatImageView>(BaseR.id.searchFolderCollectionImage)
            // For collections, a shared model gets the public icon and any other gets the private
            // one.
            if (type.isShared) {
                collectionIcon.setImageDrawable(publicIconDrawable)
            } else {
                collectionIcon.setImageDrawable(privateIconDrawable)
            }
            // Hiding the path line matters because a reused holder may still show the path of a
            // folder it bound before.
            view.findViewById<TextViewCustom>(BaseR.id.searchFolderCollectionPath)?.apply {
                visibility = View.GONE
            }
        }

        view.findViewById<TextViewCustom>(BaseR.id.documentPathName)?.apply {
            text = type.name
        }

        // Listeners are replaced on each bind, so a click always reports the model most recently
        // bound to this holder.
        view.findViewById<ConstraintLayout>(BaseR.id.documentPathItem).apply {
            setOnClickListener {
                callback.onItemClick(type)
            }
        }

        view.findViewById<ImageButton>(BaseR.id.remove_from_path).apply {
            // The label is built from the model name, so a model named Reports gives
            // close_Reports, and each remove button gets its own label.
            contentDescription = "close_${type.name}"
            setOnClickListener {
                callback.onDeleteFromCollectionOrFolderClicked(type)
            }
        }
    }
}
