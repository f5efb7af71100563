/*
 * Success state of the remote delete; the emitted id is kept private.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

data class DeleteDocumentSuccess(private val documentId: String) : DeleteDocumentState()
