/*
 * Declares the local document cache. Writes take DocumentResponse objects from the network layer,
 * and reads hand back DocumentDataEntity rows as RxJava streams. Beyond single and bulk lookups it
 * covers deletion, paging with a SortCriteria, search against cached data, and per-version flags
 * that record which downloaded file forms exist. Among the reads, only getLocalDocumentsIds
 * returns a plain list rather than an Observable or a Single.
 */
package de.codecentric.centerdevice.base.android.data.cache.documentcache

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest.DocumentRequestData
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria

import io.reactivex.Observable
import io.reactivex.Single

interface DocumentCache {

    fun put(response: DocumentResponse)

    fun putDocumentVersion(response: DocumentResponse, version: Int)

    fun getBy(documentId: String): Observable<DocumentDataEntity>

    /**
     * Returns a Single for one specific version, unlike the other lookups, which return
     * Observables.
     */
    fun getBy(documentId: String, version: Int): Single<DocumentDataEntity>

    fun getBy(documentIds: List<String>): Observable<List<DocumentDataEntity>>

    fun deleteBy(documentId: String)

    fun deleteDocumentsBy(documentIds: List<String>)

    fun getUserDocuments(userId: String, page: Int, pageSize: Int, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>>

    fun getDocumentsFromCollection(collectionId: String): Observable<List<DocumentDataEntity>>

    fun getOfflineAvailableDocuments(sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>>

    fun getSearched(request: DocumentRequestData, startIndexToSaveRequest: List<String>): Observable<List<DocumentDataEntity>>

    fun getSearchedOffline(request: DocumentRequestData): Observable<List<DocumentDataEntity>>

    fun update(document: DocumentDataEntity?)

    fun putAll(documents: List<DocumentResponse>)

    /**
     * Takes no version, unlike the three download setters below.
     */
    fun setDocumentNotDownloaded(documentId: String)

    /**
     * This setter and the next two are keyed by both document id and version, so each flag applies
     * to one version only.
     */
    fun setOriginalDownloaded(documentId: String, version: Int)

    fun setPdfDownloaded(documentId: String, version: Int)

    fun setOriginalIsPdf(documentId: String, version: Int)

    fun getDocuments(page: Int, pageSize: Int, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>>

    fun getLocalDocumentsIds(): List<String>
}
