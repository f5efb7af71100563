/*
 * Lists every known tag together with a flag telling whether all of the given documents carry it.
 * The full tag list and the tags shared by the documents are fetched as two Singles and zipped.
 * Each tag is then paired with its membership in the shared set. Params is created only through
 * from, which maps null ids to an empty list.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.tags

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository
import de.codecentric.centerdevice.base.android.domain.repository.TagRepository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetAllTagsForDocuments( private val documentRepository: DocumentsRepository,
                              private val tagRepository: TagRepository,
                              threadExecutor: ThreadExecutor,
                              postExecutionThread: PostExecutionThread) : SingleUseCase<List<Pair<String, Boolean>>, GetAllTagsForDocuments.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<List<Pair<String, Boolean>>> {

        // Thrown synchronously during build, not emitted as onError.
        if (params == null) {
            throw IllegalArgumentException("Params mustn't be null")
        }

        // singleOrError needs exactly one emission, so none, several or an error all become an
        // empty list.
        val allTags = tagRepository.getTags()
                .singleOrError()
                .onErrorReturn { emptyList<String>() }

        // The output follows the order of all tags. For all tags [a, b, c] and shared tags [b], it
        // gives [(a,false), (b,true), (c,false)].
        return Single.zip(allTags,
                getDocumentTags(params!!),
                BiFunction<List<String>, List<String>, List<Pair<String, Boolean>>> { allTags, documentTags -> allTags.map { it to containedIn(it, documentTags) } }
        )
    }

    private fun containedIn(s: String, list: List<String>): Boolean {
        return list.contains(s)
    }

    /**
     * Finds the tags common to every document. The tag lists of all returned documents are
     * concatenated, grouped by value, and only groups whose size equals the number of requested
     * ids are kept. For ids [d1, d2] with tags [x, y] and [y, z], the merged list [x, y, y, z]
     * keeps only y. When no documents are emitted, reduce yields nothing and the list is empty.
     */
    private fun getDocumentTags(params: Params): Single<List<String>> {

        return if (params.documentIds.isNotEmpty()) {
            documentRepository
                    .getDocuments(params.documentIds)
                    .flatMap { Observable.fromIterable(it) }
                    .map { it.tags }
                    .reduce { t1, t2 -> t1 + t2 }
                    .map {  it.groupBy { it } }
                    .flatMapObservable { Observable.fromIterable(it.values) }
                    .filter { it.size == params.documentIds.size }
                    .map { it.first() }
                    .toList()
        } else {
            // No ids means no shared tags, so every tag is flagged false.
            Single.just(mutableListOf())
        }
    }

    /**
     * The private constructor forces use of from, so documentIds is never null.
     */
    class Params private constructor(val documentIds: List<String>) {
        companion object {
            fun from(documentIds: List<String>?): Params {
                return Params(documentIds ?: emptyList())
            }
        }
    }
}
