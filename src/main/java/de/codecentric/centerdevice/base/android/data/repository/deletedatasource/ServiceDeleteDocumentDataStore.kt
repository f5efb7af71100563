/*
 * Deletes documents either on the server through the API service or only on the device, keeping
 * stored files and the document and download caches in step. For server deletions the response
 * passes through the error manager first, and local cleanup runs only for what it emits. Local
 * deletions keep the document cache entry but mark it not downloaded. Server deletions drop the
 * entry entirely.
 */
package de.codecentric.centerdevice.base.android.data.repository.deletedatasource

import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache
import de.codecentric.centerdevice.base.android.data.net.apiservices.DocumentApiService
import de.codecentric.centerdevice.base.android.data.net.restresponses.DeleteResponseData
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DeleteDocResponse
import de.codecentric.centerdevice.base.android.data.repository.documentdatastore.DocumentErrorManager
import de.codecentric.centerdevice.base.android.data.repository.documentdatastore.DocumentRequestFactory
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils

import io.reactivex.Observable

import java.io.FileNotFoundException

/**
 * ServiceDeleteDocumentDataStore takes care of deleting documents from the server or from local storage.
 */
class ServiceDeleteDocumentDataStore(private val downloadCache: DownloadCache,
                                     private val documentCache: DocumentCache,
                                     private val service: DocumentApiService,
                                     private val errorManager: DocumentErrorManager,
                                     private val requestFactory: DocumentRequestFactory,
                                     private val fileDataUtils: FileDataUtils) : DeleteDocumentDataStore {


    /**
     * Delete a file from the server.
     */
    override fun deleteDocument(documentId: String): Observable<String> {
        return service.deleteDocument(documentId)
                .flatMap {
                    // The error manager sees only the HTTP status code and the id. An error from
                    // it ends the stream before the cleanup in doOnNext runs, so nothing local is
                    // removed.
                    errorManager.checkDeleteDocRequest(it.code(), documentId)
                }
                .doOnNext {
                    // The download record goes only when file deletion returns true, but the
                    // document cache entry is removed either way.
                    if (fileDataUtils.deleteDocumentFilesWith(it)) {
                        downloadCache.deleteById(it)
                    }
                    documentCache.deleteBy(it)
                }
    }


    /**
     * Delete a file from the local storage.
     */
    override fun deleteDocumentLocally(documentId: String): Observable<String> {

        // This runs when the method is called, not on subscription. If file deletion returns
        // false, neither cache is touched and the caller receives a FileNotFoundException carrying
        // the id.
        return if (fileDataUtils.deleteDocumentFilesWith(documentId)) {
            documentCache.setDocumentNotDownloaded(documentId)
            downloadCache.deleteById(documentId)
            Observable.just(documentId)

        } else {
            Observable.error(FileNotFoundException(documentId))
        }
    }


    override fun deleteAllLocalDocuments(): Observable<Int> {
        return deleteDocumentListLocally(documentCache.getLocalDocumentsIds()).count().map { it.toInt() }.toObservable()
    }

    /**
     * Delete a list of files from local storage.
     */
    override fun deleteDocumentListLocally(documentIdList: List<String>): Observable<List<String>> {
            // Unlike the single-document case, the file deletion result is ignored, so every id is
            // marked not downloaded even when it had no files.
            documentIdList.forEach {
                fileDataUtils.deleteDocumentFilesWith(it)
                documentCache.setDocumentNotDownloaded(it)
            }
            // Download records are removed in one batch after the loop. The same list is then
            // emitted unchanged as a single item.
            downloadCache.deleteDownloads(documentIdList)
            return Observable.just(documentIdList)
    }


    /**
     * Delete a list of files from the server.
     */
    override fun deleteDocumentList(documentIdList: List<String>): Observable<DeleteResponseData> {
        // One batch request covers all ids. Cleanup below touches only the ids that
        // createDeleteData reports as deleted.
        return service.deleteDocuments(requestFactory.createDocumentDeleteListRequest(documentIdList))
                .flatMap { errorManager.checkDocListDeleteResponse(it) }
                .flatMap { Observable.just(createDeleteData(documentIdList, it)) }
                .doOnNext {
                    it.deleted.forEach {
                        fileDataUtils.deleteDocumentFilesWith(it)
                    }
                    documentCache.deleteDocumentsBy(it.deleted)
                    downloadCache.deleteDownloads(it.deleted)

                }
    }


    /**
     * Splits the requested ids using the server's not-deleted list. For example, ids [a, b, c]
     * with notDeletedDocuments [b] give deleted [a, c] and notDeleted [b]. A null response or null
     * list treats every id as deleted and leaves notDeleted empty.
     */
    private fun createDeleteData(docList: List<String>, response: DeleteDocResponse?): DeleteResponseData {
        val responseData = DeleteResponseData()

        responseData.notDeleted = ArrayList(docList.size)
        responseData.deleted = ArrayList<String>(docList.size).also { it.addAll(docList) }

        response?.notDeletedDocuments?.let { returnedNotDeletedList ->
            responseData.notDeleted = returnedNotDeletedList
            (responseData.deleted as ArrayList).removeAll(returnedNotDeletedList)
        }

        return responseData
    }


}
