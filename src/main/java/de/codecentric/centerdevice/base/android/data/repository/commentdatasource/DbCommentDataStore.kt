/*
 * Answers reads from the local CommentCache and refuses every write at once. The refusals arrive
 * as Rx error signals on subscription rather than as thrown exceptions. Each carries its own
 * offline exception type, so callers can tell which operation was refused.
 */
package de.codecentric.centerdevice.base.android.data.repository.commentdatasource

import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCache
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CommentDataEntity
import de.codecentric.centerdevice.base.android.data.exception.CreateCommentWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.DeleteCommentWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.EditCommentWhileOfflineException
import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class DbCommentDataStore(private val cache: CommentCache) : CommentDataStore {

    /**
     * Returns whatever the cache holds for the document, as last written by the REST store; no
     * network call is made.
     */
    override fun getAllComments(documentId: String): Observable<List<CommentDataEntity>> =
        cache.getCommentsFor(documentId)

    override fun editComment(documentId: String, commentId: String, newComment: String):
            Single<CommentDataEntity> {
        // The cache is left unchanged, and nothing is stored for a later retry.
        return Single.error(EditCommentWhileOfflineException(
            "Comment can't be edited while app has no internet connection."))
    }

    override fun deleteComment(documentId: String, commentId: String): Completable {
        return Completable.error(DeleteCommentWhileOfflineException(
            "Comment can't be deleted while app has no internet connection."))
    }

    override fun addComment(comment: AddComment.Comment): Single<CommentDataEntity> {
        return Single.error(CreateCommentWhileOfflineException(
            "Comment can't be added to document while app has no internet connection."))
    }
}
