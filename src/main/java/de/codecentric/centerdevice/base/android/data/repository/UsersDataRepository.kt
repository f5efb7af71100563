/*
 * Fetches user lists from a data store built by the factory and converts each response into domain
 * users with the shared mapper. allUsers lets the caller choose the store through useIntern, while
 * search fixes that choice.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.repository.domainmappers.UserDomainMapper
import de.codecentric.centerdevice.base.android.data.repository.userdatasource.UsersDataStoreFactory
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Provides an implementation of the [UsersRepository] interface for communicating to and from
 * data sources.
 */
class UsersDataRepository(
        private val factory: UsersDataStoreFactory,
        private val mapper: UserDomainMapper) : UsersRepository {
    override fun allUsers(useIntern: Boolean): Observable<List<UserDomain>> {
        // Each emission of the store's stream is mapped on its own, so repeated emissions each
        // yield a fresh list of domain users.
        return factory.create(useIntern).getAllUsers().map(mapper::transformUsersResponse)
    }

    override fun getUsersBySearchTerm(searchTerm: String): Single<List<UserDomain>> {
        return factory
                .create(false)
                .getUsersBySearchTerm(searchTerm)
                .map {
                    mapper.transformUsersResponse(it)
                }
    }
}
