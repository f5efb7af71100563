/*
 * Shows search results in a RecyclerView, while SearchResultManager owns the lists and the
 * sorting. The list operations here forward to the manager, which changes its lists and then calls
 * back into this adapter through UpdateListCallback so that the matching notify method runs.
 * Binding, counting and view-type lookup all read manager.items directly, so the adapter keeps no
 * copy of the data.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.results.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerAdapter
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.UpdateListCallback

class SearchAdapter constructor(callback: RecyclerViewActionsCallback<in BaseRecyclerViewModel>) :
    RecyclerView.Adapter<BaseRecyclerViewHolder<BaseRecyclerViewModel>>(),
    RecyclerAdapter,
    UpdateListCallback {

    init {
        // Stable ids can only be switched on before any observer is registered, so this is done at
        // construction.
        setHasStableIds(true)
    }

    private val manager: SearchResultManager = SearchResultManager(this)
    private val typeFactory: BaseRecyclerViewTypeFactory = BaseRecyclerViewTypeFactoryImpl(callback)

    /**
     * The view-type value is both the layout resource that gets inflated and the key the type
     * factory uses to pick the holder, so getItemViewType has to return layout ids.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, itemType: Int): BaseRecyclerViewHolder<BaseRecyclerViewModel> = LayoutInflater.from(viewGroup.context)
        .inflate(itemType, viewGroup, false)
        .run {
            @Suppress("UNCHECKED_CAST")
            typeFactory.getHolder(itemType, this) as BaseRecyclerViewHolder<BaseRecyclerViewModel>
        }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<BaseRecyclerViewModel>, position: Int) {
        holder.bind(manager.items[position])
    }

    override fun getItemCount(): Int = manager.items.size

    override fun getItemViewType(position: Int): Int = manager.items[position].type(typeFactory, false)

    /**
     * Ids equal positions, so a row's id changes whenever rows before it are removed or re-sorted.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getListAdapter(): RecyclerView.Adapter<BaseRecyclerViewHolder<BaseRecyclerViewModel>> = this

    override fun getItemsList(): List<BaseRecyclerViewModel> = manager.items

    /**
     * This returns the manager's own mutable list, so callers that change the selection change the
     * manager's state directly.
     */
    override fun getDocumentsList(): MutableList<DocumentModel> = manager.selectedDocuments

    /**
     * Removing the first row refreshes the whole list instead of animating one removal. The
     * manager's delete path calls updateItemRange right afterwards, which refreshes everything
     * again.
     */
    override fun removeItem(position: Int) {
        if (position == 0) {
            notifyDataSetChanged()
            return
        }
        notifyItemRemoved(position)
    }

    override fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

    override fun updateItemRange(position: Int, payload: Int) {
        // The manager may have inserted, removed or reordered rows, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    override fun updateDocuments(documentViewModels: List<DocumentModel>) {
        manager.updateDocuments(documentViewModels)
    }

    override fun updateDocument(documentViewModel: DocumentModel) {
        manager.updateDocument(documentViewModel)
    }

    override fun sortItemsBy(sortCriteria: SortCriteria) {
        // Only the criterion is stored here; rows are re-sorted at the next updateDocuments call
        // or deletion.
        manager.criteria = sortCriteria
    }

    override fun deleteDocument(documentId: String) {
        manager.deleteDocumentWith(documentId)
    }

    override fun deleteDocumentList(deleted: List<String>) {
        manager.deleteDocumentsWith(deleted)
    }

    override fun setDocumentsNotAvailableOffline(deletedLocallyIds: List<String>) {
        manager.updateDocumentsDownloadedStatus(deletedLocallyIds)
    }

    override fun reset() {
        manager.reset()
        // The manager's reset sends no callback, so the refresh is issued here once all of its
        // lists are empty.
        notifyDataSetChanged()
    }
}
