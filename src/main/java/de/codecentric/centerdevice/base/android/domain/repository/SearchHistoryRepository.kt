/*
 * Declares storage of search suggestions: adding one, querying with a
 * GetSearchSuggestions.SearchRequest, deleting a list, clearing, and syncing.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.interactor.search.GetSearchSuggestions
import de.codecentric.centerdevice.base.android.domain.model.search.SearchSuggestionListDomain

import io.reactivex.Completable
import io.reactivex.Single

interface SearchHistoryRepository {
    fun addSearchSuggestion(suggestion: String): Completable
    fun getSearchSuggestionsFor(request: GetSearchSuggestions.SearchRequest)
        : Single<SearchSuggestionListDomain>
    fun deleteSearchSuggestions(suggestions: List<String>): Completable
    /**
     * Returns nothing, unlike its neighbours, so callers get no completion or error signal through
     * Rx.
     */
    fun clearSearchHistory()
    fun syncSearchHistory(): Completable
}
