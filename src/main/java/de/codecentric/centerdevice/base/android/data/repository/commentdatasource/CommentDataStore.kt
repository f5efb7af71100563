/*
 * Defines the comment operations a document's comment source must offer, all as Rx streams, so
 * callers can swap the network-backed and the offline cache-backed store without changing how they
 * subscribe.
 */
package de.codecentric.centerdevice.base.android.data.repository.commentdatasource

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CommentDataEntity
import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CommentDataStore {
    fun deleteComment(documentId: String, commentId: String): Completable

    fun editComment(documentId: String, commentId: String, newComment: String):
            Single<CommentDataEntity>

    fun getAllComments(documentId: String): Observable<List<CommentDataEntity>>

    fun addComment(comment: AddComment.Comment): Single<CommentDataEntity>
}
