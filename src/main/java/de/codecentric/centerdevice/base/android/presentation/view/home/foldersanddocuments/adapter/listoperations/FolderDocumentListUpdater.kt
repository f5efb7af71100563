/*
 * Keeps the flat item list a recycler view shows: all folders first, then whatever the document
 * list manager produces for the documents. Each mutating call updates one manager and then
 * rebuilds the cached list from both. Selection and download-status updates change the documents
 * but leave the cached list as it is until the next rebuild.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.listoperations

import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel

class FolderDocumentListUpdater {
    /**
     * Declared before documentsManager because that property's initializer calls create() on this
     * factory, and Kotlin initializes properties in declaration order.
     */
    private var documentsSection = DocumentsSectionHeaderItemFactory()

    private val foldersManager by lazy { FolderListManager() }

    private val documentsManager = DocumentListManager(documentsSection.create())

    private val mutableItems = mutableListOf<BaseRecyclerViewModel>()

    /**
     * Returns a copy, so callers can't mutate the cached list, and later rebuilds don't change a
     * list already handed out.
     */
    fun getItems(): List<BaseRecyclerViewModel> = mutableItems.toMutableList()

    val selectedDocuments: List<DocumentModel> get() = documentsManager.selectedDocuments

    val documents: List<DocumentModel> get() = documentsManager.documents

    fun reset() {
        mutableItems.clear()
        foldersManager.removeAllFolders()
        documentsManager.removeAllDocuments()
    }

    /**
     * Swaps in a section factory and criteria built for the new sort, then clears all data. The
     * caller has to feed folders and documents again before getItems returns anything.
     */
    fun sortItemsBy(sortCriteria: SortCriteria) {
        documentsSection = DocumentsSectionHeaderItemFactory(sortCriteria)
        documentsManager.sectionManager = documentsSection.create()
        documentsManager.criteria = sortCriteria
        reset()
    }

    /**
     * Non-document items are ignored, and the cached list isn't rebuilt here.
     */
    fun setDocumentSelected(viewModel: BaseRecyclerViewModel) {
        if (viewModel is DocumentModel) {
            documentsManager.updateDocumentSelectionStatus(viewModel)
        }
    }

    fun deselectDocuments() {
        documentsManager.deselectAllDocuments()
        reloadItemsList()
    }

    fun addFolder(folderViewModel: FolderModel) {
        foldersManager.addNewFolder(folderViewModel)
        reloadItemsList()
    }

    /**
     * indexOf gives -1 when the item isn't in the last rebuilt list.
     */
    fun getItemPositionFor(viewModel: BaseRecyclerViewModel): Int {
        return mutableItems.indexOf(viewModel)
    }

    fun deleteDocumentsInList(deleteDocumentIds: List<String>) {
        if (deleteDocumentIds.isEmpty()) {
            return
        }
        documentsManager.remove(deleteDocumentIds)
        reloadItemsList()
    }

    /**
     * Like selection, this updates the documents without rebuilding the cached list.
     */
    fun updateDocumentsDownloadedStatus(documentIds: List<String>) {
        if (documentIds.isEmpty()) {
            return
        }
        documentsManager.updateDocumentDownloadedStatus(documentIds)
    }

    fun updateDocumentsWith(documents: List<DocumentModel>) {
        documentsManager.updateDocumentsWith(documents)
        reloadItemsList()
    }

    fun updateFoldersWith(folders: List<FolderModel>) {
        foldersManager.updateFoldersWith(folders)
        reloadItemsList()
    }

    fun updateDocument(document: DocumentModel) {
        documentsManager.updateDocument(document)
        reloadItemsList()
    }

    /**
     * Folders always come before documents: folders [b, A] and one document yield A, b, then the
     * document manager's items.
     */
    private fun reloadItemsList() {
        mutableItems.apply {
            clear()
            addAll(foldersManager.getItemsForRecyclerView())
            addAll(documentsManager.getItemsForRecyclerView())
        }
    }
}
