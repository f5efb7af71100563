/*
 * Shows collections and folders as a list of destination rows, inflating each row from one layout
 * and passing clicks to the given listener. Callers can add entries, and the list stays sorted by
 * name.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter.listoperations.CollectionsAndFoldersDiffUtil
import de.landbw.izlbw.izmyshare.android.R

class ChooseDocumentDestinationAdapter(
    private val callback: OnAddToItemClickListener,
    diffUtil: DiffUtil.ItemCallback<BaseRecyclerViewModel> = CollectionsAndFoldersDiffUtil()
) : ListAdapter<BaseRecyclerViewModel, ItemViewHolder>(diffUtil) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.add_to_item_viewholder_layout, parent, false)
        return ItemViewHolder(view, callback)
    }

    /**
     * Items that are not CollectionOrFolderModel are left unbound.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        if (item is CollectionOrFolderModel) {
            holder.bind(item)
        }
    }

    /**
     * Copies the adapter's current list by reading each position in turn.
     */
    private fun getItems() = mutableListOf<BaseRecyclerViewModel>().apply {
        repeat(itemCount) { add(getItem(it)) }
    }

    /**
     * Every item is cast to CollectionOrFolderModel for sorting, so an item of any other type
     * throws. For example, adding C to [B, A] submits [A, B, C].
     */
    fun add(collectionViewModel: CollectionOrFolderModel) {
        submitList((getItems() + collectionViewModel).sortedBy { (it as CollectionOrFolderModel).name })
    }
}
