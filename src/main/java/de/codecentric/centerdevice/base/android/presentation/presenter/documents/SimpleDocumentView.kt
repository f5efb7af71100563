/*
 * Receives the mapped document for display, alongside the inherited loading and error callbacks.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.documents

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

interface SimpleDocumentView : LoadDataView {

    fun onDocumentChanged(simpleDocument: DocumentModel)

}
