/*
 * Declares the group cache, with GroupResponse as both the stored and the input type, plus a term
 * search returning a Single.
 */
package de.codecentric.centerdevice.base.android.data.cache.groupcache

import de.codecentric.centerdevice.base.android.data.cache.BaseCache
import de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse.GroupResponse
import io.reactivex.Single

interface GroupCache : BaseCache<GroupResponse, GroupResponse> {

    fun getGroupsBySearchTerm(searchTerm: String): Single<List<GroupResponse>>
}
