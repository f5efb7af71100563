package de.codecentric.centerdevice.base.android.presentation.presenter.collections

import de.codecentric.centerdevice.base.android.presentation.model.CollectionModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * [LoadDataView] used to notify that a collection is loaded
 */
interface CollectionView : LoadDataView {

    /**
     * Presents a collection
     */
    fun presentCollection(collection: CollectionModel)

    /**
     * Deletes collection from UI (normally after it was not found on server)
     */
    fun deleteCollectionFromUi(collectionId: String)

}
