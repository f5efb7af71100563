package de.codecentric.centerdevice.base.android.presentation.presenter.collections

import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * [LoadDataView] used to notify that count is loaded
 */
interface CollectionDocumentsCountView : LoadDataView {

    /**
     * Notifies that documents count is loaded
     */
    fun showDocumentsCount(count: Long)

}
