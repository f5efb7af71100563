package de.codecentric.centerdevice.base.android.presentation.presenter.documentDetails

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

interface DocumentDetailsView : LoadDataView {
    fun presentDocumentDetails(documentDetailsModel: DocumentDetailsModel)
    fun presentDocumentDetailsList(documentDetailsModelList: List<DocumentDetailsModel>)
    /**
     * The id is null when the missing one of several loaded documents is not known.
     */
    fun deleteDocumentFromUi(documentId: String?)
}
