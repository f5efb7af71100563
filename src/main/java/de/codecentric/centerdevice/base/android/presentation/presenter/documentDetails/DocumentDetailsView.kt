package de.codecentric.centerdevice.base.android.presentation.presenter.documentDetails

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

interface DocumentDetailsView : LoadDataView {
    fun presentDocumentDetails(documentDetailsModel: DocumentDetailsModel)
    fun presentDocumentDetailsList(documentDetailsModelList: List<DocumentDetailsModel>)
    /**
     * The id is null when getDetailsFor has not been called yet.
     */
    fun deleteDocumentFromUi(documentId: String?)
}
