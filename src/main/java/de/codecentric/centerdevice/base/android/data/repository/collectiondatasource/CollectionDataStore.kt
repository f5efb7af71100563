/*
 * Defines the collection operations that the factory's cache-backed and REST-backed stores both
 * provide. These cover lookups and sorted listings of collection entities, paged document listings
 * with a separate count, search, sharing and unsharing, creation, renaming, and adding or removing
 * documents. Most operations return an Observable, while the two document-membership changes
 * return a Single that emits one list of strings.
 */
package de.codecentric.centerdevice.base.android.data.repository.collectiondatasource

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.ShareCollectionRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionRequestDomain
import io.reactivex.Observable
import io.reactivex.Single

interface CollectionDataStore {

    fun getCollection(collectionId: String): Observable<CollectionDataEntity>

    fun getAllCollectionsBy(sortCriteria: SortCriteria): Observable<List<CollectionDataEntity>>

    /**
     * Takes a list of ids and emits them as one list of entities, whereas getCollection emits a
     * single entity per call.
     */
    fun getCollectionsById(id: List<String>): Observable<List<CollectionDataEntity>>

    /**
     * offset and pageSize are plain Ints with no range checked here, so each implementation
     * decides how they map to a query or request.
     */
    fun getCollectionDocumentsRange(isArchived: Boolean,
                                    collectionId: String,
                                    offset: Int,
                                    pageSize: Int,
                                    sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>>

    fun getCollectionDocumentsCount(collectionId: String): Observable<Long>

    fun searchCollection(query: String): Observable<List<CollectionDataEntity>>

    fun shareCollection(shareCollection: ShareCollectionRequestDomain): Observable<CollectionShareStatus>

    fun unShareCollection(unShareCollection: UnShareCollectionRequestDomain): Observable<CollectionUnShareStatus>

    fun createCollection(collectionName: String, disableReShare : Boolean) : Observable<String>

    fun renameCollection(collectionId: String, name: String) : Observable<Pair<String,String>>

    fun addDocumentsToCollection(collectionId: String,  list: List<String>) : Single<List<String>>

    fun removeDocumentsFromCollection(collectionId: String,  list: List<String>): Single<List<String>>
}
