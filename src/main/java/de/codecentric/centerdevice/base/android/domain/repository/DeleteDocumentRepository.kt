/*
 * Declares document deletion for one id or a list, local-only variants of both, and a call that
 * removes all local documents. The list forms differ: the non-local form emits a
 * DeleteResponseDomain and the local form emits a list of strings.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.DeleteResponseDomain

import io.reactivex.Observable

interface DeleteDocumentRepository {
    fun deleteDocument(documentId: String): Observable<String>
    fun deleteDocumentsList(documentIds: List<String>): Observable<DeleteResponseDomain>
    fun deleteDocumentLocally(documentId: String): Observable<String>
    fun deleteDocumentsListLocally(documentIds: List<String>): Observable<List<String>>
    fun deleteAllLocalDocuments(): Observable<Int>
}
