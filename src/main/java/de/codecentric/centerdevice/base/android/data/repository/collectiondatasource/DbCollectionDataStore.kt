/*
 * Serves collection reads from the local CollectionCache and fails every write-style operation, as
 * the store used while the device is offline. Reads delegate straight to the cache with no network
 * access. Adding, removing, renaming, creating, sharing and unsharing each return an error stream
 * without touching the cache. The document count emits nothing and completes, and no state is held
 * beyond the cache reference.
 */
package de.codecentric.centerdevice.base.android.data.repository.collectiondatasource

import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCache
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.exception.CreateCollectionException
import de.codecentric.centerdevice.base.android.data.exception.DeviceOfflineRenameAttemptException
import de.codecentric.centerdevice.base.android.data.exception.ShareCollectionWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.UnShareCollectionWhileOfflineException
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.ShareCollectionRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionRequestDomain

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Implements the same CollectionDataStore interface as RestCollectionDataStore, so each method
 * here has an online counterpart with the same signature.
 */
class DbCollectionDataStore(private val cache: CollectionCache) : CollectionDataStore {

    /**
     * Search behaves the same as in the online store, since both query only the cache.
     */
    override fun searchCollection(text: String): Observable<List<CollectionDataEntity>> {
        return cache.searchCollectionsBy(text)
    }

    override fun addDocumentsToCollection(
        collectionId: String,
        documentIds: List<String>) : Single<List<String>> {

        // The failure arrives through onError of the returned Single; the ids are ignored and the
        // cache is left unchanged. Add and remove use a plain Exception, while rename, create,
        // share and unshare each use their own exception type.
        return Single.error(Exception("Can't add to collection while offline."))
    }

    override fun removeDocumentsFromCollection(
        collectionId: String,
        documentIds: List<String>
    ): Single<List<String>> {

        return Single.error(Exception("Can't remove from collection while offline."))
    }

    override fun getAllCollectionsBy(sortCriteria: SortCriteria)
            : Observable<List<CollectionDataEntity>> {

        return cache.getAllCollectionsBy(sortCriteria)
    }

    override fun getCollectionsById(collectionIds: List<String>): Observable<List<CollectionDataEntity>> {
        return cache.getCollectionsByIds(collectionIds)
    }

    override fun getCollection(collectionId: String): Observable<CollectionDataEntity> {
        return cache.getBy(collectionId)
    }

    /**
     * The Boolean parameter is named cache and shadows the field, so this.cache is needed to reach
     * the CollectionCache. Offset, rows and sort are passed on to the cache's offline query.
     */
    override fun getCollectionDocumentsRange(cache: Boolean,
                                             collectionId: String,
                                             offset: Int,
                                             rows: Int,
                                             sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> {
        return this.cache.getCollectionDocumentsOffline(collectionId, offset, rows, sortCriteria)
    }

    override fun getCollectionDocumentsCount(collectionId: String): Observable<Long> {
       // Observable.empty completes without calling onNext, so subscribers receive no count at all
       // rather than zero.
       return Observable.empty()
    }

    override fun renameCollection(collectionId: String, newCollectionName: String): Observable<Pair<String,String>> {
        return Observable.error(DeviceOfflineRenameAttemptException("Can't rename collection while offline."))
    }

    override fun createCollection(collectionName: String, shared: Boolean): Observable<String> {
        return Observable.error(CreateCollectionException("Can't createLink collection while offline."))
    }

    override fun shareCollection(request: ShareCollectionRequestDomain): Observable<CollectionShareStatus> {
        return Observable.error(ShareCollectionWhileOfflineException("Can't share collection while offline"))
    }

    override fun unShareCollection(request: UnShareCollectionRequestDomain): Observable<CollectionUnShareStatus> {
        return Observable.error(UnShareCollectionWhileOfflineException("Can't unshare collection while offline"))
    }
}
