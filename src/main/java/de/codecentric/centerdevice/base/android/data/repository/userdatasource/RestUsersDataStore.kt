package de.codecentric.centerdevice.base.android.data.repository.userdatasource

import de.codecentric.centerdevice.base.android.data.cache.userscache.UsersCache
import de.codecentric.centerdevice.base.android.data.net.apiservices.UsersApiService
import de.codecentric.centerdevice.base.android.data.net.restresponses.userResponse.UserResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.userResponse.UsersRootResponse

import io.reactivex.Observable
import io.reactivex.Single

/**
 * This repository implements the repository which handle all the user data operations
 * from a network server. So for fetching data , a data request is done into the network server
 * for fetching this data to the Android part of the application.
 */
class RestUsersDataStore


/**
 * Constructor of the class
 *
 * @param service The user network API subsystem
 * @param cache The database subsystem
 * @param errorManager Maps error responses of the server to exceptions
 */
(private val service: UsersApiService, private val cache: UsersCache, private val errorManager: UserErrorManager) : UsersDataStore {


    // The response is checked before caching. An error code ends the stream, and a null body
    // completes it empty without touching the cache. Otherwise the users are stored, and the
    // cache's list is emitted rather than the response's.
    override fun getAllUsers(): Observable<List<UserResponse>> {
        return service.allTenantUsers()
                .flatMap(errorManager::checkUsersRootResponse)
                .doOnNext({ usersRootResponse: UsersRootResponse ->
                    cache.putAll(usersRootResponse.users!!)
                })
                .flatMap { cache.allUsers }
    }

    // Search always runs against the cache, even in this network store, so it finds only users
    // saved by an earlier fetch.
    override fun getUsersBySearchTerm(searchTerm: String): Single<List<UserResponse>> {
        return cache.getUsersBySearchTerm(searchTerm)
    }


}
