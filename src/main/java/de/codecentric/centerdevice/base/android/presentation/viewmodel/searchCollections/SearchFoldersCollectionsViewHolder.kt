/*
 * Binds one search result into a list row and wires up its clicks; the result is either a folder
 * or a collection. bind picks an icon from the item's kind and sharing flags, shows or hides the
 * path line, and sets the name. It then installs two listeners that pass the current item to the
 * shared callback: one for a tap on the row and one for a tap on the menu.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback

class SearchFoldersCollectionsViewHolder(
    val view: View,
    callback: RecyclerViewActionsCallback<in CollectionOrFolderModel>
) : BaseRecyclerViewHolder<CollectionOrFolderModel>(view) {

    val callback = callback as RecyclerViewActionsCallback<CollectionOrFolderModel>


    /**
     * Runs for each item shown, including when a recycled row is reused, so each branch sets the
     * icon and the path visibility again. All four icons are loaded on every call, though only one
     * is used. Example: a folder with isShared false and isSharedWithMe true gets the
     * shared-folder icon.
     */
    override fun bind(type: CollectionOrFolderModel) {
        val drawablePrivateFolder: Drawable? =
            ContextCompat.getDrawable(
                view.context,
                de.landbw.izlbw.izmyshare.android.R.drawable.ic_collection_private
            )
        val drawableFolder: Drawable? =
            ContextCompat.getDrawable(
                view.context,
                de.landbw.izlbw.izmyshare.android.R.drawable.ic_folder
            )
        val drawableSharedFolder: Drawable? =
            ContextCompat.getDrawable(
                view.context,
                de.landbw.izlbw.izmyshare.android.R.drawable.ic_shared_folder
            )
        val drawablePublicFolder: Drawable? =
            ContextCompat.getDrawable(
                view.context,
                de.landbw.izlbw.izmyshare.android.R.drawable.ic_collection_public
            )

        if(type.isFolder) {
            view.findViewById<AppCompatImageView>(de.codecentric.centerdevice.base.android.R.id.searchFolderCollectionImage).apply {
                if(type.isShared || type.isSharedWithMe) {
                    setImageDrawable(drawableSharedFolder)
                } else {
                    setImageDrawable(drawableFolder)
                }
            }

            view.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.searchFolderCollectionPath).apply {
                visibility = View.VISIBLE
                text = type.path
            }

        } else {
            // Collections check only isShared, so a collection shared with the user but with
            // isShared false still gets the private icon.
            view.findViewById<AppCompatImageView>(de.codecentric.centerdevice.base.android.R.id.searchFolderCollectionImage).apply {
                if(type.isShared) {
                    setImageDrawable(drawablePublicFolder)
                } else {
                    setImageDrawable(drawablePrivateFolder)
                }
            }

            // GONE rather than INVISIBLE lets the row collapse; setting it here also hides a path
            // left visible when this row last showed a folder.
            view.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.searchFolderCollectionPath)?.apply {
                visibility = View.GONE
            }

        }

        view.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.searchFolderCollectionName)?.apply {
            text = type.name
        }

        // Listeners are replaced on every bind, so a reused row reports the item it now shows, not
        // the one it showed before.
        view.findViewById<ConstraintLayout>(de.codecentric.centerdevice.base.android.R.id.searchFolderCollectionItem).apply {
            setOnClickListener(onItemClicked(type))
        }

        // The menu callback receives the holder's whole row view, not the tapped container,
        // because view inside this lambda resolves to the holder property.
        view.findViewById<LinearLayout>(R.id.searchFolderCollectionsContainer).apply {
            setOnClickListener {
                callback.onItemMenuClick(type, view)
            }
        }
    }

    /**
     * Returns a listener that ignores the tapped View and passes the captured model to
     * onItemClick.
     */
    private fun onItemClicked(model: CollectionOrFolderModel): (View) -> Unit {
        return { callback.onItemClick(model) }
    }

}
