/*
 * Talks to the search history API and keeps SearchHistoryCache in step with it. Each call sends a
 * request and hands the raw Retrofit response to SearchHistoryResponseValidator. The cache is
 * written only after a valid result, so a failed call leaves it unchanged. Lookups read the cache
 * first and fetch the full history from the server only when nothing matches.
 */
package de.codecentric.centerdevice.base.android.data.repository.searchHistory

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.SearchHistoryDataEntity
import de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache.SearchHistoryCache
import de.codecentric.centerdevice.base.android.data.net.apiservices.SearchHistoryApiService
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchSuggestions.AddSearchSuggestionRequest
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchSuggestions.DeleteSearchSuggestionRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.searchSuggestions.SearchHistoryListResponse

import io.reactivex.Completable
import io.reactivex.Single

class RemoteSearchHistoryDataSource(
    private val apiService: SearchHistoryApiService,
    private val responseValidator: SearchHistoryResponseValidator,
    internal val searchHistoryCache: SearchHistoryCache
) : SearchHistoryDataSource {

    /**
     * Once the server answers 204, the validator passes back the ids it was given. Those ids drive
     * the cache deletion, and the Single is then reduced to a Completable.
     */
    override fun deleteTermFromSearchHistory(searchTermIds: List<String>): Completable {
        val request = DeleteSearchSuggestionRequest.newRequest(searchTermIds)
        return apiService.deleteSearchSuggestion(request)
            .flatMap { responseValidator.validateDeleteFromHistory(searchTermIds, it) }
            .doOnSuccess { searchHistoryCache.deleteAllBy(it) }
            .ignoreElement()
    }

    override fun syncSearchHistory(): Completable {
        return getSearchHistoryFromServer().ignoreElement()
    }

    /**
     * If the queried search term was found before it will be loaded from cache.
     * If nothing was found in cache, history will be loaded once from the server,
     * put into cache and loaded again from cache.
     */
    override fun getSearchHistoryFor(searchTerm: String): Single<List<SearchHistoryDataEntity>> {
        // A non-empty cache result is returned as is. An empty one triggers a single server fetch,
        // after which the same cache query runs again, so a term the server also lacks still
        // yields an empty list.
        return searchHistoryCache.getWhereTermContains(searchTerm).flatMap {
            when {
                it.isEmpty() -> getSearchHistoryFromServer().flatMap {
                    searchHistoryCache.getWhereTermContains(
                        searchTerm
                    )
                }
                else -> Single.just(it)
            }
        }
    }

    override fun addTermToSearchHistory(searchTerm: String): Single<SearchHistoryDataEntity> {

        return apiService.addSearchSuggestion(AddSearchSuggestionRequest.newRequest(searchTerm))
            .flatMap { responseValidator.validateAddToHistory(it) }
            .doOnSuccess { searchHistoryCache.put(it) }
            .flatMapObservable { searchHistoryCache.getBy(it.id!!) }
            .firstOrError()

    }

    /**
     * Used by both syncSearchHistory and getSearchHistoryFor; it stores the validated list in the
     * cache before emitting the response.
     */
    internal fun getSearchHistoryFromServer(): Single<SearchHistoryListResponse> =
        apiService.getSearchHistory()
            .flatMap { responseValidator.validateGetHistory(it) }
            .doOnSuccess { searchHistoryCache.putAll(it.history!!) }

    override fun clearSearchHistory() {
        searchHistoryCache.deleteAll()
    }

}
