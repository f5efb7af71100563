/*
 * Serves group data only from the local GroupCache, with no network calls: all groups come as a
 * stream, and a search term yields one list.
 */
package de.codecentric.centerdevice.base.android.data.repository.groupdatasource

import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCache
import de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse.GroupResponse
import io.reactivex.Observable
import io.reactivex.Single

class DbGroupDataStore(private val groupCache: GroupCache) :
        GroupDataStore {

    override fun getAllGroups(): Observable<List<GroupResponse>> = groupCache.getAll()

    override fun getGroupsBySearchTerm(searchTerm: String): Single<List<GroupResponse>> =
            groupCache.getGroupsBySearchTerm(searchTerm)
}
