package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection

interface AddToCollectionCallback {

    /**
     * Id and name are nullable, so implementations must handle null.
     */
    fun openFolder(id: String?, name: String?)

    fun openCollection(id: String?, name: String?)
}
