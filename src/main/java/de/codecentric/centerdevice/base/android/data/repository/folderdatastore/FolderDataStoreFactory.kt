/*
 * Chooses between the network-backed and the cache-backed FolderDataStore based on connectivity,
 * giving both the same FolderCache.
 */
package de.codecentric.centerdevice.base.android.data.repository.folderdatastore

import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.FolderApiService

class FolderDataStoreFactory(
        private val serviceManager: BaseServiceManager,
        private val cache: FolderCache,
        private val connectionManager: ConnectionManager) {

    /**
     * Connectivity is checked once per call, so a store keeps its kind even if the network changes
     * later. Callers should call create again to pick up a change.
     */
    fun create(): FolderDataStore =
            if (connectionManager.isNetworkAvailable) createCloudDataStore() else DbFolderDataStore(cache)

    private fun createCloudDataStore(): FolderDataStore =
            RestFolderDataStore(serviceManager.restClient.create(FolderApiService::class.java),
                    cache,
                    FolderRequestFactory(),
                    FolderErrorManager())
}
