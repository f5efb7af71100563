/*
 * Chooses which AuthDataStore serves an auth request on each create call: a REST store when the
 * network is available and both the redirect URL and the auth code are given, otherwise a store
 * over the AuthCache. Both kinds of store share the same cache, and the REST path resets the
 * service manager's clients before it builds an auth client from the code and URL.
 */
package de.codecentric.centerdevice.base.android.data.repository.authdatasource

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.AuthApiService

class AuthDataStoreFactory(private val serviceManager: BaseServiceManager,
                           private val cache: AuthCache,
                           private val connectionManager: ConnectionManager) {

    fun create(redirectUrl: String?, authCode: String?): AuthDataStore {

        val dataStore: AuthDataStore

        // A null redirect URL or auth code selects the cache store even when the network is up.
        if (connectionManager.isNetworkAvailable() && redirectUrl != null && authCode != null) {
            dataStore = createCloudDataStore(redirectUrl, authCode)
        } else {
            dataStore = DbAuthDataStore(cache)
        }


        return dataStore
    }

    private fun createCloudDataStore(redirectUrl: String, authCode: String): AuthDataStore {

        serviceManager.onResetClients()
        val client = serviceManager.getAuthClient(authCode, redirectUrl).create(AuthApiService::class.java)
        return RestAuthDataStore(client, cache, AuthErrorManager())
    }
}
