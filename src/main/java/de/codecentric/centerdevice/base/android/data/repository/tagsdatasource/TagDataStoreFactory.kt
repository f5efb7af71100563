/*
 * Picks a tag source each time create is called. With a network it builds a REST-backed store;
 * otherwise it builds a store that reads only the cache. Both stores share the same TagCache, so
 * lists written by the REST store are what the offline store later returns.
 */
package de.codecentric.centerdevice.base.android.data.repository.tagsdatasource

import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.TagsApiService

class TagDataStoreFactory(private val serviceManager: BaseServiceManager,
                          private val cache: TagCache,
                          private val connectionManager: ConnectionManager) {

    fun create(): TagDataStore {
        return if (connectionManager.isNetworkAvailable) createCloudDataStore()
        else DbTagDataStore(cache)
    }

    private fun createCloudDataStore(): TagDataStore {
        // Each call builds a fresh Retrofit service proxy and a fresh TagsErrorManager from the
        // shared rest client.
        val service = serviceManager.restClient.create(TagsApiService::class.java)
        return RestTagDataStore(service, cache, TagsErrorManager())

    }

}
