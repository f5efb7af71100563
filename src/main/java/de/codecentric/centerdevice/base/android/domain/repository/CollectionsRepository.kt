/*
 * Declares the Rx contract for collections: listing, fetching and searching them, renaming, paging
 * their documents and counting them, adding or removing documents, sharing, unsharing and
 * creating. The two membership changes, addToCollection and removeFromCollection, return Single
 * and emit once. Every other call returns Observable. Paged documents and their total count come
 * from separate calls, so a caller that shows both makes two requests.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.ShareCollectionRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.folder.SearchFolderRequestDomain

import io.reactivex.Observable
import io.reactivex.Single

interface CollectionsRepository {
    fun getCollectionsBy(sortCriteria: SortCriteria): Observable<List<CollectionDomain>>
    /**
     * Batch form of getCollection that returns one list for many ids.
     */
    fun getCollectionsByIds(collectionIds: List<String>): Observable<List<CollectionDetailsDomain>>
    fun getCollection(collectionId: String): Observable<CollectionDetailsDomain>
    /**
     * Unlike the other calls, this one accepts a null request and hands it on as is.
     */
    fun searchCollection(request: SearchFolderRequestDomain?): Observable<List<CollectionDomain>>
    /**
     * Emits a pair of strings instead of the updated collection.
     */
    fun renameCollection(collectionId: String, name: String): Observable<Pair<String, String>>

    /**
     * offset and limit page the result under sortCriteria.
     */
    fun getCollectionDocuments(fromCache: Boolean, collectionId: String, offset: Int, limit: Int, sortCriteria: SortCriteria):
        Observable<List<DocumentDomain>>

    /**
     * Emits the count as a Long and takes no paging arguments.
     */
    fun getCollectionDocumentsCount(collectionId: String): Observable<Long>

    /**
     * Takes the target collection and the document ids to add, and emits a list of strings once.
     */
    fun addToCollection(collectionId: String, documentIds: List<String>): Single<List<String>>

    /**
     * Mirrors addToCollection with the same arguments and result shape.
     */
    fun removeFromCollection(collectionId: String, documentIds: List<String>): Single<List<String>>

    /**
     * Sharing is driven by one request object and reports a CollectionShareStatus.
     */
    fun shareCollection(request: ShareCollectionRequestDomain): Observable<CollectionShareStatus>

    fun unShareCollection(request: UnShareCollectionRequestDomain): Observable<CollectionUnShareStatus>

    /**
     * Takes only a name and emits a single string.
     */
    fun createCollection(name: String): Observable<String>
}
