/*
 * Fetches groups over REST and screens the response through GroupErrorManager. It then writes the
 * list into GroupCache and answers from the cache, so callers see cached data. Searches never hit
 * the network.
 */
package de.codecentric.centerdevice.base.android.data.repository.groupdatasource

import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCache
import de.codecentric.centerdevice.base.android.data.net.apiservices.GroupApiService
import de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse.GroupResponse
import io.reactivex.Observable
import io.reactivex.Single

class RestGroupDataStore(private val service: GroupApiService,
                         private val cache: GroupCache,
                         private val errorManager: GroupErrorManager)
    : GroupDataStore {

    /**
     * An error code ends the stream before the cache is touched. An empty completion skips both
     * the cache write and the cache read, so nothing is emitted.
     */
    override fun getAllGroups(): Observable<List<GroupResponse>> =
            service.getGroups(true)
                    .flatMap { errorManager.checkGroupListResponseCodesForErrors(it) }
                    .doOnNext { it.groups!!.apply { cache.putAll(this) } }
                    .flatMap { cache.getAll() }

    override fun getGroupsBySearchTerm(searchTerm: String): Single<List<GroupResponse>> =
            cache.getGroupsBySearchTerm(searchTerm)

}
