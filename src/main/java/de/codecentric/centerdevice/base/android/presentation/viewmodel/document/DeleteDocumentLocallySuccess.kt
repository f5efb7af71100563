/*
 * Success state of the local delete, carrying the id the use case emitted.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

data class DeleteDocumentLocallySuccess(val documentId: String) : DeleteDocumentLocallyState()
