/*
 * Contract for a list adapter that holds mixed item models but edits documents by ID or by model,
 * sorts its items, resets, and exposes the underlying RecyclerView.Adapter together with its
 * document and item lists.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter

import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel

interface RecyclerAdapter {

    fun sortItemsBy(sortingCriteria: SortCriteria)

    fun deleteDocumentList(documentIds: List<String>)

    fun updateDocument(document: DocumentModel)

    fun updateDocuments(documents: List<DocumentModel>)

    fun deleteDocument(documentId: String)

    fun reset()

    fun getDocumentsList(): List<DocumentModel>

    fun getListAdapter(): RecyclerView.Adapter<BaseRecyclerViewHolder<BaseRecyclerViewModel>>

    fun getItemsList(): List<BaseRecyclerViewModel>

    fun setDocumentsNotAvailableOffline(documentIds: List<String>)
}
