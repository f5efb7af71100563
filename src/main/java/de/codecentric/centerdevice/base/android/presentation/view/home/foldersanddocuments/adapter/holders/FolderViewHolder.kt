/*
 * Binds one folder row: it picks the folder icon depending on whether the folder is shared, shows
 * the name, and routes row taps and menu taps to the callback. Every view is looked up with a
 * null-safe call, so layouts that lack a given id still bind without failing.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.holders

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

class FolderViewHolder(private val view: View, callback: RecyclerViewActionsCallback<FolderModel>) :
    BaseRecyclerViewHolder<FolderModel>(view) {

    val callback = callback as RecyclerViewActionsCallback<FolderModel>

    /**
     * Captured once at construction, before any bind has replaced the image. This lets a reused
     * holder restore the original icon for a non-shared folder after it has shown a shared one.
     */
    private val defaultFolderDrawable =
        view.findViewById<AppCompatImageView>(BaseR.id.folder_image)?.drawable

    override fun bind(type: FolderModel) {
        // Only shared folders get the shared-folder icon. Other folders get the image the
        // layout started with.
        val folderDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_shared_folder)
        if (type.isShared()) {
            view.findViewById<AppCompatImageView>(BaseR.id.folder_image)?.let { imageView ->
                imageView.setImageDrawable(folderDrawable)
            }
        } else {
            view.findViewById<AppCompatImageView>(BaseR.id.folder_image)?.let { imageView ->
                imageView.setImageDrawable(defaultFolderDrawable)
            }
        }

        view.findViewById<TextViewCustom>(BaseR.id.folder_name)?.let { folderName ->
            folderName.text = type.name
        }

        // Listeners are replaced on every bind, so each lambda captures the folder most recently
        // bound to this reused holder.
        view.findViewById<RelativeLayout>(BaseR.id.folder_item).let { folderItem ->
            folderItem?.setOnClickListener {
                callback.onItemClick(type)
            }
        }

        view.findViewById<LinearLayout>(BaseR.id.folder_menu_container).let { menuContainer ->
            menuContainer?.setOnClickListener {
                callback.onItemMenuClick(type, it)
            }
        }
    }
}
