/*
 * Shows folders, documents and section rows in a RecyclerView, keeping the editable list in a
 * FolderDocumentListUpdater and the displayed list in an AsyncListDiffer. Most list changes follow
 * one path: the updater is changed first, then its getItems() result is submitted to the differ,
 * which works out the row changes and notifies the RecyclerView. Each row's view type comes from
 * the model's type() call, given the type factory and the grid flag. That value is also the layout
 * resource to inflate and the key the factory uses to build the holder. Multi-select mode lives in
 * the factory, while selection state lives in the updater.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerAdapter
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.listoperations.FolderAndDocumentDiffUtil
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.listoperations.FolderDocumentListUpdater

class FolderAndDocumentAdapter(callback: RecyclerViewActionsCallback<BaseRecyclerViewModel>) :
    RecyclerView.Adapter<BaseRecyclerViewHolder<BaseRecyclerViewModel>>(), RecyclerAdapter {

    /**
     * Read by getItemViewType on every lookup. switchView changes it without notifying anything,
     * so rows already on screen keep their old layout until they are rebound.
     */
    var isGridView = false
        private set

    private val typeFactory: BaseRecyclerViewTypeFactoryImpl = BaseRecyclerViewTypeFactoryImpl(callback)
    /**
     * Holds the list that is actually displayed. Binding, view types and item counts all read
     * differ.currentList, which can lag behind the updater until a submitted diff has been
     * applied.
     */
    private val differ = AsyncListDiffer(this, FolderAndDocumentDiffUtil())
    /**
     * Holds the editable item list and the selection state. Every mutation goes through it before
     * anything is submitted to the differ.
     */
    private val updater: FolderDocumentListUpdater = FolderDocumentListUpdater()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<BaseRecyclerViewModel> {
        // The view type is passed straight to inflate as a layout id, so each model's type() must
        // return a layout the factory can also map to a holder.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        @Suppress("UNCHECKED_CAST")
        return typeFactory.getHolder(viewType, view) as BaseRecyclerViewHolder<BaseRecyclerViewModel>
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder<BaseRecyclerViewModel>, position: Int) {
        viewHolder.bind(differ.currentList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].type(typeFactory, isGridView)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemId(position: Int): Long {
        // The id is only the position, so an item's id changes whenever it moves in the list.
        return position.toLong()
    }

    override fun getListAdapter(): FolderAndDocumentAdapter {
        return this
    }

    override fun getItemsList(): List<BaseRecyclerViewModel> {
        return differ.currentList
    }

    val selectedDocumentsList: List<DocumentModel> get() {
        return updater.selectedDocuments
    }

    override fun getDocumentsList(): List<DocumentModel> {
        return updater.documents
    }

    fun enableMultiSelectMode() {
        typeFactory.enableMultiSelectMode()
        // A full data set change makes every visible row recompute its view type and rebind, so
        // the factory's new mode reaches all of them.
        notifyDataSetChanged()
    }

    fun disableMultiSelectMode() {
        // Selections are cleared before leaving the mode, so selectedDocumentsList is emptied
        // together with the checkboxes.
        updater.deselectDocuments()
        typeFactory.disableMultiSelectMode()
        notifyDataSetChanged()
    }

    fun deselectAllMultiSelect() {
        updater.deselectDocuments()
        notifyDataSetChanged()
    }

    fun selectDocument(baseRecyclerViewModel: DocumentModel) {
        updater.setDocumentSelected(baseRecyclerViewModel)
        // The position is looked up in the updater's list, not in differ.currentList, and only
        // that single row is rebound.
        val itemPosition = updater.getItemPositionFor(baseRecyclerViewModel)
        notifyItemChanged(itemPosition)
    }

    override fun deleteDocument(documentId: String) {
        updater.deleteDocumentsInList(listOf(documentId))
        // A one-element list reuses the bulk delete path in the updater.
        differ.submitList(updater.getItems())
    }

    override fun deleteDocumentList(deleted: List<String>) {
        updater.deleteDocumentsInList(deleted)
        differ.submitList(updater.getItems())
    }

    override fun updateDocument(documentViewModel: DocumentModel) {
        updater.updateDocument(documentViewModel)
        differ.submitList(updater.getItems())
    }

    /**
     * Updates documents downloaded values to false, for the given list.
     *
     * @param deletedLocallyIds - A list with documents ids to be marked as downloaded == false.
     */
    override fun setDocumentsNotAvailableOffline(deletedLocallyIds: List<String>) {
        updater.updateDocumentsDownloadedStatus(deletedLocallyIds)
        // The trick is to pass the list again after emptying it, because here two lists with the same reference are compared,
        // resulting into no updates at all, emptying the list breaks the same reference and allows the DiffUtil helper
        // to update accordingly.
        differ.submitList(null)
        differ.submitList(updater.getItems())
    }

    override fun updateDocuments(documentViewModels: List<DocumentModel>) {
        updater.updateDocumentsWith(documentViewModels)
        differ.submitList(updater.getItems())
    }

    override fun reset() {
        // The updater is cleared first, so the differ receives its emptied item list and removes
        // every row.
        updater.reset()
        differ.submitList(updater.getItems())
    }

    fun switchView(isGridView: Boolean) {
        this.isGridView = isGridView
    }

    override fun sortItemsBy(sortCriteria: SortCriteria) {
        // Sorting happens inside the updater, and the differ turns the new order into move
        // notifications.
        updater.sortItemsBy(sortCriteria)
        differ.submitList(updater.getItems())
    }

    fun updateFolders(folderViewModels: List<FolderModel>) {
        updater.updateFoldersWith(folderViewModels)
        differ.submitList(updater.getItems())
    }

    fun addFolder(folderViewModel: FolderModel) {
        updater.addFolder(folderViewModel)
        differ.submitList(updater.getItems())
    }
}
