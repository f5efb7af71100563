/*
 * Calls CommentApiService for each operation, passes the response through CommentErrorManager,
 * then updates the shared CommentCache. Reads and edits return entities read back from the cache
 * after writing, not the raw response. A failure in the call or the check stops the chain before
 * the cache is touched.
 */
package de.codecentric.centerdevice.base.android.data.repository.commentdatasource

import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCache
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CommentDataEntity
import de.codecentric.centerdevice.base.android.data.net.apiservices.CommentApiService
import de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse.CommentResponse
import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class RestCommentDataStore(
    private val requestFactory: CommentRequestFactory,
    private val errorManager: CommentErrorManager,
    private val service: CommentApiService,
    private val cache: CommentCache
) :
    CommentDataStore {

    /**
     * The fetched list is written to the cache first, then the cache stream for the document is
     * returned; if the check emits nothing, nothing is cached and no list is emitted.
     */
    override fun getAllComments(documentId: String): Observable<List<CommentDataEntity>> {
        return service.getAllComments(documentId)
            .flatMap { errorManager.checkResponseCodesForErrors(it) }
            .doOnNext { response -> cache.putAll(response.comments!!, documentId) }
            .flatMap { cache.getCommentsFor(documentId) }
    }

    fun getComment(documentId: String, commentId: String): Single<CommentDataEntity> {
        return service.getCommentById(documentId, commentId)
            .flatMap { errorManager.checkSingleResponseCodesForErrors(it) }
            .doOnSuccess { cache.put(it, documentId) }
            .flatMap { cache.getComment(commentId) }
    }

    /**
     * A successful edit only yields the document id, so the comment is fetched again with
     * getComment to cache and return the server's version.
     */
    override fun editComment(documentId: String, commentId: String, newComment: String):
            Single<CommentDataEntity> {
        return service.editCommentById(documentId, commentId, requestFactory.create(newComment))
            .flatMap { errorManager.validateEditCommentResponse(it.code(), documentId) }
            .flatMap { getComment(documentId, commentId) }
    }

    /**
     * The cache entry is removed only after a 204, so a failed delete leaves the local comment in
     * place.
     */
    override fun deleteComment(documentId: String, commentId: String): Completable {
        return service.deleteCommentById(documentId, commentId)
            .flatMapCompletable { errorManager.validateDeleteCommentResponse(it.code()) }
            .doOnComplete { cache.delete(commentId) }
    }

    /**
     * The create response carries only the new id, so the cached entity is built locally from that
     * id and the passed-in comment's dates, author and text.
     */
    override fun addComment(comment: AddComment.Comment): Single<CommentDataEntity> {
        return service.addComment(comment.documentId, requestFactory.create(comment.text))
            .flatMap { errorManager.validateCreateCommentResponse(it) }
            .flatMap { commentId ->
                val response = CommentResponse(commentId, comment.editedDate,
                    comment.createdDate,
                    comment.authorId, comment.text)
                cache.put(response, comment.documentId)
                cache.getComment(commentId)
            }
    }
}
