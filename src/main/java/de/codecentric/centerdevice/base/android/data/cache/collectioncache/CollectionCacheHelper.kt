/*
 * Looks up, creates and saves collection rows in the tenant store, and reconciles which
 * collections a document belongs to. getOrCreate backs both update methods, so any collection id
 * named in a response gets a row inserted if it has none. updateCollections mirrors the response's
 * visible collections onto the document, and updateWithSmartCollections runs it and then makes
 * sure one given collection stays attached.
 */
package de.codecentric.centerdevice.base.android.data.cache.collectioncache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse

class CollectionCacheHelper(private val tenantStore: TenantStore) {

    fun get(collectionId: String): CollectionDataEntity?
            = tenantStore.store.select(CollectionDataEntity::class)
                    .where(CollectionDataEntity.COLLECTION_ID.eq(collectionId)).get().firstOrNull()

    /**
     * Inserts a row holding only the id when none exists, blocking until the insert is done, and
     * returns the inserted entity.
     */
    fun getOrCreate(collectionId: String): CollectionDataEntity {
        var entity = get(collectionId)
        if (entity == null) {
            val newEntity = CollectionDataEntity()
            newEntity.collectionId = collectionId
            entity = tenantStore.store.toBlocking().insert(newEntity)
        }
        return entity
    }

    fun save(collection: CollectionDataEntity) {
        tenantStore.store.toBlocking().upsert(collection)
    }

    /**
     * Needs document.collections to be non-null. Example: the document holds A, smart B and C, and
     * the response lists A and D; D is created and added, A is dropped from the leftover copy,
     * leaving B and C, and only C is removed, giving A, B, D.
     */
    fun updateCollections(response: DocumentResponse,
                          document: DocumentDataEntity) {
        val oldCollections = arrayListOf<CollectionData>()
        oldCollections.addAll(document.collections!!)
        if (response.collections?.visible != null) {
            response.collections!!.visible!!.map { getOrCreate(it) }.forEach { collection: CollectionDataEntity ->
                if (!document.collections!!.contains(collection)) {
                    document.collections!!.add(collection)
                } else {
                    oldCollections.remove(collection)
                }
            }
        }
        // Leftovers were absent from the response; smart ones are kept, and when visible is null
        // every non-smart collection is removed.
        oldCollections.filterNot { it.smart }.forEach { document.collections!!.remove(it) }
    }

    fun updateWithSmartCollections(collectionId: String,
                                   response: DocumentResponse,
                                   document: DocumentDataEntity) {
        updateCollections(response, document)
        var isUpdated = false

        for (collection: CollectionData in document.collections!!) {
            if (collection.collectionId.equals(collectionId)) {
                isUpdated = true
                break
            }
        }
        // not yet there, then add it, it will always be a smart collection!
        if (!isUpdated) {
            val smartCollection = getOrCreate(collectionId)
            smartCollection.smart = true
            document.collections?.add(smartCollection)
        }
    }
}
