/*
 * Deletes search history entries by id by passing the list straight to the repository's
 * deleteSearchSuggestions and returning its Completable.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.search

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.CompletableUseCase
import de.codecentric.centerdevice.base.android.domain.repository.SearchHistoryRepository
import io.reactivex.Completable

class DeleteSearchEntryFromHistory(
    private val searchHistoryRepository: SearchHistoryRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<DeleteSearchEntryFromHistory.Params>(threadExecutor, postExecutionThread) {

    data class Params(val searchEntryIds: List<String>)

    override fun buildUseCaseObservable(params: Params?): Completable {
        /**
         * searchEntryIds is a non-null list, so this fails only for null params. An empty list is
         * still handed to the repository unchanged. The failure is delivered as an error
         * Completable rather than thrown.
         */
        if (params?.searchEntryIds != null) {
            return searchHistoryRepository.deleteSearchSuggestions(params.searchEntryIds)
        }
        return Completable.error(IllegalArgumentException("Search term ids mustn't be null."))
    }
}
