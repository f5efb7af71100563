/*
 * Contract shared by the cache-backed and REST-backed group stores: a stream of all groups plus a
 * one-shot search by term.
 */
package de.codecentric.centerdevice.base.android.data.repository.groupdatasource

import de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse.GroupResponse
import io.reactivex.Observable
import io.reactivex.Single

interface GroupDataStore {
    fun getAllGroups(): Observable<List<GroupResponse>>
    fun getGroupsBySearchTerm(searchTerm: String): Single<List<GroupResponse>>
}
