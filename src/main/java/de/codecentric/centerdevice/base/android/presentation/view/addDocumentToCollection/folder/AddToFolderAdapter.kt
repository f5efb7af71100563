/*
 * Shows folders in a RecyclerView list and reports a tapped folder through the callback passed to
 * the constructor. The list adapter compares each newly submitted list with the given item
 * callback, which defaults to FolderDiffUtils. onCreateViewHolder inflates a row and
 * onBindViewHolder hands it a folder. FolderViewHolder shows the folder's name, a folder icon and
 * the folder_shared string, and add submits the current list with one folder appended.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.folder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.FolderDiffUtils
import de.landbw.izlbw.izmyshare.android.R

class AddToFolderAdapter(
    diffUtil: DiffUtil.ItemCallback<FolderModel> = FolderDiffUtils(),
    private val onClickListener: (FolderModel) -> Unit
) : ListAdapter<FolderModel, AddToFolderAdapter.FolderViewHolder>(diffUtil) {

    /**
     * Binding only forwards the item at this position; FolderViewHolder.bind makes every change to
     * the row's views.
     */
    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView =
            layoutInflater.inflate(R.layout.add_to_item_viewholder_layout, parent, false)
        // Each holder is given the callback once, at creation, and passes it the folder it
        // currently shows.
        return FolderViewHolder(itemView, onClickListener)
    }

    class FolderViewHolder(
        itemView: View,
        onClickListener: (FolderModel) -> Unit
    ) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout without this id fail when the holder is created rather than at a
         * later access.
         */
        private val containerView =
            itemView.findViewById<RelativeLayout>(de.codecentric.centerdevice.base.android.R.id.add_to_list_item)!!
        private val itemName =
            itemView.findViewById<TextView>(de.codecentric.centerdevice.base.android.R.id.add_to_list_item_name)!!
        private val itemDescription =
            itemView.findViewById<TextView>(de.codecentric.centerdevice.base.android.R.id.add_to_list_item_description)!!
        private val itemIcon =
            itemView.findViewById<ImageView>(de.codecentric.centerdevice.base.android.R.id.add_to_list_item_icon)!!

        /**
         * Set by bind and read by the click listener, so a row must be bound before a tap; a tap
         * on an unbound row throws UninitializedPropertyAccessException.
         */
        private lateinit var model: FolderModel

        init {
            // The listener is registered once per holder but reads model only when tapped, so a
            // recycled and rebound row reports its new folder.
            containerView.setOnClickListener { onClickListener.invoke(model) }
        }

        fun bind(folder: FolderModel) {
            model = folder
            itemName.apply {
                with(model) {
                    text = name
                }
            }
            itemIcon.apply { setImageResource(R.drawable.ic_folder) }
            itemDescription.apply {
                text = itemName.context.getString(R.string.folder_shared)
            }
        }
    }

    /**
     * Builds a copy of the shown list by calling getItem for each position; with an itemCount of 0
     * it is empty.
     */
    private val items: List<FolderModel>
        get() = (0 until itemCount).map { getItem(it) }

    /**
     * Appending produces a new list, so submitList diffs it against the old one; with two folders
     * shown, it submits three and the new folder becomes the last row.
     */
    fun add(folder: FolderModel) {
        submitList(items + folder)
    }
}
