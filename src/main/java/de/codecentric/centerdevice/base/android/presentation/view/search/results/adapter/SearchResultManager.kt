/*
 * Keeps search results sorted and reports row changes to an UpdateListCallback. The documents list
 * is the source: new results are merged into it and sorted by criteria, and items is then rebuilt
 * from it for display. After each rebuild, both lists hold the same DocumentModel instances in the
 * same order. Deletions remove an entry from documents, rebuild items and notify the callback.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.results.adapter

import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.UpdateListCallback

class SearchResultManager constructor(private val callback: UpdateListCallback) {

    val items = mutableListOf<BaseRecyclerViewModel>()
    val selectedDocuments = mutableListOf<DocumentModel>()
    // used to sort items
    private val documents = mutableListOf<DocumentModel>()
    /**
     * This is read only inside sort(), so assigning it has no effect until the next rebuild.
     */
    var criteria = SortCriteria.VERSION_DATE_DESC

    /**
     * Results already equal to an entry in documents are dropped and the rest are appended; then
     * items is rebuilt in sorted order and a full refresh is sent. For example, documents [A, B]
     * plus new [B, C] gives the sorted A, B, C. Even an empty batch re-sorts the lists.
     */
    fun updateDocuments(newDocuments: List<DocumentModel>) {
        newDocuments.filterNot(documents::contains)
            .also { documents.addAll(it) }
            .also { items.clear() }
            .also { sort() }
            .also { items.addAll(documents) }
            .also { callback.updateItemRange(0, items.size) }
    }

    /**
     * Nothing happens unless the id is found in both lists. The replaced entry is not re-sorted,
     * so a changed date keeps its old row until the next rebuild.
     */
    fun updateDocument(document: DocumentModel) {
        val position = getItemAndPositionFor(items, document.documentId).second
        getPositionOfDocumentFor(document.documentId)
            .takeIf { it >= 0 && position >= 0 }
            ?.also {
                documents.removeAt(it)
                documents.add(it, document)
                items.removeAt(position)
                items.add(position, document)
                callback.updateItem(position)
            }
    }

    private fun sort() {
        // Lists of zero or one element are left as they are, and criteria not listed here keep the
        // current order.
        when (criteria) {
            SortCriteria.VERSION_DATE_ASC -> if (documents.size > 1) {
                documents.sortBy(DocumentModel::versionDate)
            }
            SortCriteria.VERSION_DATE_DESC -> if (documents.size > 1) {
                documents.sortByDescending(DocumentModel::versionDate)
            }
            SortCriteria.DOCUMENT_DATE_ASC -> if (documents.size > 1) {
                documents.sortBy(DocumentModel::documentDate)
            }
            SortCriteria.DOCUMENT_DATE_DESC -> if (documents.size > 1) {
                documents.sortByDescending(DocumentModel::documentDate)
            }
            SortCriteria.FILENAME_ASC -> if (documents.size > 1) {
                // A null name sorts before all other names ascending and after them descending.
                documents.sortBy { it.fileName?.toLowerCase()?.trim() }
            }
            SortCriteria.FILENAME_DESC -> if (documents.size > 1) {
                documents.sortByDescending { it.fileName?.toLowerCase()?.trim() }
            }
            else -> { /* do nothing */ }
        }
    }

    fun reset() {
        items.clear()
        selectedDocuments.clear()
        documents.clear()
    }

    fun deleteDocumentWith(documentId: String) {
        getItemAndPositionFor(items, documentId).also { (document, position) ->
            if (position >= 0 && document != null) {
                deleteOneDocument(position, document)
            }
        }
    }

    fun deleteDocumentsWith(deleteDocumentIds: List<String>) {
        if (deleteDocumentIds.isEmpty()) {
            return
        }

        // Each id is deleted on its own, so every match triggers its own rebuild and
        // notifications.
        deleteDocumentIds.forEach(this::deleteDocumentWith)
    }

    /**
     * Updates the state of the already displayed DocumentModels if their documentId is found in
     * the given list.
     * @param documentIds list of DocumentIds that should be marked as not available offline
     */
    fun updateDocumentsDownloadedStatus(documentIds: List<String>) {
        if (documentIds.isEmpty()) return
        // Because items holds these same instances, the displayed rows already carry the changed
        // flag when the refresh runs.
        documents.filter { documentIds.contains(it.documentId) }.forEach { it.downloadedOriginal = false }
        callback.updateItemRange(0, items.size)
    }

    private fun deleteOneDocument(position: Int, document: DocumentModel) {
        // The position was taken before the rebuild, and it is the row that removeItem reports.
        documents.remove(document)
        reloadItemsList()
        callback.removeItem(position)
        callback.updateItemRange(0, items.size)
    }

    private fun reloadItemsList() = items.clear()
        .also { sort() }
        .also { items.addAll(documents) }

    /**
     * This returns the first DocumentModel with the id together with its index, or (null, -1) if
     * there is none.
     */
    private fun getItemAndPositionFor(list: List<BaseRecyclerViewModel>, documentId: String) = list.size.run {
        for (i in 0 until this) {
            list[i].takeIf { it is DocumentModel && it.documentId == documentId }?.let {
                return@run Pair<DocumentModel?, Int>(it as DocumentModel, i)
            }
        }
        Pair<DocumentModel?, Int>(null, -1)
    }

    private fun getPositionOfDocumentFor(documentId: String) = documents.indexOfFirst { it.documentId == documentId }
}
