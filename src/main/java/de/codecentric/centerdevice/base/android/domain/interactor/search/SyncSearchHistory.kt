/*
 * Triggers a synchronisation of the search history by returning the repository's syncSearchHistory
 * Completable unchanged.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.search

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.CompletableUseCase
import de.codecentric.centerdevice.base.android.domain.repository.SearchHistoryRepository
import io.reactivex.Completable

class SyncSearchHistory(
    private val searchHistoryRepository: SearchHistoryRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Nothing?>(threadExecutor, postExecutionThread) {

    /**
     * The parameter type Nothing? admits only null, so callers pass null and the value is ignored.
     */
    override fun buildUseCaseObservable(params: Nothing?): Completable {
        return searchHistoryRepository.syncSearchHistory()
    }
}
