/*
 * Failure state of the remote delete, carrying the error text.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

data class DeleteDocumentError(val message: String) : DeleteDocumentState()
