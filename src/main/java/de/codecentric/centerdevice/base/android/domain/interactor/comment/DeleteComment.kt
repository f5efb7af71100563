/*
 * Deletes one comment of a document by passing the document id and comment id straight to the
 * comment repository and returning its Completable as the use case result. The ids are checked for
 * blankness when Params is built, while a null params becomes an error Completable rather than a
 * thrown exception.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.comment

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.CompletableUseCase
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository
import io.reactivex.Completable

/**
 * Class that deletes a comment from the given document.
 */
class DeleteComment(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val commentRepository: CommentRepository
) : CompletableUseCase<DeleteComment.Params?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Completable {
        // Missing params are reported through the returned Completable.
        if (params == null) return Completable.error(IllegalArgumentException("Params mustn't be null at DeleteComment use case"))

        return commentRepository.deleteComment(documentId = params.documentId, commentId = params.commentId)
    }

    class Params private constructor(val documentId: String, val commentId: String) {
        companion object {
            /**
             * Because the constructor is private, this is the only way to get Params, so both ids
             * that reach the repository are non-blank; for example from("doc1", "") throws
             * IllegalArgumentException right away.
             */
            fun from(documentId: String, commentId: String): Params {
                // Param checking.
                if (documentId.isBlank() || commentId.isBlank()) {
                    throw IllegalArgumentException("Invalid parameters for delete comment request!!!")
                }
                return Params(documentId, commentId)
            }
        }
    }
}
