/*
 * Failure state of the local delete, holding the error text.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

data class DeleteDocumentLocallyError(val message: String) : DeleteDocumentLocallyState()
