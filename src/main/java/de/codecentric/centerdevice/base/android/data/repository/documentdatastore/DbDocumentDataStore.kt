/*
 * Provides the offline implementation of DocumentDataStore, which DocumentDataStoreFactory hands
 * out when no network is available. Reads are answered from DocumentCache: ranges, single and
 * multiple documents, a user's documents, offline-available documents and search. Every operation
 * that would change server state returns an error stream at once, with an offline-specific or
 * network exception, and never touches the cache. These include renaming, sharing, unsharing,
 * tagging and reverting a version.
 */
package de.codecentric.centerdevice.base.android.data.repository.documentdatastore

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache
import de.codecentric.centerdevice.base.android.data.exception.AddTagsToDocumentWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.NetworkConnectionException
import de.codecentric.centerdevice.base.android.data.exception.RemoveTagsToDocumentWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.RevertingDocumentVersionWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.ShareDocumentExceptionWhileOffline
import de.codecentric.centerdevice.base.android.data.exception.ShareDocumentListExceptionWhileOffline
import de.codecentric.centerdevice.base.android.data.exception.UnShareDocumentExceptionWhileOffline
import de.codecentric.centerdevice.base.android.data.exception.UnShareDocumentListExceptionWhileOffline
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

import java.net.UnknownServiceException

class DbDocumentDataStore(private val cache: DocumentCache) : DocumentDataStore {

    /**
     * Errors are delivered on subscription, not thrown from the call, so callers must handle them
     * in onError.
     */
    override fun revertDocumentBy(documentId: String, version: Int): Single<String> {
        return Single.error(
                RevertingDocumentVersionWhileOfflineException(
                        "You can't revert document version while you're in offline mode.")
        )
    }

    /**
     * Fetching a specific version is not served from the cache: the Single fails with
     * UnknownServiceException, which carries no message.
     */
    override fun getDocumentBy(documentId: String, version: Int): Single<DocumentDataEntity> {
        return Single.error(UnknownServiceException())
    }

    override fun getDocumentsRange(offset: Int, limit: Int,
                                   sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> {
        return cache.getDocuments(offset, limit, sortCriteria)
    }

    /**
     * The return type is inferred from cache.getBy and must still match the
     * Observable<DocumentDataEntity> the interface declares.
     */
    override fun getDocument(documentId: String) = cache.getBy(documentId)

    override fun getDocuments(documentIds: List<String>): Observable<List<DocumentDataEntity>> {
        return cache.getBy(documentIds)
    }

    /**
     * Unlike the other write operations, renaming fails with the general
     * NetworkConnectionException rather than a dedicated offline type, so handlers must expect
     * that type here.
     */
    override fun renameDocument(documentId: String, documentName: String): Observable<String> {
        return Observable.error( NetworkConnectionException("Cant rename document when offline") )
    }

    override fun getUserDocumentsRange(userId: String, offset: Int, limit: Int,
                                   sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> {
        return cache.getUserDocuments(userId, offset, limit, sortCriteria)
    }

    override fun searchDocumentsByQuery(documentRequestData: DocumentRequestData): Observable<SearchDataModel> {
        // blockingFirst waits on the calling thread for the cache's first emission. The search
        // therefore runs eagerly when the method is called, not on subscription, and cache errors
        // are thrown from here instead of reaching onError.
        val documents = cache.getSearchedOffline(documentRequestData).blockingFirst()
        // The reported total equals the size of the offline result, so 7 matches give 7L. The
        // request identifier is copied from the input.
        return Observable.just(
                SearchDataModel(documentRequestData.requestIdentifier,
                        documents.size.toLong(),
                        documents,
                        null)
        )
    }

    override fun getOfflineAvailableDocuments(sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> {
        return cache.getOfflineAvailableDocuments(sortCriteria)
    }

    /**
     * All four share and unshare variants fail at once, each with its own offline exception type,
     * so callers can tell which action was refused.
     */
    override fun unShareDocument(unShareRequest: UnShareDocumentDomainRequest): Observable<DocumentUnShareStatus> {
        return Observable.error(
                UnShareDocumentExceptionWhileOffline("You can't unshare document while offline.")
        )
    }

    override fun shareDocument(shareDomainRequest: ShareDocumentDomainRequest): Observable<DocumentShareStatus> {
        return Observable.error(
                ShareDocumentExceptionWhileOffline("You can't share document while offline.")
        )
    }

    override fun shareDocuments(shareDomainRequest: ShareDocumentsDomainRequest): Observable<DocumentShareStatus> {
        return Observable.error(
                ShareDocumentListExceptionWhileOffline("You can't share documents while offline.")
        )
    }

    override fun unShareDocumentList(unShareDomainRequest: UnShareDocumentListDomainRequest): Observable<DocumentUnShareStatus> {
        return Observable.error(
                UnShareDocumentListExceptionWhileOffline("You can't unshare documents while offline.")
        )
    }

    /**
     * Tag changes fail through Single.error. The ids and tags are ignored, so an empty list fails
     * just the same.
     */
    override fun addTagsToDocuments(documentIds: List<String>, tags: List<String>): Single<List<String>> {
        return Single.error(
                AddTagsToDocumentWhileOfflineException("You can't add tags to documents while offline.")
        )
    }

    override fun removeTagsFromDocuments(documentIds: List<String>, tags: List<String>): Single<List<String>> {
        return Single.error(
                RemoveTagsToDocumentWhileOfflineException("You can't remove tags to documents while offline.")
        )
    }

}
