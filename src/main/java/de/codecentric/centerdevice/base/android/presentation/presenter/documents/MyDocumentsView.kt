package de.codecentric.centerdevice.base.android.presentation.presenter.documents

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * Interface representing a View in a model view presenter (MVP) pattern. In this case is used as a view representing
 * a list of [DocumentModel].
 */
interface MyDocumentsView : LoadDataView {
    /**
     * Render a [DocumentModel] in the UI.
     *
     * @param documents The collection of [DocumentModel] that will be shown.
     */
    fun presentMyDocuments(documents: List<DocumentModel>)

    /**
     * Called instead of showError when loading fails with BlockedTenantException.
     */
    fun tenantBlockedError()

    /**
     * Called instead of showError when loading fails with TenantHasExpiredException.
     */
    fun tenantExpiredError()
}
