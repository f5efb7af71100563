/*
 * Wraps the TenantStore for single-document access. getOrCreate looks up a DocumentDataEntity by
 * documentId and falls back to a new entity that has not been saved, and save writes an entity
 * back with a blocking upsert.
 */
package de.codecentric.centerdevice.base.android.data.cache.documentcache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity

class DocumentCacheHelper(private val tenantStore: TenantStore) {

    /**
     * A newly created entity is not persisted here; it reaches the store only once it is passed to
     * save.
     */
    fun getOrCreate(documentId: String): DocumentDataEntity = getDocumentBy(documentId) ?: createDocumentWith(documentId)

    private fun createDocumentWith(documentId: String): DocumentDataEntity {
        val entity = DocumentDataEntity()
        entity.documentId = documentId
        return entity
    }

    /**
     * Returns null when no row matches, which sends getOrCreate to createDocumentWith.
     */
    private fun getDocumentBy(documentId: String): DocumentDataEntity? = tenantStore.store
            .select(DocumentDataEntity::class)
            .where(DocumentDataEntity.DOCUMENT_ID.eq(documentId)).get().firstOrNull()

    fun save(document: DocumentDataEntity) {
        // An upsert inserts a new entity or updates an existing one, and toBlocking makes the call
        // wait on the calling thread until it finishes.
        tenantStore.store.toBlocking().upsert(document)
    }
}
