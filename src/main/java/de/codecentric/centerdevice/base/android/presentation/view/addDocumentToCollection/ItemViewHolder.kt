/*
 * Binds one CollectionOrFolderModel to a list row and reports taps on the row to the
 * OnAddToItemClickListener. bind stores the model and chooses the folder or collection layout from
 * isFolder. onClick later reads that stored model, so bind must run before the row can be tapped.
 * Folder rows always get the shared-folder icon and label, while collection rows take their label
 * from the sharing flags.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel

class ItemViewHolder(itemView: View, private val callback: OnAddToItemClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val containerView: RelativeLayout = itemView.findViewById(R.id.add_to_list_item)
    private val itemName: TextView = itemView.findViewById(R.id.add_to_list_item_name)
    private val itemDescription: TextView = itemView.findViewById(R.id.add_to_list_item_description)
    private val itemIcon: ImageView = itemView.findViewById(R.id.add_to_list_item_icon)

    /**
     * Set on each bind; onClick before any bind throws UninitializedPropertyAccessException.
     */
    private lateinit var model: CollectionOrFolderModel

    init {
        containerView.setOnClickListener(this)
    }

    fun bind(model: CollectionOrFolderModel) {
        this.model = model
        if (model.isFolder) {
            bindFolder(model)
        } else {
            bindCollection(model)
        }
    }

    private fun bindCollection(collection: CollectionOrFolderModel) {
        val context: Context = itemName.context
        itemName.text = collection.name
        itemIcon.setImageResource(de.landbw.izlbw.izmyshare.android.R.drawable.ic_collection_public)
        // The first true flag wins, in the order shared, public, smart; e.g. a collection that is
        // both shared and public gets the shared label. All three keep the public icon set above.
        when {
            collection.isShared -> itemDescription.text = context.getString(de.landbw.izlbw.izmyshare.android.R.string.collections_shared_label)
            collection.isPublic -> itemDescription.text = context.getString(de.landbw.izlbw.izmyshare.android.R.string.collections_public_label)
            collection.isSmart -> itemDescription.text = context.getString(de.landbw.izlbw.izmyshare.android.R.string.collections_smart_label)
            else -> {
                // Only a collection with none of the three flags swaps in the private icon and
                // label.
                itemIcon.setImageResource(de.landbw.izlbw.izmyshare.android.R.drawable.ic_collection_private)
                itemDescription.text = context.getString(de.landbw.izlbw.izmyshare.android.R.string.collections_private_label)
            }
        }
    }

    private fun bindFolder(folder: CollectionOrFolderModel) {
        val context: Context = itemName.context
        itemName.text = folder.name
        itemIcon.setImageResource(de.landbw.izlbw.izmyshare.android.R.drawable.ic_shared_folder)
        itemDescription.text = context.getString(de.landbw.izlbw.izmyshare.android.R.string.folder_shared)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The listener is attached only to containerView, so its id is the one expected here;
            // whether a folder or collection click is sent follows the model from the last bind.
            containerView.id -> if (model.isFolder) callback.onFolderClick(model) else callback.onCollectionClick(model)
            else -> throw RuntimeException("Unknown click on view in AddToItemViewHolder")
        }
    }
}
