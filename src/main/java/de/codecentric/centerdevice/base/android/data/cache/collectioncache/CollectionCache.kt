/*
 * Declares the reactive cache contract for collections, extending BaseCache with collection
 * entities and collection responses as its type pair. Reads return Observables of stored entities,
 * while writes such as putDocuments, share, delete and the membership changes return nothing.
 * Document listings come in three forms: by document ids, paged across several collection ids, or
 * paged for one collection.
 */
package de.codecentric.centerdevice.base.android.data.cache.collectioncache

import de.codecentric.centerdevice.base.android.data.cache.BaseCache
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.CollectionResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria

import io.reactivex.Observable

interface CollectionCache: BaseCache<CollectionDataEntity, CollectionResponse> {

    fun getCollectionsByIds(collectionIds: List<String>): Observable<List<CollectionDataEntity>>

    fun getAllCollectionsBy(sortCriteria: SortCriteria): Observable<List<CollectionDataEntity>>

    fun searchCollectionsBy(query: String): Observable<List<CollectionDataEntity>>

    /**
     * Takes raw DocumentResponse objects, so turning them into stored entities is left to the
     * implementation.
     */
    fun putDocuments(collectionId: String, documents: List<DocumentResponse>)

    fun renameCollection(collectionId: String, newName: String): Observable<Pair<String, String>>

    /**
     * Takes document ids rather than a collection id and has no offset or limit, unlike the two
     * paged variants below.
     */
    fun getCollectionDocumentsOnline(documentIds: List<String>, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>>

    fun getSmartCollectionDocuments(collectionIds: List<String>,
                                    offset: Int, limit: Int,
                                    sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>>

    fun getCollectionDocumentsOffline(collectionId: String,
                                      offset: Int, limit: Int,
                                      sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>>

    fun share(collectionId: String,
              readUserIds: List<String>,
              writeUserIds: List<String>)

    fun delete(collectionId: String)

    fun addDocumentsToCollection(collectionId: String, documentIds: List<String>)

    fun removeDocumentsFromCollection(collectionId: String, documentIds: List<String>)
}
