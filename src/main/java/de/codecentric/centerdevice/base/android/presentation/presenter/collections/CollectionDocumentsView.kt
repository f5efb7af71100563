package de.codecentric.centerdevice.base.android.presentation.presenter.collections

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * [LoadDataView] used to notify that collection documents are loaded
 */
interface CollectionDocumentsView : LoadDataView {

    /**
     * Presents collection documents
     */
    fun presentCollectionDocuments(documents: List<DocumentModel>)

    /**
     * Notifies that documents are loaded
     */
    fun onCollectionDocumentsLoaded()

}
