/*
 * Defines every document read and write the repository layer can request, so online and offline
 * stores are interchangeable behind the factory. Most calls return Observable streams. Tag changes
 * and version operations use Single, which emits one value or an error.
 */
package de.codecentric.centerdevice.base.android.data.repository.documentdatastore

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest.DocumentRequestData
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.SearchDataModel
import de.codecentric.centerdevice.base.android.domain.model.DocumentShareStatus
import de.codecentric.centerdevice.base.android.domain.model.DocumentUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentsDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentListDomainRequest

import io.reactivex.Observable
import io.reactivex.Single

interface DocumentDataStore {
    /**
     * offset and limit select a window of the result ordered by sortCriteria; the offline store
     * passes them straight to the cache.
     */
    fun getDocumentsRange(offset: Int, limit: Int, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>>
    fun getDocument(identifier: String): Observable<DocumentDataEntity>
    fun getDocuments(documentIds: List<String>): Observable<List<DocumentDataEntity>>
    fun renameDocument(documentId: String, name: String): Observable<String>
    fun getUserDocumentsRange(identifier: String, offset: Int, limit: Int, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>>
    /**
     * The result wraps the matching documents together with the request's identifier; the offline
     * store fills it from a local search.
     */
    fun searchDocumentsByQuery(documentRequestData: DocumentRequestData): Observable<SearchDataModel>
    fun getOfflineAvailableDocuments(sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>>
    fun unShareDocument(unShareRequest: UnShareDocumentDomainRequest): Observable<DocumentUnShareStatus>
    fun shareDocument(shareDomainRequest: ShareDocumentDomainRequest): Observable<DocumentShareStatus>
    fun shareDocuments(shareDomainRequest: ShareDocumentsDomainRequest): Observable<DocumentShareStatus>
    fun unShareDocumentList(unShareDomainRequest: UnShareDocumentListDomainRequest): Observable<DocumentUnShareStatus>
    /**
     * Emits a list of Strings on success; the offline store always fails here.
     */
    fun addTagsToDocuments(ids: List<String>, tags: List<String>): Single<List<String>>
    fun removeTagsFromDocuments(ids: List<String>, tags: List<String>): Single<List<String>>
    /**
     * version selects a specific revision; the offline store cannot supply one and fails.
     */
    fun getDocumentBy(identifier: String, version: Int): Single<DocumentDataEntity>
    fun revertDocumentBy(identifier: String, versionToRevert: Int): Single<String>
}
