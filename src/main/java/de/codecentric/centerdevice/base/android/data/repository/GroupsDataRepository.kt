/*
 * Reads groups through a data store obtained from GroupDataStoreFactory on each call and converts
 * the returned lists into GroupDomain lists with GroupDomainMapper.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.repository.domainmappers.GroupDomainMapper
import de.codecentric.centerdevice.base.android.data.repository.groupdatasource.GroupDataStoreFactory
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.repository.GroupsRepository
import io.reactivex.Observable
import io.reactivex.Single

class GroupsDataRepository(private val factory: GroupDataStoreFactory,
                           private val mapper: GroupDomainMapper): GroupsRepository {

    override fun allGroups(): Observable<List<GroupDomain>> =
            factory.create().getAllGroups().map { mapper.transformList(it) }

    override fun getGroupsBySearchTerm(searchTerm: String): Single<List<GroupDomain>> {
        // Calls create with false, while allGroups calls create with no argument, so a search may
        // be served by a different data store than the full group list.
        return factory.create(false).getGroupsBySearchTerm(searchTerm).map(mapper::transformList)

    }
}
