/*
 * Passes each comment operation to a data store that is freshly taken from the factory on every
 * call, so no store is held between calls. The results are turned into domain models by the
 * mapper. Adding and editing map the single returned comment, and listing maps each emitted list
 * as a whole. Deleting returns the store's Completable untouched.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.repository.commentdatasource.CommentDataStoreFactory
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.CommentDomainMapper
import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment
import de.codecentric.centerdevice.base.android.domain.model.CommentDomain
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class CommentDataRepository constructor(
  private val factory: CommentDataStoreFactory,
  private val mapper: CommentDomainMapper
) : CommentRepository {

  override fun addComment(comment: AddComment.Comment): Single<CommentDomain> {
    return factory.create().addComment(comment).map { mapper.transform(it) }
  }

  override fun getAllComments(documentId: String): Observable<List<CommentDomain>> {
    // The mapper runs once per emission, so every list the store emits is converted in full.
    return factory.create().getAllComments(documentId).map { list -> mapper.transformList(list) }
  }

  override fun deleteComment(
    documentId: String,
    commentId: String
  ): Completable {
    // No mapping here, since a Completable carries no value, only completion or error.
    return factory.create().deleteComment(documentId, commentId)
  }

  override fun editComment(
    documentId: String,
    commentId: String,
    newCommentText: String
  ): Single<CommentDomain> {
    return factory.create().editComment(documentId, commentId, newCommentText)
      .map { mapper.transform(it) }
  }
}
