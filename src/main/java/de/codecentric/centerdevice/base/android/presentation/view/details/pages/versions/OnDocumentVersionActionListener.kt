/*
 * Callbacks the hosting activity provides for version reverts and uploads.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions

interface OnDocumentVersionActionListener {
    fun onDocumentVersionReverted(documentId: String)
    fun onUploadNewDocumentVersion()
}
