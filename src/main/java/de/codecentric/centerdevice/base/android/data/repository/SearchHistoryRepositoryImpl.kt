/*
 * Passes search history work to a data source that SearchHistoryDataSourceFactory creates on each
 * call. Sync, delete and clear return what the source returns. Adding a term is reduced to a
 * Completable, and lookups turn history entities into a suggestion list that carries the caller's
 * request identifier.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.SearchHistoryDataEntity
import de.codecentric.centerdevice.base.android.data.repository.searchHistory.SearchHistoryDataSourceFactory
import de.codecentric.centerdevice.base.android.domain.interactor.search.GetSearchSuggestions
import de.codecentric.centerdevice.base.android.domain.model.search.SearchSuggestionDomain
import de.codecentric.centerdevice.base.android.domain.model.search.SearchSuggestionListDomain
import de.codecentric.centerdevice.base.android.domain.repository.SearchHistoryRepository
import io.reactivex.Completable
import io.reactivex.Single

class SearchHistoryRepositoryImpl(private val factory: SearchHistoryDataSourceFactory) : SearchHistoryRepository {

    override fun syncSearchHistory() = factory.create().syncSearchHistory()

    override fun deleteSearchSuggestions(ids: List<String>) = factory.create().deleteTermFromSearchHistory(ids)

    /**
     * ignoreElement drops the value emitted by the source, so callers see only completion or an
     * error.
     */
    override fun addSearchSuggestion(term: String): Completable =
            factory.create().addTermToSearchHistory(term).ignoreElement()

    /**
     * Only the search term is sent to the source; the request identifier is copied into the result
     * unchanged.
     */
    override fun getSearchSuggestionsFor(searchRequest: GetSearchSuggestions.SearchRequest): Single<SearchSuggestionListDomain> =
            factory.create().getSearchHistoryFor(searchRequest.searchTerm).map { it.toSearchHistorySuggestion(searchRequest.requestIdentifier) }

    private fun List<SearchHistoryDataEntity>.toSearchHistorySuggestion(requestIdentifier: String): SearchSuggestionListDomain {
        // A null count becomes 0, so an entry with count null gives a suggestion with count 0. The
        // string template turns a null term into the text "null" rather than failing.
        val list = map { entry -> SearchSuggestionDomain(id = entry.searchEntryId, term = "${entry.term}", count = entry.count ?: 0) }
        return SearchSuggestionListDomain(requestIdentifier, list)
    }

    override fun clearSearchHistory() = factory.create().clearSearchHistory()

}
