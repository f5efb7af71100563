package de.codecentric.centerdevice.base.android.data.repository.publiclinkdatastore

import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.PublicLinkApiService

/**
 * Factory class as Factory Pattern implementation for public links to de-couple the data layer implementations with upper layers.
 * Provides the DataStore implementations based on whether or not there is a Network available or not.
 * @param cache Cache for link related methods
 * @param serviceManager BaseServiceManager class to obtain RestClient
 * @param connectionManager ConnectionManager class to check network connectivity
 */
class PublicLinkDataStoreFactory constructor(
        private val cache: PublicLinkCache,
        private val serviceManager: BaseServiceManager,
        private val connectionManager: ConnectionManager
) {

    /**
     * Connectivity is checked once, here; the returned store keeps its source even if the network
     * changes later, so create a new one per operation.
     */
    fun create(): PublicLinkDataStore {
        val dataStore: PublicLinkDataStore

        if (connectionManager.isNetworkAvailable()) {
            dataStore = createCloudDataStore()
        } else {
            dataStore = DbPublicLinkDataStore(cache)
        }

        return dataStore
    }

    private fun createCloudDataStore(): PublicLinkDataStore {
        // Both stores share the same cache, so links fetched or created online are what the
        // offline store later returns.
        val linkService = serviceManager.restClient.create(PublicLinkApiService::class.java)

        return RestPublicLinkDataStore(linkService, cache, PublicLinkErrorManager())
    }
}
