/*
 * Picks a group source on each call: the REST store when the caller allows the cloud and the
 * network is up, otherwise the cache store. Both stores share one GroupCache.
 */
package de.codecentric.centerdevice.base.android.data.repository.groupdatasource

import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.GroupApiService

class GroupDataStoreFactory(private val cache: GroupCache,
                            private val serviceManager: BaseServiceManager,
                            private val connectionManager: ConnectionManager) {

    /**
     * The default of true gives callers the REST store unless they opt out. With no network, the
     * cache store is used even when useCloud is true.
     */
    fun create(useCloud: Boolean = true): GroupDataStore = if (useCloud && connectionManager.isNetworkAvailable()) createCloudDataStore() else DbGroupDataStore(cache)

    private fun createCloudDataStore() : GroupDataStore {
        val apiService = serviceManager.restClient.create(GroupApiService::class.java)

        return RestGroupDataStore(apiService, cache, GroupErrorManager())

    }

}
