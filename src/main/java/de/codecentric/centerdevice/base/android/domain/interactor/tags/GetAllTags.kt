/*
 * Loads the list of all tag names as a Single, falling back to an empty list on failure.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.tags

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.repository.TagRepository

import io.reactivex.Single

class GetAllTags( threadExecutor: ThreadExecutor,
                 postExecutionThread: PostExecutionThread,
                 private val tagRepository: TagRepository
) : SingleUseCase<List<String>, Unit>(threadExecutor, postExecutionThread ) {

    /**
     * firstOrError takes only the first emission. If the repository completes without emitting or
     * fails, the error is replaced by an empty list, and params is ignored.
     */
    override fun buildUseCaseSingle(params: Unit?): Single<List<String>> {
        return tagRepository.getTags()
                .firstOrError()
                .onErrorReturn { emptyList<String>() }
    }
}
