/*
 * Keeps stored tag rows in step with lists of tag names. Lookups go by name, getOrCreate inserts a
 * row when none matches, and the save overloads upsert rows. updateTags reconciles one document's
 * tags against a response.
 */
package de.codecentric.centerdevice.base.android.data.cache.tagcache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.TagData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.TagDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse

class TagCacheHelper(private val tenantStore: TenantStore) {

    fun save(newNames: Collection<String>) {
        val oldTags = tenantStore.store.select(TagDataEntity::class).get().toList().toMutableList()
        // Example: stored {a, b} and names [b, c] means b is matched, c is created, and a stays in
        // oldTags and is deleted. Matching relies on equals between saved and loaded entities.
        newNames.map { save(it) }.forEach { oldTags.remove(it) }
        tenantStore.store.toBlocking().delete(oldTags)
    }

    fun save(name: String): TagDataEntity {
        val tag = getOrCreate(name).apply { this.name = name }
        save(tag)
        return tag
    }

    fun save(tag: TagDataEntity) {
        tenantStore.store.toBlocking().upsert(tag)
    }

    /**
     * A new tag is inserted here, so save(name) writes it a second time through upsert.
     */
    fun getOrCreate(name: String): TagDataEntity = get(name) ?: tenantStore.store.toBlocking().insert(TagDataEntity().also { it.name = name })

    fun get(name: String): TagDataEntity? = tenantStore.store.select(TagDataEntity::class).where(TagDataEntity.NAME.eq(name)).get().firstOrNull()

    fun updateTags(response: DocumentResponse, document: DocumentDataEntity) {
        // This copies the current tags and throws if document.tags is null. Example: tags {x, y}
        // and response [y, z] keeps y, adds z and leaves x to be dropped. A null response.tags
        // clears every tag.
        val tagListInDatabase = mutableListOf<TagData>().apply { addAll(document.tags!!) }
        response.tags?.map { getOrCreate(it) }?.forEach {
            if (it in tagListInDatabase) {
                tagListInDatabase.remove(it)
            } else {
                document.tags?.add(it)
            }
        }
        tagListInDatabase.forEach { document.tags?.remove(it) }
    }

}
