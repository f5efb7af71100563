/*
 * Serves search history while the device is offline: lookups and clearing go to the shared
 * SearchHistoryCache, while adding, deleting and syncing fail at once with
 * NetworkConnectionException because they need the server. SearchHistoryDataSourceFactory picks
 * this source when no network is reported.
 */
package de.codecentric.centerdevice.base.android.data.repository.searchHistory

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.SearchHistoryDataEntity
import de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache.SearchHistoryCache
import de.codecentric.centerdevice.base.android.data.exception.NetworkConnectionException

import io.reactivex.Completable
import io.reactivex.Single

class LocalSearchHistoryDataSource(
    private val searchHistoryCache: SearchHistoryCache
) : SearchHistoryDataSource {
    /**
     * Returns an already failed Completable instead of throwing, so the error reaches callers
     * through their Rx error handler when they subscribe.
     */
    override fun deleteTermFromSearchHistory(termIds: List<String>): Completable {
        return Completable.error(
            NetworkConnectionException(
                "Search entry cant' be deleted while app is offline"
            )
        )
    }

    override fun syncSearchHistory(): Completable {
        return Completable.error(
            NetworkConnectionException(
                "Search history cant' be synced while app is offline"
            )
        )
    }

    /**
     * Reads only entries cached earlier, so an empty result stays empty; there is no server to
     * fall back on.
     */
    override fun getSearchHistoryFor(searchTerm: String): Single<List<SearchHistoryDataEntity>> {
        return searchHistoryCache.getWhereTermContains(searchTerm)
    }

    override fun addTermToSearchHistory(searchTerm: String): Single<SearchHistoryDataEntity> {
        return Single.error(NetworkConnectionException("Search entry cant' be added while app is offline"))
    }

    override fun clearSearchHistory() {
        searchHistoryCache.deleteAll()
    }
}
