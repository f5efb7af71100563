/*
 * Host callback that receives the id of the collection or folder the document was removed from.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.documentPath

interface OnDocumentRemovedFromCollectionOrFolderListener {
    fun onDocumentRemoved(id: String)
}
