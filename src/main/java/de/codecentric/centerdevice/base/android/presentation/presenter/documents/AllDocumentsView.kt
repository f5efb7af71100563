package de.codecentric.centerdevice.base.android.presentation.presenter.documents

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * Interface representing a View in a model view presenter (MVP) pattern. In this case is used as a view representing
 * a list of [DocumentModel].
 */
interface AllDocumentsView : LoadDataView {
    /**
     * Render a [DocumentModel] in the UI.
     *
     * @param documents The collection of [DocumentModel] that will be shown.
     */
    fun presentAllDocuments(documents: List<DocumentModel>)

}
