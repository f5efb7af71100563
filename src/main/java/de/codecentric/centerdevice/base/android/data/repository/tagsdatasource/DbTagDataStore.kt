/*
 * Serves tags only from the local TagCache without any network call, and is chosen by the factory
 * when no network is available.
 */
package de.codecentric.centerdevice.base.android.data.repository.tagsdatasource

import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCache

import io.reactivex.Observable

class DbTagDataStore(private val tagCache: TagCache) : TagDataStore {

    override fun getAllTags(): Observable<List<String>> {
        return tagCache.getAll()
    }

}
