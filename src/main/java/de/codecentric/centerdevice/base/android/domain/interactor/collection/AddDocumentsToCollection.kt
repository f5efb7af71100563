/*
 * Adds a list of documents to one collection as a Single that emits the list of strings returned
 * by the repository. Params can only be built through Params.from, and a null params yields a
 * failing Single instead of a repository call.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository

import io.reactivex.Single

class AddDocumentsToCollection (
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val collectionsRepository: CollectionsRepository
) : SingleUseCase<List<String>, AddDocumentsToCollection.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<List<String>> =
            params?.let {
                // An empty documentIds list is passed through unchecked, and the result list is
                // whatever the repository returns.
                collectionsRepository.addToCollection(params.collectionId, params.documentIds)
            } ?: Single.error(Exception("document ids cannot be null"))

    class Params private constructor(val collectionId: String, val documentIds: List<String>) {

        companion object {
            fun from(collectionId: String, documentIds: List<String>): Params {
                return Params(collectionId, documentIds)
            }
        }

    }
}
