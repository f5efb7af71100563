/*
 * Produces search suggestions for a request as a Single, and consults the search history only when
 * the stored SearchHistorySetting is enabled. The setting is read first, and flatMap then picks
 * the source. That is either the repository's suggestions for the request, or an empty suggestion
 * list built from the same request when history is off.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.search

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.search.SearchSuggestionListDomain
import de.codecentric.centerdevice.base.android.domain.model.search.emptySearchSuggestionListDomain
import de.codecentric.centerdevice.base.android.domain.model.settings.SearchHistorySetting
import de.codecentric.centerdevice.base.android.domain.repository.SearchHistoryRepository
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository
import io.reactivex.Single

class GetSearchSuggestions(
    private val searchHistoryRepository: SearchHistoryRepository,
    private val settingsRepository: SettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<SearchSuggestionListDomain, GetSearchSuggestions.SearchRequest?>(threadExecutor, postExecutionThread) {

    data class SearchRequest(val searchTerm: String, val requestIdentifier: String)

    override fun buildUseCaseSingle(searchRequest: SearchRequest?): Single<SearchSuggestionListDomain> {
        /**
         * A null request fails the Single at once, before any setting is read. The error reaches
         * the subscriber instead of being thrown to the caller of this method.
         */
        if (searchRequest == null) {
            return Single.error(IllegalArgumentException("Search request mustn't be null"))
        }

        /**
         * Both branches receive the whole request, including its requestIdentifier. When the
         * setting is disabled, the search history repository is not called at all.
         */
        return settingsRepository.getSearchHistorySetting().flatMap { setting: SearchHistorySetting ->
            if (setting.isEnabled) searchHistoryRepository.getSearchSuggestionsFor(
                searchRequest
            ) else Single.just(emptySearchSuggestionListDomain(searchRequest))
        }
    }
}
