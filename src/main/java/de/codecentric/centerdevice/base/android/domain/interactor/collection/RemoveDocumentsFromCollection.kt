/*
 * Removes a list of documents from one collection through CollectionsRepository and yields a
 * Single of the string list the repository returns. The arguments come with each call as Params,
 * which can be built only through Params.from.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository

import io.reactivex.Single

class RemoveDocumentsFromCollection constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val collectionsRepository: CollectionsRepository
) : SingleUseCase<List<String>, RemoveDocumentsFromCollection.Params>(threadExecutor, postExecutionThread) {

    /**
     * Null params produce a Single that fails with an error instead of a thrown exception, so the
     * failure reaches subscribers through the stream.
     */
    public override fun buildUseCaseSingle(params: Params?): Single<List<String>> =
            params?.let { collectionsRepository.removeFromCollection(it.collectionId, it.documentIds) } ?: Single.error(Exception("Query params mustn't be null"))

    /**
     * The private constructor leaves the companion factory as the only way to create Params.
     */
    class Params private constructor (val collectionId: String, val documentIds: List<String>) {
        companion object {
            fun from(collectionId: String, documentIds: List<String>): Params = Params(collectionId, documentIds)
        }
    }

}
