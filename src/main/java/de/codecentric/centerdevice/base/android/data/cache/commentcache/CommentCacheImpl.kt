/*
 * Implements CommentCache over the tenant store, using the helpers for lookups and creation and
 * CommentDataMapper for copying fields. Reads query the database at the moment they are called and
 * wrap the outcome in a Single or an Observable. putAll replaces a document's cached comments by
 * deleting them all and then writing each response through put, inside one blocking transaction.
 */
package de.codecentric.centerdevice.base.android.data.cache.commentcache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.CommentDataMapper
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CommentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper
import de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse.CommentResponse

import io.reactivex.Observable
import io.reactivex.Single

class CommentCacheImpl(private val tenantStore: TenantStore,
                       private val commentCacheHelper: CommentCacheHelper,
                       private val userCacheHelper: UserCacheHelper,
                       private val documentCacheHelper: DocumentCacheHelper, private val mapper: CommentDataMapper) : CommentCache {


    /**
     * A blank id gives IllegalArgumentException and an id with no row gives IllegalStateException;
     * both arrive as Single errors rather than being thrown.
     */
    override fun getComment(commentId: String): Single<CommentDataEntity> {
        return if (!commentId.isBlank()) {
            val entity = commentCacheHelper.get(commentId)
            if (entity == null) {
                Single.error(IllegalStateException("Comment unknown in database"))
            } else {
                Single.just(entity)
            }
        } else {
            Single.error(IllegalArgumentException("Comment id cannot be null or empty!"))
        }
    }

    override fun getCommentsFor(documentId: String): Observable<List<CommentDataEntity>> {
        // Only an empty id is rejected; an id made of whitespace passes and is queried.
        if (documentId.length <= 0) {
            return Observable.error(IllegalArgumentException("Document id cannot be null!"))
        }
        val comments = commentCacheHelper.getComments(documentId, documentCacheHelper)
        if (comments.isEmpty()) {
            return Observable.just(emptyList())
        }
        return Observable.just(comments)
    }

    /**
     * Calling value() makes the delete run at once; an unknown id deletes nothing.
     */
    override fun delete(commentId: String) {
        tenantStore.store.delete(CommentDataEntity::class)
                .where(CommentDataEntity.COMMENT_ID.eq(commentId)).get().value()
    }

    override fun put(response: CommentResponse, documentId: String) {
        // getOrCreate inserts a bare row first, so the later upsert updates that row; the mapper's
        // return value replaces the entity, and then the owner and document are attached.
        var commentEntity = commentCacheHelper.getOrCreate(response.id)
        commentEntity = mapper.transform(response, commentEntity)
        commentEntity.owner = userCacheHelper.getOrCreate(response.author)
        commentEntity.setDocument(documentCacheHelper.getOrCreate(documentId))
        commentCacheHelper.save(commentEntity)
    }

    override fun putAll(responses: List<CommentResponse>, documentId: String) {
        tenantStore.store.toBlocking().withTransaction {
            val document = documentCacheHelper.getOrCreate(documentId)

            // all comments for this one document so remove anything that does not get touched
            document.comments?.forEach { delete(it.commentId) }

            responses.forEach { put(it, documentId) }
        }
    }
}
