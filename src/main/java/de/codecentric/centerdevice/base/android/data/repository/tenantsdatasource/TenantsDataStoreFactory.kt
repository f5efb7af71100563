package de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource

import de.codecentric.centerdevice.base.android.data.cache.tenantcache.TenantsCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.TenantsApiService

/**
 * Factory class that creates different implementations of
 * [TenantsDataStore] based on network availability.
 */
class TenantsDataStoreFactory(private val serviceManager: BaseServiceManager,
                              private val cache: TenantsCache,
                              private val connectionManager: ConnectionManager) {
    /**
     * Create a [TenantsDataStore] backed by the `restClient` when the network is available,
     * otherwise by the local cache.
     */
    fun create(): TenantsDataStore {
        // Connectivity is checked once per call. The returned store keeps its source even if the
        // network state changes later.
        return if (connectionManager.isNetworkAvailable) createCloudDataStore() else DbTenantDataStore(cache)
    }

    private fun createCloudDataStore(): TenantsDataStore {
        // A new API service and error manager are built each time a cloud store is created.
        val apiService = serviceManager.restClient.create(TenantsApiService::class.java)
        val tenantErrorManager = TenantErrorManager()

        return RestTenantsDataStore(apiService, cache, tenantErrorManager)
    }
}
