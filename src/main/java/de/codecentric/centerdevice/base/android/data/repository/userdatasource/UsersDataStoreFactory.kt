package de.codecentric.centerdevice.base.android.data.repository.userdatasource

import de.codecentric.centerdevice.base.android.data.cache.userscache.UsersCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.UsersApiService

/**
 * Factory that creates different implementations of a [UsersDataStore]
 */
class UsersDataStoreFactory


/**
 * Construction of the factory takes a service manager, a cache for the user data
 * and a connectionManager for obtaining information about the current network availability.
 *
 * @param serviceManager Service manager that constructs the retrofit network interface
 * @param cache User cache subsystem that holds the data offline
 * @param connectionManager Connection manager which hold information about the network connectivity
 */
(private val serviceManager: BaseServiceManager, private val cache: UsersCache,
 private val connectionManager: ConnectionManager) {

    /**
     * Creates a [UsersDataStore] based on whether or not there is Network Connection
     *
     * @param useCloud: whether a network based store may be used at all
     */
    fun create(useCloud: Boolean): UsersDataStore {
        var usersDataStore: UsersDataStore

        // The network store is used only when the caller allows it and a network is reported.
        // Otherwise the cache store is returned, and getAllUsers then emits cached users without
        // refreshing them.
        if (useCloud && connectionManager.isNetworkAvailable) {
            usersDataStore = this.createCloudDataStore()
        } else {
            usersDataStore = DbUsersDataStore(cache)
        }

        return usersDataStore
    }

    /**
     * Creates a cloud based implementation of [UsersDataStore]

     * @return cloud based implementation
     */
    private fun createCloudDataStore(): UsersDataStore {
        // A new API service and error manager are built on every call. The cache is shared by both
        // store kinds, which is how network results reach the offline store.
        val usersApiService = this.serviceManager.restClient.create(UsersApiService::class.java)
        val usersErrorManager = UserErrorManager()
        return RestUsersDataStore(usersApiService, this.cache, usersErrorManager)
    }


}
