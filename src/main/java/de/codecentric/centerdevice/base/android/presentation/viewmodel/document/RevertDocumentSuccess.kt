/*
 * Revert success carrying the document id reported back by the use case.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

data class RevertDocumentSuccess(
    val documentId: String
) : DocumentVersionRevertState()
