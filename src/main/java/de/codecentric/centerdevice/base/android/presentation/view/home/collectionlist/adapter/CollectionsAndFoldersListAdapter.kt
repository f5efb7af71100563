/*
 * RecyclerView adapter for collections and folders. The updater keeps the model state and builds
 * each list to display. The AsyncListDiffer diffs that list against the one shown, off the main
 * thread, and dispatches the changes to this adapter. Each item chooses its view type through the
 * factory, which also builds the holders.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter.listoperations.CollectionsAndFoldersDiffUtil
import de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter.listoperations.CollectionsAndFoldersListUpdater

class CollectionsAndFoldersListAdapter(callback: RecyclerViewActionsCallback<in BaseRecyclerViewModel>) :
    RecyclerView.Adapter<BaseRecyclerViewHolder<in BaseRecyclerViewModel>>() {

    private val updater: CollectionsAndFoldersListUpdater = CollectionsAndFoldersListUpdater()
    private val differ: AsyncListDiffer<BaseRecyclerViewModel> =
        AsyncListDiffer(this, CollectionsAndFoldersDiffUtil())
    private val factory: BaseRecyclerViewTypeFactoryImpl = BaseRecyclerViewTypeFactoryImpl(callback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<BaseRecyclerViewModel> {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // The view type doubles as the layout resource id: it is inflated here, and then the
        // factory maps it to a holder.
        return factory.getHolder(viewType, view) as BaseRecyclerViewHolder<BaseRecyclerViewModel>
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<in BaseRecyclerViewModel>, position: Int) {
        holder.bind(differ.currentList[position])
    }
    override fun getItemViewType(position: Int): Int = differ.currentList[position].type(factory, false)

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Changes only the updater; the rows on screen stay as they are until updateItems or
     * removeItem submits a new list.
     */
    fun arrangeItemsBy(sortCriteria: SortCriteria) = updater.arrangeItemsBy(sortCriteria)

    fun updateItems(viewModels: List<CollectionOrFolderModel>) {
        updater.updateItems(viewModels)
        // toMutableList gives the differ a new list instance; AsyncListDiffer ignores a submit of
        // the instance it already holds.
        differ.submitList(updater.update().toMutableList())
    }

    fun removeItem(id: String) {
        updater.removeItem(id)
        differ.submitList(updater.update().toMutableList())
    }

    /**
     * Clears the state of the updater without submitting a new list, so the rows already shown
     * remain.
     */
    fun reset() = updater.reset()

    /**
     * Counts the collections held by the updater, not the rows currently displayed.
     */
    fun getCollectionsSize() = updater.collections.size

    /**
     * Ids equal row positions, so an id follows the slot and not the item in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
