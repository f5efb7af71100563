/*
 * Reads, creates and saves comment rows in the tenant store, following the same get, getOrCreate
 * and save pattern as the collection helper. getOrCreate inserts a row holding only the comment id
 * when none exists, blocking until the insert finishes.
 */
package de.codecentric.centerdevice.base.android.data.cache.commentcache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CommentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheHelper

class CommentCacheHelper(private val tenantStore: TenantStore) {

    fun get(commentId: String): CommentDataEntity? =
            tenantStore.store.select(CommentDataEntity::class)
                    .where(CommentDataEntity.COMMENT_ID.eq(commentId)).get().firstOrNull()

    fun getOrCreate(commentId: String): CommentDataEntity {
        var entity = get(commentId)
        if (entity == null) {
            val newEntity = CommentDataEntity()
            newEntity.commentId = commentId
            entity = tenantStore.store.toBlocking().insert(newEntity)
        }
        return entity
    }

    fun save(comment: CommentDataEntity) {
        tenantStore.store.toBlocking().upsert(comment)
    }

    /**
     * Filters by the document entity returned from documentCacheHelper.getOrCreate and sorts by
     * CREATED ascending, so the oldest comment comes first; the result is a list that may be
     * empty.
     */
    fun getComments(id: String,
                    documentCacheHelper: DocumentCacheHelper): List<CommentDataEntity> =
            tenantStore.store.select(CommentDataEntity::class)
                    .where(CommentDataEntity.DOCUMENT.eq(documentCacheHelper.getOrCreate(id)))
                    .orderBy(CommentDataEntity.CREATED.asc())
                    .get().toList()

}
