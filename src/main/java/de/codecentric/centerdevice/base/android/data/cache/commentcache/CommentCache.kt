/*
 * Declares the comment cache: reads by document or comment id return an Observable or a Single,
 * while delete and the put methods write responses tied to a document id.
 */
package de.codecentric.centerdevice.base.android.data.cache.commentcache

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CommentDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse.CommentResponse

import io.reactivex.Observable
import io.reactivex.Single

interface CommentCache {

    fun getCommentsFor(documentId: String): Observable<List<CommentDataEntity>>

    fun getComment(commentId: String): Single<CommentDataEntity>

    fun delete(commentId: String)

    fun putAll(responses: List<CommentResponse>, documentId: String)

    fun put(response: CommentResponse, documentId: String)
}
