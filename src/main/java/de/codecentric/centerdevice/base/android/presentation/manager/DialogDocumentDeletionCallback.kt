/*
 * Receives document ids from a deletion dialog, with one call for ordinary deletion and another
 * for local deletion.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

interface DialogDocumentDeletionCallback {
    fun dialogDeleteDocuments(documentIds: List<String>)
    fun dialogDeleteDocumentsLocally(documentIds: List<String>)
}
