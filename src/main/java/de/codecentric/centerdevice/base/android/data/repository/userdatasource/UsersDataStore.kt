package de.codecentric.centerdevice.base.android.data.repository.userdatasource

import de.codecentric.centerdevice.base.android.data.net.restresponses.userResponse.UserResponse

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Interface that represents a repository for user data.
 */
interface UsersDataStore {

    /**
     * Get a [Observable] which will emit a List of [UserResponse].
     */
    fun getAllUsers(): Observable<List<UserResponse>>

    /**
     * Returns all Users from Database based on searchterm
     */
    fun getUsersBySearchTerm(searchTerm: String): Single<List<UserResponse>>
}
