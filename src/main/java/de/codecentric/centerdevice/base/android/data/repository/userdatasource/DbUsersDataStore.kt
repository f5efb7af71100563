package de.codecentric.centerdevice.base.android.data.repository.userdatasource

import de.codecentric.centerdevice.base.android.data.cache.userscache.UsersCache
import de.codecentric.centerdevice.base.android.data.net.restresponses.userResponse.UserResponse

import io.reactivex.Observable
import io.reactivex.Single

/**
 * This repository implements the repository which handle all the user data operations
 * from the local users cache.
 */

class DbUsersDataStore
/**
 * Constructor of the class
 *
 * @param cache The database subsystem
 */
(private val cache: UsersCache): UsersDataStore {


    // Reads only the local cache. Nothing is fetched from the server, so callers see whatever an
    // earlier network fetch stored.
    override fun getAllUsers(): Observable<List<UserResponse>> {
        return cache.allUsers
    }

    override fun getUsersBySearchTerm(searchTerm: String): Single<List<UserResponse>> {
        return cache.getUsersBySearchTerm(searchTerm)
    }

}
