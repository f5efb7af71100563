/*
 * Adds a comment to a document by reading the current active tenant, building a comment authored
 * by that tenant's user and handing it to the comment repository, whose saved comment becomes the
 * use case's single value. Params can only be built through Params.from, which rejects blank input
 * up front, while a null params is turned into an error Single instead.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.comment

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.CommentDomain
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository
import io.reactivex.Single
import java.util.Date

/**
 * Class that adds new comments to the given document.
 */
class AddComment(threadExecutor: ThreadExecutor,
                 postExecutionThread: PostExecutionThread,
                 private val commentRepository: CommentRepository,
                 private val tenantsRepository: TenantsRepository)
    : SingleUseCase<CommentDomain, AddComment.Params?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<CommentDomain> {
        // Missing params are reported through the returned Single.
        if (params == null) return Single.error(IllegalArgumentException("Params mustn't be null at AddComment class"))
        // firstOrError ends the chain at the first comment returned by the repository and disposes
        // the upstream, or signals NoSuchElementException if the tenant stream completes without
        // emitting; a null userId makes the !! throw inside map, which surfaces as an error of the
        // Single.
        return tenantsRepository.getCurrentActiveTenant()
                // Create the new comment object
                .map { tenant -> comment(documentId = params.documentId, text = params.comment, authorId = tenant.userId!!) }
                .flatMapSingle { comment -> commentRepository.addComment(comment) }
                .firstOrError()
    }

    class Params private constructor(val documentId: String, val comment: String) {
        companion object {
            /**
             * Validation throws synchronously to the caller, and the constructor is private, so
             * every Params has a non-blank documentId and comment; for example from("doc1", "  ")
             * throws.
             */
            fun from(documentId: String, comment: String): Params {
                // Param checking.
                if (documentId.isBlank() || comment.isBlank()) {
                    throw IllegalArgumentException("Invalid parameters for add comment request!!!")
                }
                return Params(documentId, comment)
            }
        }
    }

    /**
     * createdDate defaults to the time of construction, and editedDate defaults to that same Date
     * instance, so both dates are equal for a new comment.
     */
    class Comment(val documentId: String,
                  val text: String,
                  val authorId: String,
                  val createdDate: Date = Date(),
                  val editedDate: Date = createdDate)
}

/**
 * buildUseCaseSingle calls this inside map, so the creation timestamp is taken when the tenant
 * arrives, not when the use case is built.
 */
fun comment(documentId: String, text: String, authorId: String) =
        AddComment.Comment(documentId, text, authorId)
