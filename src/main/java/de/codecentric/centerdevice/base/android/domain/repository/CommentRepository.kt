/*
 * Declares the Rx contract for a document's comments. Listing streams through an Observable, add
 * and edit emit the resulting CommentDomain once as a Single, and delete only signals completion.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment
import de.codecentric.centerdevice.base.android.domain.model.CommentDomain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CommentRepository {
    fun getAllComments(documentId: String): Observable<List<CommentDomain>>
    fun addComment(commentDomain: AddComment.Comment): Single<CommentDomain>
    fun editComment(
        documentId: String,
        commentId: String,
        text: String
    ): Single<CommentDomain>

    fun deleteComment(
        documentId: String,
        commentId: String
    ): Completable
}
