/*
 * Replaces the text of an existing comment by forwarding the document id, comment id and new text
 * to the comment repository, which returns the updated comment as a Single. Input is validated in
 * QueryParams.from before the use case runs, and only a null params is reported as an error
 * Single.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.comment

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.CommentDomain
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository
import io.reactivex.Single

/**
 * Class that edits a comment of the given document.
 */
class EditComment(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val commentRepository: CommentRepository
) : SingleUseCase<CommentDomain, EditComment.QueryParams?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: QueryParams?): Single<CommentDomain> {
        // Missing params are reported through the returned Single.
        if (params == null) return Single.error(IllegalArgumentException("Query params mustn't be null."))

        // No current user is looked up here; only the two ids and the new text are passed on.
        return commentRepository.editComment(
            documentId = params.documentId,
            commentId = params.commentId,
            text = params.newComment
        )
    }

    class QueryParams private constructor(
        val documentId: String,
        val commentId: String,
        val newComment: String
    ) {
        companion object {
            /**
             * All three values must be non-blank, so an edit with newComment = " " is rejected
             * with IllegalArgumentException before anything reaches the repository.
             */
            fun from(documentId: String, commentId: String, newComment: String): QueryParams {
                // Param checking.
                if (documentId.isBlank() || commentId.isBlank() || newComment.isBlank()) {
                    throw IllegalArgumentException("Invalid parameters for edit comment request!!!")
                }
                return QueryParams(documentId, commentId, newComment)
            }
        }
    }
}
