/*
 * Serves tag names from TagDataEntity rows as observables and writes them through TagCacheHelper.
 * The bulk write replaces the whole tag set.
 */
package de.codecentric.centerdevice.base.android.data.cache.tagcache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.TagDataEntity
import io.reactivex.Observable

class TagCacheImpl(private val tenantStore: TenantStore, private val tagCacheHelper: TagCacheHelper) : TagCache {

    /**
     * Emits the name of each row matching the given name, or nothing if none matches.
     */
    override fun getBy(id: String): Observable<String> =
            tenantStore.store.select(TagDataEntity::class).where(TagDataEntity.NAME.eq(id)).get().observable().map { it.name }

    /**
     * Collects all rows into one list. A query error yields an empty list, and a row with a null
     * name throws.
     */
    override fun getAll(): Observable<List<String>> =
            tenantStore.store.select(TagDataEntity::class).get().observable().toList().onErrorReturn { listOf<TagDataEntity>() }.flatMapObservable { Observable.just(it) }.map { it.map { it.name!! } }

    override fun put(response: String) {
        tagCacheHelper.save(response)
    }

    override fun putAll(responses: List<String>) {
        // Runs the replace-all save in one transaction so the upserts and deletions commit
        // together.
        tenantStore.store.toBlocking().withTransaction { tagCacheHelper.save(responses) }
    }

    override fun deleteAll() {
        tenantStore.store.delete(TagDataEntity::class).get().value()
    }

}
