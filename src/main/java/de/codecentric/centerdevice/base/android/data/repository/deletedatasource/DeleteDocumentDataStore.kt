package de.codecentric.centerdevice.base.android.data.repository.deletedatasource

import de.codecentric.centerdevice.base.android.data.net.restresponses.DeleteResponseData

import io.reactivex.Observable

/**
 * Removes documents from the server, from local storage, or both; each result is delivered as an
 * Observable.
 */
interface DeleteDocumentDataStore {


    /**
     * Delete a file from the server.
     */
    fun deleteDocument(documentId: String): Observable<String>



    /**
     * Delete a list of files from the server.
     */
    fun deleteDocumentList(documentIdList: List<String>): Observable<DeleteResponseData>



    /**
     * Delete a list of files from local storage.
     */
    fun deleteDocumentListLocally(documentIdList: List<String>): Observable<List<String>>


    /**
     * Delete a file from the local storage.
     */
    fun deleteDocumentLocally(documentId: String): Observable<String>



    /**
     * Delete every document kept in local storage.
     */
    fun deleteAllLocalDocuments(): Observable<Int>

}
