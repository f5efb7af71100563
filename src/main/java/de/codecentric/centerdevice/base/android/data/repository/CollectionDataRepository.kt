/*
 * Implements the collections repository by handing each call to a data store that the factory
 * builds anew per call. Reads pass the store's raw results through CollectionDomainMapper to get
 * domain models. Add, remove, count, create, rename, share and unshare return the store's stream
 * unchanged. Input that is rejected becomes an error Observable rather than a thrown exception, so
 * callers see it through the same stream as any other failure.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.repository.collectiondatasource.CollectionDataStoreFactory
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.CollectionDomainMapper
import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.ShareCollectionRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.folder.SearchFolderRequestDomain
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository

import io.reactivex.Observable
import io.reactivex.Single

class CollectionDataRepository(
        private val factory: CollectionDataStoreFactory,
        private val mapper: CollectionDomainMapper
) : CollectionsRepository {

    /**
     * Adds documents in a single store call, as removeFromCollection below removes them. The
     * Single's list comes straight from the store without mapping.
     */
    override fun addToCollection(collectionId: String, documentIds: List<String>)
            : Single<List<String>> {
        return factory.create().addDocumentsToCollection(collectionId, documentIds)
    }

    override fun removeFromCollection(collectionId: String, documentIds: List<String>)
            : Single<List<String>> {
        return factory.create().removeDocumentsFromCollection(collectionId, documentIds)
    }

    /**
     * Maps the raw collections to domain summaries; the ordering is left to the store through
     * sortCriteria.
     */
    override fun getCollectionsBy(sortCriteria: SortCriteria): Observable<List<CollectionDomain>> {
        return factory.create().getAllCollectionsBy(sortCriteria).map { mapper.collectionsToDomain(it) }
    }

    /**
     * Maps one collection to details; getCollectionsByIds does the same for several ids in one
     * store call.
     */
    override fun getCollection(collectionId: String): Observable<CollectionDetailsDomain> {
        return factory.create().getCollection(collectionId).map { mapper.transformCollectionToDetails(it) }
    }

    override fun getCollectionsByIds(collectionIds:List<String>): Observable<List<CollectionDetailsDomain>> {
        return factory.create().getCollectionsById(collectionIds).map { mapper.transformCollectionsToDetails(it) }
    }

    override fun getCollectionDocuments(forceNetwork: Boolean, collectionId: String,
                                        offset: Int, rows: Int, sortCriteria: SortCriteria)
            : Observable<List<DocumentDomain>> {
        // Rejects only the value -1 for either argument. For example, offset 0 with rows -1 yields
        // an error, while offset -5 is passed on to the store.
        if (rows == -1 || offset == -1) {
            return Observable.error(IllegalArgumentException("offset or rows are inadequate"))
        }
        // forceNetwork and the range are passed to the store as given, and the resulting raw
        // documents become a simple domain list.
        return factory.create().getCollectionDocumentsRange(forceNetwork, collectionId, offset, rows, sortCriteria)
                .map { mapper.transformSimpleList(it) }
    }

    override fun getCollectionDocumentsCount(collectionId: String): Observable<Long> {
        // Returns the count straight from the store without mapping.
        return factory.create().getCollectionDocumentsCount(collectionId)
    }

    override fun searchCollection(domain: SearchFolderRequestDomain?): Observable<List<CollectionDomain>> {
        // A null request yields an error at subscription instead of a NullPointerException.
        if (domain == null) {
            return Observable.error(IllegalArgumentException("Request param mustn't be null"))
        }

        // Only the request's text reaches the store, converted with toString().
        return factory.create().searchCollection(domain.text.toString()).map { mapper.collectionsToDomain(it) }
    }

    override fun createCollection(collectionName: String): Observable<String> {
        // Passes false as the second argument on every create and emits whatever string the store
        // returns.
        return factory.create().createCollection(collectionName, false)
    }

    override fun renameCollection(collectionId: String, newCollectionName: String)
            : Observable<Pair<String, String>> {
        // Emits the pair the store returns, unmapped.
        return factory.create().renameCollection(collectionId, newCollectionName)
    }

    override fun shareCollection(shareRequestDomain: ShareCollectionRequestDomain): Observable<CollectionShareStatus> {
        // Both share and unshare forward the request domain object whole and return the store's
        // status stream.
        return factory.create().shareCollection(shareRequestDomain)
    }

    override fun unShareCollection(unShareRequestDomain: UnShareCollectionRequestDomain): Observable<CollectionUnShareStatus> {
        return factory.create().unShareCollection(unShareRequestDomain)
    }
}
