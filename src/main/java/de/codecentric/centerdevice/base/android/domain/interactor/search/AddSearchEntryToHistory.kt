/*
 * Stores a search term in the search history as a Completable use case, and reacts when the
 * repository rejects it with SearchHistoryDisabledException by saving a disabled
 * SearchHistorySetting for the current tenant's user. Subscribers see the outcome of the
 * repository call. The setting write is a side effect started from the error handler, so it
 * neither delays nor replaces the original error.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.search

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.exception.SearchHistoryDisabledException
import de.codecentric.centerdevice.base.android.domain.interactor.CompletableUseCase
import de.codecentric.centerdevice.base.android.domain.model.settings.SearchHistorySetting
import de.codecentric.centerdevice.base.android.domain.repository.SearchHistoryRepository
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository
import io.reactivex.Completable

class AddSearchEntryToHistory(
    private val tenantsRepository: TenantsRepository,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val settingsRepository: SettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddSearchEntryToHistory.Params>(threadExecutor, postExecutionThread) {

    data class Params(val searchTerm: String)

    override fun buildUseCaseObservable(params: Params?): Completable {
        /**
         * searchTerm is a non-null String, so this check fails only when params itself is null,
         * which falls through to the IllegalArgumentException returned below.
         */
        if (params?.searchTerm != null) {
            return searchHistoryRepository.addSearchSuggestion(params.searchTerm)
                .doOnError { throwable: Throwable ->
                    // Search history is disabled for this user, so store the setting as disabled
                    if (throwable is SearchHistoryDisabledException) {
                        // This chain is subscribed on its own and is not tied to the returned
                        // Completable. onErrorComplete drops any failure of the tenant lookup or
                        // the setting write, so only the original exception reaches the caller.
                        tenantsRepository.getCurrentActiveTenant().flatMapCompletable { tenant ->
                            settingsRepository.applySearchHistorySetting(
                                tenant.userId.toString(),
                                SearchHistorySetting(false)
                            )
                        }.onErrorComplete().subscribe()
                    }
                }
        }
        return Completable.error(IllegalArgumentException("Search term mustn't be null."))
    }
}
