/*
 * Contract for cached user responses: putAll stores them, allUsers streams the list,
 * getUsersBySearchTerm returns matches once.
 */
package de.codecentric.centerdevice.base.android.data.cache.userscache

import de.codecentric.centerdevice.base.android.data.net.restresponses.userResponse.UserResponse

import io.reactivex.Observable
import io.reactivex.Single

interface UsersCache {
    fun putAll(users: List<UserResponse>)
    val allUsers: Observable<List<UserResponse>>
    fun getUsersBySearchTerm(searchTerm: String): Single<List<UserResponse>>
}
