/*
 * Shows collection-or-folder items in a RecyclerView, inflating one layout for every row and
 * giving each holder the shared actions callback. The adapter owns its own list: swapData copies
 * items in, and removals and renames edit that list in place. Every change triggers a full
 * notifyDataSetChanged refresh rather than per-item notifications.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.landbw.izlbw.izmyshare.android.R

class SearchFoldersCollectionsAdapter(callback: RecyclerViewActionsCallback<in BaseRecyclerViewModel>) :
    RecyclerView.Adapter<SearchFoldersCollectionsViewHolder>() {
    private val callback: RecyclerViewActionsCallback<BaseRecyclerViewModel> = callback
    private var data: MutableList<CollectionOrFolderModel> = mutableListOf()
    private val typeFactory: BaseRecyclerViewTypeFactory

    init {
        setHasStableIds(true)
        typeFactory = BaseRecyclerViewTypeFactoryImpl(callback)
    }

    /**
     * Copies the given list instead of keeping it, so later changes to the caller's list, such as
     * the view model's reused one, show up only after swapData is called again.
     */
    fun swapData(newData: List<CollectionOrFolderModel>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Removes only the first item with that id. An unknown id leaves the data unchanged but still
     * refreshes the list.
     */
    fun removeItem(itemId: String) {
        val itemToRemove = data.firstOrNull { it.id == itemId }
        itemToRemove?.let {
            data.remove(it)
        }
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored, so every row uses the same folder item layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchFoldersCollectionsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.search_folder_collection_folder_item,
            parent,
            false
        )

        return SearchFoldersCollectionsViewHolder(view, callback)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SearchFoldersCollectionsViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Renames the first matching item in place. An unknown id changes nothing but still refreshes
     * the list.
     */
    fun updateItem(itemId: String, newFolderName: String) {
        data.firstOrNull { it.id == itemId }?.apply {
            name = newFolderName
            data[data.indexOf(this)] = this
        }
        notifyDataSetChanged()
    }
}
