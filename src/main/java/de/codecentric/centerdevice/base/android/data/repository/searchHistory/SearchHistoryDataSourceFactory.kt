/*
 * Chooses the search history source when it is created. If ConnectionManager reports a network, it
 * returns a remote source built around a new Retrofit API client; otherwise it returns the offline
 * source. Both sources share the same cache instance, so entries fetched online stay readable
 * offline.
 */
package de.codecentric.centerdevice.base.android.data.repository.searchHistory

import de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache.SearchHistoryCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.SearchHistoryApiService

class SearchHistoryDataSourceFactory(
    private val connectionManager: ConnectionManager,
    private val serviceManager: BaseServiceManager,
    private val responseValidator: SearchHistoryResponseValidator,
    private val searchHistoryCache: SearchHistoryCache
) {

    fun create(): SearchHistoryDataSource {
        // Connectivity is checked once per create call. A source keeps its mode even if the
        // network changes later, so callers must call create again to switch.
        return if (connectionManager.isNetworkAvailable) {
            createRemoteSource()
        } else {
            createLocalSource()
        }
    }

    private fun createRemoteSource(): RemoteSearchHistoryDataSource {
        val api = serviceManager.restClient.create(SearchHistoryApiService::class.java)
        return RemoteSearchHistoryDataSource(api, responseValidator, searchHistoryCache)
    }

    private fun createLocalSource(): LocalSearchHistoryDataSource {
        return LocalSearchHistoryDataSource(searchHistoryCache)
    }

}
