/*
 * Callbacks through which the collection action presenter tells a view that a create, rename,
 * delete or erase has finished.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions

import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

interface CollectionActionView : LoadDataView {

    fun onCollectionCreated(collectionId: String)

    fun onCollectionRenamed(idNamePair: Pair<String, String>)

    fun onCollectionDeleted(collectionId: String)

    fun onCollectionOwnedContentErased()

    fun onCollectionAndAllContentErased()
}
