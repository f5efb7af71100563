package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection

/**
 * Navigation hooks that open a folder or collection by id and name.
 */
interface AddToCollectionCallback {

    fun openFolder(id: String, name: String)

    fun openCollection(id: String, name: String)
}
