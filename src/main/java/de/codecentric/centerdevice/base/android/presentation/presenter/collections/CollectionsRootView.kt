package de.codecentric.centerdevice.base.android.presentation.presenter.collections

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * [LoadDataView] used to notify that collections and folders are loaded
 */
interface CollectionsRootView : LoadDataView {

    /**
     * The tenant is blocked
     */
    fun tenantBlockedError()

    /**
     * The tenant has expired
     */
    fun tenantExpiredError()

    /**
     * Presents collection list
     */
    fun presentRootCollections(collections: List<CollectionOrFolderModel>)

    /**
     * Notifies that root collections are loaded
     */
    fun onRootCollectionsLoaded()

}
