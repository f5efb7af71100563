/*
 * Declares the Rx contract for documents: sharing and unsharing, fetching details by id, id list
 * or version, paged, per-user and offline listings, search, reverting to a version, renaming and
 * tagging. Four calls return Single: getDocumentBy, revertTo, addTagsToDocuments and
 * removeTagsFromDocuments. Every other call returns Observable. getDocuments is overloaded. One
 * form takes an id list and returns DocumentDetailsDomain, and the other takes offset, limit and
 * sortCriteria and returns DocumentDomain.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentSearchDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentShareStatus
import de.codecentric.centerdevice.base.android.domain.model.DocumentUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentsDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentListDomainRequest

import io.reactivex.Observable
import io.reactivex.Single

interface DocumentsRepository {
    /**
     * Shares several documents through one request, while shareDocument below is the
     * single-document form with the same status result.
     */
    fun shareDocuments(request: ShareDocumentsDomainRequest): Observable<DocumentShareStatus>

    fun shareDocument(request: ShareDocumentDomainRequest): Observable<DocumentShareStatus>

    /**
     * Unsharing mirrors sharing, with one list form and one single form that both report
     * DocumentUnShareStatus.
     */
    fun unShareDocuments(request: UnShareDocumentListDomainRequest): Observable<DocumentUnShareStatus>

    fun unShareDocument(request: UnShareDocumentDomainRequest): Observable<DocumentUnShareStatus>

    fun getDocument(documentId: String): Observable<DocumentDetailsDomain>
    fun getDocuments(documentIds: List<String>): Observable<List<DocumentDetailsDomain>>
    /**
     * version comes before documentId here and in revertTo, while most other calls put the id
     * first.
     */
    fun getDocumentBy(version: Int, documentId: String): Single<DocumentDetailsDomain>
    /**
     * Paged overload, which returns lighter DocumentDomain items rather than
     * DocumentDetailsDomain.
     */
    fun getDocuments(offset: Int, limit: Int, sortCriteria: SortCriteria): Observable<List<DocumentDomain>>
    /**
     * Takes no paging arguments, only a sort order.
     */
    fun getOfflineAvailableDocuments(sortCriteria: SortCriteria): Observable<List<DocumentDomain>>
    /**
     * Same paging shape as getDocuments, narrowed to the given userId.
     */
    fun getUserDocuments(userId: String, offset: Int, limit: Int, sortCriteria: SortCriteria): Observable<List<DocumentDomain>>
    /**
     * Search emits one DocumentSearchDomain rather than a plain list.
     */
    fun searchDocuments(request: DocumentRequestDomain): Observable<DocumentSearchDomain>

    fun revertTo(version: Int, documentId: String): Single<String>

    fun renameDocument(documentId: String, name: String): Observable<String>
    /**
     * Takes document and tag lists together and emits a list of strings once;
     * removeTagsFromDocuments below has the same shape.
     */
    fun addTagsToDocuments(documentIds: List<String>, tags: List<String>): Single<List<String>>
    fun removeTagsFromDocuments(documentIds: List<String>, tags: List<String>): Single<List<String>>
}
