/*
 * Keeps the document list behind a folder view. Batches from updateDocumentsWith are merged into
 * docMap by documentId, and documents is rebuilt from that map. getItemsForRecyclerView then sorts
 * documents by criteria and interleaves section headers from sectionManager to give the adapter
 * its rows. Single-document updates, removals, selection toggles and download flags change
 * documents in place, and docMap is kept in step for updates and removals so the next batch merge
 * does not bring back stale entries. Selection is tracked both in selectedDocuments and by each
 * model's isSelected flag.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.listoperations

import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager

/**
 * This class is responsible for updating and managing the collection
 * of document models according to the chosen sorting criteria and selection of items.
 */
class DocumentListManager(var sectionManager: SectionHeaderItemManager<in DocumentModel>) {

    /**
     * Working list handed to the adapter; it is rebuilt from docMap on each batch, sorted in place
     * by getItemsForRecyclerView, and edited in place by the single-item methods.
     */
    val documents = mutableListOf<DocumentModel>()
    /**
     * Read by sort on every getItemsForRecyclerView call, so changing it takes effect on the next
     * build of the item list.
     */
    var criteria: SortCriteria = SortCriteria.VERSION_DATE_DESC
    val selectedDocuments = mutableListOf<DocumentModel>()

    /**
     * Keyed by documentId, so a repeated id keeps only the latest model; mutableMapOf keeps
     * insertion order, which is the order documents has before sorting.
     */
    private val docMap: MutableMap<String, DocumentModel> = mutableMapOf()
    
    fun updateDocumentsWith(documentList: List<DocumentModel>) {
        for (model in documentList) {
            // Removing before putting moves an existing id to the end of the map's insertion order
            // instead of keeping its old slot; sort reorders the list later anyway.
            if (docMap.containsKey(model.documentId)) {
                docMap.remove(model.documentId)
            }
            docMap[model.documentId] = model
        }

        // documents is rebuilt from every id seen since the last removeAllDocuments, not only from
        // this batch.
        documents.clear()
        documents.addAll(docMap.values)
    }

    fun removeAllDocuments() {
        documents.clear()
        selectedDocuments.clear()
        docMap.clear()
        sectionManager.removeAllSections()
    }

    private fun sort() {
        when (criteria) {
            SortCriteria.DOCUMENT_DATE_ASC -> {
                // The size guard skips sorting for empty or single-item lists, which have nothing
                // to reorder.
                if (documents.size > 1) documents.sortBy { it.documentDate }
            }
            SortCriteria.DOCUMENT_DATE_DESC -> {
                if (documents.size > 1) documents.sortByDescending { it.documentDate }
            }
            SortCriteria.VERSION_DATE_ASC -> {
                if (documents.size > 1) documents.sortBy { it.versionDate }
            }
            SortCriteria.VERSION_DATE_DESC -> {
                if (documents.size > 1) documents.sortByDescending { it.versionDate }
            }
            SortCriteria.FILENAME_ASC -> {
                // Names are lowercased and trimmed so case and surrounding spaces do not affect
                // order, e.g. " beta" and "Alpha" sort as "alpha", "beta"; a null fileName counts
                // as smallest, so it comes first here and last in the descending case.
                if (documents.size > 1) documents.sortBy { it.fileName?.toLowerCase()?.trim() }
            }
            SortCriteria.FILENAME_DESC -> {
                if (documents.size > 1) documents.sortByDescending { it.fileName?.toLowerCase()?.trim() }
            }
        }
    }

    fun getItemsForRecyclerView(): List<BaseRecyclerViewModel> {
        val items = mutableListOf<BaseRecyclerViewModel>()
        // Sections are cleared first so headers are built fresh for the current order; sort
        // mutates documents, so the stored list order changes too.
        sectionManager.removeAllSections()
        sort()
        // A header row is emitted just before a document for which the manager reports no section
        // yet, so each header precedes the documents that follow it.
        documents.forEach { child ->
            if (!sectionManager.isThereExistingSectionFor(child)) {
                items.add(sectionManager.createSectionViewModelFor(child))
            }
            items.add(child)
        }
        return items
    }

    fun updateDocument(document: DocumentModel) {

        val existingDocument = documents.find {
            it.documentId == document.documentId
        }
        // With no match, find yields null and indexOf(null) is -1, so the document is appended.
        // docMap is updated as well, so a later batch keeps this change.
        val index = documents.indexOf(existingDocument)
        docMap[document.documentId] = document

        if (index != -1) {
            documents.removeAt(index)
            documents.add(index, document)
        } else {
            documents.add(document)
        }
    }

    fun updateDocumentSelectionStatus(viewModel: BaseRecyclerViewModel) {
        // Matching uses equals, so the view model must equal an entry in documents; with no match
        // nothing changes.
        val document = documents.find { it == viewModel }

        document?.let {
            // Toggles the state: a selected document is unmarked and dropped from
            // selectedDocuments, otherwise it is marked and added.
            if (isDocumentMarkedAsSelected(it)) {
                it.isSelected = false
                selectedDocuments.remove(it)
            } else {
                it.isSelected = true
                selectedDocuments.add(it)
            }
        }
    }
    
    fun deselectAllDocuments() {
        selectedDocuments.clear()
        documents.forEach {
            it.isSelected = false
        }
    }

    fun remove(documentIds: List<String>) {
        for (id in documentIds) {
            docMap.remove(id)
        }

        // filter builds a separate list first, so documents is not modified while it is being
        // iterated; ids that are not present are ignored.
        documents.filter { documentIds.contains(it.documentId) }.forEach {
            documents.remove(it)
        }
    }

    private fun isDocumentMarkedAsSelected(document: DocumentModel): Boolean {
        return selectedDocuments.contains(document)
    }

    fun updateDocumentDownloadedStatus(documentIds: List<String>) {
        // Only models already in documents have the flag reset; ids with no matching document are
        // skipped.
        documents.filter { documentIds.contains(it.documentId) }.forEach {
            it.downloadedOriginal = false
        }
    }
}
