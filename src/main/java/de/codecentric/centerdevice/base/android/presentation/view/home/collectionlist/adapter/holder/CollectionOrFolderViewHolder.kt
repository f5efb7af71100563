/*
 * Binds one collection-or-folder model to a list row: it trims the name, picks a description label
 * and an icon from the model's flags, and routes taps to a shared actions callback. Label strings
 * and drawables are resolved once per holder when it is built. Each bind reuses them, so rebinding
 * a recycled row does no resource lookups.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback

class CollectionOrFolderViewHolder(
    private val view: View,
    callback: RecyclerViewActionsCallback<in CollectionOrFolderModel>
) : BaseRecyclerViewHolder<CollectionOrFolderModel>(view) {

    /**
     * Unchecked cast from the `in`-projected callback so that it can be exposed as a plain
     * property. Calls only ever pass CollectionOrFolderModel values, which any consumer of a
     * supertype accepts.
     */
    val callback = callback as RecyclerViewActionsCallback<CollectionOrFolderModel>
    private val name: TextView = view.findViewById(R.id.collection_list_item_name)
    private val description: TextView = view.findViewById(R.id.collection_list_item_description)
    private val moreContainer: LinearLayout =
        view.findViewById(R.id.collection_list_item_right_side_options_wrapper)
    private val item: RelativeLayout = view.findViewById(R.id.collection_list_item)
    private val icon: ImageView = view.findViewById(R.id.collection_list_item_icon)

    private val collectionPrivateString: String =
        view.context.getString(de.landbw.izlbw.izmyshare.android.R.string.collections_private_label)
    private val collectionSharedString: String =
        view.context.getString(de.landbw.izlbw.izmyshare.android.R.string.collections_shared_label)
    private val collectionPublicString: String =
        view.context.getString(de.landbw.izlbw.izmyshare.android.R.string.collections_public_label)
    private val collectionSmartString: String =
        view.context.getString(de.landbw.izlbw.izmyshare.android.R.string.collections_smart_label)
    private val folderSharedString: String =
        view.context.getString(de.landbw.izlbw.izmyshare.android.R.string.folder_shared)
    /**
     * A literal, unlike the other labels, which are read from string resources.
     */
    private val folderString = "Folder"

    private val collectionPrivateDrawable: Drawable? =
        ContextCompat.getDrawable(view.context, de.landbw.izlbw.izmyshare.android.R.drawable.ic_collection_private)
    private val collectionPublicDrawable: Drawable? =
        ContextCompat.getDrawable(view.context, de.landbw.izlbw.izmyshare.android.R.drawable.ic_collection_public)
    private val folderDrawable: Drawable? =
        ContextCompat.getDrawable(view.context, de.landbw.izlbw.izmyshare.android.R.drawable.ic_folder)
    private val sharedFolderDrawable: Drawable? =
        ContextCompat.getDrawable(view.context, de.landbw.izlbw.izmyshare.android.R.drawable.ic_shared_folder)

    override fun bind(type: CollectionOrFolderModel) {
        // Throws if the model has no name. The predicate trims every character at or below space,
        // including control characters, not just whitespace.
        name.text = type.name!!.trim { it <= ' ' }

        when {
            // Branch order decides the label when several flags are set. A folder is never
            // labelled public or smart. A shared collection that is also public shows the shared
            // label.
            type.isFolder -> {
                when {
                    // A folder shared by or with the user gets the shared-folder label and icon.
                    type.isSharedWithMe || type.isShared -> {
                        description.text = folderSharedString
                        icon.setImageDrawable(sharedFolderDrawable)
                    }
                    else -> {
                        description.text = folderString
                        icon.setImageDrawable(folderDrawable)
                    }
                }
            }
            type.isShared -> {
                description.text = collectionSharedString
                // Shared collections reuse the public icon; no separate shared-collection drawable
                // is loaded.
                icon.setImageDrawable(collectionPublicDrawable)
            }
            type.isPublic -> {
                description.text = collectionPublicString
                icon.setImageDrawable(collectionPublicDrawable)
            }
            type.isSmart -> {
                description.text = collectionSmartString
                // Smart collections share the private icon but keep their own label.
                icon.setImageDrawable(collectionPrivateDrawable)
            }
            else -> {
                description.text = collectionPrivateString
                icon.setImageDrawable(collectionPrivateDrawable)
            }
        }

        // The listeners are replaced on every bind, so a recycled row reports the model it
        // currently shows, not an earlier one.
        item.setOnClickListener { callback.onItemClick(type) }

        moreContainer.setOnClickListener { v ->
            callback.onItemMenuClick(type, v)
        }
    }

}
