/*
 * Picks the source of collection data on each create call: a REST store when the network is
 * available and the caller did not ask for the cache, otherwise a store over CollectionCache. The
 * REST store gets an API service from the shared rest client, fresh error-manager and
 * request-factory instances, and the same cache.
 */
package de.codecentric.centerdevice.base.android.data.repository.collectiondatasource

import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.CollectionApiService

class CollectionDataStoreFactory(private val cache : CollectionCache,
                                 private val serviceManager: BaseServiceManager,
                                 private val connectionManager: ConnectionManager){

    /**
     * isFromCache defaults to false, so create() goes to the network whenever it is available.
     */
    fun create(isFromCache: Boolean = false): CollectionDataStore {

        val collectionDataStore: CollectionDataStore

        if(connectionManager.isNetworkAvailable() && !isFromCache ) {

            collectionDataStore = createCloudDataStore()
        }else {

            collectionDataStore = DbCollectionDataStore(cache)
        }

        return collectionDataStore
    }

    private fun createCloudDataStore(): CollectionDataStore {

        val apiService = serviceManager.restClient.create(CollectionApiService::class.java)
        return RestCollectionDataStore(apiService, cache, CollectionErrorManager(), CollectionRequestFactory())
    }
}
