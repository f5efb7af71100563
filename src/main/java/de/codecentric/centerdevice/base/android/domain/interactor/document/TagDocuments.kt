/*
 * Adds and removes tags on a set of documents as one Single, combining the lists returned by the
 * repository's add and remove calls into a pair. Params, built through from, are checked first,
 * and invalid params give an error Single. An empty tag list on either side skips that repository
 * call and contributes an empty list.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class TagDocuments(
    private val documentRepository: DocumentsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Pair<List<String>, List<String>>, TagDocuments.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<Pair<List<String>, List<String>>> {
        // Example: ids [d1], add [t1], remove [] passes areValid. The remove side becomes an
        // immediate empty list, so the pair is (add result, []). If either side errors, zip fails
        // the whole Single.
        return if (params != null && params.areValid()) {
            Single.zip(
                addTagsToDocuments(params.documentIds, params.tagsToAdd),
                removeTagsFromDocuments(params.documentIds, params.tagsToRemove),
                BiFunction<List<String>, List<String>, Pair<List<String>, List<String>>> { failedForAdding, failedForRemoving ->
                    Pair(failedForAdding, failedForRemoving)
                })
        } else {
            Single.error(IllegalArgumentException("Invalid parameters in TagDocuments use case"))
        }
    }

    private fun addTagsToDocuments(documentIds: List<String>, tagsToAdd: List<String>): Single<List<String>> {
        return if (tagsToAdd.isEmpty()) {
            Single.just(listOf())
        } else {
            documentRepository.addTagsToDocuments(documentIds, tagsToAdd)
        }
    }

    private fun removeTagsFromDocuments(documentIds: List<String>, tagsToRemove: List<String>): Single<List<String>> {
        return if (tagsToRemove.isEmpty()) {
            Single.just(listOf())
        } else {
            documentRepository.removeTagsFromDocuments(documentIds, tagsToRemove)
        }
    }

    class Params private constructor(val documentIds: List<String>, val tagsToAdd: List<String>, val tagsToRemove: List<String>) {
        /**
         * True only with at least one document id and at least one tag across both lists. union
         * counts a tag that appears in both lists once.
         */
        fun areValid() = (tagsToAdd.union(tagsToRemove).isNotEmpty() && documentIds.isNotEmpty())

        companion object {
            fun from(documentIds: List<String>, tagsToAdd: List<String>, tagsToRemove: List<String>) = Params(documentIds, tagsToAdd, tagsToRemove)
        }
    }

}
