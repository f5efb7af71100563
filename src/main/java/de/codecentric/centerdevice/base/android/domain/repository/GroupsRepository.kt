/*
 * Declares group lookup: allGroups streams the full list as an Observable, while a search term
 * yields one list as a Single.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.GroupDomain

import io.reactivex.Observable
import io.reactivex.Single

interface GroupsRepository {
    fun allGroups(): Observable<List<GroupDomain>>
    fun getGroupsBySearchTerm(searchTerm: String): Single<List<GroupDomain>>
}
