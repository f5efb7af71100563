package de.codecentric.centerdevice.base.android.presentation.presenter.documents

import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * Interface representing a View in a model view presenter (MVP) pattern. In this case is used as a view representing
 * the status of the document, when it is deleted, is locally deleted or unable to delete and if the document is renamed.
 */
interface DocumentActionsView : LoadDataView {
    /**
     * Render a [documentId] deleted in the UI.
     *
     * @param documentId The ID of the document deleted.
     */
    fun onDocumentDeleted(documentId: String)

    /**
     * Render a [documentId] locally deleted in the UI.
     *
     * @param documentId The ID of the document locally deleted.
     */

    fun onUpdateDocument(documentId: String)

    /**
     * Render an [documentId] unable to delete from the server in the UI.
     *
     * @param documentId The ID of the document that cannot be deleted.
     */
    fun onDocumentsDeleteFailedList(documentId: List<String>)


    /**
     * Render a [documentId] deleted in the UI.
     *
     * @param documentId The ID of the document deleted.
     */
    fun onDocumentsDeletedList(documentId: List<String>)

    /**
     * Render a [documentId] locally deleted in the UI.
     *
     * @param documentId The ID of the document locally deleted.
     */

    fun onDocumentsDeletedLocallyList(documentId: List<String>)

    /**
     * Render in the UI that the document has been renamed with the [documentName].
     * @param documentName The renamed document.
     */
    fun onDocumentRenamed(documentName: String)
}
