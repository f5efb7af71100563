/*
 * Fetches tag terms from the tags API and checks the response through TagsErrorManager. It then
 * gathers the term strings into one list, stores that list in the TagCache and emits what the
 * cache returns.
 */
package de.codecentric.centerdevice.base.android.data.repository.tagsdatasource

import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCache
import de.codecentric.centerdevice.base.android.data.net.apiservices.TagsApiService

import io.reactivex.Observable

class RestTagDataStore(private val service: TagsApiService,
                       private val cache: TagCache,
                       private val errorManager: TagsErrorManager) : TagDataStore {

    override fun getAllTags(): Observable<List<String>> {
        return service.allTags()
            .flatMap { errorManager.checkTagsResponse(it) }
            .flatMap {
                // If facets, tags or terms are missing, this yields no items, so an empty list
                // still reaches the cache.
                Observable.fromIterable(
                    it.facets?.tags?.terms ?: emptyList()
                )
            }
            .map { it.term!! }
            .doOnError { emptyList<String>() }
            .toList()
            .toObservable()
            .doOnNext { cache.putAll(it) }
            .flatMap { cache.getAll() }

    }

}
